/*
 * Shows the user's forum messages as a paged pull-to-refresh list and lets them be deleted or
 * marked read, either one at a time or in a multi-select manage mode. fetchMessageList posts a
 * form request through okCall, and the OkHttp callback thread parses the reply with Gson. The
 * callback hands results to messageHandler, which updates the screen on the main thread by message
 * code: 1 replaces the first page, 2 appends a later page, 3 shows the empty state, 4 marks the
 * end of data and 101 applies the night theme. readStatuses is kept index-aligned with
 * messageList, and mode changes rebuild the adapter from both. Refresh and load-more start a
 * request only while loadIdle is true, and pageNum at reply time decides whether the reply
 * replaces or extends the list.
 */
package cn.talletia.bbs.ui.activity.me;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.AdminListAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.AdminListBean;
import cn.talletia.bbs.ui.activity.common.CommonWebActivity;
import cn.talletia.bbs.ui.view.pulltorefreshwidget.XListView;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.ToastUtil;
import cn.talletia.bbs.utils.baseUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 我的消息:论坛消息
 * 
 */
public class MeMsgAdminActivity extends BaseActivity implements
        XListView.XListViewListener {
	/**
	 * Page sent with the next list request; load-more increments it, refresh resets it to 1, and a
	 * failed request steps it back.
	 */
	private int pageNum = 1; // 页码，用于加载更多
	private XListView listView;
	private TextView titleView;
	private TextView editTextView;
	private ImageView backButton;
	private View footerView;

	private LinearLayout manageLayout; // 管理
	private TextView deleteTabView; // 删除
	private TextView markReadTabView; // 标记为已读

	private LinearLayout checkBoxLayout; // 管理模式
	private TextView selectAllView; // 全选
	private TextView setTypeView; // 删除/标记为已读

	private RelativeLayout noDataLayout; // 无数据显示层
	private TextView noDataView;

	private LinearLayout contentBgLayout;
	private RelativeLayout titleBgLayout;
	private RelativeLayout rootBgLayout;

	/**
	 * True when no list request started by refresh or load-more is pending; it is set false when
	 * one is sent and back to true by handler codes 1 to 4 and by the failure callback.
	 */
	private boolean loadIdle = true;
	private Handler delayHandler;
	private boolean manageMode = false; // 是否处于编辑模式,默认是false
	private AdminListAdapter adapter;
	/**
	 * When the confirm button is pressed, 1 deletes the selected messages and 2 marks them as
	 * read.
	 */
	private int operationType = 1; // 操作类型,默认是删除
	/**
	 * selectedIds, selectedPositions and selectedGpmIds grow and shrink together: selectedIds and
	 * selectedGpmIds hold the same gpmid values, and selectedPositions holds the matching
	 * messageList indexes.
	 */
	private ArrayList<String> selectedIds = new ArrayList<String>();// 选中列表
	private ArrayList<Integer> selectedPositions = new ArrayList<Integer>(); // 选择的位置
	private ArrayList<String> selectedGpmIds = new ArrayList<String>(); // 选择gpdids
	/**
	 * One status per message, index-aligned with messageList and passed to each new adapter; every
	 * removal from messageList removes the same index here.
	 */
	private ArrayList<String> readStatuses = new ArrayList<String>(); // 阅读状态

	/**
	 * List position of the row whose check layout a long press opened; 0 means no row is open.
	 */
	private int longPressPosition = 0; // 长按的位置
	private AdminListBean listBean;
	private ArrayList<AdminListBean.List> messageList; // 消息列表
	private boolean selectAll = false; // 是否全选
	private Toolbar toolbar;
	/**
	 * Set by code 4 once a later page comes back empty or fails; it keeps pull-load disabled when
	 * manage mode exits.
	 */
	private boolean noMoreData = false;// 判断是否还有数据
	/**
	 * Created on the main thread, so results posted here from the network callback touch views on
	 * the UI thread.
	 */
	Handler messageHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				codingTo(false);
				loadIdle = true;
				// Rebuilt from scratch because messageList was just replaced by the first page.
				readStatuses.clear();
				if (messageList.size() > 0) {
					for (int i = 0; i < messageList.size(); i++) {
						readStatuses.add(messageList.get(i).status);
					}
				}
				if (messageList.size() > 0) {
					// A fresh adapter is set instead of notifying the old one, since the list
					// object itself has changed.
					adapter = new AdminListAdapter(MeMsgAdminActivity.this,
							messageList, manageMode, selectAll, readStatuses);
					listView.setAdapter(adapter);
				}
				// Reaching this point with noMoreData set means a refresh brought back the first
				// page after the end had been reached, so the end footer is removed and the flag
				// is cleared.
				if (noMoreData) {
					listView.setPullLoadEnable(true);// 不能再加载更多
					listView.removeFooterView(footerView);
					noMoreData = false;
				} else {
					listView.setPullLoadEnable(true);// 加载更多
				}
				break;
			case 2:
				// msg.obj is the later page's list from the response, appended to the current
				// messages.
				messageList.addAll((ArrayList<AdminListBean.List>) msg.obj);
				loadIdle = true;
				if (messageList.size() > 0) {
					readStatuses.clear();// 清除数据
					for (int i = 0; i < messageList.size(); i++) {
						readStatuses.add(messageList.get(i).status);
					}
				}
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				if (!noMoreData) {
					listView.setPullLoadEnable(true);// 加载更多
				}
				break;
			case 3:
				codingTo(false);
				loadIdle = true;
				listView.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.VISIBLE);
				noDataView.setText(String.valueOf(getResources().getText(
						R.string.msg_no_adamin_date)));
				break;
			case 4:// 没有更多数据
				loadIdle = true;
				noMoreData = true;
				listView.setPullLoadEnable(false);
				// The footer is inflated once and then reused on later end-of-data messages.
				if (footerView == null) { // 没有加载进来
					footerView = getLayoutInflater().inflate(
							R.layout.common_listview_footernomore, null);
					listView.addFooterView(footerView);
				} else {
					listView.addFooterView(footerView);
				}
				toast(String.valueOf(getResources().getText(
						R.string.base_list_no_data)));
				break;
			// Night styling, queued from onCreate and applied only when AppUtil.getIsnotifynew
			// returns true.
			case 101:
				if (AppUtil.getIsnotifynew(getApplicationContext())) {
					setNaviColor(0xFF3C3C3F);
					NightModeUtils.setTitleBackGroundColor(
							getApplicationContext(), titleBgLayout, 2);
					NightModeUtils.setBackGroundColor(getApplicationContext(),
							rootBgLayout, 2);
					NightModeUtils.setBackGroundColor(getApplicationContext(),
							listView, 2);
					NightModeUtils.setText1Color(getApplicationContext(),
							noDataView, 2);
					NightModeUtils.setText1Color(getApplicationContext(),
							titleView, 2);
					backButton.setImageResource(R.mipmap.nav_but_back2_default);
					// status bar
					toolbar = (Toolbar) findViewById(R.id.toolbar);
					StatusBarUtil.setColor(MeMsgAdminActivity.this,
							getResources().getColor(R.color.night_title_color),
							0);
					setSupportActionBar(toolbar);
					if (getSupportActionBar() != null) {
						getSupportActionBar().setDisplayHomeAsUpEnabled(true);
					}
					StatusBarUtil2.setLightStatusBar(MeMsgAdminActivity.this,
							false);
				}
				break;
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		// 请求数据
		checkNetworkAndLoad();
		// Sent after initViews so the views it restyles already exist; it runs when the main
		// looper next handles messages, after onCreate returns.
		messageHandler.sendEmptyMessage(101);
	}

	private void initViews() {
		// 控件
		listView = find(XListView.class, R.id.admin_lv);
		titleView = find(TextView.class, R.id.title_tv_center);
		editTextView = find(TextView.class, R.id.title_tv_edit);
		backButton = find(ImageView.class, R.id.title_iv_back);
		// 管理
		manageLayout = find(LinearLayout.class, R.id.admin_ll_gl);
		deleteTabView = find(TextView.class, R.id.admin_tv_gl_dle);
		markReadTabView = find(TextView.class, R.id.admin_tv_gl_yd);
		checkBoxLayout = find(LinearLayout.class, R.id.admin_ll_cb);
		selectAllView = find(TextView.class, R.id.admin_tv_all);
		setTypeView = find(TextView.class, R.id.admin_tv_set_type);

		// 无数据显示层
		noDataLayout = find(RelativeLayout.class, R.id.msg_rl_nodata);
		noDataView = find(TextView.class, R.id.msg_tv_nodata);

		contentBgLayout = (LinearLayout) findViewById(R.id.admin_ll_bg);
		// 系统消息title背景设置夜间模式
		titleBgLayout = (RelativeLayout) findViewById(R.id.admin_ll_title_bg);
		// 夜间模式
		rootBgLayout = (RelativeLayout) findViewById(R.id.admin_rl_bg);// 背景
		// Used only to post refresh and load-more work back onto the main thread.
		delayHandler = new Handler();
		listView.setPullLoadEnable(true); // 加载更多
		listView.setPullRefreshEnable(true); // 刷新
		listView.setXListViewListener(this);
		listView.setRefreshTime(currentTimeText());
		listView.setFocusable(false);

		backButton.setOnClickListener(this);
		editTextView.setOnClickListener(this);
		deleteTabView.setOnClickListener(this);
		markReadTabView.setOnClickListener(this);
		selectAllView.setOnClickListener(this);
		setTypeView.setOnClickListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is not a message, so the messageList index is position - 1. For
				// example, with 20 messages position 20 maps to index 19, while position 21 is
				// ignored.
				if (position > messageList.size()) {
					return;
				}
				// 将长按的条目设置隐藏
				if (longPressPosition != 0) {
					setCheckLayoutVisible(false, longPressPosition);
				}
				if (manageMode) { // 处于编辑状态,不需要跳转至帖子
					// In manage mode a tap toggles selection: an id not yet in selectedIds is
					// added to all three lists, otherwise it is removed from them, and the row's
					// checkbox icon follows.
					int index = selectedIds
							.indexOf(messageList.get(position - 1).gpmid);
					if (index == -1) {
						// 防止重复添加
						selectedIds.add(messageList.get(position - 1).gpmid);
						selectedPositions.add(position - 1);
						selectedGpmIds.add(messageList.get(position - 1).gpmid);
						setCheckboxState(true, position);
					} else {
						// 已选中则取消选中
						selectedIds.remove(index);

						// Finds the stored index equal to this row's messageList index and removes
						// the same slot from selectedGpmIds, so the two lists stay aligned.
						for (int i = 0; i < selectedPositions.size(); i++) {
							if (selectedPositions.get(i) == position - 1) {
								selectedPositions.remove(i);
								selectedGpmIds.remove(i);
							}
						}
						setCheckboxState(false, position);
					}
				} else {
					Intent intent = new Intent(MeMsgAdminActivity.this,
							CommonWebActivity.class);// 传跳转链接，在Webview中打开
					intent.putExtra("link", messageList.get(position - 1).href);
					goNextIntentActivity(intent);
					// Hides the unread indicator on the tapped row only; the message status in
					// messageList is not changed here.
					setNewsIndicatorVisible(false, position);
				}

			}
		});

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only one row shows its check layout at a time, so the row opened by the previous
				// long press is closed first.
				if (longPressPosition != 0) {
					setCheckLayoutVisible(false, longPressPosition);
				}
				longPressPosition = position;
				setCheckLayoutVisible(true, position);
				// Returning true consumes the long press, so the row's click listener does not
				// also fire.
				return true;
			}
		});

		codingInit();
		codingTo(false);
	}

	@Override
	protected int getContentViewId() {
		return R.layout.activity_me_admin;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.title_iv_back:// 返回
			// Back leaves manage mode first; it leaves the screen only when manage mode is off.
			if (manageMode) {
				exitManageMode();
			} else {
				back();
			}
			break;
		case R.id.title_tv_edit: // 管理
			// Toggles the manage menu, but does not reopen it while manage mode is already on.
			if (messageList != null) {
				if (manageLayout.getVisibility() == View.VISIBLE) {
					manageLayout.setVisibility(View.GONE);
				} else {
					if (!manageMode) {
						manageLayout.setVisibility(View.VISIBLE);
					}
				}
			}

			break;
		case R.id.admin_tv_gl_dle:// 删除
			// Delete and mark-read enter the same manage mode and differ only in operationType and
			// the button label. Disabling pull gestures keeps refresh and load-more from replacing
			// or extending messageList while selections refer to its indexes.
			operationType = 1;
			manageMode = true;
			selectAll = false;

			listView.setPullLoadEnable(false);
			listView.setPullRefreshEnable(false);
			manageLayout.setVisibility(View.GONE);

			checkBoxLayout.setVisibility(View.VISIBLE);
			setTypeView.setText(getResources()
					.getText(R.string.com_admin_dle) + ""); // 小技巧
			backButton.setImageResource(R.mipmap.admin_iv_close);
			// Rebuilt so the adapter gets the new manageMode and selectAll values; nothing is
			// built while no page has loaded.
			if (adapter != null) {
				adapter = null;
				adapter = new AdminListAdapter(this, messageList, manageMode,
						selectAll, readStatuses);
				listView.setAdapter(adapter);
			}
			break;
		case R.id.admin_tv_gl_yd:// 标记为已读
			operationType = 2;
			manageMode = true;
			selectAll = false;

			listView.setPullLoadEnable(false);
			listView.setPullRefreshEnable(false);
			manageLayout.setVisibility(View.GONE);
			checkBoxLayout.setVisibility(View.VISIBLE);
			setTypeView.setText(getResources().getText(R.string.com_admin_yd)
					+ "");
			backButton.setImageResource(R.mipmap.admin_iv_close);
			if (adapter != null) {
				adapter = null;
				adapter = new AdminListAdapter(this, messageList, manageMode,
						selectAll, readStatuses);
				listView.setAdapter(adapter);
			}
			break;
		case R.id.admin_tv_all:// 全选
			if (messageList != null) {
				// Pressing select-all when every message is already selected does nothing;
				// otherwise the three lists are refilled with every message in list order.
				if (selectedIds.size() == messageList.size()) {
					return;
				}
				selectedIds.clear();
				selectedPositions.clear();
				selectedGpmIds.clear();

				for (int i = 0; i < messageList.size(); i++) {
					selectedIds.add(messageList.get(i).gpmid);
					selectedPositions.add(i);
					selectedGpmIds.add(messageList.get(i).gpmid);
				}
				selectAll = true;

				if (adapter != null) {
					adapter = null;
					adapter = new AdminListAdapter(this, messageList,
							manageMode, selectAll, readStatuses);
					listView.setAdapter(adapter);
				}
			}
			break;
		case R.id.admin_tv_set_type:// 设置类型（删除或标记为已读）
			if (messageList != null) {
				if (selectedIds.size() > 0) {
					if (operationType == 1) {
						// Ids are joined with a trailing comma, such as "5,9,"; deleteMessages and
						// markAsRead drop the last character and send "5,9".
						final StringBuilder ids = new StringBuilder("");
						if (selectedIds != null && selectedIds.size() > 0) {
							for (String selid : selectedIds) {
								ids.append(selid + ",");
							}
						}
						deleteMessages(ids.toString());// 网络操作删除
						// 数据源操作
						for (int i = 0; i < selectedPositions.size(); i++) {
							for (int j = 0; j < messageList.size(); j++) {
								if (messageList.get(j).gpmid
										.equals(selectedGpmIds.get(i))) {
									messageList.remove(j);
									readStatuses.remove(j);
								}
							}
						}
						int po = messageList.size();
						selectedIds.clear();
						selectedPositions.clear();
						selectedGpmIds.clear();

						exitManageMode();

					} else {// 标为已读
						final StringBuilder ids = new StringBuilder("");
						if (selectedIds != null && selectedIds.size() > 0) {
							for (String selid : selectedIds) {
								ids.append(selid + ",");
							}
						}
						markAsRead(ids.toString());

						// Marks the selected rows read locally through their stored messageList
						// indexes, without waiting for the server.
						for (int i = 0; i < selectedPositions.size(); i++) {
							messageList.get(selectedPositions.get(i))
									.setStatus("1");
						}
						selectedIds.clear();
						selectedPositions.clear();
						exitManageMode();
					}
				} else {
					exitManageMode();
				}
			}
			break;
		}
	}

	/**
	 * 是否显示新消息指示器
	 * 
	 * @param isShow
	 * @param position
	 */
	private void setNewsIndicatorVisible(Boolean isShow, int position) {
		// Only on-screen rows have child views. The child index is the position minus the first
		// visible position: position 12 with position 10 first visible is child 2.
		int firstVisiblePosition = listView.getFirstVisiblePosition();
		int lastVisiblePosition = listView.getLastVisiblePosition();

		if (position >= firstVisiblePosition
				&& position <= lastVisiblePosition) {
			View view = listView.getChildAt(position - firstVisiblePosition)
					.findViewById(R.id.item_admin_view_news);
			if (isShow) {
				view.setVisibility(View.VISIBLE);
			} else {
				view.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 该位置多选框是否可见
	 * 
	 * @param isVisible
	 *            是否可见
	 * @param position
	 *            当前位置
	 */
	private void setCheckLayoutVisible(Boolean isVisible, int position) {
		// Uses the same visible-row mapping to show or hide the row's check layout; rows off
		// screen are left unchanged.
		int firstVisiblePosition = listView.getFirstVisiblePosition();
		int lastVisiblePosition = listView.getLastVisiblePosition();

		if (position >= firstVisiblePosition
				&& position <= lastVisiblePosition) {
			LinearLayout layout = (LinearLayout) listView.getChildAt(
					position - firstVisiblePosition).findViewById(
					R.id.item_admin_ll_gl);
			if (isVisible) {
				layout.setVisibility(View.VISIBLE);
			} else {
				layout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Sets the checked or unchecked icon on a visible row, mapped from list position to child view
	 * as in setNewsIndicatorVisible; rows off screen are not updated here.
	 */
	private void setCheckboxState(Boolean isChecked, int position) {
		int firstVisiblePosition = listView.getFirstVisiblePosition();
		int lastVisiblePosition = listView.getLastVisiblePosition();

		if (position >= firstVisiblePosition
				&& position <= lastVisiblePosition) {
			ImageView view = (ImageView) listView.getChildAt(
					position - firstVisiblePosition).findViewById(
					R.id.item_admin_iv_cb);
			if (isChecked) {
				view.setImageResource(R.mipmap.admin_checked_in);
			} else {
				view.setImageResource(R.mipmap.admin_checked_on);
			}
		}
	}

	@Override
	public void onRefresh() {
		// Posted with no delay so the work runs on the main thread after the current gesture.
		// finishRefresh runs even when a pending fetch blocks the new one, so the indicator always
		// stops.
		delayHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// A refresh not blocked by a pending fetch goes back to the first page, which
				// replaces messageList instead of appending to it.
				if (loadIdle) {
					pageNum = 1;
					fetchMessageList();
					loadIdle = false;
				}
				finishRefresh();
			}
		}, 0);
	}

	@Override
	public void onLoadMore() {
		// Asks for the next page only while no request is pending; if it fails, the failure
		// callback steps pageNum back so the same page is asked for again.
		delayHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (loadIdle) { // 滑到底部
					pageNum++;
					fetchMessageList();
					loadIdle = false;
				}
				finishRefresh();
			}
		}, 0);
	}

	/**
	 * Stops both the pull-down and pull-up indicators and stamps the refresh time.
	 */
	private void finishRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(currentTimeText());
	}

	/**
	 * Current time as month-day hour:minute in the China locale, shown as the last refresh time.
	 */
	private String currentTimeText() {
		return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
				.format(new Date());
	}

	private void checkNetworkAndLoad() {
		// Without a network only a toast is shown, and the list stays empty until a later refresh.
		if (baseUtil.isNetworkAvailable(this)) {
			fetchMessageList();
		} else {
			ToastUtil.show(
					this,
					"数据网络不可用，请建立有效的数据连接!");
		}
	}

	private void fetchMessageList() {
		// type is always 1, and page is taken from pageNum when the request is built.
		FormBody request = new FormBody.Builder()
		.add("mod", "common_msg")
		.add("act", "list")
		.add("uid", getUid())
		.add("token", getToken())
		.add("type", "1")
		.add("page", String.valueOf(pageNum))
                .build();
        // The callbacks run off the main thread, so view changes go through messageHandler;
        // pageNum is read again when the reply arrives.
        okCall(request).enqueue(new Callback() {
        	
            @Override
            public void onFailure(Call call, IOException e) {
                messageHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Undoes a load-more increment. For example, if page 3 fails, pageNum
                        // returns to 2 and the next load-more sends 3 again.
                        loadIdle = true;
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
				try {
					com.google.gson.Gson gson1 = new com.google.gson.Gson(); //返回数据转换
                    String body = response.body().string();
					listBean = gson1.fromJson(body,AdminListBean.class);
					// errCode "0" means success; any other code shows the empty state on page 1
					// and end of data on later pages.
					if(listBean.errCode.equals("0")){
						if (listBean.data.list.size() > 0) {
							
							if (pageNum == 1) {// 对象传递修改
								// The first page replaces messageList before code 1 rebuilds
								// readStatuses and the adapter from it.
								messageList = listBean.data.list;
								messageHandler.sendEmptyMessage(1);
							} else {
								messageHandler.obtainMessage(2, listBean.data.list).sendToTarget();
							}
					
						} else {
							// An empty later page means the end of data; an empty first page only
							// frees loadIdle and leaves the current list on screen.
							if(pageNum!=1){
								messageHandler.sendEmptyMessage(4);
							}else{
								messageHandler.post(new Runnable() {
									@Override
									public void run() {
										loadIdle = true;
									}
								});
							}
						}				
					}else{
						if(pageNum == 1){
							messageHandler.sendEmptyMessage(3);
						}else{
							messageHandler.sendEmptyMessage(4);//没有数据
						}
					}
               } catch (Exception e) {
					// Any failure to read or parse the reply is handled like an error code: empty
					// state on page 1, end of data afterwards.
					messageHandler.sendEmptyMessage(pageNum == 1 ? 3 : 4);
               }
            }
        });
	}

	/**
	 * 标记为已读
	 * 
	 * @param messageIds
	 *            消息id
	 */
	private void markAsRead(String messageIds) {
		FormBody request = new FormBody.Builder()
		.add("mod", "common_msg")
		.add("act", "mark_readed")
		.add("uid", getUid())
		.add("token", getToken())
		.add("gpmid", messageIds.substring(0, messageIds.length() - 1))
		.build();
        okCall(request).enqueue(new Callback() {
        	
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The reply is closed unread; the caller updates the local status regardless of
                // the result.
                response.close();
            }
        });
	}

	/**
	 * Single-message action that takes a messageList index. Deleting removes the message from
	 * messageList and readStatuses and rebuilds the list through exitManageMode. Otherwise it
	 * hides the unread indicator at position + 1, the list position, and sets status "1".
	 * messageId goes straight to deleteMessages or markAsRead, which drop its last character.
	 */
	public void handleItemAction(boolean deleted, int position, String messageId) {
		if (deleted) {
			deleteMessages(messageId);
			messageList.remove(position);
			readStatuses.remove(position);
			exitManageMode();// 在这退出了
		} else {
			setNewsIndicatorVisible(false, position + 1);
			markAsRead(messageId);
			messageList.get(position).setStatus("1");
		}
	}

	/**
	 * 删除消息
	 * 
	 * @param messageIds
	 *            消息id
	 */
	private void deleteMessages(String messageIds) {
		FormBody request = new FormBody.Builder()
		.add("mod", "common_msg")
		.add("act", "delete_msg")
		.add("uid", getUid())
		.add("token", getToken())
		.add("gpmid",messageIds.substring(0, messageIds.length() - 1))
		.build();
        okCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed here; every other key goes to the default handling.
		boolean retVal = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (manageMode) {
				exitManageMode();
			} else {
				back();
			}
		} else {
			retVal = super.onKeyDown(keyCode, event);
		}
		return retVal;
	}

	/**
	 * 退出管理模式
	 */
	private void exitManageMode() {
		// 固定操作
		selectedIds.clear();// 清除之前的数据
		// Selections are cleared here, so every path out of manage mode leaves the next one
		// starting empty.
		selectedPositions.clear();
		selectedGpmIds.clear();
		manageMode = false;// 标记退出管理模式
		selectAll = false;
		// Pull-load stays off once the end of data has been reached, while refresh is always
		// restored.
		if (noMoreData) {
			listView.setPullLoadEnable(false);// 加载更多
		} else {
			listView.setPullLoadEnable(true);// 加载更多
		}
		listView.setPullRefreshEnable(true);// 下啦刷新
		manageLayout.setVisibility(View.GONE); // 隐藏管理
		checkBoxLayout.setVisibility(View.GONE);// 管理模式
		backButton.setImageResource(R.drawable.nav_but_back2);

		// Rebuilt with manageMode and selectAll both false so the rows return to their normal
		// display.
		if (adapter != null) {
			adapter = null;
			adapter = new AdminListAdapter(this, messageList, manageMode,
					selectAll, readStatuses);
			listView.setAdapter(adapter);
		}
	}
}
