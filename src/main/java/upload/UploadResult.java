package upload;

/**
 * State of one media upload: status (-1 uploading, 0 done), progress, and the uploaded video id and online path.
 */
public class UploadResult {

    public int status;
    public int progress;
    public String videoId;
    public String onlinePath;
}
