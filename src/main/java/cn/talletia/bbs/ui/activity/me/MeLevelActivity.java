/*
 * Shows the user's score, level name, a level table and a credit-rule list, all taken from one
 * "user_level" form request. requestLevel parses the reply with Gson on the OkHttp thread. It
 * stores the two lists only when errCode is 0, then posts resultWhat to messageHandler on every
 * outcome. Message 1 hides the spinner and either shows the no-data view or fills both ListViews,
 * and message 101, queued from onCreate, applies the night colours.
 */
package cn.talletia.bbs.ui.activity.me;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.CreditRuleAdapter;
import cn.talletia.bbs.adapter.LevelInfoAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.MeLevelBean;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.ToastUtil;
import cn.talletia.bbs.utils.baseUtil;

import java.io.IOException;
import java.util.List;

/**
 *
 * 我的等级页面，等级活动规则
 */
public class MeLevelActivity extends BaseActivity {
	private ListView msgListView;
	private LinearLayout contentLayout;
	private ScrollView scrollView;
	private TextView scoreText;
	private TextView levelText;
	private TextView nextLevelText;
	private ListView levelListView;
	private TextView creditTitleText;
	private ListView creditListView;
	private RelativeLayout levelInfoLayout;
	private RelativeLayout titleBarLayout;
	private MeLevelBean levelResponse;
	private List<MeLevelBean.CreditRule> creditRules;
	private List<MeLevelBean.LevelInfo> levelInfos;
	private LevelInfoAdapter levelAdapter;
	private CreditRuleAdapter creditAdapter;
	private View titleView;
	/**
	 * The message sent after every reply, failure or parse error included.
	 */
	private int resultWhat = 1;
	private Toolbar toolbar;
	@Override
	protected int getContentViewId(){
		return R.layout.activity_me_level;
	}

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		initViews();
		// With no network, no request is sent. The no-data view is shown, the content layout is
		// hidden and a toast explains why.
		loadLevelData();
		/**
		 * 发送一个消息到消息队列，通知
		 */
		messageHandler.sendEmptyMessage(101);
	}

	private void initViews(){
		commonTitle(getResources().getText( R.string.me_grade) + "");
		nodataInit();
		codingInit();
		msgListView = (ListView) findViewById(R.id.msg_lv);
		contentLayout = (LinearLayout) findViewById(R.id.level_ll_all);
		scrollView = (ScrollView) findViewById(R.id.level_sc_all);
		scoreText = (TextView) findViewById(R.id.level_tv_1);
		levelText = (TextView) findViewById(R.id.level_tv_2);
		nextLevelText = (TextView) findViewById(R.id.level_tv_3);
		levelListView = (ListView) findViewById(R.id.level_gv_4);
		creditTitleText = (TextView) findViewById(R.id.level_gv_5);
		creditListView = (ListView) findViewById(R.id.level_gv_6);
		levelInfoLayout = (RelativeLayout) findViewById(R.id.level_rl);
		titleBarLayout = (RelativeLayout) findViewById(R.id.base_rl_title);
		titleView = findViewById(R.id.level_view_title);
	}

	/**
	 * 加载等级数据，数据请求方法
	 */
	private void loadLevelData(){
		if ( baseUtil.isNetworkAvailable( this )) {
			requestLevel();
		} else {
			nodataTo(true);
			contentLayout.setVisibility(View.GONE);
			ToastUtil.show(MeLevelActivity.this, getResources().getText(R.string.no_internet) + "");
		}
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick( View v ) {
	    switch (v.getId()) {
	    case R.id.title_iv_back:
	        back();
	        break;
		    }

	}

	/**
	 * 数据请求方法
	 */

	private void requestLevel(){
		// The spinner is shown before the request and hidden only by message 1, which every
		// outcome of the request posts.
		codingTo(true);
		FormBody.Builder builder = new FormBody.Builder()
				.add("mod", "user_level")
				.add( "uid", getUid())
				.add( "token",getToken());
		okCall(builder.build()).enqueue( new Callback() {
			@Override
			public void onFailure( Call call, IOException e ) {
				messageHandler.sendEmptyMessage( resultWhat );
			}

			@Override
			public void onResponse( Call call, Response response ) {
				try{
					com.google.gson.Gson gson = new com.google.gson.Gson();
					levelResponse = gson.fromJson( response.body().string(),MeLevelBean.class);
					// A non-zero errCode leaves both lists unset, so message 1 shows the no-data
					// view. A parse failure ends the same way through the catch.
					if(levelResponse.errCode == 0){
						levelInfos = levelResponse.levelInfo;
						creditRules = levelResponse.creditRule;
					}
					messageHandler.sendEmptyMessage( resultWhat );
				}catch(Exception e){
					messageHandler.sendEmptyMessage( resultWhat );
				}

			}
		});
	}
    /**
     * 对数据进行处理的方法
     */
	Handler messageHandler = new Handler(){
		public void handleMessage(Message msg ) {
			switch (msg.what){
				/**
				 * 加载等级数据
				 */
				case 1:
					try{
						codingTo(false);
						// If either list is missing, the page shows the no-data view rather than a
						// half-filled page.
						if((null==levelInfos) || (null==creditRules)){
							nodataTo(true);
						}else{
							nodataTo(false);
							levelAdapter = new LevelInfoAdapter(getApplicationContext(),levelInfos);
							creditAdapter = new CreditRuleAdapter(getApplicationContext(),creditRules);
							levelListView.setAdapter(levelAdapter);
							creditListView.setAdapter(creditAdapter);
							// Each ListView's height is set from its rows through AppUtil after
							// its adapter is attached, which is why the adapters are set first.
							AppUtil.setListViewHeightBasedOnChildren(levelListView);
							AppUtil.setListViewHeightBasedOnChildren(creditListView);
							// The score is shown after a fixed label string, and the level name is
							// shown as the server sent it.
							scoreText.setText(getResources().getText(R.string.level_mine_jf) +""+ levelResponse.score);
							levelText.setText( levelResponse.level);
						}
					}catch(Exception e){}
					break;
					/**
					 * 等级设置夜间模式
					 */
				case 101:
					// Only when AppUtil.getIsnotifynew returns true are the title bar, content,
					// level block, score text and title divider recoloured. In the same case the
					// toolbar becomes the action bar with an up button.
					boolean result = AppUtil.getIsnotifynew(getApplicationContext());
					if( result ){
						setNaviColor(-12829633);
						NightModeUtils.setTitleBackGroundColor(getApplicationContext(),titleBarLayout,2);
						NightModeUtils.setBackGroundColor(getApplicationContext(),contentLayout,2);
						NightModeUtils.setBackGroundColor(getApplicationContext(),levelInfoLayout,2);
						NightModeUtils.setText1Color(getApplicationContext(),scoreText,2);
						NightModeUtils.setViewGroundColor(getApplicationContext(),titleView,2);
						toolbar = (Toolbar) findViewById(R.id.toolbar);
						StatusBarUtil.setColor(MeLevelActivity.this,
								getResources().getColor(R.color.night_title_color),0);
						setSupportActionBar( toolbar);
						if (getSupportActionBar() != null ) {
							getSupportActionBar().setDisplayHomeAsUpEnabled(true);
						}
						StatusBarUtil2.setStatusBarMode(MeLevelActivity.this,false);
					}
					break;
			}
		}
	};
}
