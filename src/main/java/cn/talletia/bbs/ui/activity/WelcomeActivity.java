/*
 * Runs the launch screen: fullscreen, an optional cached advert, a one-time policy dialog and then
 * NavActivity. onCreate posts message 11, and showAd reads comma-separated ad lists through
 * SpUtil, picks one entry by a stored rotating index and either shows it or calls enterMain. While
 * the ad page is up, a background task sends message 500 after three seconds, and a tap on the ad
 * opens its link instead. Until the "WELCOME_USER_BLAME" flag is stored, both paths stop at
 * showPolicyDialog, whose OK button stores the flag. The jumped flag makes goToNav navigate at
 * most once, whichever of the timer, the skip button or a posted runnable arrives first.
 */
package cn.talletia.bbs.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.ui.activity.common.CommonWebActivity;
import cn.talletia.bbs.ui.activity.forum.NewsForumDetailActivity;
import cn.talletia.bbs.ui.activity.login.LoginProtocolPrivateActivity;
import cn.talletia.bbs.ui.activity.login.LoginProtocolUserActivity;
import cn.talletia.bbs.utils.SpUtil;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

/**
 * 启动界面
 */
public class WelcomeActivity extends Activity implements View.OnClickListener
{
    /**
     * 根布局
     */
    private RelativeLayout rootLayout;

    /**
     * 跳过的控件
     */
    private TextView startText;
    /**
     * Made visible only on the ad page, where Glide loads R.drawable.we_loadinng into it.
     */
    private ImageView startImage;

    /**
     * Receives the picture of the chosen ad through Picasso.
     */
    private ImageView adImage;
    private RelativeLayout startLayout;
    /**
     * adImageUrls, adLinks and adTitles are comma-separated lists read in parallel, so the same
     * adIndex picks one ad's image, link and title.
     */
    private String adImageUrls;
    private String adLinks;
    /**
     * The ad shown on this launch, read from "adindex"; showAd stores the next index for the
     * following launch.
     */
    private int adIndex;
    private String adTitles;
    /**
     * Set once the screen has navigated or an ad link is being opened; goToNav does nothing while
     * it is true.
     */
    private boolean jumped = false;
    /**
     * When true, releasing back on the policy dialog exits the app; opening a protocol page clears
     * it so that one later release only re-arms it.
     */
    private boolean backKeyArmed = true;
    private Dialog policyDialog;

    /**
     * Message codes: 11 runs showAd, 12 finishes, and 500 comes from SplashDelayTask and calls
     * goToNav.
     */
    private Handler messageHandler = new Handler()
    {
        @Override
        public void handleMessage(Message message)
        {
            super.handleMessage(message);

            switch (message.what)
            {
                case 11:
                    showAd();
                    break;
                case 12:
                    finish();
                    break;
                case 500:
                    goToNav();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Posted with a delay by enterMain (100 ms) and by the policy OK button (1000 ms); going
     * through goToNav keeps navigation single.
     */
    Runnable toNavRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            goToNav();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // From N onward, reflection sets the hidden DecorView field mSemiTransparentStatusBarColor
        // to transparent; any failure is ignored and the default status bar stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            try
            {
                @SuppressLint("PrivateApi")
                Class<?> decorViewClazz = Class.forName("com.android" +
                        ".internal.policy.DecorView");
                Field field =
                        decorViewClazz
                                .getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);//改为透明
            } catch (Exception e)
            {

            }
        }

        // 设置全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above must come before setContentView, which Android requires for
        // window features.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(getContentViewId());
        rootLayout = (RelativeLayout) this.findViewById(R.id.activity_welcome);
        startText = (TextView) this.findViewById(R.id.welcome_tv_start);
        startImage = (ImageView) this.findViewById(R.id.welcome_iv_start);
        adImage = (ImageView) this.findViewById(R.id.welcome_iv_ad);
        startLayout = (RelativeLayout) this.findViewById(R.id.welcome_rl_start);
        // Both clicks go to onClick until showAdPage replaces the root layout's listener.
        rootLayout.setOnClickListener(this);
        startLayout.setOnClickListener(this);

        // Runs showAd through the main looper, so it starts only after onCreate has returned.
        messageHandler.sendEmptyMessage(11);
    }

    private void showAd()
    {
        // Missing keys fall back to empty strings and index 0, which leads to enterMain below.
        adImageUrls = SpUtil.getString(this, "adpicture", "");
        adLinks = SpUtil.getString(this, "adhref", "");
        adIndex = SpUtil.getInt(this, "adindex", 0);
        adTitles =SpUtil.getString(this, "adtitle", "");

        try
        {
            // No stored links means no ad is configured, so the screen goes straight to enterMain.
            if (!adLinks.equals(""))
            {
                // The index is checked against the image count; with three images, stored indexes
                // 0 and 1 show that image and store 1 and 2, index 2 shows the last image and
                // stores 0, and a stale index such as 5 resets to 0 without showing an ad.
                if (adIndex < (adImageUrls.split(",").length - 1))
                {
                    // The flag is true once the policy has been accepted; otherwise the dialog is
                    // shown first, and its OK button loads the ad and opens the ad page.
                    if (SpUtil.getBoolean(getApplicationContext(), "WELCOME_USER_BLAME", false))
                    {
                        Picasso.get().load(adImageUrls.split(",")[adIndex])
                                .into(adImage);
                        showAdPage();
                    } else
                    {
                        showPolicyDialog(true);
                    }

                    // The index advances even while the dialog is pending, so the next launch
                    // shows the next ad.
                    SpUtil.putInt(this, "adindex", 1 + adIndex);

                } else if (adIndex == adImageUrls.split(",").length - 1)
                {
                    if (SpUtil.getBoolean(getApplicationContext(), "WELCOME_USER_BLAME", false))
                    {
                        Picasso.get().load(adImageUrls.split(",")[adIndex])
                                .into(adImage);
                        showAdPage();
                    } else
                    {
                        showPolicyDialog(true);
                    }

                    SpUtil.putInt(this, "adindex", 0);
                } else
                {
                    // Reached when the stored index is past the end, for example after the list
                    // became shorter.
                    SpUtil.putInt(this, "adindex", 0);
                    enterMain();
                }

            } else
            {

                enterMain();
            }

        } catch (Exception e)
        {
            // Any failure while reading or loading the ad, such as a bad index, falls back to the
            // normal entry path.
            enterMain();
        }

    }

    protected int getContentViewId()
    {
        return R.layout.activity_welcome_ui;
    }


    /**
     * 点击事件的处理
     */
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Before the ad page replaces this listener, a tap on the background only reports
            // event "2".
            case R.id.activity_welcome:
                trackEvent("2");
                break;
            // The skip area navigates at once and reports event "1"; after a navigation, goToNav
            // does nothing.
            case R.id.welcome_rl_start:
                try
                {
                    goToNav();
                    trackEvent("1");
                } catch (Exception e)
                {

                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts the three-second timer before showing the loading image and making the whole screen a
     * link to the ad.
     */
    public void showAdPage()
    {
        MainApplication.placeholder();
        new Thread(new SplashDelayTask()).start();
        startImage.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext()).load(R.drawable.we_loadinng)
                .into(startImage);

        // A tap opens the ad's link. jumped is set first, so the pending delay message no longer
        // navigates; a tap that opens nothing clears it again.
        rootLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // An empty link at this index makes the tap do nothing, and the timer still
                    // navigates.
                    if (!adLinks.split(",")[adIndex].equals(""))
                    {
                        String link = adLinks.split(",")[adIndex];
                        jumped = true;
                        // Links ending in the ten-character marker "&&&hashead" open the forum
                        // detail screen; for a link ending "&tid=42&&&hashead", the split gives
                        // "42&&&hashead", and removing the last 10 characters leaves the tid "42".
                        if (link.length() > 10 && link.substring(link.length() - 10, link.length()).equals("&&&hashead"))
                        {
                            String[] str_temp = link.split("&tid=");
                            if (str_temp.length == 2)
                            {
                                try
                                {
                                    Intent intent = new Intent(getApplicationContext(), NewsForumDetailActivity.class);
                                    intent.putExtra("tid", str_temp[1].substring(0, (str_temp[1].length() - 10)));
                                    intent.putExtra("start_ad", "start_ad");
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                                    finish();
                                } catch (Exception e)
                                {
                                    // If starting the detail screen throws, the full link opens in
                                    // CommonWebActivity with the ad's title.
                                    Intent intent = new Intent(getApplicationContext(), CommonWebActivity.class);
                                    intent.putExtra("link", link);
                                    intent.putExtra("toptitle", adTitles.split(",")[adIndex]);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                                    finish();
                                }
                            } else
                            {
                                // A marked link without exactly one "&tid=" opens nothing, so
                                // jumped is cleared and the pending timer can still navigate.
                                jumped = false;
                            }
                        } else
                        {
                            // All other links open in the web screen with the same "start_ad"
                            // marker that the detail path uses.
                            Intent intent = new Intent(WelcomeActivity.this, CommonWebActivity.class);
                            intent.putExtra("link", adLinks.split(",")[adIndex]);
                            intent.putExtra("toptitle", adTitles.split(",")[adIndex]);
                            intent.putExtra("start_ad", "start_ad");
                            startActivity(intent);
                            overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                            finish();
                        }

                    }
                } catch (Exception e)
                {
                    // For example, a title list shorter than the link list makes the index fail;
                    // jumped is cleared so the timer still navigates.
                    jumped = false;
                }
            }
        });
    }

    /**
     * 延时3秒后进入主界面
     */
    class SplashDelayTask implements Runnable
    {

        /**
         * The sleep runs on its own thread, and the result is posted as message 500 so that
         * goToNav runs on the main thread.
         */
        @Override
        public void run()
        {
            try
            {
                Thread.sleep(3000);
                messageHandler.sendEmptyMessage(500);
            } catch (Exception e)
            {

            }
        }

    }

    /**
     * Hides the start views, then either navigates after 100 ms when the policy is already
     * accepted or shows the dialog with no ad to follow; exceptions are ignored.
     */
    public void enterMain()
    {
        try
        {
            startText.setVisibility(ViewGroup.GONE);
            startImage.setVisibility(ViewGroup.GONE);
            if (SpUtil.getBoolean(getApplicationContext(), "WELCOME_USER_BLAME", false))
            {
                MainApplication.placeholder();
                new Handler().postDelayed(toNavRunnable, 100);
            } else
            {
                showPolicyDialog(false);
            }
        } catch (Exception e)
        {

        }
    }

    /**
     * Because jumped is checked and then set on the main thread, only the first of the timer, the
     * skip tap and the posted runnable opens NavActivity.
     */
    private void goToNav()
    {
        if (!jumped)
        {
            jumped = true;
            Intent intent = new Intent(getApplicationContext(), NavActivity.class);
            startActivity(intent);
            finish();
        }
    }

    // 展示用户政策弹窗
    private void showPolicyDialog(final boolean hasAd)
    {
        // Built again on each call; the field keeps the latest dialog for the key listener.
        policyDialog =
                new Dialog(this, R.style.ActionSheetDialogStyle2);
        final View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.we_pr_blame_bg, null);
        policyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        policyDialog.setContentView(inflate);
        // A tap outside cannot dismiss the dialog, so the user must choose OK or back.
        policyDialog.setCanceledOnTouchOutside(false);
        policyDialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        // The width is applied after show(), stretching the dialog to the screen width.
        WindowManager.LayoutParams layoutParams = policyDialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth(); //宽度为屏幕宽度
        policyDialog.getWindow().setAttributes(layoutParams);
        TextView popOne = (TextView) inflate.findViewById(R.id.pop_tv_two_user_xy1);
        TextView popA = (TextView) inflate.findViewById(R.id.pop_tv_two_user_xy1_and);
        TextView popTwo = (TextView) inflate.findViewById(R.id.pop_tv_two_user_xy4);
        TextView popBack = (TextView) inflate.findViewById(R.id.pop_tv_back);
        TextView popOk = (TextView) inflate.findViewById(R.id.pop_tv_ok);
        TextView popTwo5 = (TextView) inflate.findViewById(R.id.pop_tv_two_5);
        LinearLayout popTwoLl = (LinearLayout) inflate.findViewById(R.id.pop_tv_user_en_ll);

        // Compares the locale's string form exactly, so only en_GB and en_US switch to the English
        // row; other English locales such as en_AU keep the default texts.
        if (String.valueOf(getResources().getConfiguration().locale).equals("en_GB")
                || String.valueOf(getResources().getConfiguration().locale).equals("en_US"))
        {
            popOne.setVisibility(View.GONE);
            popA.setVisibility(View.GONE);
            popTwo.setVisibility(View.GONE);
            popTwo5.setVisibility(View.GONE);
            popTwoLl.setVisibility(View.VISIBLE);
        }
        //设置下划线
        popOne.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        popTwo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        //抗锯齿
        popOne.getPaint().setAntiAlias(true);
        popTwo.getPaint().setAntiAlias(true);

        // 注册 点击事件
        popOne.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Cleared before the protocol page opens, so the next back release on the dialog
                // only re-arms instead of exiting.
                backKeyArmed = false;
                startPage(LoginProtocolUserActivity.class);
            }
        });
        popTwo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                backKeyArmed = false;
                startPage(LoginProtocolPrivateActivity.class);
            }
        });
        // Ends the app through MainApplication and then terminates the process.
        popBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 关闭
                MainApplication.exitApp();
                System.exit(0);
            }
        });
        popOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                policyDialog.dismiss();
                MainApplication.placeholder();
                // hasAd is true when showAd opened the dialog: the acceptance is stored, the
                // current ad image is loaded (failures ignored) and the ad page starts its timer.
                if (hasAd)
                {
                    SpUtil.putBoolean(getApplicationContext(), "WELCOME_USER_BLAME", true);
                    try
                    {
                        Picasso.get().load(adImageUrls.split(",")[adIndex])
                                .into(adImage);
                    } catch (Exception e)
                    {

                    }
                    showAdPage();
                } else
                {

                    // On the enterMain path the flag is still false here, so the first acceptance
                    // stores it and opens GuideActivity with act "we" instead of NavActivity.
                    if (!SpUtil.getBoolean(getApplicationContext(), "WELCOME_USER_BLAME", false))
                    {
                        // 设置标签、方法跳转到用户引导
                        SpUtil.putBoolean(getApplicationContext(), "WELCOME_USER_BLAME", true);

                        // 展示用户引导
                        Intent intent = new Intent(WelcomeActivity.this, GuideActivity.class);
                        intent.putExtra("act", "we");
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                        finish();
                    } else
                    {
                        // 进入正文
                        new Handler().postDelayed(toNavRunnable, 1000);
                    }

                }

            }
        });
        // Consumes every back event so the dialog cannot be cancelled; only the release acts,
        // exiting when armed and otherwise re-arming.
        policyDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event)
            {
                boolean b = false;
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    if (policyDialog != null && event.getAction() == KeyEvent.ACTION_UP)
                    {
                        if (backKeyArmed)
                        {
                            MainApplication.exitApp();
                        } else
                        {
                            backKeyArmed = true;
                        }


                    }
                    b = true;
                }
                return b;
            }
        });

    }

    /**
     * 按键重写，禁用返回功能
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is swallowed on the activity itself, so the launch screen can only be left through
        // its own navigation.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            return true;
        } else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    protected void onDestroy()
    {

        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    /**
     * 上报统计事件
     */
    protected void trackEvent(String key)
    {
        // Reports the event key with an empty label to StatService.
        StatService.onEvent(getApplicationContext(), key, "");
    }

    /**
     * Opens the page without finishing, so the policy dialog is still there when the user returns.
     */
    protected void startPage(Class<?> clazz)
    {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }
}
