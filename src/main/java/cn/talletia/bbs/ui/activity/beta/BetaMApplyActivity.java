/*
 * Shows the user's beta-test applications in three swipeable tabs (waiting, passed, failed), with
 * a spinner of tested items that filters them. loadProgress posts to the server, and the parsed
 * results reach the handler as message 1, which fills the spinner's parallel name and id lists and
 * picks the first id. The activity does not hold tab contents itself: callbacks registered through
 * the set*Listener methods receive the current selectedId or a command string from the spinner,
 * the "more" title action, onRestart and handler messages 88 and 99. Tab clicks and page swipes
 * both go through selectTab, which keeps the pager page, the underline indicators and selectedTab
 * in step.
 */
package cn.talletia.bbs.ui.activity.beta;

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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.BetaIngBean;
import cn.talletia.bbs.ui.activity.beta.fragment.ApplyFallFragment;
import cn.talletia.bbs.ui.activity.beta.fragment.ApplyPassFragment;
import cn.talletia.bbs.ui.activity.beta.fragment.ApplyWaitFragment;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.OkHttpUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BetaMApplyActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    //boolean
    private boolean isRefreshing = false;
    //view
    private LinearLayout allContainer;
    private LinearLayout selectBgLayout;
    private LinearLayout selectMoreLayout;
    private ImageView backButton;
    private TextView centerTitle;
    private TextView moreText;
    protected ViewPager pager;
    private Spinner applySpinner;
    private LinearLayout waitLayout;
    private LinearLayout passLayout;
    private LinearLayout fallLayout;
    private TextView waitText;
    private TextView passText;
    private TextView fallText;
    private View waitIndicator;
    private View passIndicator;
    private View fallIndicator;
    //viewpager
    protected int currentPage = -2;
    protected int lastPage = -1;
    protected BetaApplyPagerAdapter pagerAdapter = null;
    /**
     * Page order is fixed: index 0 wait, 1 pass, 2 fall, the same numbering selectTab, onClick and
     * the indicators use. Fragments are built once in the constructor and getItem returns the same
     * instance every time, so the count is always 3.
     */
    class BetaApplyPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments = new ArrayList<>();
        Context context = null;
        public BetaApplyPagerAdapter(Context context,FragmentManager fragmentManager){
            super(fragmentManager);
            this.context = context;
            fragments.add(new ApplyWaitFragment());
            fragments.add(new ApplyPassFragment());
            fragments.add(new ApplyFallFragment());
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
    //json bean
    private BetaIngBean applyBean;
    private List<BetaIngBean.Result> applyResults;
    private ArrayAdapter<String> spinnerAdapter;
    private boolean autoLoad = true;
    private boolean needRefresh = true;
    private Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initTitles();
        handler.sendEmptyMessage(101);
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_beta_apply;
    }
    //init views
    private void initViews() {
        allContainer = find(LinearLayout.class,R.id.apply_all_ll);
        selectBgLayout = find(LinearLayout.class,R.id.apply_select_ll_bg);
        selectMoreLayout = find(LinearLayout.class,R.id.apply_select_ll_more);
        backButton = find(ImageView.class,R.id.beta_title_iv_back);
        centerTitle = find(TextView.class,R.id.beta_title_tv_center);
        moreText = find(TextView.class,R.id.beta_title_tv_more);
        applySpinner = find(Spinner.class,R.id.beta_apply_sp);
        waitLayout = find(LinearLayout.class,R.id.apply_ll_wait);
        passLayout = find(LinearLayout.class,R.id.apply_ll_pass);
        fallLayout = find(LinearLayout.class,R.id.apply_ll_fall);
        waitText = find(TextView.class,R.id.apply_tv_wait);
        passText = find(TextView.class,R.id.apply_tv_pass);
        fallText = find(TextView.class,R.id.apply_tv_fall);
        waitIndicator = find(View.class,R.id.apply_view_wait);
        passIndicator = find(View.class,R.id.apply_view_pass);
        fallIndicator = find(View.class,R.id.apply_view_fall);

        //init pager
        pager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new BetaApplyPagerAdapter(getApplicationContext(),getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(this);
        pager.setCurrentItem(currentPage);
        // With three pages, a limit of 3 keeps the other two pages' fragments from being torn down
        // while the user swipes, so filter calls aimed at a hidden tab still reach a created
        // fragment.
        pager.setOffscreenPageLimit(3);
        lastPage = currentPage;
        //spinner change listener
        applySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("====:" + position);
                selectedId = itemIds.get(position);
                //1.filter
                waitListener.onWaitFilter(selectedId);
                fallListener.onFallFilter(selectedId);
                passListener.onPassFilter(selectedId);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //set listener
        waitLayout.setOnClickListener(this);
        passLayout.setOnClickListener(this);
        fallLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        moreText.setOnClickListener(this);
        moreText.setVisibility(View.VISIBLE);
    }
    private void initTitles(){
        centerTitle.setText(getResources().getText(R.string.beta_apply_title));
        moreText.setText(getResources().getText(R.string.beta_apply_batch));
        //load progress data
        loadProgress();
    }
    /**
     * One callback per tab; each receives either an item id taken from itemIds or a command string
     * such as "more" passed through dispatchFilter.
     */
    public interface ApplyWaitCallback{
        void onWaitFilter(String aid);
    }
    public interface ApplyPassCallback{
        void onPassFilter(String aid);
    }
    public interface ApplyFallCallback{
        void onFallFilter(String aid);
    }
    private ApplyWaitCallback waitListener;
    private ApplyPassCallback passListener;
    private ApplyFallCallback fallListener;
    //when clicking event
    @Override
    public void onClick(View v) {
        // Tab headers map to pages 0-2 through selectTab; the "more" text sends the literal string
        // "more" only to the visible tab's listener.
        switch (v.getId()){
            case R.id.apply_ll_wait:
                selectTab(0);
                break;
            case R.id.apply_ll_pass:
                selectTab(1);
                break;
            case R.id.apply_ll_fall:
                selectTab(2);
                break;
            case R.id.beta_title_iv_back:
                finish();
                break;
            case R.id.beta_title_tv_more:
                dispatchFilter("more");
                break;
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageSelected(int position) {
        // currentPage is updated after selectTab, so it records the page after every swipe or
        // setCurrentItem change.
        selectTab(position);
        currentPage = position;
    }
    @Override
    public void onPageScrollStateChanged(int state) {
        // 0 is ViewPager.SCROLL_STATE_IDLE: lastPage catches up only once a drag or settle
        // animation has finished, so during a scroll it still holds the page the scroll started
        // from.
        if (state==0){
            lastPage = currentPage;
        }
    }
    //select tab item
    private void selectTab(int position) {
        // All three underlines are cleared first so only one stays visible. When setCurrentItem
        // moves to a new page, ViewPager calls onPageSelected, which runs selectTab again with the
        // same position; that second call finds the pager already there and only redraws the
        // indicator. A position outside 0-2 hides every indicator and leaves selectedTab
        // unchanged.
        hideIndicators();
        pager.setCurrentItem(position);
        switch (position) {
            case 0:
                selectedTab = 0;
                waitIndicator.setVisibility(View.VISIBLE);
                break;
            case 1:
                selectedTab = 1;
                passIndicator.setVisibility(View.VISIBLE);
                break;
            case 2:
                selectedTab = 2;
                fallIndicator.setVisibility(View.VISIBLE);
                break;
        }
    }
    //hide indicators
    private void hideIndicators() {
        waitIndicator.setVisibility(View.INVISIBLE);
        passIndicator.setVisibility(View.INVISIBLE);
        fallIndicator.setVisibility(View.INVISIBLE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("===========onActivityResult");
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("---"+ needRefresh);
        // Returning to this activity posts 88, which sends the current selectedId to all three
        // tabs so they reload after whatever screen was on top.
        handler.sendEmptyMessage(88);
    }
    public void setWaitListener(ApplyWaitCallback listener){
        this.waitListener = listener;
    }
    public void setPassListener(ApplyPassCallback listener){
        this.passListener = listener;
    }
    public void setFallListener(ApplyFallCallback listener){
        this.fallListener = listener;
    }
    /**
     * Only the listener for the visible tab, chosen by selectedTab as set in selectTab, gets the
     * value, and a listener still null is skipped. Example: on the pass tab (selectedTab 1),
     * dispatchFilter("more") reaches only onPassFilter.
     */
    protected void dispatchFilter(String selectedId) {
        //1.filter
        if (waitListener!=null && selectedTab==0)
            waitListener.onWaitFilter(selectedId);
        if (passListener!=null && selectedTab==1)
            passListener.onPassFilter(selectedId);
        if (fallListener!=null && selectedTab==2)
            fallListener.onFallFilter(selectedId);
    }
    //handler
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    try{
                        // Reads applyResults, stored by loadProgress before it sent message 1.
                        // Names and ids are appended in one loop, so the same index refers to the
                        // same result in both lists. Any exception, such as a null list, is
                        // swallowed and the spinner keeps its old adapter.
                        if (applyResults.size()>0){
                            for (int i=0;i<applyResults.size();i++){
                                itemNames.add(applyResults.get(i).name);
                                itemIds.add(String.valueOf(applyResults.get(i).id));
                            }
                            // When AppUtil.getIsnotifynew returns true the night item layout is
                            // used, matching the styling message 101 applies.
                            if (AppUtil.getIsnotifynew(getApplicationContext())){
                                spinnerAdapter = new ArrayAdapter<String>(
                                        getApplicationContext(),R.layout.spinner_beta_night_item,itemNames);
                            }else{
                                spinnerAdapter = new ArrayAdapter<String>(
                                        getApplicationContext(),R.layout.spinner_beta_item,itemNames);
                            }
                            applySpinner.setAdapter(spinnerAdapter);
                            // The first result's id becomes selectedId, so a later 88 or 99
                            // filters by it even before the user touches the spinner.
                            selectedId = itemIds.get(0);
                        }else{
                            toast("没有申请数据");
                        }
                    }catch (Exception e){}
                    break;
                    case 88:
                        //1.load
                        waitListener.onWaitFilter(selectedId);
                        passListener.onPassFilter(selectedId);
                        fallListener.onFallFilter(selectedId);
                        break;
                // msg.obj names the tab that changed ("wait", "pass" or "fall"), and the other two
                // are refreshed with selectedId; for example "pass" reruns onWaitFilter and
                // onFallFilter. Any other string does nothing.
                case 99:
                    String id = msg.obj.toString();
                    switch (id){
                        case "wait":
                            //1.filter
                            passListener.onPassFilter(selectedId);
                            fallListener.onFallFilter(selectedId);
                            break;
                        case "pass":
                            //1.filter
                            waitListener.onWaitFilter(selectedId);
                            fallListener.onFallFilter(selectedId);
                            break;
                        case "fall":
                            //1.filter
                            waitListener.onWaitFilter(selectedId);
                            passListener.onPassFilter(selectedId);
                            break;
                    }
                    break;
                case 100:
                    // msg.obj must hold three comma-separated counts in tab order: "4,2,1" labels
                    // the tabs with the wait, pass and fall prefixes followed by (4), (2) and (1).
                    // With fewer than three parts, arr[2] throws, and this case has no try.
                    String dataArr = msg.obj.toString();
                    String[] arr = dataArr.split(",");
                    waitText.setText(getResources().getText(R.string.beta_apply_for) + "(" + arr[0] + ")");
                    passText.setText(getResources().getText(R.string.beta_apply_pass) + "(" + arr[1] + ")");
                    fallText.setText(getResources().getText(R.string.beta_apply_fall) + "(" + arr[2] + ")");
                    break;
                case 101:
                    try {
                        // Restyling happens only when getIsnotifynew is true; otherwise the layout
                        // keeps its default colours. The toolbar is looked up and installed as the
                        // action bar only in this branch, and any exception silently skips the
                        // remaining steps.
                        if (AppUtil.getIsnotifynew(getApplicationContext())) {
                            setNaviColor(0xFF3C3C3F);
                            NightModeUtils.setTitleBackGroundColor(getApplicationContext(), allContainer, 2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(), selectBgLayout, 2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(), selectMoreLayout, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), centerTitle, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), waitText, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), passText, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), fallText, 2);

                            backButton.setImageResource(R.mipmap.nav_but_back2_default);
                            toolbar = (Toolbar) findViewById(R.id.toolbar);
                            StatusBarUtil.setColor(BetaMApplyActivity.this,
                                    getResources().getColor(R.color.night_title_color),0);
                            setSupportActionBar(toolbar);
                            if (getSupportActionBar() != null){
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            }
                            StatusBarUtil2.setLightMode(BetaMApplyActivity.this,false);
                        }
                    }catch (Exception e){}
                    break;
            }
        }
    };
    //load progress
    public void loadProgress(){
        // Request body: mod=beta, act=progress, plus the uid and token that BaseActivity supplies.
        // Only errCode 0 passes results on through message 1; an error callback, another code or a
        // parse failure sends no message and the spinner stays as it was.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "beta");
        map.put("act", "progress");
        map.put("uid", getUid());
        map.put("token", getToken());
        OkHttpUtils.build().postOkHttp("",map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
            }
            @Override
            public void onResponse(String result) {
                try{
                    Gson gson = new Gson();
                    applyBean = gson.fromJson(result, BetaIngBean.class);
                    if (applyBean.errCode==0){
                        applyResults = applyBean.result;
                        handler.sendEmptyMessage(1);
                    }
                }catch (Exception e){}
            }
        });
    }
    //spinner values
    private ArrayList<String> itemNames = new ArrayList<>();
    private ArrayList<String> itemIds = new ArrayList<>();
    protected int selectedTab = 0;
    private String selectedId = "";
    private int pendingIndex = 0;
}
