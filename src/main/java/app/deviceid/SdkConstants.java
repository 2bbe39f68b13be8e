/*
 * Holds the simple name of the imported SDK class.
 */
package app.deviceid;

import com.nubia.reyun.sdk.ReYunSDK;

public interface SdkConstants {
    String sdkSimpleName = (ReYunSDK.class).getSimpleName();
}
