package target;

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
        // The view is capped at the display size before the bitmap is set. A null resource skips
        // the cap but is still passed on, which clears the image.
        if (null != resource) {
            // "window" is the WINDOW_SERVICE name.
            WindowManager windowManager = (WindowManager) view.getContext().getSystemService("window");
            int deviceWidth = windowManager.getDefaultDisplay().getWidth();
            int deviceHeight = windowManager.getDefaultDisplay().getHeight();
            view.setMaxWidth(deviceWidth);
            view.setMaxHeight(deviceHeight);
        }
        view.setImageBitmap(resource);
    }
}
