/*
 * Aligns a CameraX use-case builder with the device's current surface rotation. It sets the target
 * rotation to the device rotation whenever they differ or none is set. When both rotations are
 * valid and differ by a quarter turn, it also swaps the width and height of the target resolution
 * so the size keeps matching the new orientation.
 */
package media.util;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.UseCaseConfig;

import androidx.camera.core.impl.utils.CameraOrientationUtil;

/**
 * 旋转自适应调节器
 **/
public final class RotationAdjuster {
    /**
     * The builder must also be an ImageOutputConfig.Builder producing an ImageOutputConfig, or the
     * casts throw ClassCastException.
     */
    public static void fixTargetRotation(@NonNull UseCaseConfig.Builder<?, ?, ?> builder, int deviceRotation) {
        ImageOutputConfig config = (ImageOutputConfig) builder.getUseCaseConfig();
        // -1 is the default returned when no target rotation has been set.
        int targetRotation = config.getTargetRotation(-1);
        // 1.若目标旋转角度无效，使用设备旋转角度
        // 2.若目标旋转角度和设备旋转角度不一致，使用设备旋转角度
        if (targetRotation == -1 || targetRotation != deviceRotation) {
            ((ImageOutputConfig.Builder) builder).setTargetRotation(deviceRotation);
        }
        // 旋转角度无效或未变化时，无需交换 size
        if (targetRotation == -1 || deviceRotation == -1
                || targetRotation == deviceRotation) {
            // Without a valid previous rotation there is nothing to compare, so the resolution is
            // left as it is.
            return;
        }
        // 角度相差 90 度时交换宽高
        int diff = Math.abs(CameraOrientationUtil.surfaceRotationToDegrees(deviceRotation)
                - CameraOrientationUtil.surfaceRotationToDegrees(targetRotation));
        // Example: 0° to 90° gives a difference of 90 and swaps the size, 0° to 270° gives 270 %
        // 180 = 90 and swaps, and 90° to 270° gives 180 and keeps it.
        if (diff % 180 == 90) {
            Size resolution = config.getTargetResolution(null);
            // With no target resolution set there is nothing to swap.
            if (resolution != null) {
                ((ImageOutputConfig.Builder) builder).setTargetResolution(new Size(resolution.getHeight(), resolution.getWidth()));
            }
        }
    }

}
