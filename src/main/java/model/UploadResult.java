package model;

/**
 * Progress and outcome of one video upload to the Aliyun VOD service.
 */
public class UploadResult {

    public String videoId;
    public String uploadAddress;
    public String coverUrl;
    public int code;
    public String message;
    public int progress;
}
