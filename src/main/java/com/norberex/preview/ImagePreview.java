package com.norberex.preview;

/**
 * Settings of the picture preview: the folder (under Pictures) that saved pictures go to.
 */
public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private final String folderName = "Download";

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public String getFolderName() {
        return folderName;
    }
}
