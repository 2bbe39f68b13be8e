package app.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.load.model.ModelLoader.LoadData;

import java.io.File;

public class FileModelLoader implements ModelLoader<File, File> {
    @Override
    public LoadData<File> a(@NonNull File file, int width, int height, @NonNull Options options) {
        return new FileDataFetcher(file);
    }

    @Override
    public boolean b(@NonNull File file, @NonNull Options options) {
        // Every File is accepted, whatever its path or existence, so a() always runs.
        return true;
    }
}
