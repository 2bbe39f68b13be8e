/*
 * Shows a paged list of feedback entries for one beta item chosen in a spinner, with status, type
 * and sort filters in full-screen popups and a "mine" tab. At start it requests the user's beta
 * list, and the handler fills the spinner and selects the row whose id came in the Intent, whose
 * selection callback then loads page 1. Every list request goes through loadFeedbackList, whose
 * callback posts message codes to messageHandler: 1 shows a first page, 2 appends a later page, 3
 * ends load-more with a footer. The filter values, onlyMine and pageNum are shared by the popups,
 * the header tabs and load-more, and each new query sets pageNum back to 1 before loading. Each
 * popup copies the current values into a snapshot when it opens, and a touch on its background
 * restores them from that snapshot and closes it.
 */
package cn.talletia.bbs.ui.activity.beta;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.CoupleListAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.BetaCoupleBean;
import cn.talletia.bbs.bean.BetaIngBean;
import cn.talletia.bbs.ui.activity.forum.BetaForumDetailActivity;
import cn.talletia.bbs.ui.view.pulltorefreshwidget.XListView;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.OkHttpUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements XListViewListener so the list reports load-more through onLoadMore; onRefresh stays
 * empty because pull-to-refresh is switched off in initViews.
 */
public class BetaCoupleActivity extends BaseActivity implements XListView.XListViewListener{
    private ImageView ivBack;
    private TextView tvTitle,tvMore;
    private Spinner bidSpinner;
    private ArrayAdapter<String> spinnerAdapter;
    private XListView listView;
    private Handler uiHandler;
    private LinearLayout selectAllLayout,selectBgLayout,statusLayout,typeLayout,moreLayout,meLayout,selectSelBgLayout;
    private TextView statusText,typeText,moreText,meText;
    private WindowManager windowManager;
    /**
     * One-based page number sent as "page". Each new query sets it to 1, onLoadMore raises it by
     * one, and a failed request for a page after the first lowers it again.
     */
    private int pageNum=1;
    /**
     * Each popup is built and wired on its first open and kept, so later opens only show it again
     * with the highlights it had when it closed.
     */
    private PopupWindow statusPopup,typePopup,morePopup;
    /**
     * Read from the default display on the first open of any popup and then shared by all three; 0
     * means not yet read.
     */
    int screenWidth = 0;
    int screenHeight = 0;
    /**
     * Snapshots of the applied values, taken when a popup opens. A background touch writes them
     * back as the cancel path, and they are then emptied again.
     */
    private String typeFilter="",orderByFilter="",orderFilter="",statusFilter="";
    /**
     * Values sent with a filtered request. The defaults "0", "", "created" and "desc" are the ones
     * the tabs treat as no filter, leaving their text in base_4a. Option taps write here at once,
     * before any confirm button is pressed.
     */
    private String typeValue="",statusValue="0",orderBy="created",order="desc";
    private Toolbar toolbar;

   /**
    * Parallel lists: index i of bidNames is the spinner label for the id at index i of bidIds.
    * Message 6 appends to both.
    */
   private ArrayList<String> bidNames=new ArrayList<>(),bidIds=new ArrayList<>();
    /**
     * Results of the "my" request, stored by the network callback and read by message 6 on the
     * handler's thread.
     */
    private List<BetaIngBean.Result> myBetaResults;
    private BetaCoupleBean feedbackResponse;
    /**
     * The list the adapter shows. A first page replaces this reference and later pages are
     * appended to the same list, which is why message 2 only needs notifyDataSetChanged.
     */
    private List<BetaCoupleBean.Result> feedbackResults;
    private BetaIngBean myBetaResponse;
    private CoupleListAdapter couponAdapter;
    /**
     * Id of the beta item in view, sent as "id". It starts from the Intent extra "bid", is
     * replaced on each spinner selection, and is passed on to SubBetaCoupleActivity.
     */
    private String bid="";
    /**
     * When true, loadFeedbackList sends the user id instead of the filters. Only the "me" tab sets
     * it; the status and type confirms and both buttons of the sort popup clear it.
     */
    private Boolean onlyMine=false;
    /**
     * Non-null only while the "no more" footer is attached: message 3 adds it and message 1
     * removes it.
     */
    private View noMoreFooter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        // Night styling in message 101 uses views found in initViews, so this is sent after both
        // init calls; the handler runs it on a later pass of the message loop.
        messageHandler.sendEmptyMessage(101);
    }

    private void initData() {
        tvTitle.setText(getResources().getText(R.string.beta_couple_title));
        tvMore.setText(getResources().getText(R.string.beta_couple_go));
        // Read before the beta list is requested because message 6 uses it to pick the first
        // spinner row.
        bid=getIntent().getStringExtra("bid");
        // No feedback request is made here; the first list load comes from the spinner selection
        // once message 6 has filled the spinner.
        loadMyBetaList();
    }

    private void initViews() {
        codingInit();
        ivBack=find(ImageView.class,R.id.beta_title_iv_back);
        tvTitle=find(TextView.class,R.id.beta_title_tv_center);
        tvMore=find(TextView.class,R.id.beta_title_tv_more);
        bidSpinner=find(Spinner.class, R.id.beta_couple_sp);
        selectAllLayout=(LinearLayout)findViewById(R.id.couple_select_all_ll);
        selectBgLayout=(LinearLayout)findViewById(R.id.couple_select_ll_bg);
        selectSelBgLayout=(LinearLayout)findViewById(R.id.couple_select_ll_select_bg);
        statusLayout=(LinearLayout)findViewById(R.id.couple_select_ll_status);
        typeLayout=(LinearLayout)findViewById(R.id.couple_select_ll_type);
        moreLayout=(LinearLayout)findViewById(R.id.couple_select_ll_more);
        meLayout=(LinearLayout)findViewById(R.id.couple_select_ll_me);
        statusText=(TextView)findViewById(R.id.couple_select_tv_status);
        typeText=(TextView)findViewById(R.id.couple_select_tv_type);
        moreText=(TextView)findViewById(R.id.couple_select_tv_more);
        meText=(TextView)findViewById(R.id.couple_select_tv_me);
        // Used only by onLoadMore to post its work.
        uiHandler=new Handler();
        listView=(XListView)findViewById(R.id.couple_lv);
        // Pull-to-refresh is off, which is why onRefresh does nothing. Load-more is on here;
        // message 3 turns it off after an empty page and message 1 turns it back on.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);

        listView.setRefreshTime(currentTimeString());
        tvMore.setVisibility(View.VISIBLE);

        // All header clicks go to the single onClick below, which branches on the view id.
        ivBack.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        statusLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        meLayout.setOnClickListener(this);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        //spinner
        bidSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("====:"+position);
                // bidIds lines up with the adapter rows, so position 2 gives the third id added in
                // message 6.
                bid=bidIds.get(position);
                pageNum=1;
                // A spinner change keeps the mode in force: page 1 of the user's own entries in
                // "mine" mode, otherwise page 1 with the current filters.
                if(onlyMine) {
                    loadFeedbackList(true);
                }
                else{
                    loadFeedbackList(false);
                }

                System.out.println("bid:"+bid);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are offset by one from feedbackResults: position 1 opens index 0. Rows past
                // the last result are ignored, so with 10 results a tap at position 11 returns
                // here.
                if(position>feedbackResults.size()){
                    return;
                }
                Intent intent=new Intent(getApplicationContext(), BetaForumDetailActivity.class);
                // The detail screen receives the entry's id as the "tid" extra.
                intent.putExtra("tid",feedbackResults.get(position-1).id);
                goNextIntentActivity(intent);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.beta_couple_activity;
    }

    @Override
    public void onClick(View v) {
        // The status, type and sort tabs only highlight themselves, grey the "me" tab and open
        // their popup; a request is sent later by a popup button. Only the "me" tab loads straight
        // away.
        switch (v.getId()){
            case R.id.beta_title_iv_back:
                finish();
                break;
            case R.id.beta_title_tv_more:
                // Opens the sub screen for the beta item currently in view.
                Intent intent=new Intent(getApplicationContext(),SubBetaCoupleActivity.class);
                intent.putExtra("bid",bid);
                goNextIntentActivity(intent);
                break;
            case R.id.couple_select_ll_status:
                statusText.setTextColor(getResources().getColor(R.color.base_4c8d));
                meText.setTextColor(getResources().getColor(R.color.base_4a));
                showStatusPopup();
                break;
            case R.id.couple_select_ll_type:
                typeText.setTextColor(getResources().getColor(R.color.base_4c8d));
                meText.setTextColor(getResources().getColor(R.color.base_4a));
                showTypePopup();
                break;
            case R.id.couple_select_ll_more:
                moreText.setTextColor(getResources().getColor(R.color.base_4c8d));
                meText.setTextColor(getResources().getColor(R.color.base_4a));
                showMorePopup();
                break;
            // Switches to "mine" mode: the three filter tabs go grey and page 1 is loaded with the
            // user id. The filter values are kept, just not sent.
            case R.id.couple_select_ll_me:
                statusText.setTextColor(getResources().getColor(R.color.base_4a));
                typeText.setTextColor(getResources().getColor(R.color.base_4a));
                moreText.setTextColor(getResources().getColor(R.color.base_4a));
                meText.setTextColor(getResources().getColor(R.color.base_4c8d));
                onlyMine=true;
                pageNum=1;
                loadFeedbackList(onlyMine);
                break;
        }
    }

    //状态列表显示
    private void showStatusPopup(){
        // Snapshot taken on every open, so a background touch can restore the value the popup
        // opened with.
        statusFilter=statusValue;
        // Already built: its listeners are still bound, so the popup is just shown again.
        if (statusPopup!=null){
            statusPopup.showAtLocation(selectAllLayout, Gravity.FILL, 0, 0);
        }else {
            // The display size is read once; whichever popup opens first fills it for the other
            // two.
            if(screenWidth ==0) {
                screenWidth = windowManager.getDefaultDisplay().getWidth();
                screenHeight = windowManager.getDefaultDisplay().getHeight();
            }
            View view = LayoutInflater.from(BetaCoupleActivity.this).inflate(R.layout.dialog_select_deta_status, null, false);
            // Sized to the full display width and 100 pixels taller than the display height. It is
            // made focusable so it takes input while shown.
            statusPopup = new PopupWindow(view, screenWidth + 0, screenHeight + 100);
            statusPopup.setFocusable(true);
            //控件
            LinearLayout llAll=(LinearLayout)view.findViewById(R.id.dialog_couple_ll_status);
            LinearLayout llBtn=(LinearLayout)view.findViewById(R.id.dialog_couple_ll_qren);
            final TextView waitText=(TextView)view.findViewById(R.id.dialog_couple_tv_status_wait);
            final TextView ingText=(TextView)view.findViewById(R.id.dialog_couple_tv_status_ing);
            final TextView passText=(TextView)view.findViewById(R.id.dialog_couple_tv_status_pass);
            TextView zhongzhi=(TextView)view.findViewById(R.id.dialog_couple_tv_status_resetting);
            TextView sure=(TextView)view.findViewById(R.id.dialog_couple_tv_status_sure);

            //夜间模式
            if(AppUtil.getIsnotifynew(getApplicationContext())){
                NightModeUtils.setBackGroundColor(getApplicationContext(),llAll,2);
                NightModeUtils.setBackGroundColor(getApplicationContext(),llBtn,2);
            }
            //监听
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (statusFilter){
                        case "0":
                            waitText.setBackgroundResource(R.drawable.rectangle_redee_1);
                            waitText.setTextColor(getResources().getColor(R.color.base_4c8d));
                            ingText.setTextColor(getResources().getColor(R.color.base_94));
                            ingText.setBackgroundResource(R.drawable.couple_et_bg);
                            passText.setTextColor(getResources().getColor(R.color.base_94));
                            passText.setBackgroundResource(R.drawable.couple_et_bg);
                            break;
                        case "1":
                            waitText.setBackgroundResource(R.drawable.couple_et_bg);
                            waitText.setTextColor(getResources().getColor(R.color.base_94));
                            ingText.setTextColor(getResources().getColor(R.color.base_4c8d));
                            ingText.setBackgroundResource(R.drawable.rectangle_redee_1);
                            passText.setTextColor(getResources().getColor(R.color.base_94));
                            passText.setBackgroundResource(R.drawable.couple_et_bg);
                            break;
                        case "2":
                            waitText.setBackgroundResource(R.drawable.couple_et_bg);
                            waitText.setTextColor(getResources().getColor(R.color.base_94));
                            ingText.setTextColor(getResources().getColor(R.color.base_94));
                            ingText.setBackgroundResource(R.drawable.couple_et_bg);
                            passText.setTextColor(getResources().getColor(R.color.base_4c8d));
                            passText.setBackgroundResource(R.drawable.rectangle_redee_1);
                            break;
                    }

                    // "0" counts as no status filter, so the tab stays plain. In "mine" mode the
                    // status tab also stays plain and the "me" tab stays highlighted, since the
                    // filter is not being sent.
                    if(statusFilter.equals("0")){
                        statusText.setTextColor(getResources().getColor(R.color.base_4a));
                    }else {
                        if(onlyMine){
                            statusText.setTextColor(getResources().getColor(R.color.base_4a));
                            meText.setTextColor(getResources().getColor(R.color.base_4c8d));
                        }else {
                            statusText.setTextColor(getResources().getColor(R.color.base_4c8d));
                        }
                    }

                    // Restores the value from the snapshot; the option taps may have changed
                    // statusValue in the meantime.
                    statusValue=statusFilter;
                    statusFilter="";
                    statusPopup.dismiss();
                    return false;
                }
            });

            // Option taps only set statusValue and move the highlight; nothing is requested until
            // the confirm button.
            waitText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    statusValue="0";
                    waitText.setBackgroundResource(R.drawable.rectangle_redee_1);
                    waitText.setTextColor(getResources().getColor(R.color.base_4c8d));
                    ingText.setTextColor(getResources().getColor(R.color.base_94));
                    ingText.setBackgroundResource(R.drawable.couple_et_bg);
                    passText.setTextColor(getResources().getColor(R.color.base_94));
                    passText.setBackgroundResource(R.drawable.couple_et_bg);
                }
            });
            ingText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    statusValue="1";
                    waitText.setBackgroundResource(R.drawable.couple_et_bg);
                    waitText.setTextColor(getResources().getColor(R.color.base_94));
                    ingText.setBackgroundResource(R.drawable.rectangle_redee_1);
                    ingText.setTextColor(getResources().getColor(R.color.base_4c8d));
                    passText.setTextColor(getResources().getColor(R.color.base_94));
                    passText.setBackgroundResource(R.drawable.couple_et_bg);
                }
            });
            passText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    statusValue="2";
                    waitText.setBackgroundResource(R.drawable.couple_et_bg);
                    waitText.setTextColor(getResources().getColor(R.color.base_94));
                    ingText.setBackgroundResource(R.drawable.couple_et_bg);
                    ingText.setTextColor(getResources().getColor(R.color.base_94));
                    passText.setTextColor(getResources().getColor(R.color.base_4c8d));
                    passText.setBackgroundResource(R.drawable.rectangle_redee_1);
                }
            });
            // Reset puts the selection back to "0" without sending a request or closing the popup.
            zhongzhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    statusValue="0";
                    waitText.setBackgroundResource(R.drawable.rectangle_redee_1);
                    waitText.setTextColor(getResources().getColor(R.color.base_4c8d));
                    ingText.setTextColor(getResources().getColor(R.color.base_94));
                    ingText.setBackgroundResource(R.drawable.couple_et_bg);
                    passText.setTextColor(getResources().getColor(R.color.base_94));
                    passText.setBackgroundResource(R.drawable.couple_et_bg);
                }
            });

            // Confirm leaves "mine" mode and loads page 1 with statusValue and the other current
            // filters, then colors the tab from the chosen value.
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    statusFilter="";
                    pageNum=1;
                    onlyMine=false;
                    loadFeedbackList(onlyMine);
                    if(statusValue.equals("0")){
                        statusText.setTextColor(getResources().getColor(R.color.base_4a));
                    }else {
                        statusText.setTextColor(getResources().getColor(R.color.base_4c8d));
                    }
                    statusPopup.dismiss();
                }
            });
            statusPopup.showAtLocation(selectAllLayout, Gravity.FILL, 0, 0);
        }
    }

    //类型显示
    private void showTypePopup(){
        // Snapshot for the background-touch cancel path, as in the status popup.
        typeFilter=typeValue;
        if (typePopup!=null){
            typePopup.showAtLocation(selectAllLayout, Gravity.FILL, 0, 0);
        }else {
            if(screenWidth ==0) {
                screenWidth = windowManager.getDefaultDisplay().getWidth();
                screenHeight = windowManager.getDefaultDisplay().getHeight();
            }
            View view = LayoutInflater.from(BetaCoupleActivity.this).inflate(R.layout.dialog_select_deta_type, null, false);
            typePopup = new PopupWindow(view, screenWidth + 0, screenHeight + 100);
            typePopup.setFocusable(true);
            //控件
            LinearLayout llAll=(LinearLayout)view.findViewById(R.id.dialog_couple_ll_type);
            LinearLayout llBtn=(LinearLayout)view.findViewById(R.id.dialog_couple_ll_qren);
            final TextView needText=(TextView)view.findViewById(R.id.dialog_couple_tv_type_need);
            final TextView bugText=(TextView)view.findViewById(R.id.dialog_couple_tv_type_bug);
            TextView zhongzhi=(TextView)view.findViewById(R.id.dialog_couple_tv_type_resetting);
            TextView sure=(TextView)view.findViewById(R.id.dialog_couple_tv_type_sure);

            //夜间模式
            if(AppUtil.getIsnotifynew(getApplicationContext())){
                NightModeUtils.setBackGroundColor(getApplicationContext(),llAll,2);
                NightModeUtils.setBackGroundColor(getApplicationContext(),llBtn,2);
            }
            //监听
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // An empty type means no type filter, so neither option is highlighted; there
                    // is no separate "all" option.
                    switch (typeFilter){
                        case "":
                            needText.setBackgroundResource(R.drawable.couple_et_bg);
                            needText.setTextColor(getResources().getColor(R.color.base_94));
                            bugText.setTextColor(getResources().getColor(R.color.base_94));
                            bugText.setBackgroundResource(R.drawable.couple_et_bg);
                            break;
                        case "feedback":
                            needText.setBackgroundResource(R.drawable.rectangle_redee_1);
                            needText.setTextColor(getResources().getColor(R.color.base_4c8d));
                            bugText.setTextColor(getResources().getColor(R.color.base_94));
                            bugText.setBackgroundResource(R.drawable.couple_et_bg);
                            break;
                        case "bug":
                            needText.setBackgroundResource(R.drawable.couple_et_bg);
                            needText.setTextColor(getResources().getColor(R.color.base_94));
                            bugText.setBackgroundResource(R.drawable.rectangle_redee_1);
                            bugText.setTextColor(getResources().getColor(R.color.base_4c8d));
                            break;
                    }
                    System.out.println("type：：：：：："+typeFilter);
                    // An empty type leaves the tab plain. Otherwise, in "mine" mode the "me" tab
                    // stays highlighted instead.
                    if(typeFilter.equals("")){
                        typeText.setTextColor(getResources().getColor(R.color.base_4a));
                    }else {
                        if(onlyMine){
                            typeText.setTextColor(getResources().getColor(R.color.base_4a));
                            meText.setTextColor(getResources().getColor(R.color.base_4c8d));
                        }else {
                            typeText.setTextColor(getResources().getColor(R.color.base_4c8d));
                        }
                    }
                    // Restores the type the popup opened with, then empties the snapshot.
                    typeValue=typeFilter;
                    typeFilter="";
                    typePopup.dismiss();
                    return false;
                }
            });

            // Sets the type to "feedback" and moves the highlight; nothing is requested until
            // confirm.
            needText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    typeValue="feedback";
                    needText.setBackgroundResource(R.drawable.rectangle_redee_1);
                    needText.setTextColor(getResources().getColor(R.color.base_4c8d));
                    bugText.setTextColor(getResources().getColor(R.color.base_94));
                    bugText.setBackgroundResource(R.drawable.couple_et_bg);
                }
            });
            bugText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    typeValue="bug";
                    needText.setBackgroundResource(R.drawable.couple_et_bg);
                    needText.setTextColor(getResources().getColor(R.color.base_94));
                    bugText.setBackgroundResource(R.drawable.rectangle_redee_1);
                    bugText.setTextColor(getResources().getColor(R.color.base_4c8d));
                }
            });
            // Clears the type so neither option is highlighted; no request is sent and the popup
            // stays open.
            zhongzhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    typeValue="";
                    needText.setBackgroundResource(R.drawable.couple_et_bg);
                    needText.setTextColor(getResources().getColor(R.color.base_94));
                    bugText.setTextColor(getResources().getColor(R.color.base_94));
                    bugText.setBackgroundResource(R.drawable.couple_et_bg);
                }
            });

            // Confirm leaves "mine" mode and loads page 1 with the chosen type and the other
            // current filters.
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    typeFilter="";
                    pageNum=1;
                    onlyMine=false;
                    loadFeedbackList(onlyMine);
                    if(typeValue.equals("")){
                        typeText.setTextColor(getResources().getColor(R.color.base_4a));
                    }else {
                        typeText.setTextColor(getResources().getColor(R.color.base_4c8d));
                    }
                    typePopup.dismiss();
                }
            });
            typePopup.showAtLocation(selectAllLayout, Gravity.FILL, 0, 0);
        }
    }

    //更多显示
    private void showMorePopup(){
        // Both sort settings are copied, because a background touch restores the field and the
        // direction together.
        orderByFilter=orderBy;
        orderFilter=order;
        if (morePopup!=null){
            morePopup.showAtLocation(selectAllLayout, Gravity.FILL, 0, 0);
        }else {
            if(screenWidth ==0) {
                screenWidth = windowManager.getDefaultDisplay().getWidth();
                screenHeight = windowManager.getDefaultDisplay().getHeight();
            }
            View view = LayoutInflater.from(BetaCoupleActivity.this).inflate(R.layout.dialog_select_deta_more, null, false);
            // Same full-screen, focusable sizing as the other two popups, reusing the shared
            // display size.
            morePopup = new PopupWindow(view, screenWidth + 0, screenHeight + 100);
            morePopup.setFocusable(true);
            //控件
            LinearLayout llAll=(LinearLayout)view.findViewById(R.id.dialog_couple_ll_more);
            LinearLayout llBtn=(LinearLayout)view.findViewById(R.id.dialog_couple_ll_more_qren);
            final TextView timeText=(TextView)view.findViewById(R.id.dialog_couple_tv_more_time);
            final TextView clickText=(TextView)view.findViewById(R.id.dialog_couple_tv_more_click);
            final TextView happenText=(TextView)view.findViewById(R.id.dialog_couple_tv_more_happen);
            final TextView agogaText=(TextView)view.findViewById(R.id.dialog_couple_tv_more_agoga);
            final TextView reverseText=(TextView)view.findViewById(R.id.dialog_couple_tv_more_reverse);
            final TextView opinionText=(TextView)view.findViewById(R.id.dialog_couple_tv_more_opinion);
            TextView zhongzhi=(TextView)view.findViewById(R.id.dialog_couple_tv_more_resetting);
            TextView sure=(TextView)view.findViewById(R.id.dialog_couple_tv_more_sure);

            //夜间模式
            if(AppUtil.getIsnotifynew(getApplicationContext())){
                NightModeUtils.setBackGroundColor(getApplicationContext(),llAll,2);
                NightModeUtils.setBackGroundColor(getApplicationContext(),llBtn,2);
            }
            //监听
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The field group has four options ("created", "view", "also", "urge") and the
                    // direction group two ("desc", "asc"); each group keeps exactly one
                    // highlighted.
                    switch (orderByFilter){
                        case "created":
                            timeText.setBackgroundResource(R.drawable.rectangle_redee_1);
                            timeText.setTextColor(getResources().getColor(R.color.base_4c8d));
                            clickText.setTextColor(getResources().getColor(R.color.base_94));
                            clickText.setBackgroundResource(R.drawable.couple_et_bg);
                            happenText.setTextColor(getResources().getColor(R.color.base_94));
                            happenText.setBackgroundResource(R.drawable.couple_et_bg);
                            agogaText.setTextColor(getResources().getColor(R.color.base_94));
                            agogaText.setBackgroundResource(R.drawable.couple_et_bg);
                            break;
                        case "view":
                            clickText.setBackgroundResource(R.drawable.rectangle_redee_1);
                            clickText.setTextColor(getResources().getColor(R.color.base_4c8d));
                            timeText.setTextColor(getResources().getColor(R.color.base_94));
                            timeText.setBackgroundResource(R.drawable.couple_et_bg);
                            happenText.setTextColor(getResources().getColor(R.color.base_94));
                            happenText.setBackgroundResource(R.drawable.couple_et_bg);
                            agogaText.setTextColor(getResources().getColor(R.color.base_94));
                            agogaText.setBackgroundResource(R.drawable.couple_et_bg);
                            break;
                        case "also":
                            happenText.setBackgroundResource(R.drawable.rectangle_redee_1);
                            happenText.setTextColor(getResources().getColor(R.color.base_4c8d));
                            timeText.setTextColor(getResources().getColor(R.color.base_94));
                            timeText.setBackgroundResource(R.drawable.couple_et_bg);
                            clickText.setTextColor(getResources().getColor(R.color.base_94));
                            clickText.setBackgroundResource(R.drawable.couple_et_bg);
                            agogaText.setTextColor(getResources().getColor(R.color.base_94));
                            agogaText.setBackgroundResource(R.drawable.couple_et_bg);
                            break;

                        case "urge":
                            agogaText.setBackgroundResource(R.drawable.rectangle_redee_1);
                            agogaText.setTextColor(getResources().getColor(R.color.base_4c8d));
                            timeText.setTextColor(getResources().getColor(R.color.base_94));
                            timeText.setBackgroundResource(R.drawable.couple_et_bg);
                            clickText.setTextColor(getResources().getColor(R.color.base_94));
                            clickText.setBackgroundResource(R.drawable.couple_et_bg);
                            happenText.setTextColor(getResources().getColor(R.color.base_94));
                            happenText.setBackgroundResource(R.drawable.couple_et_bg);
                            break;
                    }
                    switch (orderFilter){
                        case "desc":
                            reverseText.setBackgroundResource(R.drawable.rectangle_redee_1);
                            reverseText.setTextColor(getResources().getColor(R.color.base_4c8d));
                            opinionText.setTextColor(getResources().getColor(R.color.base_94));
                            opinionText.setBackgroundResource(R.drawable.couple_et_bg);
                            break;
                        case "asc":
                            opinionText.setBackgroundResource(R.drawable.rectangle_redee_1);
                            opinionText.setTextColor(getResources().getColor(R.color.base_4c8d));
                            reverseText.setTextColor(getResources().getColor(R.color.base_94));
                            reverseText.setBackgroundResource(R.drawable.couple_et_bg);
                            break;
                    }

                    // The tab is plain only when both settings are at their defaults: "created"
                    // with "asc" highlights it, and so does "view" with "desc".
                    if(orderByFilter.equals("created")&&orderFilter.equals("desc")){
                        moreText.setTextColor(getResources().getColor(R.color.base_4a));
                    }else {
                        if(onlyMine){
                            moreText.setTextColor(getResources().getColor(R.color.base_4a));
                            meText.setTextColor(getResources().getColor(R.color.base_4c8d));
                        }else {
                            moreText.setTextColor(getResources().getColor(R.color.base_4c8d));
                        }
                    }
                    // Writes both snapshots back to the applied values, then clears them.
                    orderBy=orderByFilter;
                    order=orderFilter;
                    orderByFilter="";
                    orderFilter="";
                    morePopup.dismiss();
                    return false;
                }
            });

            // Each field option sets orderBy at once and highlights itself while greying the other
            // three.
            timeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderBy="created";
                    timeText.setBackgroundResource(R.drawable.rectangle_redee_1);
                    timeText.setTextColor(getResources().getColor(R.color.base_4c8d));
                    clickText.setTextColor(getResources().getColor(R.color.base_94));
                    clickText.setBackgroundResource(R.drawable.couple_et_bg);
                    happenText.setTextColor(getResources().getColor(R.color.base_94));
                    happenText.setBackgroundResource(R.drawable.couple_et_bg);
                    agogaText.setTextColor(getResources().getColor(R.color.base_94));
                    agogaText.setBackgroundResource(R.drawable.couple_et_bg);
                }
            });
            clickText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderBy="view";
                    clickText.setBackgroundResource(R.drawable.rectangle_redee_1);
                    clickText.setTextColor(getResources().getColor(R.color.base_4c8d));
                    timeText.setTextColor(getResources().getColor(R.color.base_94));
                    timeText.setBackgroundResource(R.drawable.couple_et_bg);
                    happenText.setTextColor(getResources().getColor(R.color.base_94));
                    happenText.setBackgroundResource(R.drawable.couple_et_bg);
                    agogaText.setTextColor(getResources().getColor(R.color.base_94));
                    agogaText.setBackgroundResource(R.drawable.couple_et_bg);

                }
            });
            happenText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderBy="also";
                    happenText.setBackgroundResource(R.drawable.rectangle_redee_1);
                    happenText.setTextColor(getResources().getColor(R.color.base_4c8d));
                    timeText.setTextColor(getResources().getColor(R.color.base_94));
                    timeText.setBackgroundResource(R.drawable.couple_et_bg);
                    clickText.setTextColor(getResources().getColor(R.color.base_94));
                    clickText.setBackgroundResource(R.drawable.couple_et_bg);
                    agogaText.setTextColor(getResources().getColor(R.color.base_94));
                    agogaText.setBackgroundResource(R.drawable.couple_et_bg);
                }
            });
            agogaText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderBy="urge";
                    agogaText.setBackgroundResource(R.drawable.rectangle_redee_1);
                    agogaText.setTextColor(getResources().getColor(R.color.base_4c8d));
                    timeText.setTextColor(getResources().getColor(R.color.base_94));
                    timeText.setBackgroundResource(R.drawable.couple_et_bg);
                    clickText.setTextColor(getResources().getColor(R.color.base_94));
                    clickText.setBackgroundResource(R.drawable.couple_et_bg);
                    happenText.setTextColor(getResources().getColor(R.color.base_94));
                    happenText.setBackgroundResource(R.drawable.couple_et_bg);
                }
            });
            // Sets the direction to "desc"; this group is independent of the field options.
            reverseText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    order="desc";
                    reverseText.setBackgroundResource(R.drawable.rectangle_redee_1);
                    reverseText.setTextColor(getResources().getColor(R.color.base_4c8d));
                    opinionText.setTextColor(getResources().getColor(R.color.base_94));
                    opinionText.setBackgroundResource(R.drawable.couple_et_bg);
                }
            });
            // Sets the direction to "asc" and moves the highlight off the "desc" option.
            opinionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    order="asc";
                    opinionText.setBackgroundResource(R.drawable.rectangle_redee_1);
                    opinionText.setTextColor(getResources().getColor(R.color.base_4c8d));
                    reverseText.setTextColor(getResources().getColor(R.color.base_94));
                    reverseText.setBackgroundResource(R.drawable.couple_et_bg);
                }
            });
            // Unlike reset in the status and type popups, this one applies at once: it restores
            // "created" and "desc", recolors the tab, clears the snapshots, leaves "mine" mode,
            // reloads page 1 and closes the popup.
            zhongzhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderBy="created";
                    timeText.setBackgroundResource(R.drawable.rectangle_redee_1);
                    timeText.setTextColor(getResources().getColor(R.color.base_4c8d));
                    clickText.setTextColor(getResources().getColor(R.color.base_94));
                    clickText.setBackgroundResource(R.drawable.couple_et_bg);
                    happenText.setTextColor(getResources().getColor(R.color.base_94));
                    happenText.setBackgroundResource(R.drawable.couple_et_bg);
                    agogaText.setTextColor(getResources().getColor(R.color.base_94));
                    agogaText.setBackgroundResource(R.drawable.couple_et_bg);

                    order = "desc";
                    reverseText.setBackgroundResource(R.drawable.rectangle_redee_1);
                    reverseText.setTextColor(getResources().getColor(R.color.base_4c8d));
                    opinionText.setTextColor(getResources().getColor(R.color.base_94));
                    opinionText.setBackgroundResource(R.drawable.couple_et_bg);
                    if(orderBy.equals("created")&&order.equals("desc")){
                        moreText.setTextColor(getResources().getColor(R.color.base_4a));
                    }else {
                        moreText.setTextColor(getResources().getColor(R.color.base_4c8d));
                    }
                    orderByFilter="";
                    orderFilter="";
                    pageNum=1;
                    onlyMine=false;
                    loadFeedbackList(onlyMine);
                    morePopup.dismiss();
                }
            });

            // Confirm colors the tab from the chosen pair, clears the snapshots, leaves "mine"
            // mode and loads page 1 with the chosen sort.
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("orderby:"+orderBy);
                    System.out.println("order:"+order);
                    if(orderBy.equals("created")&&order.equals("desc")){
                        moreText.setTextColor(getResources().getColor(R.color.base_4a));
                    }else {
                        moreText.setTextColor(getResources().getColor(R.color.base_4c8d));
                    }
                    orderByFilter="";
                    orderFilter="";
                    pageNum=1;
                    onlyMine=false;
                    loadFeedbackList(onlyMine);
                    morePopup.dismiss();
                }
            });

            morePopup.showAtLocation(selectAllLayout, Gravity.FILL, 0, 0);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // A delay of 0 runs the load on a later pass of uiHandler's message loop, not inside the
        // list's callback.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Advances to the next 1-based page before requesting it; this request keeps the
                // current mode, sending the user id in "mine" mode and the filters otherwise.
                pageNum++;
               // The list's loading indicator is stopped right after this request is sent, before
               // any response arrives.
               loadFeedbackList(onlyMine);
                //停止刷新和加载
                stopRefreshAndLoad();
            }
        }, 0);
    }
    /**
     * Ends both list indicators and stamps the refresh label with the current time.
     */
    private void stopRefreshAndLoad() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(currentTimeString());
    }
    /**
     * Formats the current time as month-day and 24-hour hour:minute for the list's refresh label.
     */
    private String currentTimeString() {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * The flag chooses the query: true sends the user id, false sends the four filter values.
     * pageNum, bid and the filters are read from the fields at call time.
     */
    private void loadFeedbackList(boolean flag) {
        // codingTo(true) here is matched by codingTo(false) in both callbacks below.
        codingTo(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "beta");
        params.put("act", "feedbackList");
        params.put("id", bid);
        params.put("token", getToken());
        // pageNum must already hold the wanted page: callers set it to 1 or, in onLoadMore, raise
        // it first.
        params.put("page", String.valueOf(pageNum));
        if(flag) {
            params.put("user", getUid());
        }else {
            params.put("status", statusValue);
            params.put("type", typeValue);
            params.put("orderby", orderBy);
            params.put("order", order);
        }
        OkHttpUtils.build().postOkHttp("", params).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // The parsed response is kept in a field and the result goes to messageHandler as
                // a message code, so the list views are changed on the handler's thread.
                feedbackResponse = gson.fromJson(response, BetaCoupleBean.class);
                if(feedbackResponse.errCode==0){
                    // A first page replaces the list reference. A later page is appended only if
                    // it has rows, and an empty one sends message 3 to end load-more.
                    if (pageNum == 1) {
                        feedbackResults = feedbackResponse.result;
                        messageHandler.sendEmptyMessage(1);
                    } else {
                        if (feedbackResponse.result.size() > 0) {
                            feedbackResults.addAll(feedbackResponse.result);
                            messageHandler.sendEmptyMessage(2);
                        } else {
                            messageHandler.sendEmptyMessage(3);
                        }
                    }
                }
                // Runs after any parsed response, including a non-zero errCode, which leaves the
                // list and pageNum unchanged.
                codingTo(false);
            }

            @Override
            public void onError(Exception e) {
                codingTo(false);
                // A failed later page is rolled back so the next load-more asks for it again. For
                // example, page 3 fails, pageNum goes back to 2, and the next onLoadMore requests
                // 3 again; a failed page 1 leaves pageNum at 1.
                if(pageNum>1){
                    pageNum--;
                }
            }
        });
    }

    /**
     * Requests the user's beta items with status "all" to fill the spinner. On errCode 0 it stores
     * the results and sends message 6. Parse errors and network errors are caught and ignored, so
     * the spinner then stays empty and no feedback list is loaded.
     */
    public void loadMyBetaList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "beta");
        params.put("act", "my");
        params.put("uid", getUid());
        params.put("token", getToken());
        params.put("status", "all");
        OkHttpUtils.build().postOkHttp("", params).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    myBetaResponse = gson.fromJson(response, BetaIngBean.class);
                    if (myBetaResponse.errCode == 0) {
                        myBetaResults = myBetaResponse.result;
                        messageHandler.sendEmptyMessage(6);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }
    /**
     * Created with the no-argument Handler constructor while the activity object is being built,
     * so it is bound to that thread's Looper. Network callbacks hand results over through fields
     * and the message codes 6, 1, 2 and 3, and 101 comes from onCreate.
     */
    Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 6:
                    try {
                        // With no beta items only a toast is shown; the spinner gets no adapter,
                        // so no selection callback loads a list.
                        if (myBetaResults.size() < 1) {
                            toast("没有数据");
                        } else {
                            for (int i = 0; i < myBetaResults.size(); i++) {
                                bidNames.add(myBetaResults.get(i).name);
                                bidIds.add(String.valueOf(myBetaResults.get(i).bid));
                            }

                            if(AppUtil.getIsnotifynew(getApplicationContext())){
                                // Night mode picks the night row layout for the spinner; otherwise
                                // the day one. Both read from bidNames.
                                spinnerAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_beta_night_item, bidNames);
                            }else {
                                spinnerAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_beta_item, bidNames);
                            }
                            bidSpinner.setAdapter(spinnerAdapter);
                            System.out.println("下标："+bidIds.indexOf(bid));
                            // Selects the row of the id that came in the Intent, found through the
                            // parallel bidIds list. The spinner's selection listener then sets bid
                            // and loads page 1.
                            bidSpinner.setSelection(bidIds.indexOf(bid));
                        }
                    } catch (Exception e) {

                    }
                    break;

                case 1:
                    try {
                        // A new adapter is made for each first page, over the list that has just
                        // replaced feedbackResults.
                        couponAdapter = new CoupleListAdapter(getApplicationContext(), feedbackResults);
                        listView.setAdapter(couponAdapter);
                        // Undoes message 3: load-more is enabled again and the "no more" footer is
                        // removed, so a new query can page again.
                        listView.setPullLoadEnable(true);
                        if(noMoreFooter!=null){
                            listView.removeFooterView(noMoreFooter);
                            noMoreFooter=null;
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 2:
                    // The adapter already holds the list that was appended to, so a refresh is
                    // enough.
                    couponAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    // Turning off load-more and adding the "no more" footer lasts until the next
                    // first page is shown.
                    listView.setPullLoadEnable(false);
                    if(noMoreFooter==null){
                        noMoreFooter=getLayoutInflater().inflate(R.layout.common_listview_footernomore, null);
                        listView.addFooterView(noMoreFooter);
                    }
                    break;
                case 101:
                    try {
                        if(AppUtil.getIsnotifynew(getApplicationContext())){
                            // Night styling only: navigation color, backgrounds of the filter bar,
                            // title text color and a back icon for night mode.
                            setNaviColor(0xFF3C3C3F);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),selectAllLayout,2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),selectSelBgLayout,2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),selectBgLayout,2);
                            NightModeUtils.setText1Color(getApplicationContext(),tvTitle,2);
                            ivBack.setImageResource(R.mipmap.nav_but_back2_default);
                            // The toolbar becomes the action bar with the up arrow shown, and the
                            // status bar gets the night title color.
                            toolbar=(Toolbar)findViewById(R.id.toolbar);
                            StatusBarUtil.setColor(BetaCoupleActivity.this, getResources().getColor(R.color.night_title_color), 0);
                            setSupportActionBar(toolbar);
                            if(getSupportActionBar()!=null){
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            }
                            StatusBarUtil2.setStatusBarMode(BetaCoupleActivity.this,false);
                        }
                    }catch (Exception e){

                    }
                    break;
            }
        }
    };
}
