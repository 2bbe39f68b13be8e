/*
 * Glide target that caps its ImageView at the display's width and height before it shows each
 * loaded bitmap.
 */
package target;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class ScreenBoundBitmapTarget extends ImageViewTarget<Bitmap> {
    public ScreenBoundBitmapTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Bitmap resource) {
        // A null resource, which Glide passes when a request is cleared, skips the bounds and
        // clears the image through setImageBitmap(null).
        if (null != resource) {
            WindowManager windowManager = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
            int deviceWidth = windowManager.getDefaultDisplay().getWidth();
            int deviceHeight = windowManager.getDefaultDisplay().getHeight();
            // These maximum sizes only take effect when the view has adjustViewBounds enabled.
            view.setMaxWidth(deviceWidth);
            view.setMaxHeight(deviceHeight);
        }
        view.setImageBitmap(resource);
    }
}
