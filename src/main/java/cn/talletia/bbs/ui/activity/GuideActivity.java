/*
 * Shows a three-image swipe guide with indicator dots. On the last page a start button appears,
 * and tapping it routes to another activity chosen by the "act" intent extra. onCreate wires the
 * views, then fills pageViews, which the inner adapter hands to the pager, while the page-change
 * callbacks toggle the button and the dots. Until a stored preference records agreement, a
 * full-screen declaration dialog covers the guide: agreeing stores the preference and sends a
 * local broadcast, and declining exits the app. The flag field is shared between the protocol-link
 * listeners and the dialog's back-key handler.
 */
package cn.talletia.bbs.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.ui.activity.forum.ForumSendActivity;
import cn.talletia.bbs.ui.activity.login.LoginProtocolPrivateActivity;
import cn.talletia.bbs.ui.activity.login.LoginProtocolUserActivity;
import cn.talletia.bbs.ui.activity.sign.UserSignActivity;
import cn.talletia.bbs.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @use 引导界面
 */
public class GuideActivity extends Activity
  implements ViewPager.OnPageChangeListener, View.OnClickListener
{

    //view pager 开场动画
    private ViewPager pager;
    //引导界面图片数组
    private int[] guideImages = { R.drawable.guide_one, R.drawable.guide_two, R.drawable.guide_three };
    //view pager 关联的imageview的集合
    private List<ImageView> pageViews;
    //立即进入按钮
    private TextView startButton;
    /**
     * Written by onPageSelected and read by onPageScrollStateChanged, so the button can come back
     * when the pager settles on the final page.
     */
    private Boolean lastPageSelected = Boolean.valueOf(false);

    /**
     * Holds one dot view per guide image, built by initIndicator; onPageSelected addresses its
     * children by page index.
     */
    private LinearLayout pointContainer;
    //传递过来的标记
    private String action;
    private Boolean finishedFlag = Boolean.valueOf(false);

	private Dialog dialog;
	
	/**
	 * Starts true and is cleared by every protocol link; the back-key handler exits the app only
	 * while it is true, and otherwise just sets it back to true, so one back press after a
	 * protocol page has been opened does not exit.
	 */
	private boolean flag = true;
	

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_guide_ui);
    // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // initViews must run first because initData uses pager and pointContainer.
        initViews();
        initData();
    }

    private void initViews()
    {
        pager = (ViewPager) findViewById(R.id.guide_pager);
        startButton = (TextView) findViewById(R.id.guide_btn_start);
        pager.setOnPageChangeListener(this);
        startButton.setOnClickListener(this);
        pointContainer = (LinearLayout) findViewById(R.id.guide_ll_point_container);
    }

    /**
     * @use 初始化数据和显示动画
     */
    private void initData()
    {
         //获取传递过来的值，用来判断跳转目标
        action = getIntent().getStringExtra("act");
        // One ImageView per drawable; the adapter returns these same instances, so each page view
        // is created once and reused as pages scroll in and out.
        pageViews = new ArrayList();
        for (int i = 0; i < guideImages.length; i++)
        {
            ImageView localImageView = new ImageView(this);
            //设置图片和图片伸缩适应属性
            localImageView.setImageResource(guideImages[i]);
            localImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            pageViews.add(localImageView);
        }
        // getCount reads pageViews, so the list has to be filled before the adapter is attached.
        pager.setAdapter(new GuidePagerAdapter());
        initIndicator();
        //未同意声明时显示声明对话框
        if(!SpUtil.getBoolean(getApplicationContext(), "WELCOME_USER_BLAME", false)){
	        showBlameDialog();
        }
    }

    public void onClick(View view)
    {
        if (view == startButton)
            startNextActivity();
    }

    /**
     * @use 跳转到相应的activity中
     */
    private void startNextActivity()
    {
        // The action is compared as "literal".equals(action), so a missing extra (null) falls
        // through to the final else and opens NavActivity; any exception thrown while starting the
        // target also falls back to NavActivity.
        try {
        	System.out.println("gui:"+action);
        	if("sign".equals(action)){
        		//从报到签到来到启动页
        		Intent intent = new Intent(getApplicationContext(), UserSignActivity.class);
        		startActivity(intent);
        		finish();
        		System.gc();
        		System.runFinalization(); 
        	}else if("forum".equals(action)){
        		//创建贴子界面
        		Intent intent = new Intent(getApplicationContext(), ForumSendActivity.class);
        		startActivity(intent);
                finish();
                System.gc();
                System.runFinalization(); 
        	}else if("push".equals(action)){
        		//推送来到启动页
        		Intent intent = new Intent(getApplicationContext(), NavActivity.class);
        		startActivity(intent);
        		finish();
        		System.gc();
        	}else {
        		Intent intent = new Intent(getApplicationContext(), NavActivity.class);
        		startActivity(intent);
        		finish();
        		System.gc();
        		System.runFinalization();
        	}
		} catch (Exception e) {
			Intent intent = new Intent(getApplicationContext(), NavActivity.class);
			startActivity(intent);
			finish();
			System.gc();
		}
        
    	
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // With three images the last position is 2; zero offset pixels means that page sits
        // exactly in place, so the button is shown even without a page-selected callback.
        if ((position == -1 + pageViews.size()) && (positionOffsetPixels == 0))
            startButton.setVisibility(View.VISIBLE);
    }

    public void onPageSelected(int position)
    {
        // Same last-page test as onPageScrolled, e.g. position 2 when there are three pages.
        if (position == -1 + pageViews.size())
        {
            startButton.setVisibility(View.VISIBLE);
            lastPageSelected = Boolean.valueOf(true);
        }
        else
        {
            lastPageSelected = Boolean.valueOf(false);
            startButton.setVisibility(View.GONE);
        }
        // Highlights the dot whose index equals the page and resets the others; this lines up
        // because initIndicator creates one dot per entry in guideImages, the same array that
        // fills pageViews.
        int i = pointContainer.getChildCount();
        for (int j = 0; j < i; j++)
            pointContainer.getChildAt(j).setBackgroundResource(position == j
                    ? R.mipmap.content_yingdaoye_check_hig
                    : R.mipmap.content_yingdaoye_check_default);
    }

    public void onPageScrollStateChanged(int state)
    {
        // The button is hidden while dragging. It only comes back on settling if onPageSelected
        // last marked the final page.
        if (state == ViewPager.SCROLL_STATE_DRAGGING)
            startButton.setVisibility(View.GONE);
        else if ((state == ViewPager.SCROLL_STATE_SETTLING) && (lastPageSelected.booleanValue()))
            startButton.setVisibility(View.VISIBLE);
    }

    /**
     * @use 添加指示点
     */
    private void initIndicator()
    {
        // Clearing first keeps repeated calls from stacking extra dots.
        pointContainer.removeAllViews();
        for (int i = 0; i < guideImages.length; i++)
        {
            View localView = new View(this);
            localView.setBackgroundResource(R.mipmap.content_yingdaoye_check_default);
            // LinearLayout.LayoutParams sizes are in pixels: each dot is 25x25 px, and every dot
            // after the first gets a 48 px left gap. The first dot starts highlighted to match
            // page 0.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(25, 25);
            if (i != 0)
            	params.leftMargin = 48;
            else
                localView.setBackgroundResource(R.mipmap.content_yingdaoye_check_hig);
            pointContainer.addView(localView, params);
        }
    }
    
    /**
     * 隐藏状态栏和导航栏
     * */
    public void hideSystemUI(View localView) {
        // The immersive-sticky flags need API 19; on older versions the view is left unchanged.
        if(Build.VERSION.SDK_INT >= 19) {
        	int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | 
    				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
    				View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
    				View.SYSTEM_UI_FLAG_FULLSCREEN |
    				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
    				View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        	localView.setSystemUiVisibility(flags);
        }
    }
    /**
     * @use 显示 声明 的dialog
     */
     private void showBlameDialog(){
		try {
   			// Kept in a field so the OK listener and the key listener can reach the same dialog.
   			dialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
			View localView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwindow_blame_sign, null);
			// The feature has to be requested before setContentView.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(localView);
			hideSystemUI(localView);
			dialog.setCanceledOnTouchOutside(true);
			// The dialog covers the whole screen.
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			dialog.show();
   			TextView agreeApp = (TextView) localView.findViewById(R.id.pop_tv_two_user_xy);
         	TextView agreeApp1 = (TextView) localView.findViewById(R.id.pop_tv_two_user_xy1);
         	TextView agreeApp1And = (TextView) localView.findViewById(R.id.pop_tv_two_user_xy1_and);
         	TextView agreeApp3 = (TextView) localView.findViewById(R.id.pop_tv_two_user_xy3);
         	TextView agreeApp4 = (TextView) localView.findViewById(R.id.pop_tv_two_user_xy4);
			CheckBox checkBox = (CheckBox) localView.findViewById(R.id.pop_cb);
			TextView popTvBack = (TextView) localView.findViewById(R.id.pop_tv_back);
			TextView popTvOk = (TextView) localView.findViewById(R.id.pop_tv_ok);
			
			TextView agreeAppEn3 = (TextView) localView.findViewById(R.id.pop_tv_two_user_en_xy3);
			
			TextView agreeAppEn1 = (TextView) localView.findViewById(R.id.pop_tv_two_user_xy_en_1);
			TextView agreeAppEn2 = (TextView) localView.findViewById(R.id.pop_tv_two_user_xy_en_2);
			TextView pop_tv_two_look_la = (TextView) localView.findViewById(R.id.pop_tv_two_look_la);
			
			TextView pop_tv_two_5 = (TextView) localView.findViewById(R.id.pop_tv_two_5);
			
			LinearLayout pop_tv_user_en_ll = (LinearLayout) localView.findViewById(R.id.pop_tv_user_en_ll);
			
			// Compares the locale's string form exactly, so only en_GB and en_US switch to the
			// English link row; other English locales such as en_AU keep the default layout.
			if((String.valueOf(getResources().getConfiguration().locale)).equals("en_GB") || (String.valueOf(getResources().getConfiguration().locale)).equals("en_US")){
				//英语地区
				agreeApp1.setVisibility(View.GONE);
				agreeApp1And.setVisibility(View.GONE);
				pop_tv_two_look_la.setVisibility(View.GONE);
				
				agreeApp3.setVisibility(View.GONE);
				agreeApp4.setVisibility(View.GONE);
				pop_tv_two_5.setVisibility(View.GONE);
				
				pop_tv_user_en_ll.setVisibility(View.VISIBLE);
			}
			
			// Like every protocol link below, this clears flag before opening a protocol page;
			// this English link opens the user agreement.
			agreeAppEn3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					flag = false;
				 	Intent intent = new Intent(GuideActivity.this, LoginProtocolUserActivity.class);
				 	startActivity(intent);
				}
			});
			// Draws the tappable texts underlined so they read as links.
			agreeApp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			agreeApp1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			
			agreeApp3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			agreeAppEn3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			
			agreeApp4.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			
			agreeAppEn1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			agreeAppEn2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			
			// agreeApp, agreeApp1 and both English links agreeAppEn1/2 open the privacy protocol
			// page.
			agreeApp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					flag = false;
					Intent intent = new Intent(GuideActivity.this, LoginProtocolPrivateActivity.class);
				 	startActivity(intent);
				}
			});
			agreeApp1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					flag = false;
					Intent intent = new Intent(GuideActivity.this, LoginProtocolPrivateActivity.class);
				 	startActivity(intent);
				}
			});
			agreeAppEn1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					flag = false;
					Intent intent = new Intent(GuideActivity.this, LoginProtocolPrivateActivity.class);
				 	startActivity(intent);
				}
			});
			agreeAppEn2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					flag = false;
					Intent intent = new Intent(GuideActivity.this, LoginProtocolPrivateActivity.class);
				 	startActivity(intent);
				}
			});
			// agreeApp3 and agreeApp4 open the user agreement page, the same target as
			// agreeAppEn3.
			agreeApp3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					flag = false;
				 	Intent intent = new Intent(GuideActivity.this, LoginProtocolUserActivity.class);
				 	startActivity(intent);
				}
			});
			agreeApp4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					flag = false;
				 	Intent intent = new Intent(GuideActivity.this, LoginProtocolUserActivity.class);
				 	startActivity(intent);
				}
			});
			
			//不同意
			popTvBack.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Declining ends the app: exitApp runs first, then the process is stopped; any
					// exception is ignored.
					try {
						MainApplication.exitApp();
		            	System.exit(0);
					} catch (Exception e) {
					}
				}
			});
			//同意
			popTvOk.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Storing true makes initData skip the dialog on every later launch; the
					// broadcast goes through LocalBroadcastManager, so only receivers registered
					// with it in this process get it.
					dialog.dismiss();
					SpUtil.putBoolean(getApplicationContext(), "WELCOME_USER_BLAME", true);
					if(GuideActivity.this.getIntent().getAction() != null){
					}
					Intent intent = new Intent("android.intent.action.LOADING_WIDGET");
					LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent); 
				}
			});
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					// Handling only ACTION_UP acts once per press instead of on both the down and
					// the up event. Returning false leaves the dialog's own back handling in
					// place.
					if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
						if(GuideActivity.this.dialog != null){
							//未打开协议页时返回键退出应用，否则只重置标记
							if(flag){
								MainApplication.exitApp();
							}else {
								flag = true;
							}
						}
					}
					return false;
				}
			});
		} catch (Exception e) {
		}
	}

    /**
     * Serves the prebuilt ImageViews in pageViews as pages; each page's key object is the view
     * itself.
     */
    class GuidePagerAdapter extends PagerAdapter
    {
        GuidePagerAdapter()
        {
        }

        /**
         * Reports zero pages while pageViews is still null.
         */
        public int getCount()
        {
            int i;
            if (pageViews != null)
                i = pageViews.size();
            else
                i = 0;
            return i;
        }

        /**
         * instantiateItem returns the view itself, so an identity check is enough to match a page
         * to its view.
         */
        public boolean isViewFromObject(View view, Object object)
        {
            if (view == object)
                return true;
            else
                return false;
        }

        /**
         * Adds the cached view for this position; destroyItem removes it again, so the same
         * instance can be re-added when the page returns.
         */
        public Object instantiateItem(ViewGroup container, int position)
        {
            ImageView localImageView = pageViews.get(position);
            container.addView(localImageView);
            return localImageView;
        }

        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View)object);
        }
    }
}
