/*
 * Lets Glide load a File model without reading it: loadData hands the same File straight to the
 * callback, and since nothing is opened, cleanup and cancel have nothing to release or stop.
 */
package app.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;

/**
 * Hands the File itself to Glide: the data of a File model is the file.
 */
public class FileDataFetcher implements DataFetcher<File> {

    private final File file;

    public FileDataFetcher(File file) {
        this.file = file;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super File> callback) {
        callback.onDataReady(file);
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public Class<File> getDataClass() {
        return File.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // LOCAL tells Glide the data comes from the device rather than the network.
        return DataSource.LOCAL;
    }
}
