/*
 * Shows the signed-in user's followers in a paged pull-to-refresh list, and lets each row follow
 * or unfollow that user. fetchFans, followUser and cancelFollow post form requests through okCall
 * and parse the JSON reply with Gson on the callback thread into shared bean fields. Each then
 * sends a code to messageHandler, which updates the views. page and loadFinished coordinate
 * paging: onRefresh resets to page 1, onLoadMore steps forward, and a failed fetch steps back. A
 * successful follow or unfollow reloads from page 1, and onCreate calls initViews before the
 * night-mode message and first fetch because both use the view fields.
 */
package cn.talletia.bbs.ui.activity.me;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.CancelFollowBean;
import cn.talletia.bbs.bean.FollowFriend1Bean;
import cn.talletia.bbs.bean.UserFollowBean;
import cn.talletia.bbs.ui.view.pulltorefreshwidget.XListView;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.baseUtil;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements XListViewListener so the list's pull-down and pull-up gestures call onRefresh and
 * onLoadMore.
 */
public class MeFansActivity extends BaseActivity implements XListView.XListViewListener {
	private RelativeLayout titleLayout;
	private LinearLayout bgLayout;
	private TextView titleView;
	private ImageView backView;
	private XListView listView;
	/**
	 * Used only to post refresh and load-more work; created in initViews, so it belongs to the
	 * thread that ran onCreate.
	 */
	private Handler handler;
	private Toolbar toolbar;

	private View footerView;
	/**
	 * True when no page fetch is waiting for a reply; onRefresh and onLoadMore start a fetch only
	 * while it is true, and every message case except 101 sets it back to true.
	 */
	private boolean loadFinished = true;
	/**
	 * Keeps the no-more footer from being added twice; onRefresh clears it when it removes the
	 * footer.
	 */
	private boolean footerAdded = false;
	/**
	 * 1-based page number sent with each fetch; onResponse compares it with 1 to choose between
	 * replacing and appending.
	 */
	private int page = 1;

	private FollowFriend1Bean friendBean;
	/**
	 * The same list instance is handed to FansAdapter, which is what lets case 6 add rows by
	 * appending here.
	 */
	private List<FollowFriend1Bean.Friend1Bean> friends;
	private UserFollowBean followBean;
	private CancelFollowBean cancelBean;
	private FansAdapter adapter;

	/**
	 * Network callbacks only store the parsed bean and post a message here, so all view updates
	 * run on the thread this Handler was created on. Codes: 1 is the first page, 6 a later page, 2
	 * a follow result, 3 an unfollow result, 4 a failed fetch, 101 night-mode styling.
	 */
	private Handler messageHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				try {
					codingTo(false);
					loadFinished = true;
					if (friendBean != null) {
						friends = friendBean.result;
						// A null or empty first page shows the no-data view instead; a non-empty
						// one builds a fresh adapter and click listener, replacing those from any
						// earlier load.
						if (friends != null && friends.size() > 0) {
							adapter = new FansAdapter(getApplicationContext(),
									friends);
							listView.setAdapter(adapter);
							listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									// position 0 is taken by the list header
									try {
										// Tapping your own row does nothing; any other row opens
										// that user's profile with the uid under "OtherId".
										if (!TextUtils.equals(friends.get(position - 1).uid, getUid())) {
											if (baseUtil
													.isNetworkAvailable(getApplicationContext())) {
												Intent intent = new Intent(
														getApplicationContext(),
														MeShowUserInfoActivity.class);
												intent.putExtra("OtherId",
														friends.get(position - 1).uid);
												startActivity(intent);
											} else {
												toast(getResources()
														.getText(
																R.string.no_internet)
														.toString());
											}
										}
									} catch (Exception e) {
									}

								}
							});
							nodataTo(false);
						} else {
							nodataTo(true);
						}

					}
				} catch (Exception e) {
				}

				break;
			case 2:
				try {
					loadFinished = true;
					codingTo(false);
					if (followBean != null && followBean.errCode == 0) {
						toast(getResources().getText(R.string.base_follow_suc)
								.toString());
						// The server changed the mutual flag, so the list is fetched again from
						// page 1 and rebuilt by case 1.
						page = 1;
						reloadData();
					} else {
						toast(getResources().getText(R.string.base_follow_fail)
								.toString());
					}
				} catch (Exception e) {
				}

				break;
			case 3:
				try {
					loadFinished = true;
					codingTo(false);
					if (cancelBean != null && cancelBean.errCode == 0) {
						toast(getResources().getText(
								R.string.base_close_follow_suc).toString());
						page = 1;
						reloadData();
					} else {
						toast(getResources().getText(
								R.string.base_close_follow_fail).toString());
					}
				} catch (Exception e) {
				}

				break;
			// Later page: the rows are appended to the list object the adapter holds, so a redraw
			// shows them.
			case 6:
				try {
					codingTo(false);
					loadFinished = true;
					// Only a null result ends paging; an empty list appends no rows and leaves
					// loading enabled.
					if (friendBean.result != null) {
						friends.addAll(friendBean.result);
						adapter.notifyDataSetChanged();
					} else {
						listView.setPullLoadEnable(false);
						if (!footerAdded) {
							footerView = getLayoutInflater().inflate(
									R.layout.common_listview_footernomore,
									null);
							listView.addFooterView(footerView);
							footerAdded = true;
						}
					}
				} catch (Exception e) {
				}

				break;
			case 4:
				loadFinished = true;
				codingTo(false);
				// Undoes onLoadMore's increment so the next load asks for the same page again,
				// e.g. page 3 fails, page becomes 2, the next pull makes it 3 again; page 1 stays
				// 1.
				if (page > 1) {
					page--;
				}
				break;
			case 101:
				// 设置夜间模式
				if (AppUtil.getIsnotifynew(getApplicationContext())) {
					setNaviColor(0xff3c3c3f);
					NightModeUtils.setTitleBackGroundColor(
							getApplicationContext(), titleLayout, 2);
					NightModeUtils.setBackGroundColor(getApplicationContext(),
							listView, 2);
					NightModeUtils.setBackGroundColor(getApplicationContext(),
							bgLayout, 2);
					NightModeUtils.setText1Color(getApplicationContext(),
							titleView, 2);
					backView.setImageResource(R.mipmap.nav_but_back2_default);
					toolbar = (Toolbar) findViewById(R.id.toolbar);
					StatusBarUtil.setColor(MeFansActivity.this, getResources()
							.getColor(R.color.night_title_color), 0);
					setSupportActionBar(toolbar);
					if (getSupportActionBar() != null) {
						getSupportActionBar().setDisplayHomeAsUpEnabled(true);
					}
					StatusBarUtil2.setLightStatusBar(MeFansActivity.this, false);
				}
				break;

			default:
				break;
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		// Queued before the first fetch, so styling is handled before any network result message,
		// which can only be sent later.
		messageHandler.sendEmptyMessage(101);
		reloadData();
	}

	/**
	 * Fetches whatever page currently holds, so callers set page first.
	 */
	private void reloadData() {
		fetchFans();
	}

	@Override
	protected int getContentViewId() {
		return R.layout.activity_me_fans;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_iv_back:
			back();
			break;

		default:
			break;
		}
	}

	private void initViews() {
		codingInit();
		nodataInit();
		listView = (XListView) findViewById(R.id.fans_lv_1);
		titleLayout = (RelativeLayout) findViewById(R.id.base_rl_title);
		bgLayout = (LinearLayout) findViewById(R.id.fans_ll_bg);
		titleView = (TextView) findViewById(R.id.title_tv_center);
		backView = (ImageView) findViewById(R.id.title_iv_back);
		backView.setOnClickListener(this);
		titleView.setText(R.string.me_fans_title);
		listView.setPullRefreshEnable(true);
		handler = new Handler();
		listView.setPullLoadEnable(true);
		listView.setAutoLoadEnable(true);
		listView.setXListViewListener(this);
		// Seeds the list's last-refresh label with the current time before any pull.
		listView.setRefreshTime(getRefreshTime());
		listView.setFocusable(false);
	}

	/**
	 * Shows the loading indicator, then requests the current page; the reply comes back as message
	 * 1, 6 or 4.
	 */
	private void fetchFans() {
		codingTo(true);
		FormBody.Builder okHttpBuilder = new FormBody.Builder()
				.add("mod", "follow_friend")
				.add("act", "follower").add("uid", getUid())
				.add("token", getToken()).add("page", "" + page);
		okCall(okHttpBuilder.build()).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException exception) {
				// A network failure goes to case 4, which hides the loading indicator and rolls
				// page back.
				messageHandler.sendEmptyMessage(4);
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					com.google.gson.Gson gson = new com.google.gson.Gson();
					// Any exception while reading or parsing the body also ends in message 4.
					friendBean = gson.fromJson(response.body().string(),
							FollowFriend1Bean.class);
					// Page 1 replaces the list. Later pages are appended by message 6, which treats
					// a null result as the end.
					if (page == 1) {
						friends = friendBean.result;
						messageHandler.sendEmptyMessage(1);
					} else {
						messageHandler.sendEmptyMessage(6);
					}

				} catch (Exception e) {
					messageHandler.sendEmptyMessage(4);
				}

			}
		});
	}

	/**
	 * Every path sends message 2; a failure or unparseable reply leaves followBean null, so case 2
	 * shows the failure toast.
	 */
	private void followUser(String followuid) {
		codingTo(true);
		FormBody.Builder okHttpBuilder = new FormBody.Builder()
				.add("mod", "user_follow")
				.add("uid", getUid()).add("token", getToken())
				.add("followuid", followuid);
		okCall(okHttpBuilder.build()).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException exception) {
				followBean = null;
				messageHandler.sendEmptyMessage(2);
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					com.google.gson.Gson gson = new com.google.gson.Gson();
					followBean = gson.fromJson(response.body().string(),
							UserFollowBean.class);
					messageHandler.sendEmptyMessage(2);
				} catch (Exception e) {
					followBean = null;
					messageHandler.sendEmptyMessage(2);
				}

			}
		});
	}

	/**
	 * Same pattern as followUser but with message 3, and it calls mod follow_friend with act
	 * cancel_follow rather than mod user_follow.
	 */
	private void cancelFollow(String followuid) {
		codingTo(true);
		FormBody.Builder okHttpBuilder = new FormBody.Builder()
				.add("mod", "follow_friend")
				.add("act", "cancel_follow").add("uid", getUid())
				.add("token", getToken()).add("followuid", followuid);
		okCall(okHttpBuilder.build()).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException exception) {
				cancelBean = null;
				messageHandler.sendEmptyMessage(3);
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					com.google.gson.Gson gson = new com.google.gson.Gson();
					cancelBean = gson.fromJson(response.body().string(),
							CancelFollowBean.class);
					messageHandler.sendEmptyMessage(3);
				} catch (Exception e) {
					cancelBean = null;
					messageHandler.sendEmptyMessage(3);
				}

			}
		});
	}

	@Override
	public void onRefresh() {
		// A zero delay defers the work to a later pass of the message loop; if a fetch is still
		// pending nothing is requested, but the indicators are still stopped.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				try {
					if (loadFinished) {
						page = 1;
						fetchFans();
						// A refresh starts paging over, so load-more is re-enabled and any no-more
						// footer is taken off.
						listView.setPullLoadEnable(true);
						if (footerView != null) {
							listView.removeFooterView(footerView);
							footerAdded = false;
						}
						// Setting this after fetchFans is fine: the reply is handled as a message
						// on this same thread, so it cannot run before this runnable ends.
						loadFinished = false;
					}
					finishLoad();
				} catch (Exception e) {
				}

			}
		}, 0);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Advances page only when no fetch is pending, so overlapping pulls cannot skip a
				// page.
				if (loadFinished) {
					page += 1;
					fetchFans();
					loadFinished = false;
				}
				finishLoad();
			}
		}, 0);
	}

	/**
	 * Stops both indicators right away rather than when data arrives, and updates the refresh time
	 * label.
	 */
	private void finishLoad() {
		System.out.println("--------000");
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(getRefreshTime());
	}

	/**
	 * Month-day and 24-hour time, used for the list's last-refresh label.
	 */
	private String getRefreshTime() {
		return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
				.format(new Date());
	}

	/**
	 * Binds one row per follower from the list reference it was given, which it shares with the
	 * activity.
	 */
	public class FansAdapter extends BaseAdapter {
		private Context context;
		private List<FollowFriend1Bean.Friend1Bean> friends;
		/**
		 * The row being bound; every getView call overwrites it, so the click handler reads by
		 * position instead.
		 */
		private FollowFriend1Bean.Friend1Bean currentFriend;

		public FansAdapter(Context context,
				List<FollowFriend1Bean.Friend1Bean> friends) {
			this.context = context;
			this.friends = friends;
		}

		@Override
		public int getCount() {
			return friends == null ? 0 : friends.size();
		}

		@Override
		public Object getItem(int position) {
			return friends.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// This new holder is thrown away when a recycled view supplies its own tagged holder.
			ViewHolder holder = new ViewHolder();
			currentFriend = friends.get(position);
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.item_listview_fans,
						null);
				holder.avatarView = (ImageView) convertView
						.findViewById(R.id.itme_rv_1);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.item_tv_1);
				holder.followNumView = (TextView) convertView
						.findViewById(R.id.item_tv_2);
				holder.mutualView = (TextView) convertView
						.findViewById(R.id.item_tv_3);
				holder.itemLayout = (RelativeLayout) convertView
						.findViewById(R.id.item_fans_rl_bg);
				holder.itemBg = convertView.findViewById(R.id.item_fans_view_bg);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// 设置夜间模式
			if (AppUtil.getIsnotifynew(context)) {
				NightModeUtils
						.setBackGroundColor(context, holder.itemLayout, 2);
				NightModeUtils.setText1Color(context, holder.nameView, 2);
				NightModeUtils.setViewGroundColor(context, holder.itemBg, 2);
			}
			holder.nameView.setText(currentFriend.username);
			holder.followNumView.setText("粉丝数："
					+ String.valueOf(currentFriend.followNum));
			Glide.with(context)
					.load(currentFriend.avatar)
					.apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(R.mipmap.base_user_ic_rv))
					.into(holder.avatarView);
			// "1" gets the grey followed style and "0" the red follow style; any other value
			// leaves the recycled view's previous text and style.
			if (currentFriend.mutual.equals("1")) {
				holder.mutualView.setText("已关注");
				holder.mutualView.setTextColor(context.getResources().getColor(
						R.color.gray_BC));
				holder.mutualView
						.setBackgroundResource(R.drawable.rectangle_graybc_1);
			} else if (currentFriend.mutual.equals("0")) {
				holder.mutualView.setText("关注");
				holder.mutualView.setTextColor(context.getResources().getColor(
						R.color.red_ee));
				holder.mutualView
						.setBackgroundResource(R.drawable.rectangle_redee_1);
			}
			// Set again on every bind with the final position; the flag is read when clicked, so
			// "0" follows and "1" unfollows, and either result reloads page 1.
			holder.mutualView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (baseUtil.isNetworkAvailable(getApplicationContext())) {
						if (friends.get(position).mutual.equals("0")) {
							followUser(friends.get(position).uid);
						} else if (friends.get(position).mutual.equals("1")) {
							cancelFollow(friends.get(position).uid);
						}
					} else {
						toast(getResources().getText(R.string.no_internet)
								.toString());
					}
				}
			});
			return convertView;
		}

		/**
		 * Caches the row's child views in the row's tag so recycled rows skip findViewById.
		 */
		private class ViewHolder {
			private ImageView avatarView;
			private TextView nameView;
			private TextView followNumView;
			private TextView mutualView;
			private RelativeLayout itemLayout;
			private View itemBg;
		}
	}

}
