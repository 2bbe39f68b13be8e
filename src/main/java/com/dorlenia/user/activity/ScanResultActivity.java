/*
 * Shows the result page for a scanned login code and, when the confirm view is tapped, asks the
 * presenter to confirm that code. When the presenter reports success, the page closes.
 */
package com.dorlenia.user.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.user.R;
import com.dorlenia.user.contract.ScanResultContract;
import com.dorlenia.user.databinding.MyActivityScanResultBinding;
import com.dorlenia.user.presenter.ScanResultPrensenter;

import resource.ResourceUtils;

/**
 * @Description: 扫码结果
 */
@Route(path = "/user/ScanResultActivity")
public class ScanResultActivity extends BaseBindingActivity<MyActivityScanResultBinding, ScanResultContract.IView, ScanResultPrensenter> implements ScanResultContract.IView {
    /**
     * Filled from the key_scan_code extra during injection; it becomes null if the extra is
     * absent.
     */
    @Autowired(name = "key_scan_code")
    public String scanCode = "";

    @Override
    public void initView() {
        super.initView();
        setTitleSubject(ResourceUtils.getString(R.string.scan_result));

    }

    @Override
    public void initListener() {
        super.initListener();
        binding.editInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the injected scanCode as it is; the presenter's result arrives later
                // through showScanLoginConfirmed.
                getPresenter().confirmScanLogin(scanCode);
            }
        });
    }

    @Override
    public void showScanLoginConfirmed() {
        // Closes the page when the presenter reports the log-in confirmed.
        finish();
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public ScanResultPrensenter createPresenter() {
        return new ScanResultPrensenter();
    }

    @Override
    public ScanResultContract.IView getMvpView() {
        return this;
    }

    @Override
    public MyActivityScanResultBinding createContentBinding() {
        return MyActivityScanResultBinding.inflate(getLayoutInflater());
    }
}
