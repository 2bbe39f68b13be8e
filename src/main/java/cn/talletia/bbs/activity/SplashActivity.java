package cn.talletia.bbs.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.basebean.resp.RespStartScreen;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.login.R;
import com.dorlenia.login.contracts.SplashContracts;
import com.dorlenia.login.presenter.SplashPresenter;
import com.dorlenia.zplus.databinding.LoginActivitySplashBinding;

import java.util.ArrayList;
import java.util.List;

import resource.ResourceUtils;
import splash.SplashPagerAdapter;

/**
 * 启动页
 * <p>
 * Loads the app settings and the start screen. When the server sends a start screen (and the
 * privacy policy is already agreed to), its ad page shows with a skip button counting down
 * {@link #AD_SECONDS}; else, or when no answer comes within {@link #WAIT_MILLIS}, the main screen
 * opens at once. A push payload handed over by ZTEPushForwardActivity, or the link of a clicked ad,
 * is stored as the pending link that MainActivity opens.
 */
@Route(path = "/app/splashActivity")
public class SplashActivity extends BaseBindingActivity<LoginActivitySplashBinding, SplashContracts.IView, SplashPresenter>
        implements SplashContracts.IView, SplashPagerAdapter.OnSplashClickListener {

    /**
     * Start-screen kind asked of the server: the launch screen.
     */
    public static final String START_SCREEN_TYPE = "1";
    public static final int AD_SECONDS = 3;
    public static final long WAIT_MILLIS = 3000;

    @Autowired(name = "key_push_data")
    public String pushData;

    public CountDownTimer waitTimer;
    public CountDownTimer adTimer;
    /**
     * Set once the main screen was opened, so a late answer, the timers and the skip button open it
     * only once.
     */
    public boolean jumped = false;

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public SplashContracts.IView getMvpView() {
        return this;
    }

    @Override
    public LoginActivitySplashBinding createContentBinding() {
        return LoginActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setToolbarVisibility(View.GONE);
        binding.splashBanner.setVisibility(View.GONE);
        binding.splashNum.setVisibility(View.GONE);
        binding.skipTv.setVisibility(View.GONE);
        binding.videoView.setVisibility(View.GONE);
        binding.voiceLin.setVisibility(View.GONE);
        binding.voiceLine.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.skipTv.setOnClickListener(v -> goMain());
    }

    @Override
    public void initData() {
        super.initData();
        if (!TextUtils.isEmpty(pushData)) {
            DataSaveUtils.getInstance().put("key_sp_push_data", pushData);
        }
        getPresenter().loadAppInfo();
        getPresenter().loadStartScreen(START_SCREEN_TYPE);
        waitTimer = new CountDownTimer(WAIT_MILLIS, WAIT_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                goMain();
            }
        };
        waitTimer.start();
    }

    @Override
    public void showStartScreen(RespStartScreen data) {
        if (jumped) {
            return;
        }
        // The privacy dialog of MainActivity comes first; no ad is shown before the user agreed.
        if (data == null || TextUtils.isEmpty(data.getImg()) || UserManager.isInstallNewVersion() || UserManager.isUpdatePolicy()) {
            goMain();
            return;
        }
        waitTimer.cancel();
        List<RespStartScreen> screens = new ArrayList<>();
        screens.add(data);
        SplashPagerAdapter adapter = new SplashPagerAdapter(screens, activity);
        adapter.setListener(this);
        binding.splashBanner.setAdapter(adapter);
        binding.splashBanner.setVisibility(View.VISIBLE);
        binding.defaultL.setVisibility(View.GONE);
        binding.defaultTv.setVisibility(View.GONE);
        binding.defaultBtn.setVisibility(View.GONE);
        binding.skipTv.setVisibility(View.VISIBLE);
        binding.skipTv.setText(ResourceUtils.getString(R.string.login_splash_skip, AD_SECONDS));
        adTimer = new CountDownTimer(AD_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.skipTv.setText(ResourceUtils.getString(R.string.login_splash_skip, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                goMain();
            }
        };
        adTimer.start();
    }

    /**
     * The ad's button: the main screen opens and then the ad's link on top of it, handed over as a
     * pending link (as a push's is), which MainActivity opens through ILoginService.
     */
    @Override
    public void onSplashClick(View v, RespStartScreen screen) {
        JsonObject link = new JsonObject();
        link.addProperty("link_type", screen.getAction_type());
        link.addProperty("link", screen.getLink());
        DataSaveUtils.getInstance().put("key_sp_push_data", link.toString());
        goMain();
    }

    public final void goMain() {
        if (jumped) {
            return;
        }
        jumped = true;
        cancelTimers();
        ARouter.getInstance().build("/login/MainActivity").navigation(activity);
        finish();
    }

    public final void cancelTimers() {
        if (waitTimer != null) {
            waitTimer.cancel();
        }
        if (adTimer != null) {
            adTimer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        cancelTimers();
        super.onDestroy();
    }
}
