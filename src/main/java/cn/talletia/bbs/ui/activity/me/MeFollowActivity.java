/*
 * Shows the current user's followed users in a pull-to-refresh list that pages through a
 * "follow_friend"/"follow" form request, and lets each row send a "cancel_follow" request. The
 * OkHttp callbacks run off the UI thread: they parse the JSON with Gson into fields and post
 * numbered messages to messageHandler, which makes every view change. Message 1 builds the adapter
 * from page 1, 7 appends a later page or shows the no-more footer, 3 reports an unfollow and
 * reloads from page 1, 4 rolls back a failed page step, and 101 applies the night colours.
 * pageIndex and canLoad are shared by the list listeners, the callbacks and the handler, and
 * refresh or load-more only starts a request while canLoad is true.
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
import cn.talletia.bbs.bean.FollowFriend2Bean;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 *
 *我的关注页面
 */
public class MeFollowActivity extends BaseActivity implements XListView.XListViewListener{
	private XListView followListView;//关注页面
	private RelativeLayout titleLayout;
	private LinearLayout contentLayout;
	private TextView titleText;
	private ImageView backButton;
	/**
	 * Sent as the "page" field. onLoadMore raises it before requesting, refresh and a successful
	 * unfollow set it back to 1, and message 4 lowers it when a later page fails, so the next
	 * load-more asks for the same page again.
	 */
	private int pageIndex = 1; // 从第一页开始加载信息
	private Handler handler;
	private View footerView;
	/**
	 * Last parsed page reply; written on the OkHttp callback thread and read afterwards by
	 * messageHandler on the main thread.
	 */
	private FollowFriend2Bean followResponse;
	private UserFollowBean followResult;
	private CancelFollowBean cancelResult;
	private FollowAdapter adapter;
	/**
	 * The adapter is given this list object in message 1, and message 7 adds a later page's rows
	 * into it, so notifyDataSetChanged shows them without a new adapter.
	 */
	private List<FollowFriend2Bean.Friend2Bean> friends;
	private Toolbar toolbar;
	private ArrayList<String> pendingIds = new ArrayList<String>();
	private int pageSize = 0;
	private int totalCount = 0;
	private boolean isFirstLoad = true;
	private boolean footerAdded = false;// 是否有底部的"没有更多内容"提示
	/**
	 * Cleared after the first request, so the spinner is shown for the initial load only and not
	 * for later page loads.
	 */
	private boolean isLoadingShown = true;// 是否开启提示
	/**
	 * Cleared when refresh or load-more starts a request and set again by whichever message ends
	 * it (1, 3, 4 or 7); while it is false, further pull gestures start no request.
	 */
	private boolean canLoad = true;//加载开关
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		initViews();
		// The first page is requested before message 101 is queued; message 101 runs only after
		// onCreate returns, when every view field has been looked up.
		reloadData();
		/**
		 * 发送一个消息到消息队列，通知
		 */
		messageHandler.sendEmptyMessage(101);
	}

	private void reloadData(){
		requestFollowList();
	}

	@Override
	protected int getContentViewId(){
		return R.layout.activity_me_follow;
	}

	@Override
	public void onClick( View v ) {
	    switch (v.getId()) {
	    case R.id.title_iv_back:
	        back();
	        break;
	    }
	}

	private void initViews(){
		codingInit();//风火轮
		nodataInit();//没有数据
		//关注页面
		contentLayout = (LinearLayout) findViewById(R.id.fans2_ll_bg);
		titleLayout = (RelativeLayout) findViewById(R.id.base_rl_title);
		contentLayout = (LinearLayout) findViewById(R.id.fans2_ll_bg);
		followListView = (XListView) findViewById(R.id.fans_lv_2);
		// With setXListViewListener(this), pulling down calls onRefresh and reaching the end calls
		// onLoadMore.
		followListView.setPullRefreshEnable(true);
		//初始化handler
		handler = new Handler();
		//设置可加载
		followListView.setPullLoadEnable(true);
		followListView.setAutoLoadEnable(true);
		followListView.setXListViewListener(this);
		//刷新时间
		followListView.setRefreshTime(getCurrentTime());
		followListView.setFocusable(false);
		//设置标题
		titleText = (TextView) findViewById(R.id.title_tv_center);
		backButton = (ImageView) findViewById(R.id.title_iv_back);
		// Clicks on the back arrow reach onClick, which calls back().
		backButton.setOnClickListener(this);
		//标题
		titleText.setText(R.string.me_follow_title);
	}
	@Override
	public void onRefresh() {
		// The zero-delay post runs the work on the main thread after the current event.
		// stopListLoading runs whether or not a request started, so the pull indicator closes at
		// once instead of waiting for the reply.
		handler.postDelayed(new Runnable(){
			@Override
			public void run() {
				if (canLoad) {
					pageIndex = 1;
					requestFollowList();
					canLoad = false;
					// A refresh starts over from page 1, so load-more is enabled again and any "no
					// more" footer from an earlier end-of-list is removed.
					followListView.setPullLoadEnable(true);
					if(footerView!=null){
						followListView.removeFooterView(footerView);
						footerAdded = false;
					}
				}
				stopListLoading();
			}
		},0);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new Runnable(){
			@Override
			public void run() {
				if (canLoad) {
					// The page number is raised before the request. If the request fails, message
					// 4 lowers it again.
					pageIndex++;
					requestFollowList();
					canLoad = false;
				}
				/**
				 * 停止加载的其中一种技术
				 */
				stopListLoading();
			}
		},0);
	}

	/**
	 * 停止加载的其中一种技术
	 */
	private void stopListLoading(){
		followListView.stopRefresh();
		followListView.stopLoadMore();
		followListView.setRefreshTime(getCurrentTime());
	}
	/**
	 * Formats the current time as month-day and 24-hour hours:minutes for the list's last-refresh
	 * label.
	 */
	private String getCurrentTime(){
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
		return dateFormat.format( new Date());
	}

	/**
	 * 获取关注请求方法
	 */
	private void requestFollowList(){
		// Errors from codingTo are ignored, so a spinner failure does not stop the request from
		// being sent.
		try {
			if( isLoadingShown ){
				codingTo(true);
				isLoadingShown = false;
			}
		} catch (Exception e) {}
//uid,token,page
		FormBody.Builder builder = new FormBody.Builder()
				.add("mod", "follow_friend")
				.add("act", "follow")
				.add( "uid", getUid())
				.add( "token",getToken())
				.add( "page", "" + pageIndex);
		// The reply is parsed into fields and then posted to messageHandler, which does all view
		// updates. If the request fails or parsing throws, message 4 sets canLoad back.
		okCall( builder.build()).enqueue( new Callback() {
			@Override
			public void onFailure( Call call, IOException e ) {
				messageHandler.sendEmptyMessage(4);
			}

			@Override
			public void onResponse( Call call, Response response ) {
				try {
						com.google.gson.Gson gson = new com.google.gson.Gson();
						// A null body or malformed JSON throws here and is caught below.
						followResponse = gson.fromJson(response.body().string(),FollowFriend2Bean.class);
						// Page 1 replaces friends. Later pages are appended by message 7, and a
						// null result on a later page is what message 7 reads as the end of the
						// list.
						if (pageIndex == 1 ) {
							friends = followResponse.result;
							messageHandler.sendEmptyMessage(1);
						}else{
							messageHandler.sendEmptyMessage(7);
						}
				} catch (Exception e) {
					messageHandler.sendEmptyMessage(4);
				}
			}
		});
	}

	/**
	 * 取消关注请求方法
	 * @param followuid
	 */
	private void cancelFollow(final String followuid){
		// On success, message 3 reloads the list from page 1.
		codingTo(true);
		FormBody.Builder builder = new FormBody.Builder()
				.add("mod", "follow_friend")
				.add("act", "cancel_follow")
				.add( "uid", getUid())
				.add( "token",getToken())
				.add( "followuid", followuid);
		okCall(builder.build()).enqueue( new Callback() {
			@Override
			public void onFailure( Call call, IOException e ) {
				// Clearing the field keeps message 3 from reading an earlier request's success and
				// showing the success toast for this failed call.
				cancelResult = null;
				messageHandler.sendEmptyMessage(3);
			}

			@Override
			public void onResponse( Call call, Response response ) {
				try {
						com.google.gson.Gson gson = new com.google.gson.Gson();
						cancelResult = gson.fromJson( response.body().string(), CancelFollowBean.class);
						messageHandler.sendEmptyMessage(3);
				} catch (Exception e) {
					cancelResult = null;
					messageHandler.sendEmptyMessage(3);
				}
			}
		});
	}

	private Handler messageHandler = new Handler(){
		public void handleMessage(Message msg ) {
			switch (msg.what){
				/**
				 * 关注列表的数据初始化
				 */
				case 1:
					try {
						// canLoad is set again first, so a later pull can request even if building
						// the list below throws.
						canLoad = true;
						codingTo(false);
						if (isFirstLoad) {
							if (null != followResponse) {
								friends = followResponse.result;
								// A null or empty first page hides the list and shows the no-data
								// view instead.
								if((friends!= null) && (friends.size()>0)){
									followListView.setVisibility(View.VISIBLE);
									adapter = new FollowAdapter(getApplicationContext(),friends);
									followListView.setAdapter(adapter);
									followListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
										@Override
										public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
											// The position from the list is taken as one past the
											// friends index, so row position p opens
											// friends.get(p-1). A click at friends.size()+2 does
											// nothing.
											if(position == friends.size()+2){
											}else{
												/**
												 * 判断点击item的用户是否是本人
												 */
												if(!android.text.TextUtils.equals(friends.get(position-1).followuid, getUid())){
													if(baseUtil.isNetworkAvailable(getApplicationContext())) {
														Intent intent = new Intent(getApplicationContext(),MeShowUserInfoActivity.class);
														intent.putExtra( "OtherId", friends.get(position-1).followuid);
														startActivity(intent);
													}else{
														toast(String.valueOf(
																getResources().getText(
																		R.string.no_internet)));
													}
												}
											}
										}
									});
									nodataTo(false);
								}else{
									followListView.setVisibility(View.GONE);
									nodataTo(true);
								}
							}else{
								// No parsed reply at all ends paging: load-more is turned off and
								// the footer is inflated and added once, with footerAdded guarding
								// against a duplicate.
								canLoad = true;
								followListView.setPullLoadEnable(false);
								if (!footerAdded) {
									footerView = getLayoutInflater().inflate(R.layout.common_listview_footernomore, null);
									followListView.addFooterView(footerView);
									footerAdded = true;
								}
							}
						}
					} catch (Exception e) {

					}
					break;
				/**
				 * 关注返回的数据
				 */
				case 2:
					try {
						canLoad = true;
						codingTo(false);
						if( (null!=followResult) && (followResult.errCode == 0) ) {
							toast(String.valueOf(getResources().getText(R.string.base_follow_suc)));
							reloadData();
						}else{
							toast(String.valueOf(getResources().getText(R.string.base_follow_fail)));
						}
					} catch (Exception e) {}
					break;
				/**
				 * 取消关注返回的数据
				 */
				case 3:
					try {
						canLoad = true;
						codingTo(false);
						// errCode 0 is the only outcome reported as success. Anything else,
						// including a null result after a failure, shows the failure toast.
						if( (null!=cancelResult) && (cancelResult.errCode == 0) ) {
							toast(String.valueOf(getResources().getText(R.string.base_close_follow_suc)));
							// Resetting to page 1 sends the reload reply down the page-1 path in
							// onResponse, which replaces friends and posts message 1.
							pageIndex = 1;
							reloadData();
						}else{
							toast(String.valueOf(getResources().getText(R.string.base_close_follow_fail)));
						}
					} catch (Exception e) {}
					break;
					/**
					 * 关注列表滑动加载数据
					 */
				case 7:
					try {
						canLoad = true;
						codingTo(false);
						// A non-null result is appended. A null result is read as the end of the
						// list, which disables load-more and shows the footer once. If
						// followResponse itself is null, the exception is swallowed after canLoad
						// has already been set.
						if(followResponse.result!= null){
							friends.addAll(followResponse.result);
							adapter.notifyDataSetChanged();
						}else{
							followListView.setPullLoadEnable(false);
							if (!footerAdded) {
								footerView = getLayoutInflater().inflate(R.layout.common_listview_footernomore, null);
								followListView.addFooterView(footerView);
								footerAdded = true;
							}
						}
					} catch (Exception e) {}
					break;
				// Undoes the page step taken by onLoadMore. For example, a failed load of page 3
				// sets pageIndex back to 2, so the next load-more asks for page 3 again. Page 1
				// stays at 1.
				case 4:
					canLoad = true;
					codingTo(false);
					if (pageIndex > 1) {
						pageIndex--;
					}
					break;
				case 101:
					// Only when AppUtil.getIsnotifynew returns true are the night colours applied
					// to the title bar, list, content background, title text and back icon. In the
					// same case the toolbar becomes the action bar with an up button.
					boolean result = AppUtil.getIsnotifynew(getApplicationContext());
					if( result ){
						setNaviColor(-12829633);
						NightModeUtils.setTitleBackGroundColor(getApplicationContext(),titleLayout,2);
						NightModeUtils.setBackGroundColor(getApplicationContext(),followListView,2);
						NightModeUtils.setBackGroundColor(getApplicationContext(),contentLayout,2);
						NightModeUtils.setText1Color(getApplicationContext(),titleText,2);
						backButton.setImageResource(R.mipmap.nav_but_back2_default);
						toolbar = (Toolbar) findViewById(R.id.toolbar);
						StatusBarUtil.setColor(MeFollowActivity.this,
								getResources().getColor(R.color.night_title_color),0);
						setSupportActionBar( toolbar);
						if (getSupportActionBar() != null ) {
							getSupportActionBar().setDisplayHomeAsUpEnabled(true);
						}
						StatusBarUtil2.setStatusBarMode(MeFollowActivity.this,false);
					}
					break;
			}
		}
	};

	/**
	 * 关注列表适配器
	 */
	public class  FollowAdapter extends BaseAdapter{
		private Context context;//上下文
		private List<FollowFriend2Bean.Friend2Bean> friends;//关注用户集合
		private FollowFriend2Bean.Friend2Bean currentItem;//当前用户
		/**
		 * Keeps a reference to the given list, not a copy, so rows added to that list show after
		 * notifyDataSetChanged.
		 */
		public FollowAdapter( Context context,List<FollowFriend2Bean.Friend2Bean> friends){
			super();
			this.context = context;
			this.friends = friends;
		}

		@Override
		public int getCount() {
			// A null list counts as zero rows instead of throwing.
			return (null==friends) ? 0 : friends.size();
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
		public View getView(final int position, View convertView,ViewGroup parent) {
			final ViewHolder holder ;
			// currentItem is overwritten on every getView call and read only within that same
			// call.
			currentItem = friends.get(position);
			// Recycled rows reuse the ViewHolder stored in the view's tag, so findViewById runs
			// only when a row view is first inflated.
			if( convertView == null ) {
				holder = new ViewHolder();
				convertView = View.inflate( context, R.layout.item_listview_fans, null );
				holder.avatarView = ((ImageView) convertView.findViewById( R.id.itme_rv_1));
				holder.nameView = ((TextView) convertView.findViewById( R.id.item_tv_1));
				holder.fansView = ((TextView) convertView.findViewById( R.id.item_tv_2));
				holder.followButton = ((TextView) convertView.findViewById( R.id.item_tv_3));
				holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.item_fans_rl_bg);
				holder.dividerView = convertView.findViewById(R.id.item_fans_view_bg);
				convertView.setTag( holder );
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			if(AppUtil.getIsnotifynew(context)){
				NightModeUtils.setBackGroundColor(context,holder.rootLayout,2);
				NightModeUtils.setText1Color(context,holder.nameView,2);
				NightModeUtils.setViewGroundColor(context,holder.dividerView,2);
			}
			holder.nameView.setText(currentItem.fusername);
			holder.fansView.setText("粉丝数："+currentItem.followNum);
			// Glide loads the avatar with a circle crop and a placeholder. If the load call
			// throws, a fixed default icon is set instead.
			try {
				Glide.with(context).load(currentItem.avatar).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
						.placeholder(R.mipmap.base_user_ic_rv)).into(holder.avatarView);
			}catch (Exception e){
				holder.avatarView.setImageResource(R.mipmap.base_new_me_user_icon);
			}
			// Every row shows the followed state, because the list holds only users the current
			// user follows.
			holder.followButton.setText("已关注");
			holder.followButton.setTextColor(context.getResources().getColor(R.color.gray_BC));
			holder.followButton.setBackgroundResource(R.drawable.rectangle_graybc_1);
			// The listener is set again on each getView so a recycled view unfollows the row now
			// at this position. It reads the activity's friends field at click time, then starts
			// the cancel request only if a network is available.
			holder.followButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(baseUtil.isNetworkAvailable(getApplicationContext())) {
						cancelFollow(MeFollowActivity.this.friends.get(position).followuid);
					}else{
						toast(String.valueOf(
								getResources().getText(
										R.string.no_internet)));
					}
				}
			});
			return  convertView;
		}

		/**
		 * Holds one row's child views so a recycled row can skip the lookups.
		 */
		private class ViewHolder{
			private ImageView avatarView;
			private TextView nameView;
			private TextView fansView;
			private TextView followButton;
			private RelativeLayout rootLayout;
			private View dividerView;
		}
	}

}
