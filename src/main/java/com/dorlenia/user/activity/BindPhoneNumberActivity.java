/*
 * Takes a phone number and area code, checks the number when "next" is tapped in the toolbar, and
 * asks the presenter whether it is already registered. A registered number shows a notice tag. An
 * unregistered one opens the captcha screen with the number, the area code and phone tag 2. The
 * area code is chosen from a country list dialog, and a clear icon empties the input field.
 */
package com.dorlenia.user.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorlenia.basebean.resp.RespConfirmMobile;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.widget.country.view.MyCountryListDialog;
import com.dorlenia.user.R;
import com.dorlenia.user.contract.BindPhoneContract;
import com.dorlenia.user.databinding.MyActivityBindPhoneBinding;
import com.dorlenia.user.presenter.BindPhonePresenter;

import skin.support.content.res.SkinCompatResources;

import com.jakewharton.rxbinding2.widget.RxTextView;

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import resource.ResourceUtils;

import app.support.ValidatorUtil;

@Route(path = "/user/BindPhoneNumberActivity")
public class BindPhoneNumberActivity extends BaseBindingActivity<MyActivityBindPhoneBinding, BindPhoneContract.IView, BindPhonePresenter> implements BindPhoneContract.IView {

    /**
     * A new dialog is made on each tap; it is kept in a field so its own listener can dismiss it.
     */
    public MyCountryListDialog countryListDialog;

    @Override
    public MyActivityBindPhoneBinding createContentBinding() {
        return MyActivityBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        hideTitleSubject();
        setToolbarRightText(ResourceUtils.getString(R.string.common_next)
                , ResourceUtils.getColor(R.color.c10)
                , v -> {
                    // Only the trimmed number is validated with ValidatorUtil.isMobile, and the
                    // area code plays no part; an invalid number shows a toast and never reaches
                    // the presenter.
                    if (ValidatorUtil.isMobile(getPhoneNumber())) {
                        getPresenter().confirmMobile(getPhoneNumber());
                    } else {
                        ToastUtils.showShort(ResourceUtils.getString(R.string.toast_please_enter_the_correct_phone_number));
                    }

                });
    }

    @Override
    public void initListener() {
        super.initListener();
        // Added to the disposables and also bound to the lifecycle, so the subscription ends with
        // the screen.
        addDisposable(RxTextView.afterTextChangeEvents(binding.etBindPhoneNumber)
                .as(bindLifecycle())
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent event) throws Exception {
                        // The clear icon is visible only while the event's editable() is non-empty.
                        if (TextUtils.isEmpty(event.editable())) {
                            binding.ivBindPhoneClean.setVisibility(View.GONE);
                        } else {
                            binding.ivBindPhoneClean.setVisibility(View.VISIBLE);
                        }
                    }
                }));
        addDisposable(RxView.clicks(binding.tvBindPhoneAreaCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        countryListDialog = new MyCountryListDialog(activity, new MyCountryListDialog.DialogFragmentListener() {
                            @Override
                            public void listener(String areaCode) {
                                // Closes the dialog before writing the chosen code into the area
                                // code view.
                                countryListDialog.dismiss();
                                binding.tvBindPhoneAreaCode.setText(areaCode);
                            }
                        });
                        countryListDialog.show();
                    }
                }));
        addDisposable(RxView.clicks(binding.ivBindPhoneClean)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Setting empty text fires the after-text-change event, which hides the
                        // clear icon again.
                        binding.etBindPhoneNumber.setText("");
                    }
                }));
    }

  @Override
  public void initView() {
    super.initView();
    // setTextCursorDrawable exists only from API 29 (Q), so older devices keep the default cursor.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      binding.etBindPhoneNumber.setTextCursorDrawable(SkinCompatResources.getDrawable(this, R.drawable.common_cursor_color));
    }
  }

    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    public BindPhoneContract.IView getMvpView() {
        return this;
    }

    @Override
    public void showConfirmMobile(RespConfirmMobile respConfirmMobile) {
        // 0：未注册，1：已注册
        if (respConfirmMobile.getIsExisted() == 1) {
            // Any value other than 1 or 0 leaves the screen unchanged.
            binding.tvBindPhoneTag.setVisibility(View.VISIBLE);
        } else if (respConfirmMobile.getIsExisted() == 0) {
            // Passes the trimmed area code text along with the number and tag 2.
            ARouter.getInstance().build("/user/MyCaptchaActivity")
                    .withInt("key_phone_tag", 2)
                    .withString("key_old_phone", getPhoneNumber())
                    .withString("key_area_code", binding.tvBindPhoneAreaCode.getText().toString().trim())
                    .navigation();
        }
    }

    public final String getPhoneNumber() {
        // Trimmed so that spaces neither fail validation nor reach the presenter or the next
        // screen.
        return binding.etBindPhoneNumber.getText().toString().trim();
    }
}
