package com.luck.picture.lib.config;

/*
 * Stand-in for PictureSelector 2.x (the app's fork is not served): request codes, media types and
 * intent keys of the picker.
 */
public final class PictureConfig {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    /** The picker's bottom tab the user chose (forResultByBottom): 0 post, 1 video work, 2 article. */
    public static final String EXTRA_BOTTOM_TYPE = "bottom_type";
    /** The cover picked for a video (forResultByEdit). */
    public static final String EXTRA_EDIT_COVER = "key_home_edit_video_cover";

    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final int CHOOSE_REQUEST = 188;
}
