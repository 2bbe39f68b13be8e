/*
 * Shows the forum home screen: a "my collection" grid of the sections the user has collected, then
 * one grid per section group returned by the server. requestSectionList fetches and parses the
 * list, rebuilds collectedSectionIds from it and posts 0x01 to uiHandler, which redraws every
 * block through refreshSectionViews. In edit mode, tapping a section adds or removes its fid in
 * collectedSectionIds, and requestSectionCollect posts the whole list to the server; on success it
 * posts 0x02, which fetches the list again. Login, refresh and forum broadcasts all post 0x42,
 * which reloads only when a network is available. The edit flag and the section lists are shared
 * by the click handlers, the network callbacks and the view builders.
 */
package cn.talletia.bbs.ui.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.SubSectionAdapter;
import cn.talletia.bbs.adapter.MySectionAdapter;
import cn.talletia.bbs.base.BaseFragment;
import cn.talletia.bbs.bean.SectionCollectBean;
import cn.talletia.bbs.bean.SectionListBean;
import cn.talletia.bbs.ui.activity.NavActivity;
import cn.talletia.bbs.ui.activity.couple.CoupleBackActivity;
import cn.talletia.bbs.ui.activity.forum.ForumMoreActivity;
import cn.talletia.bbs.ui.activity.forum.ForumSecondActivity;
import cn.talletia.bbs.ui.activity.forum.SeedForumActivity;
import cn.talletia.bbs.ui.view.myGridView;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.OkHttpUtils;
import cn.talletia.bbs.utils.baseUtil;
import cn.talletia.bbs.utils.LogUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：论坛首页
 */

public class ForumFragment extends BaseFragment implements View.OnClickListener{

	/**
	 * Views are looked up in initViews, so none of them may be used before onActivityCreated has
	 * run.
	 */
	private ScrollView scrollView;
	private LinearLayout noNetLayout;
	private TextView noNetLoadingText;
	private ProgressBar loadingProgressBar;
	private RelativeLayout rootLayout;

	/**
	 * Handler taken from the host NavActivity; the OK button sends it message 100 when the user
	 * has neither uid nor token.
	 */
	private Handler navHandler;
	private BroadcastReceiver forumsReceiver, nightModeReceiver, refreshReceiver;
	/**
	 * Routes work by message code: 101 and 102 restyle the title and no-network views, 0x01
	 * rebuilds the section blocks, 0x02 re-fetches the list, and 0x42 reloads if a network is
	 * available. Each case swallows its own exceptions, so a failure in one redraw does not stop
	 * later messages.
	 */
	private Handler uiHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 101:
				// Applies style 0x01 unconditionally, then posts 0x01 so the dynamically built
				// blocks are rebuilt in that style too.
				NightModeUtils.setTitleBackGroundColor(getContext(),rootLayout,0x01);
				NightModeUtils.setBackGroundColor(getContext(),noNetLayout,0x01);
				NightModeUtils.setText1Color(getContext(),titleText,0x01);
				uiHandler.sendEmptyMessage(0x01);
				break;
				case 102:
					try {
						// Style 0x02 is applied only while the flag is still set when the message
						// is handled; the redraw is posted either way.
						boolean isNew = AppUtil.getIsnotifynew(getContext());
						if(isNew){
							NightModeUtils.setTitleBackGroundColor(getContext(),rootLayout,0x02);
							NightModeUtils.setBackGroundColor(getContext(),noNetLayout,0x02);
							NightModeUtils.setText1Color(getContext(),titleText,0x02);
						}
						uiHandler.sendEmptyMessage(0x01);
					} catch (Exception e) {

					}
					break;
			case 0x01:
				try {
					// Hides the first-load spinner before the rebuild, so it is gone even if the
					// rebuild throws.
					loadingProgressBar.setVisibility(View.GONE);
					refreshSectionViews();
				} catch (Exception e) {

				}
				break;
			case 0x02:
				try {
					requestSectionList();
				} catch (Exception e) {

				}
				
				break;

			case 0x42:
				try {
					// Checks connectivity before requesting, so 0x42 is the path to use whenever
					// the network may be down.
					refreshOnNetwork();
				} catch (Exception e) {

				}	
				break;
				
			default:
				break;
			}
		}
	};


	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.log("1  onDestroy");

		// Pairs with the registerReceiver call in onActivityCreated; loginReceiver is registered
		// with the activity itself, not with LocalBroadcastManager.
		getActivity().unregisterReceiver(loginReceiver);
	}

	@Override
	public void onDestroyView() {
		// The three local receivers are unregistered with the view, while the login receiver lives
		// until onDestroy. The null checks cover registrations that never ran.
		LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
		if (forumsReceiver != null) broadcastManager.unregisterReceiver(forumsReceiver);
		if (nightModeReceiver != null) broadcastManager.unregisterReceiver(nightModeReceiver);
		if (refreshReceiver != null) broadcastManager.unregisterReceiver(refreshReceiver);
		super.onDestroyView();
	}



	private LinearLayout twoColumnLayout;
	private LinearLayout oneColumnLayout;
	private LinearLayout mySectionLayout;


	private TextView titleText;
	private ImageView closeButton;
	private ImageView okButton;
	private LinearLayout boardLayout1;
	private LinearLayout sectionContainer;
	private LinearLayout boardLayout3;

	private TextView boardTitleText;
	private TextView mySectionTitleText;
	private TextView twoColumnTitleText;
	private TextView oneColumnTitleText;
	private GridView boardGridView;
	private myGridView mySectionGrid;
	private myGridView twoColumnGrid;
	private myGridView oneColumnGrid;
	private MySectionAdapter mySectionAdapter;
	private SubSectionAdapter twoColumnAdapter;
	private SubSectionAdapter oneColumnAdapter;

	/**
	 * Last parsed list response; sectionGroups and mySections are taken from it.
	 */
	private SectionListBean sectionListResult;
	private SectionCollectBean sectionCollectResult;
	/**
	 * Sections the user has collected, as sent by the server; each addMySectionViews grid cell
	 * maps to the entry at the same position.
	 */
	private List<SectionListBean.MySectionBean> mySections = new ArrayList<SectionListBean.MySectionBean>();
	/**
	 * Section groups; refreshSectionViews draws the group at index 0 as a one-column grid and
	 * every later group as a two-column grid.
	 */
	private List<SectionListBean.ListResultSectionBean> sectionGroups = new ArrayList<SectionListBean.ListResultSectionBean>();
	/**
	 * Fids the user has collected. requestSectionCollect sends the whole list, so it must always
	 * hold the full wanted collection, not a change.
	 */
	private ArrayList collectedSectionIds = new ArrayList();
	/**
	 * Read by the grid click handlers and handed to each adapter when it is built, so a toggle
	 * only shows after refreshSectionViews rebuilds the grids.
	 */
	private boolean editMode = false;
	private ArrayList tempSectionIds = new ArrayList();
	/**
	 * Set when the OK button asks for login instead of entering edit mode.
	 */
	private boolean pendingSave = false;
	/**
	 * Stays true until a list response parses, so loadData keeps retrying after a failed or
	 * unparsable first request.
	 */
	private boolean firstLoad = true;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
							 @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		LogUtil.log("1  onCreateView");
		return inflater.inflate(R.layout.fragment_forum, container, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LogUtil.log("1  onActivityCreated");
		// Casts the host without a check; a host other than NavActivity throws ClassCastException
		// here.
		navHandler = ((NavActivity)getActivity()).tabHandler;

		// Must run before the receivers are registered and before message 102, because the
		// handlers and receivers use the views found here.
		initViews();

		//注册登陆广播
		IntentFilter filter= new IntentFilter();
		filter.addAction("refreshLogin");
		// Global (not local) registration for the "refreshLogin" action; unregistered in
		// onDestroy.
		getActivity().registerReceiver(loginReceiver, filter);
		//广播刷新板块列表
		registerForumsReceiver();
		//加入夜间模式
		if(AppUtil.getIsnotifynew(getContext())) {
			// Applies night styling at start when the flag is already set, since nightModeReceiver
			// only reacts to later broadcasts.
			uiHandler.sendEmptyMessage(102);
		}
		registerNightModeReceiver();
		registerRefreshReceiver();

	}

	@Override
	public void onResume() {
		super.onResume();

		LogUtil.log("1 onResume");
	
		
	}   

	private void initViews() {

		// Looks views up through the activity, which works because the fragment's inflated view is
		// already attached when onActivityCreated calls this.
		titleText = (TextView) getActivity().findViewById(R.id.title_tv_center);
		closeButton = (ImageView) getActivity().findViewById(R.id.board_iv_close);
		okButton = (ImageView) getActivity().findViewById(R.id.board_iv_ok);
		boardLayout1 = (LinearLayout) getActivity().findViewById(R.id.board_ll_1);
		// sectionContainer and boardLayout3 both resolve board_ll_2, so the one-column block and
		// all the other blocks end up in the same container, in the order refreshSectionViews adds
		// them.
		sectionContainer = (LinearLayout) getActivity()
				.findViewById(R.id.board_ll_2);
		boardLayout3 = (LinearLayout) getActivity().findViewById(R.id.board_ll_2);
		boardTitleText = (TextView) getActivity().findViewById(R.id.board_tv_1);
		boardGridView = (GridView) getActivity().findViewById(R.id.board_gv_1);
		scrollView = (ScrollView) getActivity().findViewById(R.id.forum_sv);
		noNetLayout = (LinearLayout) getActivity().findViewById(R.id.frag_ll_no_net);
		noNetLoadingText = (TextView) getActivity().findViewById(R.id.frag_tv_no_net_loading);
		loadingProgressBar = (ProgressBar) getActivity().findViewById(R.id.forum_load_pb);
		rootLayout = (RelativeLayout) getActivity().findViewById(R.id.fornum_rl_bg);
		closeButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		noNetLoadingText.setOnClickListener(this);

	}
	/**
	 * With a network, hides the no-network panel and requests the list; without one, shows the
	 * panel and sends nothing.
	 */
	private void refreshOnNetwork(){
		if (baseUtil.isNetworkAvailable(getActivity())) {
			noNetLayout.setVisibility(View.GONE);
			requestSectionList();
		} else {
			noNetLayout.setVisibility(View.VISIBLE);
		}
	}
	@Override
	protected void loadData() {
		// Only the first successful response clears firstLoad, so later calls do nothing once the
		// list has loaded.
		if(firstLoad){
			loadingProgressBar.setVisibility(View.VISIBLE);	
			
			uiHandler.sendEmptyMessage(0x42);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {	
		case R.id.board_iv_ok:
			try {
				if (baseUtil.isNetworkAvailable(getActivity())) {

					// The event is recorded before the login check, so it is logged even when the
					// tap only leads to the login request.
					trackEvent("22","版块收藏");

					// Entering edit mode needs a login: with both uid and token empty, the tap
					// asks the activity's handler to log in and leaves edit mode off.
					if (!editMode) {
						if ("".equals(getUid()) && "".equals(getToken())) {
							navHandler.sendEmptyMessage(100);
							pendingSave = true;
						} else {
							okButton.setImageResource(R.drawable.nav_but_zhengque);
							editMode = true;

						}

					} else {
						// A second tap leaves edit mode; collection changes were already sent one
						// tap at a time, so nothing is saved here.
						okButton.setImageResource(R.drawable.nav_but_bianji);
						closeButton.setVisibility(View.INVISIBLE);
						editMode = false;

					}
					// Rebuilds the grids so each new adapter receives the updated editMode.
					refreshSectionViews();
				} else {
					showToast(String.valueOf(getResources()
							.getText(R.string.no_internet)));

				}
			} catch (Exception e) {

			}
			break;
		case R.id.board_iv_close:
			try {
				// Close only leaves edit mode; any fids already sent stay collected.
				if (editMode) {
					
					okButton.setImageResource(R.drawable.nav_but_bianji);
					closeButton.setVisibility(View.INVISIBLE);
					editMode = false;

				}
				refreshSectionViews();
			} catch (Exception e) {

			}
			break;
		case R.id.frag_tv_no_net_loading:
			// Retry from the no-network panel hides it first; refreshOnNetwork shows it again if
			// there is still no connection.
			noNetLayout.setVisibility(View.GONE);
			uiHandler.sendEmptyMessage(0x42);
			break;
		default:
			break;
		}

	}

	/**
	 * Clears the container and builds every block again from mySections and sectionGroups. With 2
	 * collected sections and 3 groups it adds the collection block, a one-column block for group
	 * 0, and two-column blocks for groups 1 and 2. A null mySections leaves the container empty,
	 * group blocks included.
	 */
	private void refreshSectionViews() {
		try {
			sectionContainer.removeAllViews();
			if (mySections != null) {
				if (mySections.size() > 0) {
					addMySectionViews();
				}
				for (int i = 0; i < sectionGroups.size(); i++) {
					if (i == 0) {
						addOneColumnSection(sectionGroups.get(i), i);
					} else {
						addTwoColumnSection(sectionGroups.get(i), i);
					}
				}
			}
		} catch (Exception e) {

		}
		

	}

	private void requestSectionList() {
		try {
			// The uid and token are sent with the list request so the server can include this
			// user's collected sections.
			HashMap<String, String> parameters = new HashMap<String, String>();
			parameters.put("mod", "section_list");
			parameters.put("act", "list");
			parameters.put("uid", getUid());
			parameters.put("token", getToken());
			
			OkHttpUtils.build().postOkHttp("", parameters)
					.setCallback(new OkHttpUtils.ResponseCallback() {
						@Override
						public void onError(Exception e) {
							// Any request failure hides the spinner and shows the no-network
							// panel, which offers the retry.
							loadingProgressBar.setVisibility(View.GONE);
							noNetLayout.setVisibility(View.VISIBLE);
						}

						@Override
						public void onResponse(String result) {
							try {
								Gson gson = new Gson();
								sectionListResult = gson.fromJson(result,
										SectionListBean.class);

								// Replaces both lists with the server's copy, which drops any
								// local fids that were added while offline and never sent.
								sectionGroups = sectionListResult.resultSection;
								mySections = sectionListResult.resultMySection;

								// Rebuilt from the fids in resultMySection, so after each fetch
								// collectedSectionIds matches the server's collection exactly.
								collectedSectionIds = new ArrayList();
								

								if (mySections != null) {
									for (int i = 0; i < mySections.size(); i++) {
										collectedSectionIds
												.add(mySections.get(i).fid);

									}
								}

								firstLoad = false;

								// The redraw goes through uiHandler rather than being called from
								// this callback directly.
								uiHandler.sendEmptyMessage(0x01);

							} catch (Exception e) {
								// A parse failure only hides the spinner; firstLoad stays true and
								// the previous lists are kept.
								loadingProgressBar.setVisibility(View.GONE);
							}

						}
					});
		} catch (Exception e) {

		}

	}

	/**
	 * Sends the full current collection, not a single change. Nothing is sent when there is no
	 * network.
	 */
	private void requestSectionCollect() {
			try {
				if (baseUtil.isNetworkAvailable(getActivity())) {
					String arraySubSection = "";

					// Joins the fids with trailing commas and then trims the last comma: fids 12
					// and 34 give "12,34," and then "[12,34]"; an empty list gives "[]", which
					// clears the collection.
					for (int i = 0; i < collectedSectionIds.size(); i++) {
						arraySubSection = arraySubSection
								+ collectedSectionIds.get(i) + ",";
					}
					if (arraySubSection.length() > 0) {
						arraySubSection = "["
								+ arraySubSection.substring(0,
										arraySubSection.length() - 1) + "]";
					} else {

						arraySubSection = "[]";

					}
					HashMap<String, String> parameters = new HashMap<String, String>();
					parameters.put("mod", "section_list");
					parameters.put("act", "section_collect");
					// Appending "" turns a null uid or token into the text "null" instead of a
					// null map value.
					parameters.put("uid", getUid() + "");
					parameters.put("token", getToken() + "");
					parameters.put("section_ids", arraySubSection);

					OkHttpUtils.build().postOkHttp("", parameters)
							.setCallback(new OkHttpUtils.ResponseCallback() {
								@Override
								public void onError(Exception e) {
								}

								@Override
								public void onResponse(String result) {
									try {
										Gson gson = new Gson();
										sectionCollectResult = gson.fromJson(result,SectionCollectBean.class);
										// An errCode of 0 triggers a full re-fetch, so the grids
										// redraw from the server's view of the collection; any
										// other code is only printed.
										if (sectionCollectResult.errCode == 0) {
											uiHandler.sendEmptyMessage(0x02);

										} else {

											System.out.println("收藏失败");
										}

									} catch (Exception e) {

									}

								}
							});
				}

			} catch (Exception e) {
				System.out.println("板块请求异常");
			}

		}

	/**
	 * Converts dp to pixels for the current screen density and truncates. At density 2.0, 14dp
	 * gives 28 and 15dp gives 30.
	 */
	private int dpToPx(float value) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();

		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				value, metrics);
	}

	@SuppressLint("ResourceType")
	private void addMySectionViews() {
		getResources();

		mySectionLayout = new LinearLayout(getActivity());
		mySectionLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		mySectionLayout.setOrientation(LinearLayout.VERTICAL);
		mySectionLayout.setPadding(0, 0, 0, 0);
		//*夜间模式修改点
		boolean isNew = AppUtil.getIsnotifynew(getContext());
		if(isNew) {
			mySectionLayout.setBackgroundColor(getResources().getColor(R.color.night_title_color));
		}
		sectionContainer.addView(mySectionLayout);

		mySectionTitleText = new TextView(getActivity());
		mySectionTitleText.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		mySectionTitleText.setPadding(dpToPx(14), dpToPx(15), 0, dpToPx(15));
		mySectionTitleText.setText("我的收藏");
		mySectionTitleText.setTextSize(14);
		if(isNew) {
			NightModeUtils.setText1Color(getActivity(),mySectionTitleText,0x02);
		}else{
			mySectionTitleText.setBackgroundColor(getResources().getColor(
					R.color.base_fa));
		}
		mySectionLayout.addView(mySectionTitleText);

		mySectionGrid = new myGridView(getActivity());
		mySectionGrid.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		mySectionGrid.setNumColumns(2);
		mySectionGrid.setPadding(0, 0, 0, 0);
		if(isNew) {
			mySectionGrid.setBackgroundColor(getResources().getColor(R.color.night_color));
		}
		try {
			mySectionLayout.addView(mySectionGrid);
		} catch (Exception e) {

		}

		try {
			mySectionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
										final int position, long itemId) {

					// The cell at position 5 opens ForumMoreActivity instead of acting on
					// mySections at that index, in both edit and normal mode.
					if (position == 5) {
						if (baseUtil.isNetworkAvailable(getActivity())) {
							startActivity(new Intent(getActivity(),ForumMoreActivity.class));
							getActivity().overridePendingTransition(
									R.anim.push_left_in, R.anim.push_left_out);
						} else {
							showToast(String.valueOf(getResources().getText(
									R.string.no_internet)));

						}

					} else {
						// In edit mode a tap removes the tapped section's fid and sends the
						// shortened list; the grid changes only after the server confirms and the
						// list is fetched again.
						if (editMode) {

							for (int i = 0; i < collectedSectionIds.size(); i++) {
								if (collectedSectionIds.get(i).equals(
										mySections.get(position).fid)) {

									collectedSectionIds.remove(i);
									if (baseUtil.isNetworkAvailable(getActivity())) {
										requestSectionCollect();

									}

								}

							}

						} else {
							if (baseUtil.isNetworkAvailable(getActivity())) {
								// Sections whose sub_section is "0" open ForumSecondActivity,
								// except the one named "产品反馈", which goes to CoupleBackActivity;
								// any other value opens SeedForumActivity with both name and fid.
								if (mySections.get(position).sub_section
										.equals("0")) {
									if(mySections.get(position).name.equals("产品反馈")){
										Intent intent = new Intent(getActivity(),CoupleBackActivity.class);
										navigateTo(intent);

									}else {
										Intent intent = new Intent(getActivity(), ForumSecondActivity.class);
										intent.putExtra("fid", mySections.get(position).fid);
										startActivity(intent);
										getActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
									}


								} else {
									Intent intent = new Intent(getActivity(),SeedForumActivity.class);
									intent.putExtra("fName", mySections.get(position).name);
									intent.putExtra("fid", mySections.get(position).fid);
									startActivity(intent);
									getActivity().overridePendingTransition(
											R.anim.activity_right_in,
											R.anim.activity_left_out);

								}

							} else {
								showToast(String.valueOf(getResources()
										.getText(R.string.no_internet)));

							}

						}

					}

				}
			});

		} catch (Exception e) {

		}

		try {
			// The adapter receives the editMode value current at build time.
			mySectionAdapter = new MySectionAdapter(getActivity(), mySections,
					editMode);
			mySectionGrid.setAdapter(mySectionAdapter);
		} catch (Exception e) {

		}
		

	}

	/**
	 * Builds one group block with a two-column grid over section.sub; the grid id is the group's
	 * index in sectionGroups.
	 */
	private void addTwoColumnSection(final SectionListBean.ListResultSectionBean section, int id) {
		getResources();

		twoColumnLayout = new LinearLayout(getActivity());
		twoColumnLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		twoColumnLayout.setOrientation(LinearLayout.VERTICAL);
		twoColumnLayout.setPadding(0, 0, 0, 0);
		//*夜间模式修改点
		boolean isNew = AppUtil.getIsnotifynew(getContext());
		if(isNew) {
			twoColumnLayout.setBackgroundColor(getResources().getColor(R.color.night_title_color));
		}
		sectionContainer.addView(twoColumnLayout);

		twoColumnTitleText = new TextView(getActivity());
		twoColumnTitleText.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		twoColumnTitleText
				.setPadding(dpToPx(14), dpToPx(15), 0, dpToPx(15));
		twoColumnTitleText.setText(section.name);
		twoColumnTitleText.setTextSize(14);
		// This base text color is set before the night check, so in night mode NightModeUtils
		// overrides it.
		twoColumnTitleText.setTextColor(getResources().getColor(R.color.base_4a));
		if(isNew) {
			twoColumnTitleText.setBackgroundColor(getResources().getColor(R.color.night_title_color));
			NightModeUtils.setText1Color(getActivity(),twoColumnTitleText,0x02);
		}else{
			twoColumnTitleText.setBackgroundColor(getResources().getColor(
					R.color.base_fa));
		}
		twoColumnLayout.addView(twoColumnTitleText);

		twoColumnGrid = new myGridView(getActivity());
		twoColumnGrid.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		twoColumnGrid.setId(id);
		twoColumnGrid.setNumColumns(2);
		twoColumnGrid.setPadding(0, 0, 0, 0);
		if(isNew) {
			twoColumnGrid.setBackgroundColor(getResources().getColor(R.color.night_color));
		}else{
			twoColumnGrid.setBackgroundResource(R.drawable.base_view_bg);
		}
		try {
			twoColumnLayout.addView(twoColumnGrid);
		} catch (Exception e) {

		}

		try {
			twoColumnGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
										int position, long itemId) {
					// In edit mode a tap appends the section's fid without checking for a
					// duplicate. When offline, the fid stays in the local list and is sent with
					// the next collect request, unless a list fetch replaces the list first.
					if (editMode) {

						collectedSectionIds
								.add(section.sub.get(position).fid);
						if (baseUtil.isNetworkAvailable(getActivity())) {
							requestSectionCollect();
						} else {
							showToast(String.valueOf(getResources()
									.getText(R.string.no_internet)));

						}

					} else {
						// Same navigation rules as the collection grid, but using the group's
						// sub-sections.
						if (baseUtil.isNetworkAvailable(getActivity())) {
							if (section.sub.get(position).sub_section
									.equals("0")) {
								if(section.sub.get(position).name.equals("产品反馈")){
									Intent intent = new Intent(getActivity(),CoupleBackActivity.class);
									navigateTo(intent);

								}else {
									Intent intent = new Intent(getActivity(), ForumSecondActivity.class);
									intent.putExtra("fid", section.sub.get(position).fid);
									startActivity(intent);
									getActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
								}
							} else {
								Intent intent = new Intent(getActivity(),
										SeedForumActivity.class);
								intent.putExtra("fName",
										section.sub.get(position).name);
								intent.putExtra("fid",
										section.sub.get(position).fid);
								startActivity(intent);
								getActivity().overridePendingTransition(
										R.anim.activity_right_in,
										R.anim.activity_left_out);

							}

						} else {
							showToast(String.valueOf(getResources()
									.getText(R.string.no_internet)));

						}

					}

				}

			});

		} catch (Exception e) {

		}

		try {
			// Passes section.sub directly and captures editMode when the block is built.
			twoColumnAdapter = new SubSectionAdapter(getActivity(),
					section.sub, editMode);
			twoColumnGrid.setAdapter(twoColumnAdapter);

		} catch (Exception e) {

		}

		

	}

	/**
	 * Builds the block for the first group: same click rules as addTwoColumnSection, but with a
	 * one-column grid and a grey title.
	 */
	private void addOneColumnSection(final SectionListBean.ListResultSectionBean section, int id) {
		getResources();

		oneColumnLayout = new LinearLayout(getActivity());
		oneColumnLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		oneColumnLayout.setOrientation(LinearLayout.VERTICAL);
		oneColumnLayout.setPadding(0, 0, 0, 0);
		//*夜间模式修改点
		boolean isNew = AppUtil.getIsnotifynew(getContext());
		if(isNew) {
			oneColumnLayout.setBackgroundColor(getResources().getColor(R.color.night_title_color));
		}
		// boardLayout3 is the same view as sectionContainer, so this block comes after the
		// collection block, as refreshSectionViews adds them.
		boardLayout3.addView(oneColumnLayout);

		oneColumnTitleText = new TextView(getActivity());
		oneColumnTitleText.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		oneColumnTitleText.setPadding(dpToPx(14), dpToPx(15), 0, dpToPx(15));
		oneColumnTitleText.setText(section.name);
		oneColumnTitleText.setTextSize(14);
		oneColumnTitleText.setTextColor(getResources().getColor(R.color.gray_65));
		if(isNew) {
			oneColumnTitleText.setBackgroundColor(getResources().getColor(R.color.night_title_color));
			NightModeUtils.setText1Color(getActivity(),oneColumnTitleText,0x02);
		}else{
			oneColumnTitleText.setBackgroundColor(getResources().getColor(
					R.color.base_fa));
		}
		oneColumnLayout.addView(oneColumnTitleText);

		oneColumnGrid = new myGridView(getActivity());
		oneColumnGrid.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	
		oneColumnGrid.setId(id);
		oneColumnGrid.setNumColumns(1);
		oneColumnGrid.setPadding(0, 0, 0, 0);
		// Without night mode no background is set on this grid, unlike the two-column grids.
		if(isNew) {
			oneColumnGrid.setBackgroundColor(getResources().getColor(R.color.night_color));
		}
		try {
			oneColumnLayout.addView(oneColumnGrid);
		} catch (Exception e) {

		}

		try {
			oneColumnGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
										int position, long itemId) {
					// Edit mode appends the fid and sends the full list, exactly as in
					// addTwoColumnSection.
					if (editMode) {

						collectedSectionIds
								.add(section.sub.get(position).fid);
						if (baseUtil.isNetworkAvailable(getActivity())) {
							requestSectionCollect();
						} else {
							showToast(String.valueOf(getResources()
									.getText(R.string.no_internet)));

						}

					} else {
						// Navigation follows the same sub_section and name rules as the other
						// grids.
						if (baseUtil.isNetworkAvailable(getActivity())) {
							if (section.sub.get(position).sub_section
									.equals("0")) {
								if(section.sub.get(position).name.equals("产品反馈")){
									Intent intent = new Intent(getActivity(),CoupleBackActivity.class);
									navigateTo(intent);

								}else {
									Intent intent = new Intent(getActivity(), ForumSecondActivity.class);
									intent.putExtra("fid", section.sub.get(position).fid);
									startActivity(intent);
									getActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
								}
							} else {
								Intent intent = new Intent(getActivity(),
										SeedForumActivity.class);
								intent.putExtra("fName",
										section.sub.get(position).name);
								intent.putExtra("fid",
										section.sub.get(position).fid);
								startActivity(intent);
								getActivity().overridePendingTransition(
										R.anim.activity_right_in,
										R.anim.activity_left_out);

							}

						} else {
							showToast(String.valueOf(getResources()
									.getText(R.string.no_internet)));

						}

					}

				}

			});

		} catch (Exception e) {

		}

		try {
			// Builds the adapter from the group's sub-sections with the editMode current at build
			// time.
			oneColumnAdapter = new SubSectionAdapter(getActivity(),
					section.sub, editMode);
			oneColumnGrid.setAdapter(oneColumnAdapter);

		} catch (Exception e) {

		}

		

	}
	/**
	 * 监听用户登陆广播
	 */
	protected BroadcastReceiver loginReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent){
			LogUtil.log("onReceive refreshLogin");
			// A login change reloads the list so the collection block matches the new user; 0x42
			// skips the reload when offline.
			uiHandler.sendEmptyMessage(0x42);

		}

	};

	private void registerForumsReceiver() {
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
				.getInstance(getActivity());
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.CART_BROADCAST_FORUMS");
		localBroadcastManager.registerReceiver(forumsReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {

				// Checks the network before posting 0x42, which checks it again when the message
				// is handled.
				if (baseUtil.isNetworkAvailable(getActivity())) {
					uiHandler.sendEmptyMessage(0x42);
				}
			}
		}, filter);

	}
	/**
	 * 夜间模式广播
	 */
	private void registerNightModeReceiver() {
		try {
			LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("android.intent.action.CART_BROADCAST_FORUM");
			localBroadcastManager.registerReceiver(nightModeReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {

					// Picks message 0x66 or 0x65 from the current night-mode flag when the
					// broadcast arrives.
					boolean isNew = AppUtil.getIsnotifynew(getContext());
					if(isNew) {
						uiHandler.sendEmptyMessage(0x66);
					} else {
						uiHandler.sendEmptyMessage(0x65);
					}
				}
			}, intentFilter);
		} catch (Exception e) {

		}
	}

	/*
	 *收到下拉刷新主页的广播时候,刷新主页数据
	 */
	private void registerRefreshReceiver(){
		try {
			LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("android.intent.action.GET_FORUM_NEW_DATA");
			localBroadcastManager.registerReceiver(refreshReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					// Posts 0x42 on every refresh broadcast; refreshOnNetwork then decides between
					// fetching the list and showing the no-network panel.
					uiHandler.sendEmptyMessage(0x42);
				}
			}, intentFilter);
		} catch (Exception e) {
		}
	}
}
