/*
 * Hosts a two-page search screen, posts on page 0 and users on page 1, sharing one input field.
 * Tab clicks and swipes both go through selectTab, which sets currentTab and restyles the tab
 * headers. A search starts from the keyboard's search action or from message 100; doSearch then
 * validates the text, prepends it to a per-tab history kept in SpUtil, and hands
 * "startsearch,<text>" to the listener registered for the current tab. Message 101, sent at the
 * end of initViews, applies night-mode colours once all views are found.
 */
package cn.talletia.bbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.ui.fragments.SearchPostFragment;
import cn.talletia.bbs.ui.fragments.SearchUserFragment;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.InputUtil;
import cn.talletia.bbs.utils.LogUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.baseUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsSearchActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	protected ViewPager viewPager;
	private TextView tab1Text;
	private TextView tab2Text;
	private RelativeLayout tab1Layout;
	private RelativeLayout tab2Layout;
	private View tab1Line;
	private View tab2Line;
	private TextView titleText;
	private EditText searchEdit;
	private ImageView cancelIcon;
	private RelativeLayout searchBgLayout;
	private RelativeLayout titleBgLayout;
	private LinearLayout fragmentBgLayout;
	private LinearLayout searchInputBgLayout;
	private Toolbar toolbar;
	private int showPos = 1;

	/**
	 * Copies of the stored history strings, reloaded from SpUtil at each search; each is a
	 * comma-joined list with the newest term first.
	 */
	private String POSTHISTORY = "";
	private String USERHISTORY = "";
	/**
	 * Set from outside through setPostListener and setUserListener; while one is null, doSearch
	 * still saves that tab's history but notifies nobody.
	 */
	private SearchPostListener postListener;
	private SearchUserListener userListener;

	/**
	 *
	 * ClassName:NewsSearchActivity.java
	 * Function: 搜索核心类
	 *
	 */

	/**
	 * @return 布局资源Id
	 */
	@Override
	protected int getContentViewId() {
		return R.layout.activity_news_search;
	}

	/**
	 * 界面生命周期开始
	 *
	 * @param savedInstanceState 保持的数据 请求的位置
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		initPlaceholder();
	}

	/**
	 * Chooses which history key and which listener doSearch uses; only 0 and 1 are handled there.
	 */
	protected int currentTab = 0;

	private boolean searching = false;
	public Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg != null) {
				switch (msg.what) {
					case 100:
						// msg.obj must be non-null; its string replaces the field text and the
						// cursor moves to the end before the search runs.
						searchEdit.setText(msg.obj.toString());
						searchEdit.setSelection(searchEdit.getText().length());
						doSearch();
						InputUtil.hideKeyboard(NewsSearchActivity.this);
						//关闭键盘
						break;
					case 101:
						if (AppUtil.getIsnotifynew(getApplicationContext())) {
							setNaviColor(0xff3c3c3f);
							NightModeUtils.setTitleBackGroundColor(getApplicationContext(),
									titleBgLayout, 2);
							NightModeUtils.setBackGroundColor(getApplicationContext(),
									fragmentBgLayout, 2);
							searchBgLayout.setBackgroundResource(R.drawable.rent_et_bg_night);
							NightModeUtils.setBackGroundColor(getApplicationContext(),
									searchInputBgLayout, 2);
							searchEdit.setTextColor(getResources().getColor(R.color.night_text_color));
							titleText.setTextColor(getResources().getColor(R.color.night_text_color));
							cancelIcon.setImageResource(R.mipmap.nav_but_back_night_hig);
							toolbar = (Toolbar) findViewById(R.id.toolbar);
							StatusBarUtil.setColor(NewsSearchActivity.this, getResources().getColor(R.color.night_title_color), 0);
							setSupportActionBar(toolbar);
							if (getSupportActionBar() != null) {
								getSupportActionBar().setDisplayHomeAsUpEnabled(true);
							}
							StatusBarUtil2.setLightMode(NewsSearchActivity.this, false);
						}
						break;

				}
			}
		}
	};

	/**
	 * Tab index taken from the intent extra "tab"; the -2 default is passed to
	 * ViewPager.setCurrentItem, which clamps negative positions to the first page.
	 */
	protected int requestedTab = -2;
	/**
	 * Copied from requestedTab at startup and again each time scrolling comes to rest.
	 */
	protected int savedTab = -1;
	protected TabPagerAdapter pagerAdapter = null;

	/**
	 * 初始化View
	 */
	private void initViews() {
		Intent i = getIntent();
		// When the extra is absent the current default is kept.
		if (i != null) requestedTab = i.getIntExtra("tab", requestedTab);
		cancelIcon = (ImageView) findViewById(R.id.search_iv_cancle);
		searchEdit = (EditText) findViewById(R.id.search_ed_name);
		titleText = (TextView) findViewById(R.id.search_tv_title);

		tab1Layout = (RelativeLayout) findViewById(R.id.me_rl_in1);
		tab2Layout = (RelativeLayout) findViewById(R.id.me_rl_in2);
		tab1Line = findViewById(R.id.me_v_in1);
		tab2Line = findViewById(R.id.me_v_in2);
		tab1Text = (TextView) findViewById(R.id.me_tv_in1);
		tab2Text = (TextView) findViewById(R.id.me_tv_in2);

		viewPager = (ViewPager) findViewById(R.id.search_pager);
		pagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(requestedTab);
		// A limit of 2 covers both pages, so neither fragment is torn down when switching tabs.
		viewPager.setOffscreenPageLimit(2);
		savedTab = requestedTab;
		searchBgLayout = (RelativeLayout) findViewById(R.id.search_rl_se_bg);//黑夜模式更改背景
		titleBgLayout = (RelativeLayout) findViewById(R.id.search_rl_title_bg);
		fragmentBgLayout = (LinearLayout) findViewById(R.id.search_ll_fg_bg);
		searchInputBgLayout = (LinearLayout) findViewById(R.id.search_ll_s_bg);
		tab1Layout.setOnClickListener(this);
		tab2Layout.setOnClickListener(this);
		cancelIcon.setOnClickListener(this);

		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Both the search action and an unspecified action start a search; returning true
				// consumes the event so no other handling follows.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {

					//隐藏软键盘
					InputMethodManager imm = (InputMethodManager) v.getContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(
								v.getApplicationWindowToken(), 0
						);
					}
					doSearch();
					return true;
				}
				return false;
			}
		});
		// Sent only after every view above is found, since the night styling in the handler
		// touches them.
		messageHandler.sendEmptyMessage(101);
	}

	private void initPlaceholder() {
	}

	public interface SearchPostListener {
		void onSearch(String args);
	}

	public interface SearchUserListener {
		void onSearch(String args);
	}

	public void setPostListener(SearchPostListener listener) {
		postListener = listener;
	}

	public void setUserListener(SearchUserListener listener) {
		userListener = listener;
	}

	/**
	 * Both fragments are created once in the constructor and getItem returns those same instances;
	 * position 0 is posts and 1 is users, matching the indices selectTab and doSearch use.
	 */
	class TabPagerAdapter extends FragmentPagerAdapter {
		List<Fragment> fragments = new ArrayList<Fragment>();
		Context context = null;

		public TabPagerAdapter(Context context, FragmentManager fm) {
			super(fm);
			this.context = context;
			fragments.add(new SearchPostFragment());
			fragments.add(new SearchUserFragment());

		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

	}


	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
			case R.id.search_iv_cancle://搜索取消
				back();
				break;
			case R.id.me_rl_in1://切换fragment
				selectTab(0);
				break;
			case R.id.me_rl_in2:
				selectTab(1);
				break;

		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Only when the pager settles does savedTab catch up with the last selected page.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			savedTab = requestedTab;
		}
	}

	@Override
	public void onPageScrolled(int page, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int page) {
		// selectTab moves the pager to the already selected page and restyles the headers, then
		// requestedTab records the page.
		selectTab(page);
		requestedTab = page;
	}

	/**
	 * Values other than 0 and 1 still move the pager but leave currentTab and the header styling
	 * unchanged.
	 */
	private void selectTab(int n) {
		resetTabs();
		viewPager.setCurrentItem(n);
		switch (n) {
			case 0:
				currentTab = 0;
				tab1Line.setBackgroundColor(getResources().getColor(R.color.base_0094));
				tab2Line.setBackgroundColor(getResources().getColor(R.color.base_e6));
				tab1Text.setTextColor(getResources().getColor(R.color.base_0094));
				tab2Text.setTextColor(getResources().getColor(R.color.base_7a));
				tab2Line.setVisibility(View.GONE);
				tab1Line.setVisibility(View.VISIBLE);
				break;
			case 1:
				currentTab = 1;
				tab2Line.setBackgroundColor(getResources().getColor(R.color.base_0094));
				tab1Line.setBackgroundColor(getResources().getColor(R.color.base_e6));
				tab1Text.setTextColor(getResources().getColor(R.color.base_7a));
				tab2Text.setTextColor(getResources().getColor(R.color.base_0094));
				tab2Line.setVisibility(View.VISIBLE);
				tab1Line.setVisibility(View.GONE);
				break;
		}
	}

	private void resetTabs() {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * History keys are this name plus the tab: "search_history1" for posts and "search_history2"
	 * for users.
	 */
	private String SPNAME = "search_history";

	protected void doSearch() {
		// Recorded before any check, so offline and empty attempts are counted too.
		stat("48", "搜索_搜索");
		String searchType = "start";
		String searchName = null;
		// Offline, only a toast is shown: no history is written and no listener is called.
		if (!baseUtil.isNetworkAvailable(getApplicationContext())) {

			Toast.makeText(getApplicationContext(), R.string.common_nowifi, Toast.LENGTH_SHORT).show();
		} else {
			try {

				if (currentTab == 0) {//查询板块文章
					// Text that is blank after trimming is rejected, but the untrimmed text is
					// what gets stored and sent.
					if (searchEdit.getText().toString().trim().equals("")) {
						toast("搜索不能为空");
						return;
					}
					searchName = searchEdit.getText().toString();
					POSTHISTORY = SpUtil.getString(getApplicationContext(), SPNAME + 1, "");

					if (searchName.length() > 0) {

						// A stored literal "null" is treated like no history, so the new term
						// becomes the whole list.
						if (POSTHISTORY.equals("") || POSTHISTORY.equals("null")) {
							SpUtil.putString(getApplicationContext(), SPNAME + 1, searchName);//存放记录
						} else {
							if (!searchName.equals("")) {
								{//存放不一样的记录
									// The condition reduces to the term differing from the whole
									// stored string: with "cat" stored, searching "cat" writes
									// nothing, while with "dog,cat" stored it writes
									// "cat,dog,cat".
									if (searchName.length() != POSTHISTORY.length() || (searchName.length() == POSTHISTORY.length() && !searchName.equals(POSTHISTORY)))
										SpUtil.putString(getApplicationContext(), SPNAME + 1, searchName + "," + POSTHISTORY);
								}
							}
						}
					} else {
						toast("搜索不能为空");
						return;
					}
				} else if (currentTab == 1) {//查询用户
					if (searchEdit.getText().toString().trim().equals("")) {
						toast("搜索不能为空");
						return;
					}
					searchName = searchEdit.getText().toString();
					// The user tab follows the same steps as the post tab, under its own key.
					USERHISTORY = SpUtil.getString(getApplicationContext(), SPNAME + 2, "");
					LogUtil.print("historyrecord2" + " " + USERHISTORY);
					if (searchName.length() > 0) {
						if (USERHISTORY.equals("") || USERHISTORY.equals("null")) {
							SpUtil.putString(getApplicationContext(), SPNAME + 2, searchName);//存放记录
						} else {
							if (!searchName.equals(""))
								//存放记录
								if (searchName.length() != USERHISTORY.length() || (searchName.length() == USERHISTORY.length() && !searchName.equals(USERHISTORY))) {//过滤相同的
									SpUtil.putString(getApplicationContext(), SPNAME + 2, searchName + "," + USERHISTORY);
								}
						}
					} else {
						toast("搜索不能为空");
						return;
					}
				}
			} catch (Exception e) {
				// Any exception while reading or writing history ends the search without notifying
				// the listener or the user.
				return;
			}

			// The payload is "startsearch," followed by the raw field text, so typing " ab" sends
			// "startsearch, ab"; only the listener matching currentTab is called.
			if (searchName.length() > 0) {//调到fragment
				if (postListener != null && currentTab == 0) {
					searchType = "startsearch," + searchEdit.getText().toString();
					postListener.onSearch(searchType);
				}
				if (userListener != null && currentTab == 1) {
					searchType = "startsearch," + searchEdit.getText().toString();
					userListener.onSearch(searchType);
				}
			}
		}
	}
}
