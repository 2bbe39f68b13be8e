/*
 * Shows a grid of service entries fetched from the server and opens a screen chosen by each tapped
 * entry's title or href. onCreate finds the views, requests the menu only when a network is
 * available, and queues message 101 so night-mode colours are applied. fetchMenu parses the JSON
 * reply into sectionMenu and menuItems, then sends message 1 so messageHandler builds the
 * MenuGridAdapter on the handler's thread. The grid's click listener reads the same menuItems
 * list, so entries can only be tapped once that adapter is set, and each tap also records a click
 * statistic keyed by the entry's newid.
 */
package cn.talletia.bbs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.MenuGridAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.SectionMenuBean;
import cn.talletia.bbs.bean.SignStatusBean;
import cn.talletia.bbs.ui.activity.beta.ClosedBetaActivity;
import cn.talletia.bbs.ui.activity.common.CommonWebActivity;
import cn.talletia.bbs.ui.activity.common.LoveShootActivity;
import cn.talletia.bbs.ui.activity.couple.CoupleBackActivity;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.OkHttpUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.baseUtil;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class MoreServiceActivity extends BaseActivity{
	private GridView menuGrid;
	private Toolbar toolbar;
	private RelativeLayout titleLayout;
	private LinearLayout contentLayout;
	
	private SectionMenuBean sectionMenu;
	/**
	 * Entries of the parsed menu response; null until fetchMenu succeeds, and replaced as a whole
	 * by each response.
	 */
	private List<SectionMenuBean.MenuBean> menuItems;
	private MenuGridAdapter menuAdapter;
	private SignStatusBean signStatus;
	/**
	 * Set to true by message 3 and to false by checkLogin when both uid and token are non-empty.
	 */
	private boolean needsLogin = true;

	/**
	 *
	 * ClassName:MoreServiceActivity.java
	 * Function: 更多板块类
	 *
	 */


	/**
	 * @return 布局资源Id
	 */
	@Override
	protected int getContentViewId() {
		return R.layout.activity_more_service;
	}

	/**
	 * 界面生命周期开始
	 *
	 * @param savedInstanceState 保持的数据
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initViews();
		loadMenuIfOnline();
		messageHandler.sendEmptyMessage(101);

	}

	/**
	 * Without a network the toast is the only outcome: the grid keeps no adapter and nothing in
	 * this screen requests the menu again.
	 */
	private void loadMenuIfOnline() {
		if (!baseUtil.isNetworkAvailable(getApplicationContext())) {
			toast(getResources().getText(R.string.no_internet)+"");
		} else {
			fetchMenu();
		}
	}


	/**
	 * Created during construction on the main thread, so it is bound to the main looper; fetchMenu
	 * posts message 1 here so the adapter is attached on that thread whatever thread the HTTP
	 * callback runs on.
	 */
	Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 3:
					try {
						needsLogin = true;
						if (signStatus != null && !signStatus.signStatus.equals("1") && !signStatus.signStatus.equals("2")) {
							if (signStatus.signStatus.equals("0")) {

							}
						}
					} catch (Exception e) {
					}
					break;
				case 1:
					// Each response builds a fresh adapter over the current menuItems instead of
					// updating an older one.
					menuAdapter = new MenuGridAdapter(getApplicationContext(), menuItems);
					menuGrid.setAdapter(menuAdapter);
					break;
				case 101:
					// Night styling is applied only when AppUtil.getIsnotifynew returns true;
					// otherwise the layout keeps its own colours.
					if (AppUtil.getIsnotifynew(getApplicationContext())) {
						setNaviColor(0xff3c3c3f);
						NightModeUtils.setTitleBackGroundColor(getApplicationContext(),
								titleLayout, 2);
						NightModeUtils.setBackGroundColor(getApplicationContext(),
								contentLayout, 2);
						// The toolbar is only looked up on this path, because only night styling
						// needs it as the support action bar.
						toolbar = (Toolbar) findViewById(R.id.toolbar);
						StatusBarUtil.setColor(MoreServiceActivity.this, getResources().getColor(R.color.night_title_color), 0);
						setSupportActionBar(toolbar);
						if (getSupportActionBar() != null) {
							getSupportActionBar().setDisplayHomeAsUpEnabled(true);
						}
						StatusBarUtil2.setLightMode(MoreServiceActivity.this, false);
					}
			}
		}

	};

	/**
	 * 初始化View
	 */
	private void initViews() {
		commonTitle(getResources().getText(R.string.more)+"");//标题栏
		menuGrid = find(GridView.class, R.id.more_service_gv);
		titleLayout = (RelativeLayout) findViewById(R.id.base_rl_title);
		contentLayout = find(LinearLayout.class,R.id.more_service_ll_bg);
		// Branches are tried in order: title matches first, then an href of "1", then more titles;
		// an entry matching none of them opens CommonWebActivity with its href as "link" and its
		// title as "toptitle".
		menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Every tap is refused with a toast while offline, even for entries that open a
				// local screen.
				if (baseUtil.isNetworkAvailable(getApplicationContext())) {
					if (menuItems.get(position).title.equals("爱拍")) {
						Intent tent = new Intent(getApplicationContext(), LoveShootActivity.class);
						goNextIntentActivity(tent);
					} else if (menuItems.get(position).title.equals("内测中心")) {
						// The user counts as logged in only when getUid() and getToken() are both
						// non-empty; otherwise romLogin() is called and no screen opens.
						if (!"".equals(getUid()) && !"".equals(getToken())) {
							Intent i = new Intent(getApplicationContext(), ClosedBetaActivity.class);
							goNextIntentActivity(i);
						} else {
							romLogin();
						}
					} else if (menuItems.get(position).title.equals("大转盘")) {
						if (!"".equals(getUid()) && !"".equals(getToken())) {
							Intent go = new Intent(getApplicationContext(), CommonWebActivity.class);
							go.putExtra("link", menuItems.get(position).href);
							go.putExtra("toptitle", menuItems.get(position).title);
							goNextIntentActivity(go);
						} else {
							romLogin();
						}
					} else if (menuItems.get(position).href.equals("1")) {//签到
						//进入签到之前先判断是否登录
						checkLogin();
					} else if (menuItems.get(position).title.equals("产品反馈")) {
						Intent c = new Intent(getApplicationContext(), CoupleBackActivity.class);
						goNextIntentActivity(c);
					} else if (menuItems.get(position).title.equals("积分商城") || menuItems.get(position).title.equals("幸运抽奖")) {//特例 走登录验证
						if (!"".equals(getUid()) && !"".equals(getToken())) {
							Intent go = new Intent(getApplicationContext(), CommonWebActivity.class);
							go.putExtra("toptitle", menuItems.get(position).title);
							go.putExtra("link", menuItems.get(position).href);
							goNextIntentActivity(go);
						} else {
							romLogin();
						}
					} else if (menuItems.get(position).title.equals("我要求助") || menuItems.get(position).title.equals("中兴商城")||menuItems.get(position).title.equals("天猫旗舰店")) {//我要求助的webview不一样
						Intent go = new Intent(getApplicationContext(), CommonWebActivity.class);
						go.putExtra("link", menuItems.get(position).href);
						go.putExtra("toptitle", menuItems.get(position).title);
						goNextIntentActivity(go);
					} else {
						Intent go = new Intent(getApplicationContext(), CommonWebActivity.class);
						go.putExtra("link", menuItems.get(position).href);
						go.putExtra("toptitle", menuItems.get(position).title);
						goNextIntentActivity(go);
					}
					// Statistics are recorded after navigation has started; newid values not
					// listed record nothing, and a null newid makes the string switch throw, which
					// the empty catch absorbs.
					try {//增加记录每个入口的点击次数
						switch (menuItems.get(position).newid) {
							case "9999":
								stat("9999", "推荐位1");
								break;
							case "9998":
								stat("9998", "推荐位2");
								break;
							case "9997":
								stat("9997", "推荐位3");
								break;
							case "9996":
								stat("9996", "推荐位4");
								break;
							case "9995":
								stat("9995", "推荐位5");
								break;
							case "9994":
								stat("9994", "推荐位6");
								break;
							case "9993":
								stat("9993", "推荐位7");
								break;
							case "9992":
								stat("9992", "推荐位8");
								break;
							case "9991":
								stat("9991", "推荐位9");
								break;
							case "9990":
								stat("9990", "推荐位10");
								break;
							case "9988":
								stat("9988", "推荐位11");
								break;
							case "9989":
								stat("9989", "推荐位12");
								break;
							case "9987":
								stat("9987", "推荐位13");
								break;
							case "9986":
								stat("9986", "推荐位14");
								break;
							case "9983":
								stat("9983", "nubiaUI社区");
								break;
							case "9982":
								stat("9982", "ROM下载");
								break;
						}
					} catch (Exception e) {

					}

				} else {
					toast(getResources().getText(R.string.no_internet)+"");
				}
			}
		});
	}

	/**
	 * 监听Button点击事件
	 *
	 * @param v 视图资源
	 */
	@Override
	public void onClick(View v) {
		// Only the back icon is handled; other view ids are ignored.
		switch (v.getId()) {
			case R.id.title_iv_back://返回键
				back();
				break;
		}
	}


	/**
	 * 捞取版块导航菜单
	 */

	private void fetchMenu() {
		// The request carries only mod=section_menu; network errors and unparseable replies are
		// both dropped silently, leaving menuItems unchanged.
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("mod", "section_menu");
		OkHttpUtils.build().postOkHttp("", paramsMap).setCallback(new OkHttpUtils.ResponseCallback() {
			@Override
			public void onError(Exception e) {
			}

			@Override
			public void onResponse(String response) {
				try {
					Gson gson = new Gson();
					// If Gson returns null or the reply lacks a usable result, the exception is
					// caught below and message 1 is never sent.
					sectionMenu = gson.fromJson(response, SectionMenuBean.class);
					menuItems = sectionMenu.result;
					messageHandler.sendEmptyMessage(1);
				} catch (Exception e) {
				}
			}
		});
	}


	/**
	 * A logged-in result only clears needsLogin; no screen is opened from this method.
	 */
	private void checkLogin() {
		if (!"".equals(getUid()) && !"".equals(getToken())) {
			/** 已经登录 */
			needsLogin = false;
		} else {
			romLogin();
		}
	}
}
