/*
 * Runs the feedback form. initView builds a horizontal image list and a three-column category
 * grid, initData asks the presenter for categories, and showFeedbackList fills the grid. Tapping a
 * category stores its id in cateId. The add tile opens a picker for up to four images, and the
 * picked images come back through onActivityResult. The throttled submit button checks the text,
 * the category and the contact, then passes the images and a parameter map to the presenter.
 * showFeedbackSubmitted closes the screen, while showFeedbackSubmitFailed only hides the loading
 * indicator.
 */
package com.dorlenia.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.NetworkUtils;
import com.dorlenia.basebean.resp.RespFeedBack;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.user.R;
import com.dorlenia.user.contract.MyFeedbackContract;
import com.dorlenia.user.databinding.MyActivityFeedbackBinding;
import com.dorlenia.user.databinding.MyItemEditContentBinding;
import com.dorlenia.user.presenter.MyFeedbackPresenter;

import io.reactivex.functions.Consumer;

import app.decoration.GridOffsetDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.support.ValidatorUtil;
import app.support.DeviceInfo;

import adapter.FeedbackImageAdapter;
import adapter.FeedbackTypeAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import app.picker.PictureSelectHelper;
import resource.ResourceUtils;

@Route(path = "/user/MyFeedBackActivity")
public class MyFeedBackActivity extends BaseBindingActivity<MyActivityFeedbackBinding, MyFeedbackContract.IView, MyFeedbackPresenter> implements MyFeedbackContract.IView
{
    /**
     * Id of the chosen category, set only by the category click listener; it stays null until a
     * category is tapped.
     */
    public String cateId;
    public FeedbackTypeAdapter typeAdapter;
    public MyItemEditContentBinding editBinding;
    public FeedbackImageAdapter imageAdapter;

    @Override
    public MyFeedbackPresenter getPresenter() {
        return new MyFeedbackPresenter();
    }


    @Override
    public MyFeedbackContract.IView getMvpView() {
        return this;
    }

    @Override
    public MyActivityFeedbackBinding createContentBinding() {
        return MyActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleSubject(ResourceUtils.getString(R.string.feedback));
    }

    @Override
    public void initListener() {
        // Uses editBinding, imageAdapter and typeAdapter, which initView assigns, so initView must
        // have run before this method.
        super.initListener();

        // throttleFirst lets the first tap in each one-second window through and drops the rest,
        // so quick repeated taps do not start several submissions.
        RxView.clicks(binding.myFeedbackSubmit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) throws Exception {
                        submitFeedback();
                    }
                });
        //content addTextChangedListener
        editBinding.myFeedbackContent.addTextChangedListener(new TextWatcher() {
            // Colors the counter had when the watcher was created, restored once the text drops
            // back under the limit.
            private final ColorStateList defaultNumColors = editBinding.myFeedbackNum.getTextColors();
            @SuppressLint("ResourceAsColor")
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left out of 200, so 150 typed characters show 50; a text
                // longer than 200 gives a negative value, e.g. 205 shows -5.
                editBinding.myFeedbackNum.setText(String.valueOf(200 - s.length()));
                // At 200 characters or more the counter switches to color c9.
                if (s.length() >= 200) {
                    editBinding.myFeedbackNum.setTextColor(ResourceUtils.getColor(R.color.c9));
                } else {
                    editBinding.myFeedbackNum.setTextColor(defaultNumColors);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        imageAdapter.setOnItemClickListener((view, position) -> openPreview(view, position));
        imageAdapter.setAddPicListener(new FeedbackImageAdapter.AddPicListener() {
            @Override
            public void onAddPic() {
                // CHOOSE_REQUEST here must match the request code checked in onActivityResult,
                // which is where the picked images arrive.
                PictureSelectHelper.getInstance().openImagesLimit(activity, 4, PictureConfig.CHOOSE_REQUEST);

            }
        });
        typeAdapter.clickListener(new FeedbackTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id, int position) {
                // The adapter's selected position is what submitFeedback validates, and cateId is
                // the id it sends, so both are updated together.
                typeAdapter.setSelectedPosition(position);
                cateId = id;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        editBinding = binding.myFeedbackLayout;
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        editBinding.myFeedbackImgRv.setLayoutManager(manager);
        imageAdapter = new FeedbackImageAdapter(this);
        editBinding.myFeedbackImgRv.setAdapter(imageAdapter);

        // The span count of 3 here and the 3 given to GridOffsetDecoration below should stay
        // equal.
        GridLayoutManager typeManager = new GridLayoutManager(this, 3);
        binding.myFeedbackTypeRv.setLayoutManager(typeManager);
        typeAdapter = new FeedbackTypeAdapter(this);
        binding.myFeedbackTypeRv.addItemDecoration(new GridOffsetDecoration(3, ResourceUtils.getDimension(R.dimen.dp_10), ResourceUtils.getDimension(R.dimen.dp_13)));
        binding.myFeedbackTypeRv.setAdapter(typeAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The category grid stays empty until showFeedbackList supplies items.
        presenter.loadFeedbackCategories();
    }

    @Override
    public void showFeedbackList(List<RespFeedBack> feedbackTypes) {
        typeAdapter.setList(feedbackTypes);
    }

    /**
     * Once the feedback is submitted, the screen closes.
     */
    @Override
    public void showFeedbackSubmitted() {
        hideLoading();
        finish();
    }

    @Override
    public void showFeedbackSubmitFailed() {
        // Only the loading indicator is removed, so the typed content, contact and images stay for
        // another try.
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picture selector results
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // An empty selection leaves the adapter untouched.
            if (result.size() > 0) {
                imageAdapter.addImages(result);
            }
        }
    }

    /**
     * Opens the external preview at the tapped index within the adapter's full image list.
     */
    private void openPreview(View view, int position) {
        // preview image
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isNotPreviewDownload(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, imageAdapter.getImages());
    }

    /**
     * Checks run in this order: content must be non-empty, a category must be selected (position
     * not -1), and the contact must pass ValidatorUtil as an email or a mobile number; each
     * failure shows its own toast. If the contact field is empty, no branch runs, so nothing is
     * sent and no toast appears.
     */
    public final void submitFeedback() {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(editBinding.myFeedbackContent.getText())) {
            if (typeAdapter.getSelectedPosition() != -1) {
                params.put("content", editBinding.myFeedbackContent.getText().toString());
                if (!TextUtils.isEmpty(binding.myFeedbackEmail.getText())) {
                    boolean isEmail = ValidatorUtil.isEmail(binding.myFeedbackEmail.getText().toString());
                    boolean isPhone = ValidatorUtil.isMobile(binding.myFeedbackEmail.getText().toString());
                    if (isEmail || isPhone) {
                        params.put("contact", binding.myFeedbackEmail.getText().toString());
                        params.put("cate_id", cateId);
                        // ip, city and province are sent as empty strings, and platform as the
                        // fixed number 1.
                        params.put("ip", "");
                        params.put("models", DeviceUtils2.getBrand());
                        params.put("netway", getNetway());
                        params.put("platform", 1);
                        params.put("operator", DeviceInfo.getOperatorName(activity));
                        params.put("city", "");
                        params.put("province", "");
                        // The loading indicator is hidden again in showFeedbackSubmitted and
                        // showFeedbackSubmitFailed.
                        showLoading(ResourceUtils.getString(R.string.submitting));
                        presenter.uploadMediaAndSubmit(imageAdapter.getImages(), params);
                    } else {
                        ToastUtils.showShort(ResourceUtils.getString(R.string.please_edit_right_info));
                    }
                }
            } else {
                ToastUtils.showShort(ResourceUtils.getString(R.string.please_choose_feedback_type));
            }
        } else {
            ToastUtils.showShort(ResourceUtils.getString(R.string.please_edit_question));
        }
    }

    /**
     * Maps the network type to the string sent as netway: type 1 gives "1", and any other value
     * gives "2".
     */
    public final String getNetway() {
        int netWorkType = NetworkUtils.getNetworkType(activity);
        if (netWorkType == 1) {
            return "1";
        } else {
            return "2";
        }
    }

    @Override
    public void onDarkModeChanged(boolean lightMode) {
        // The null check covers a call before initView has created the adapter; otherwise the
        // current selection is passed back to the adapter unchanged.
        if (typeAdapter != null) {
            typeAdapter.setSelectedPosition(typeAdapter.getSelectedPosition());
        }
    }
}
