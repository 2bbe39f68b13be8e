/*
 * Shows a top-anchored preview dialog with the cover image, a circular avatar and the nickname,
 * all read from saved string values. initUI inflates the layout, finds the views and sizes both
 * the image and the window. initListener uses modifyText from initUI, so initUI must run first.
 * show reloads the saved values on every display.
 */
package com.dorlenia.user.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.common.dialog.base.BaseDialog;
import com.dorlenia.user.R;

import resource.ResourceUtils;

public class MyAvatarPreviewDialog extends BaseDialog {

    public ImageView bigAvatarImg;
    public ImageView avatarImg;
    public TextView nameText;
    public TextView modifyText;
    /**
     * Optional callback for the modify text, set through setViewClickListener.
     */
    public OnModifyClickListener viewClickListener;

    public MyAvatarPreviewDialog(Activity context) {
        super(context, R.style.OptionDialog);
    }

    public interface OnModifyClickListener {
        void onModifyClick();
    }

    @Override
    public void initListener(Context context) {
        modifyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on the modify text does nothing.
                if (viewClickListener != null) {
                    viewClickListener.onModifyClick();
                }
            }
        });
        bigAvatarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the large image closes the preview.
                dismiss();
            }
        });
    }

    @Override
    public void initUI(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_dialog_avatar_preview, null);
        setContentView(view);

        bigAvatarImg = view.findViewById(R.id.my_avatar_preview_big);
        avatarImg = view.findViewById(R.id.my_avatar);
        nameText = view.findViewById(R.id.my_avatar_preview_name);
        modifyText = view.findViewById(R.id.my_avatar_preview_modify);

        // The cast assumes the image sits in a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) bigAvatarImg.getLayoutParams();
        // The height is 4/3 of the display width, and multiplying first keeps the integer result
        // exact: 1080 px gives 1080 * 4 / 3 = 1440.
        int imgHeight = DeviceUtils2.getDisplayWidth(activity) * 4 / 3;
        layoutParams.height = imgHeight;
        bigAvatarImg.setLayoutParams(layoutParams);


        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.TOP;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The window is the image height plus the dp_56 dimension, so it reaches that far below
        // the image. Gravity TOP pins it to the top of the screen.
        attributes.height = imgHeight + ResourceUtils.getDimensionPixelSize(R.dimen.dp_56);
        window.setAttributes(attributes);

        setCancelable(true);//点击返回键true可以dismiss，false不可以
        // Touching outside the window also dismisses it.
        setCanceledOnTouchOutside(true);
    }

    public void setViewClickListener(OnModifyClickListener listener) {
        this.viewClickListener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Values are read at each show, so edits saved while the dialog was hidden appear next
        // time. A key with no saved value falls back to the empty-string default.
        ImageLoaderHelper.loadImage(DataSaveUtils.getInstance().getStringOrDefault("user_cover_image", ""), bigAvatarImg, null, false);
        ImageLoaderHelper.loadCircleImage(DataSaveUtils.getInstance().getStringOrDefault("user_profile_image", ""), avatarImg, null, false);
        nameText.setText(DataSaveUtils.getInstance().getStringOrDefault("user_nike_name", ""));
    }
}
