package app.file;

import androidx.annotation.NonNull;

import e2.e_2;
import e2.f_2;

import h2.u_2;

import java.io.File;

public class FileModelLoader implements f_2<File, File> {
    @Override
    public u_2<File> a(@NonNull File file, int width, int height, @NonNull e_2 options) {
        return new FileDataFetcher(file);
    }

    @Override
    public boolean b(@NonNull File file, @NonNull e_2 options) {
        // Every File is accepted, whatever its path or existence, so a() always runs.
        return true;
    }
}
