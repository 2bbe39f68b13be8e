/*
 * Lets the user view and edit their own profile: avatar, cover image, nickname, phone, gender,
 * introduction, birthday and location. initView builds the birthday picker and a second presenter
 * for field uploads, and initData asks the main presenter for the profile, which comes back
 * through showUserInfo to fill the rows. Gender and birthday changes are sent straight through the
 * upload presenter, while name, introduction, phone and location open other screens. Name and
 * introduction results return as bus events, and location returns through onActivityResult. A new
 * avatar flows from the picker into onActivityResult, then handleCroppedAvatar, and ends in
 * showUploadSuccess or showUploadError, which close the loading dialog opened for it.
 */
package com.dorlenia.user.activity;

import holder.Holder;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;
import app.picker.PictureSelectHelper;
import profile.ProfileRefreshHelper;
import resource.ResourceUtils;
import listener.LoginInterceptCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.BitmapSaveUtils;
import com.norberex.basecore.util.BitmapUtils;
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.basebean.entity.AreaEntity;
import com.dorlenia.basebean.resp.RespGetUserInfo;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.dialog.BottomSelectorDialog;
import com.dorlenia.common.widget.timepickerview.DateSelectorView;
import com.dorlenia.common.widget.timepickerview.view.TimePickerView;
import com.dorlenia.user.R;
import com.dorlenia.user.contract.MyEditInfoContract;
import com.dorlenia.user.contract.UploadUserInfoContract;
import com.dorlenia.user.databinding.MyActivityEditInfoBinding;
import com.dorlenia.user.dialog.MyAvatarPreviewDialog;
import com.dorlenia.user.presenter.MyEditInfoPresenter;
import com.dorlenia.user.presenter.UploadUserInfoPresenter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this router path so other screens can open it through ARouter by path rather
 * than by class.
 */
@Route(path = "/user/EditInfoActivity")
public class EditInfoActivity extends BaseBindingActivity<MyActivityEditInfoBinding, MyEditInfoContract.IView,
        MyEditInfoPresenter>
        implements MyEditInfoContract.IView, UploadUserInfoContract.IView {
    /**
     * Read once when the activity is built and passed unchanged as "selectCountry" on every
     * location click, so the country list is always opened with this value rather than the
     * location currently shown.
     */
    public final String defaultCountry = ResourceUtils.getString(R.string.china);
    /**
     * One dialog instance serves both the avatar source choice and the gender choice, so each user
     * of it sets its own listener before showing it.
     */
    public BottomSelectorDialog bottomSelectorDialog;
    public MyAvatarPreviewDialog avatarPreviewDialog;
    public TimePickerView birthdayPicker;
    /**
     * Set only in getEvents, when a nickname or introduction event arrives. Gender, birthday,
     * location and avatar changes do not set it. onBackPressed reads it to decide whether to
     * return a result.
     */
    public boolean hasProfileChanged = false;
    /**
     * Created and attached in initView. Its success and error callbacks arrive here because this
     * activity also implements the upload view contract.
     */
    public UploadUserInfoPresenter uploadPresenter;
    /**
     * Set just before an avatar file is uploaded and cleared only in showUploadSuccess, which then
     * reloads the stored images.
     */
    public boolean imageNeedsRefresh = false;

    @Override
    public MyEditInfoPresenter getPresenter() {
        return new MyEditInfoPresenter(this);
    }

    @Override
    public MyEditInfoContract.IView getMvpView() {
        return this;
    }

    @Override
    public MyActivityEditInfoBinding createContentBinding() {
        return MyActivityEditInfoBinding.inflate(getLayoutInflater());
    }


    @SuppressLint("ResourceAsColor")
    public final void initBirthdayPicker() {
        // The callback gets the display text and a separate value. The text goes on the birthday
        // row and the value is sent as the "birthday" field. The row is updated whether or not the
        // presenter exists.
        birthdayPicker = DateSelectorView.getInstance().init(activity,
                new DateSelectorView.Callback() {
                    @Override
                    public void handle(String time, String ms) {
                        binding.mEditInfoBirthday.setRight_text(time, ResourceUtils.getColor(R.color.c1));
                        if (uploadPresenter != null) {
                            uploadPresenter.updateUserField("birthday", String.valueOf(ms), "", null);
                        }
                    }
                });
    }

    /**
     * Shows the gallery and camera options. Both paths return under PictureConfig.CHOOSE_REQUEST,
     * so onActivityResult handles a picked photo and a taken photo the same way.
     */
    public final void showAvatarOptions() {
        if (bottomSelectorDialog == null) {
            bottomSelectorDialog = new BottomSelectorDialog(activity);
        }
        // The listener is replaced on every call because the gender row reuses the same dialog
        // with its own listener. Without this, tapping an option could change the gender instead
        // of opening the picker.
        bottomSelectorDialog.setDialogClickListener(new BottomSelectorDialog.BottomOptionListener() {
            @Override
            public void onOptionOne() {
                bottomSelectorDialog.dismiss();
                PictureSelectHelper.getInstance().openImages(activity, true, PictureConfig.CHOOSE_REQUEST, 1, 1, 1);
            }

            @Override
            public void onOptionTwo() {
                bottomSelectorDialog.dismiss();
                // Opens the camera with a 1:1 crop and compression, so the result is already
                // square before handleCroppedAvatar scales it.
                PictureSelector.create(activity)
                        .openCamera(PictureMimeType.ofImage())
                        .isEnableCrop(true)
                        .isCompress(true)
                        .withAspectRatio(1, 1)
                        .cutOutQuality(90)
                        .minimumCompressSize(100)
                        .showCropFrame(false)
                        .synOrAsy(true)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        bottomSelectorDialog.showOptions(ResourceUtils.getString(R.string.choose_photo), ResourceUtils.getString(R.string.take_pictures));
    }

    /**
     * Runs after the picked image has been loaded as a bitmap. It scales the bitmap, compresses it
     * and saves it to a file, and stops at the first step that yields null. Each stop hides the
     * loading dialog opened in onActivityResult and shows the same retry toast. On success the
     * file and the original path are sent as "coverImageUrl", and the loading dialog is left open
     * until showUploadSuccess or showUploadError closes it.
     */
    public final void handleCroppedAvatar(Bitmap resource, String path) {
        if (resource == null) {
            hideLoading();
            ToastUtils.showShort(ResourceUtils.getString(R.string.upload_failed_please_try_again));
            return;
        }
        // Scaled to 100.0 by 100.0 before compressing, which keeps the saved upload file small.
        Bitmap scaledBitmap = BitmapUtils.scaleBitmap(resource, 100.0, 100.0);
        if (scaledBitmap == null) {
            hideLoading();
            ToastUtils.showShort(ResourceUtils.getString(R.string.upload_failed_please_try_again));
            return;
        }
        Bitmap compressedBitmap = BitmapUtils.compressBitmap(scaledBitmap);
        if (compressedBitmap == null) {
            hideLoading();
            ToastUtils.showShort(ResourceUtils.getString(R.string.upload_failed_please_try_again));
            return;
        }
        File bitmapFile = BitmapSaveUtils.saveBitmap(activity, compressedBitmap);
        if (bitmapFile == null) {
            hideLoading();
            ToastUtils.showShort(ResourceUtils.getString(R.string.upload_failed_please_try_again));
            return;
        }
        // Set before the upload starts so that showUploadSuccess knows this upload changed the
        // images and reloads them.
        imageNeedsRefresh = true;
        uploadPresenter.updateUserField("coverImageUrl", path, "", bitmapFile);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvents(Holder holder) {
        // A holder with event id 24 carries the new nickname, which fills both the name row and the header
        // text. A holder with event id 25 carries the introduction. Other ids are ignored.
        if (holder.getEventId() == 24) {
            // The payload is turned into text with toString, so any payload type is accepted. The
            // same text goes on both views so the header matches the row.
            binding.mEditInfoName.setRight_text(holder.getPayload().toString(),
                    ResourceUtils.getColor(R.color.c3));
            binding.mEditInfoUsername.setText(holder.getPayload().toString());
            hasProfileChanged = true;
        } else if (holder.getEventId() == 25) {
            binding.mEditInfoIntroduction.setRight_text(holder.getPayload().toString(),
                    ResourceUtils.getColor(R.color.c3));
            hasProfileChanged = true;
        }
    }

    @Override
    public void showUserInfo(RespGetUserInfo respGetUserInfo) {
        // The cover and the avatar come from separate response fields and load into different
        // views.
        ImageLoaderHelper.loadRoundedImage(respGetUserInfo.getCover_image(), binding.mEditInfoBackground, 4f, null, true);
        ImageLoaderHelper.loadAvatar(respGetUserInfo.getProfile_image(), binding.mEditInfoAvatar);
        binding.mEditInfoUsername.setText(respGetUserInfo.getNickname());
        binding.mEditInfoName.setRight_text(respGetUserInfo.getNickname(),
                ResourceUtils.getColor(R.color.c3));
        binding.mEditInfoZid.setRight_text(String.valueOf(respGetUserInfo.getUid()), ResourceUtils.getColor(R.color.c3));
        binding.mEditInfoPhone.setRight_text(respGetUserInfo.getMobile(),
                ResourceUtils.getColor(R.color.c3));
        // Introduction, birthday and location all use the same rule: an unset value shows the
        // click_settings placeholder in colour c2, and a set value shows the value itself.
        if (TextUtils.isEmpty(respGetUserInfo.getDescription())) {
            binding.mEditInfoIntroduction.setRight_text(ResourceUtils.getString(R.string.
                            click_settings),
                    ResourceUtils.getColor(R.color.c2));
        } else {
            binding.mEditInfoIntroduction.setRight_text(respGetUserInfo.getDescription(),
                    ResourceUtils.getColor(R.color.c2));
        }

        // "0" counts as unset here as well as null and empty. Without it, formatBirthday would
        // turn 0 seconds into the first day of 1970.
        if (respGetUserInfo.getBirthday() == null || TextUtils.isEmpty(respGetUserInfo.getBirthday())
                || "0".equals(respGetUserInfo.getBirthday())) {
            binding.mEditInfoBirthday.setRight_text(ResourceUtils.getString(R.string.
                            click_settings),
                    ResourceUtils.getColor(R.color.c2));
        } else {

            binding.mEditInfoBirthday.setRight_text(formatBirthday(respGetUserInfo.getBirthday()),
                    ResourceUtils.getColor(R.color.c2));
        }
        if (TextUtils.isEmpty(respGetUserInfo.getLocation())) {
            binding.mEditInfoLocation.setRight_text(ResourceUtils.getString(R.string.
                            click_settings),
                    ResourceUtils.getColor(R.color.c2));
        } else {
            binding.mEditInfoLocation.setRight_text(respGetUserInfo.getLocation(),
                    ResourceUtils.getColor(R.color.c2));
        }

        // Gender codes map 1 to boy, 2 to girl and 0 to the placeholder. Any other code leaves the
        // row as it was.
        if (respGetUserInfo.getGender() == 1) {
            binding.mEditInfoGender.setRight_text(ResourceUtils.getString(R.string.boy),
                    ResourceUtils.getColor(R.color.c2));
        } else if (respGetUserInfo.getGender() == 2) {
            binding.mEditInfoGender.setRight_text(ResourceUtils.getString(R.string.girl),
                    ResourceUtils.getColor(R.color.c2));
        } else if (respGetUserInfo.getGender() == 0) {
            binding.mEditInfoGender.setRight_text(ResourceUtils.getString(R.string.
                            click_settings),
                    ResourceUtils.getColor(R.color.c2));
        }
    }

    // The birthday is given in seconds since the epoch
    @SuppressLint("SimpleDateFormat")
    public static String formatBirthday(String birthday) {
        // Uses the device's default time zone. Multiplying by 1000 turns seconds into
        // milliseconds. For example, "86400" gives 86400000 ms, which is 1970-01-02 in UTC. A
        // non-numeric string makes Long.parseLong throw NumberFormatException. showUserInfo
        // filters out null, empty and "0" before calling this.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long time = Long.parseLong(birthday);
        Date date=new Date(time*1000);
        return format.format(date);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every row listener uses throttleFirst over one second, so only the first tap in that
        // window is handled and double taps do not open two dialogs or screens.
        // as(bindLifecycle()) ties each subscription to the activity lifecycle.
        RxView.clicks(binding.mEditInfoBackground).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The cover image opens a preview dialog first, and its modify button leads to the
                // same source choice as the avatar rows.
                if (avatarPreviewDialog == null) {
                    avatarPreviewDialog = new MyAvatarPreviewDialog(activity);
                }
                avatarPreviewDialog.setViewClickListener(new MyAvatarPreviewDialog.OnModifyClickListener() {
                    @Override
                    public void onModifyClick() {
                        avatarPreviewDialog.dismiss();
                        showAvatarOptions();
                    }
                });
                avatarPreviewDialog.show();
            }
        });
        RxView.clicks(binding.mEditInfoName).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Passes the text currently shown on the name row with change type 2. The new name
                // comes back as event id 24 in getEvents, not as an activity result.
                ARouter.getInstance().build("/user/ModifyNameActivity")
                        .withString("key_nick_name", binding.mEditInfoName.getRight_txt())
                        .withInt("key_change_name_type", 2)
                        .navigation();
            }
        });
        RxView.clicks(binding.mEditInfoPhone).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The old phone number is the row's displayed text. Navigation goes through
                // LoginInterceptCallback instead of plain navigation().
                ARouter.getInstance().build("/user/OldPhoneActivity").withString("key_old_phone", binding.mEditInfoPhone.getRight_txt())
                        .navigation(activity, new LoginInterceptCallback());
            }
        });
        RxView.clicks(binding.mEditInfoGender).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Reuses the shared dialog with its own listener, as showAvatarOptions does. Each
                // option uploads the gender code (1 or 2) and then updates the row immediately,
                // without waiting for the upload to finish.
                if (bottomSelectorDialog == null) {
                    bottomSelectorDialog = new BottomSelectorDialog(activity);
                }
                bottomSelectorDialog.setDialogClickListener(new BottomSelectorDialog.BottomOptionListener() {
                    @Override
                    public void onOptionOne() {
                        bottomSelectorDialog.dismiss();
                        if (uploadPresenter != null) {
                            uploadPresenter.updateUserField("gender", "1", "", null);
                        }
                        binding.mEditInfoGender.setRight_text(ResourceUtils.getString(R.string.boy),
                                ResourceUtils.getColor(R.color.c2));
                    }

                    @Override
                    public void onOptionTwo() {
                        bottomSelectorDialog.dismiss();
                        if (uploadPresenter != null) {
                            uploadPresenter.updateUserField("gender", "2", "", null);
                        }
                        binding.mEditInfoGender.setRight_text(ResourceUtils.getString(R.string.girl),
                                ResourceUtils.getColor(R.color.c2));
                    }
                });
                bottomSelectorDialog.showOptions(ResourceUtils.getString(R.string.boy),
                        ResourceUtils.getString(R.string.girl));
            }
        });
        RxView.clicks(binding.mEditInfoIntroduction).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Sends the displayed introduction text with change type 1. The edited text
                // returns as event id 25.
                ARouter.getInstance().build("/user/MyIntroductionActivity")
                        .withString("key_user_desc", binding.mEditInfoIntroduction.getRight_txt())
                        .withInt("key_change_desc_type",1)
                        .navigation();
            }
        });
        RxView.clicks(binding.mEditInfoBirthday).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // birthdayPicker is created in initView, so this click depends on initView having
                // run first.
                birthdayPicker.show();
            }
        });
        RxView.clicks(binding.mEditInfoAvatar).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showAvatarOptions();
            }
        });
        RxView.clicks(binding.mEditInfoChangeAvatar).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showAvatarOptions();
            }
        });
        RxView.clicks(binding.mEditInfoLocation).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Started with request code 1. onActivityResult recognises the answer by result
                // code 111, not by this request code.
                Intent country = new Intent(activity, CountryListActivity.class);
                country.putExtra("selectCountry", defaultCountry);
                startActivityForResult(country, 1);
            }
        });
    }



    //---------------------------LifeCycle----------------------------------
    @Override
    public void initView() {
        // The picker and the upload presenter are created here before the listeners that use them
        // can fire.
        super.initView();
        setTitleSubject(ResourceUtils.getString(R.string.edit_data));
        initBirthdayPicker();
        uploadPresenter = new UploadUserInfoPresenter();
        attachPresenter(uploadPresenter, this);
    }


    @Override
    public void initData() {
        super.initData();
        // Starts the profile load. The answer arrives through showUserInfo.
        presenter.loadUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST is shared by the gallery helper and the camera flow. The size check makes
        // sure get(0) below has an item.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST
                && PictureSelector.obtainMultipleResult(data).size() > 0) {
            // getUploadPath is used as both the image load source and the path that is uploaded.
            // Loading the bitmap is asynchronous, so the loading dialog stays open until
            // handleCroppedAvatar or an upload callback hides it.
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            LocalMedia localMedia = list.get(0);
            String path = localMedia.getUploadPath();
            showLoading(ResourceUtils.getString(R.string.avatar_uploading));
            ImageLoaderHelper.loadBitmap(activity, path, new ImageLoaderHelper.BitmapCallback() {
                @Override
                public void success(Bitmap resource) {
                    handleCroppedAvatar(resource, path);
                }
            });
        }
        // Result code 111 comes from the location list screen. Its AreaEntity extra under "data"
        // is shown and saved as country, state and city joined with no separator, so for example
        // "A", "B" and "C" give "ABC". State and city are also passed to the presenter on their
        // own.
        if (resultCode == 111) {
            AreaEntity bean = data.getParcelableExtra("data");
            binding.mEditInfoLocation.setRight_text(bean.getCountry() + bean.getState() + bean.getCity(), ResourceUtils.getColor(R.color.c3));
            presenter.changeLocation(bean.getCountry() + bean.getState() + bean.getCity(), bean.getState(), bean.getCity());
        }
    }

    @Override
    public void onBackPressed() {
        // 检查资料是否发生变化，并设置相应的结果
        if (hasProfileChanged) {
            // Returns result code 1 with the changed flag stored as a boolean under
            // "key_cover_path". When the flag is false, no result is set here.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("key_cover_path", hasProfileChanged);
            setResult(1, returnIntent);
        }
        super.onBackPressed();
    }


    @Override
    public void onDestroy() {
        // Drops the references to the picker and both dialogs before the base class finishes
        // destroying the activity.
        if (birthdayPicker != null) {
            birthdayPicker = null;
        }
        if (bottomSelectorDialog != null) {
            bottomSelectorDialog = null;
        }
        if (avatarPreviewDialog != null) {
            avatarPreviewDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDarkModeChanged(boolean lightMode) {
        // Only acts when the picker exists. It closes the current picker and builds a new one, so
        // the picker is rebuilt under the new mode.
        if (birthdayPicker != null) {
            birthdayPicker.dismiss();
            initBirthdayPicker();
        }
    }

    @Override
    public void showUploadSuccess() {
        hideLoading();
        if (imageNeedsRefresh) {
            // Reloads the cover and avatar from the values saved under "user_cover_image" and
            // "user_profile_image", falling back to empty strings. It then asks
            // ProfileRefreshHelper to refresh and clears the flag, so a later upload that is not
            // an image skips this step.
            ImageLoaderHelper.loadRoundedImage(DataSaveUtils.getInstance().getStringOrDefault("user_cover_image", ""), binding.mEditInfoBackground, 4f, null, true);
            ImageLoaderHelper.refreshAvatar(DataSaveUtils.getInstance().getStringOrDefault("user_profile_image", ""), binding.mEditInfoAvatar, null, true);
            ProfileRefreshHelper.getInstance().refresh(ResourceUtils.getContext());
            imageNeedsRefresh = false;
        }
    }

    @Override
    public void showUploadError() {
        // Only closes the loading dialog. imageNeedsRefresh is left as it is.
        hideLoading();
    }

}
