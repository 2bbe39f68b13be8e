/*
 * Serializable holder for two scanner options, the frame colour and whether scanning covers the
 * full screen; it offers setters only.
 */
package com.norberex.zxing.zxing.bean;

import java.io.Serializable;

/**
 * Options for the QR code scanner screen.
 */
public class ZxingConfig implements Serializable {

    private int reactColor;
    private boolean fullScreenScan;

    public void setReactColor(int reactColor) {
        this.reactColor = reactColor;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }
}
