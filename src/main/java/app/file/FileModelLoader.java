/*
 * Lets Glide load a File model as itself: each request gets load data keyed by that File and
 * fetched by FileDataFetcher.
 */
package app.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.load.model.ModelLoader.LoadData;

import java.io.File;

public class FileModelLoader implements ModelLoader<File, File> {
    @Override
    public LoadData<File> buildLoadData(@NonNull File file, int width, int height, @NonNull Options options) {
        // The key depends only on the File, whose equality compares paths; width, height and
        // options never change it.
        return new LoadData<>(new com.bumptech.glide.signature.ObjectKey(file), new FileDataFetcher(file));
    }

    @Override
    public boolean handles(@NonNull File file) {
        // Every File is accepted, whatever its path or existence, so buildLoadData always runs.
        return true;
    }
}
