/*
 * Video reference: a fileID string plus integer width and height that read 0 when never set.
 */
package com.dorlenia.basebean.resp;

public class RespPlayOption {

    private String fileID;
    private int width;
    private int height;

    public String getFileID() {
        return fileID;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
