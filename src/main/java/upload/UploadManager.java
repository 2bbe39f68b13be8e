package upload;

import java.util.List;
import java.util.Map;

import app.upload.AliUploader;
import io.reactivex.Observable;

/**
 * 文件上传. Pictures and files go to OSS under an upload credential of the given type; each
 * stream gives the bytes sent so far and then the file's online address. A video goes to VOD
 * after its cover picture; its stream gives the progress and then the video id, with the cover's
 * online address as the video's online path.
 */
public class UploadManager {

    public static class InstanceHolder {
        public static final UploadManager instance = new UploadManager();
    }

    public static UploadManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Uploads the local file under the object name fileName.
     */
    public Observable<String> upload(String type, String filePath, String fileName) {
        return AliUploader.getInstance().requestAndUploadPicture(type, filePath, fileName);
    }

    /**
     * Uploads every path under its name in fileNames; gives all answers once all are done.
     */
    public Observable<List<String>> uploadFiles(String type, List<String> filePaths, Map<String, String> fileNames) {
        return AliUploader.getInstance().uploadPictures(type, filePaths, fileNames);
    }

    /**
     * Uploads the video with its cover. status is -1 while it uploads, 0 when done, else failed.
     */
    public Observable<UploadResult> uploadVideo(String filePath, String coverPath, String fileName) {
        return AliUploader.getInstance().requestAndUploadVideo(filePath, fileName, coverPath)
                .map(result -> {
                    UploadResult uploadResult = new UploadResult();
                    uploadResult.status = result.code;
                    uploadResult.progress = result.progress;
                    uploadResult.videoId = result.videoId;
                    uploadResult.onlinePath = result.coverUrl;
                    return uploadResult;
                });
    }
}
