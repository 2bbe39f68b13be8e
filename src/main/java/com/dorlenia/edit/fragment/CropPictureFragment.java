/*
 * Hosts a uCrop gesture image view with a separate overlay and has no presenter. Its only
 * behaviour is fading the overlay's container in once the image has loaded; scale, rotate and
 * failure callbacks do nothing.
 */
package com.dorlenia.edit.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;

import app.mvp.MvpView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.norberex.basecore.base.BasePresenter;
import com.norberex.edit.databinding.EditFragmentCropPictureBinding;
import com.dorlenia.common.base.BaseBindingFragment;

/** 剪切图片 */
@Route(path = "/edit/CropPictureFragment")
public class CropPictureFragment extends BaseBindingFragment<EditFragmentCropPictureBinding, MvpView, BasePresenter<MvpView>> {

    /**
     * Taken from uCropFilterView in initView, while overlayView comes from a different view,
     * uCropView.
     */
    public GestureCropImageView cropView;
    public OverlayView overlayView;

    @Override
    public BasePresenter<MvpView> createPresenter() {
        // No presenter is used, so the base class receives null.
        return null;
    }

    @Override
    public EditFragmentCropPictureBinding createBinding(LayoutInflater inflater) {
        return EditFragmentCropPictureBinding.inflate(inflater);
    }

    @Override
    public void initView(View rootView) {
        cropView = binding.uCropFilterView.getCropImageView();
        overlayView = binding.uCropView.getOverlayView();
        // Registering here means onLoadComplete fires for whatever image is later loaded into
        // cropView.
        cropView.setTransformImageListener(transformListener);
    }

    public TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onScale(float currentScale) {

        }

        @Override
        public void onLoadComplete() {
            // Fades uCropView to full opacity over 300 ms with an accelerating curve. A
            // ViewPropertyAnimator starts on its own, so no start() call is needed.
            binding.uCropView.animate()
                            .alpha(1)
                            .setDuration(300)
                            .setInterpolator(new AccelerateInterpolator());
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {

        }

        @Override
        public void onRotate(float currentAngle) {

        }
    };

    @Override
    public void onLazyInit() {

    }

}
