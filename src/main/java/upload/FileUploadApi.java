package upload;

import app.upload.AliUploader;

import io.reactivex.Observable;

/**
 * Uploads a local picture with credentials of the given upload type and emits its online URL.
 */
public class FileUploadApi {
    public static final FileUploadApi instance = new FileUploadApi();

    public static FileUploadApi getInstance() {
        return instance;
    }

    /**
     * @param type     upload type the server issues credentials for ("11" chat pictures)
     * @param path     local file to read
     * @param fileName object name to store it under
     */
    public Observable<String> uploadFile(String type, String path, String fileName) {
        return AliUploader.getInstance().requestAndUploadPicture(type, path, fileName);
    }
}
