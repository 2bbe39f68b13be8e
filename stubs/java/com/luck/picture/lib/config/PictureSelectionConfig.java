package com.luck.picture.lib.config;

import com.luck.picture.lib.engine.CacheResourcesEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalEditMediaEntity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for PictureSelector 2.x (the app's fork is not served): the settings of the picker
 * being opened. As in the library, one instance is shared by the chain that fills it and the
 * picker screen that reads it.
 */
public final class PictureSelectionConfig {

    /** Gives a cached local copy of a picture; the app sets none. */
    public static CacheResourcesEngine cacheResourcesEngine;
    public static ImageEngine imageEngine;
    public static OnResultCallbackListener<LocalMedia> listener;

    public int chooseMode = PictureConfig.TYPE_ALL;
    public int themeStyleId;
    public int requestedOrientation = -1;
    public int selectionMode = PictureConfig.MULTIPLE;
    public int maxSelectNum = 9;
    public int minSelectNum;
    public int maxVideoSelectNum = 1;
    public int imageSpanCount = 4;
    public boolean isWithVideoImage;
    public boolean isReturnEmpty;
    public boolean isGif = true;
    public boolean isCamera;
    public boolean enableCrop;
    public int aspectRatioX;
    public int aspectRatioY;
    public int resultTag;
    public List<LocalMedia> selectionMedias = new ArrayList<>();
    /** The bottom tab shown first (forResultByBottom); -1 when the picker has no bottom tabs. */
    public int bottomType = -1;
    /** The video whose cover is picked (forResultByEdit), or null. */
    public LocalEditMediaEntity editMedia;

    private static PictureSelectionConfig instance = new PictureSelectionConfig();

    public static PictureSelectionConfig getInstance() {
        return instance;
    }

    /** A fresh configuration for a new chain. */
    public static PictureSelectionConfig getCleanInstance() {
        instance = new PictureSelectionConfig();
        listener = null;
        return instance;
    }
}
