/*
 * Shows the user's system messages as a paged list and lets them open, delete or mark messages as
 * read. Pages come from a form POST (mod common_msg, act list, type 2). The OkHttp callback parses
 * the JSON with Gson on a background thread and passes the result to uiHandler by message code,
 * and uiHandler updates the views on the main thread. Pull-to-refresh sets pageNo back to 1 and
 * pull-to-load increments it, while loadAllowed stops requests from overlapping. Manage mode,
 * entered from the edit menu, collects selections in parallel lists, sends one comma-joined gpmid
 * string to the delete or mark-read action, then edits msgList locally and rebuilds the adapter.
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
import cn.talletia.bbs.adapter.MsgSysAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.MsgSysBean;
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
 * Registered as the XListView listener in initViews, so the list calls onRefresh and onLoadMore
 * when the user pulls.
 */
public class MeMsgSysActivity extends BaseActivity implements XListView.XListViewListener {

    private XListView listView;
    private Handler handler;
    private ImageView backIcon;
    private TextView editText, titleText;
    /**
     * Stays null until a first page with at least one entry arrives; the click handlers check for
     * null before using it.
     */
    private ArrayList<MsgSysBean.List> msgList;
    private LinearLayout manageLayout, checkLayout;
    private TextView deleteText, markReadText, selectAllText, setTypeText;
    private MsgSysBean msgSysBean;
    private MsgSysAdapter adapter;
    /**
     * One-based page number sent as the "page" parameter; allowLoadLater moves it back by one
     * after a failed load-more.
     */
    private int pageNo = 1;

    private RelativeLayout noDataLayout;
    private TextView noDataText;
    /**
     * False while a refresh or load-more request is pending; set back to true when the response or
     * failure has been handled.
     */
    private boolean loadAllowed = true;

    private boolean manageMode = false;
    /**
     * Chooses which request the confirm button (setTypeText) sends: delete for 1, mark read for 2.
     */
    private int operationType = 1;//default 1 is delete, 2 is mark read
    /**
     * The three selection lists are filled and cleared together: selectedIds is joined into the
     * request string, selectedPositions holds msgList indexes and selectedGpmids is matched
     * against msgList when deleting locally.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();
    private ArrayList<Integer> selectedPositions = new ArrayList<>();
    private ArrayList<String> selectedGpmids = new ArrayList<>();
    /**
     * Holds one status per msgList entry, in the same order, and is rebuilt whenever msgList
     * changes so the indexes keep matching.
     */
    private ArrayList<String> readStates = new ArrayList<>();
    /**
     * List position of the row whose manage controls a long press opened; 0 means no row is open.
     */
    private int longPressPosition = 0;
    private boolean allSelected = false;
    /**
     * Set when a later page fails, so exitManageMode and a load-more do not turn pull-to-load back
     * on until a refresh clears it.
     */
    private boolean noMoreData = false;
    private View footerView;
    private Toolbar toolbar;
    private RelativeLayout bgLayout, titleBgLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_me_sys;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        loadData();

        // Sent after initViews so the night-mode styling in case 101 finds every view already
        // assigned.
        uiHandler.sendEmptyMessage(101);
    }

    private void initViews() {
        listView = find(XListView.class, R.id.msg_sys_lv);
        backIcon = find(ImageView.class, R.id.msg_sys_iv_back);
        titleText = find(TextView.class, R.id.title_tv_center);
        editText = find(TextView.class, R.id.msg_sys_tv_edit);
        manageLayout = find(LinearLayout.class, R.id.msg_sys_ll_gl);
        deleteText = find(TextView.class, R.id.msg_sys_tv_gl_dle);
        markReadText = find(TextView.class, R.id.msg_sys_tv_gl_yd);
        checkLayout = find(LinearLayout.class, R.id.msg_sys_ll_cb);
        selectAllText = find(TextView.class, R.id.msg_sys_tv_all);
        setTypeText = find(TextView.class, R.id.msg_sys_tv_set_type);

        noDataLayout = find(RelativeLayout.class, R.id.msg_rl_nodata);
        noDataText = find(TextView.class, R.id.msg_tv_nodata);
        bgLayout = (RelativeLayout) findViewById(R.id.msg_ll_bg);
        titleBgLayout = (RelativeLayout) findViewById(R.id.msg_sys_title_rl_bg);

        backIcon.setOnClickListener(this);
        editText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        markReadText.setOnClickListener(this);
        selectAllText.setOnClickListener(this);
        setTypeText.setOnClickListener(this);

        // Plain main-thread handler used only to post the refresh and load-more work; UI updates
        // from the network go through uiHandler instead.
        handler = new Handler();
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setRefreshTime(getCurrentTime());
        listView.setFocusable(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // List positions run one ahead of msgList indexes here (the item at position i is
                // msgList.get(i - 1)), so this bound only rejects positions past the last item.
                if (i > msgList.size()) {
                    return;
                }
                if (longPressPosition != 0) {//根据长按事件隐藏管理按钮
                    setManageVisible(false, longPressPosition);
                }
                if (manageMode) {
                    // Tapping a row toggles it: if its gpmid is not selected yet, all three lists
                    // gain it and the check icon is set, otherwise the matching entries are
                    // removed and the icon is cleared.
                    int indexFound = selectedIds.indexOf(msgList.get(i - 1).gpmid);
                    if (indexFound == -1) {
                        selectedIds.add(msgList.get(i - 1).gpmid);
                        selectedPositions.add(i - 1);
                        selectedGpmids.add(msgList.get(i - 1).gpmid);
                        setCheckIcon(true, i);
                    } else {
                        try {
                            selectedIds.remove(indexFound);
                            // selectedPositions stores Integer objects, and the == against the int
                            // (i - 1) unboxes them, so this compares values and finds the entry
                            // for this row.
                            for (int j = 0; j < selectedPositions.size(); j++) {
                                if (selectedPositions.get(j) == (i - 1)) {
                                    selectedPositions.remove(j);
                                    selectedGpmids.remove(msgList.get(i - 1).gpmid);
                                }
                            }
                            setCheckIcon(false, i);
                        } catch (Exception e) {

                        }
                    }
                } else {
                    // Outside manage mode a tap opens the message's href in CommonWebActivity and
                    // hides the row's unread marker right away.
                    Intent intent = new Intent(MeMsgSysActivity.this, CommonWebActivity.class);
                    System.out.println(msgList.get(i - 1).href);
                    intent.putExtra("link", msgList.get(i - 1).href);
                    MeMsgSysActivity.this.goNextIntentActivity(intent);
                    setNewsVisible(false, i);
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Only one row shows manage controls at a time, so the previously long-pressed row
                // is closed before the new one opens.
                if (longPressPosition != 0) {
                    setManageVisible(false, longPressPosition);
                }
                longPressPosition = position;
                setManageVisible(true, position);
                // Returning true consumes the long press, so the normal item click does not also
                // fire.
                return true;
            }
        });
        codingInit();
        codingTo(true);
    }

    private void loadData() {
        // Without a network connection no request is made and only a toast is shown.
        if (baseUtil.isNetworkAvailable(this)) {
            requestList();
        } else {
            ToastUtil.showToast(MeMsgSysActivity.this, "数据网络不可用，请建立有效的数据连接!");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msg_sys_iv_back:
                // In manage mode the back icon cancels the selection instead of leaving the
                // screen, the same as the hardware back key in onKeyDown.
                if (manageMode) {
                    exitManageMode();
                } else {
                    this.back();
                }
                break;
            case R.id.msg_sys_tv_edit:
                // The edit menu only toggles once a list has loaded, and it is not reopened while
                // manage mode is active.
                if (msgList != null) {
                    if (manageLayout.getVisibility() == View.VISIBLE) {
                        manageLayout.setVisibility(View.GONE);
                    } else {
                        if (!manageMode) {
                            manageLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case R.id.msg_sys_tv_gl_dle:
                operationType = 1;
                manageMode = true;
                allSelected = false;
                // Pull actions are switched off while selecting, so a refresh or extra page cannot
                // change msgList indexes that selectedPositions depends on.
                listView.setPullLoadEnable(false);
                listView.setPullRefreshEnable(false);
                manageLayout.setVisibility(View.GONE);
                checkLayout.setVisibility(View.VISIBLE);
                setTypeText.setText("" + getResources().getText(R.string.com_admin_dle));
                backIcon.setImageResource(R.mipmap.admin_iv_close);
                // A new adapter is built so the rows show their check boxes, which the adapter is
                // given through manageMode; this happens only if an adapter already exists, which
                // needs a non-empty first page.
                if (adapter != null) {
                    adapter = null;
                    adapter = new MsgSysAdapter(this, msgList, manageMode, allSelected, readStates);
                    listView.setAdapter(adapter);
                }
                break;
            case R.id.msg_sys_tv_gl_yd:
                operationType = 2;
                manageMode = true;
                allSelected = false;
                listView.setPullLoadEnable(false);
                listView.setPullRefreshEnable(false);
                manageLayout.setVisibility(View.GONE);
                checkLayout.setVisibility(View.VISIBLE);
                setTypeText.setText("" + getResources().getText(R.string.com_admin_yd));
                backIcon.setImageResource(R.mipmap.admin_iv_close);
                if (adapter != null) {
                    adapter = null;
                    adapter = new MsgSysAdapter(this, msgList, manageMode, allSelected, readStates);
                    listView.setAdapter(adapter);
                }
                break;
            case R.id.msg_sys_tv_all:
                if (msgList != null) {
                    // Select-all runs only when the selection count differs from the list size;
                    // pressing it again with everything selected does nothing.
                    if (selectedIds.size() != msgList.size()) {
                        selectedIds.clear();
                        selectedPositions.clear();
                        selectedGpmids.clear();
                        for (int i = 0; i < msgList.size(); i++) {
                            selectedIds.add(msgList.get(i).gpmid);
                            selectedPositions.add(i);
                            selectedGpmids.add(msgList.get(i).gpmid);
                        }
                        allSelected = true;
                        if (adapter != null) {
                            adapter = null;
                            adapter = new MsgSysAdapter(this, msgList, manageMode, allSelected, readStates);
                            listView.setAdapter(adapter);
                        }
                    }
                }
                break;
            case R.id.msg_sys_tv_set_type:
                if (msgList != null) {
                    if (selectedIds.size() > 0) {
                        if (operationType == 1) {
                            // The selected ids are joined with commas and the trailing comma is
                            // cut off, so ["12","15"] becomes "12,15,", then "12,15".
                            String ids = "";
                            if (null != this.selectedIds && this.selectedIds.size() > 0) {
                                for (String id : this.selectedIds) {
                                    ids = ids + id + ",";
                                }
                                ids = ids.substring(0, ids.length()
                                        - 1);
                            }
                            deleteMsg(ids);
                            // Deleted rows are removed from msgList by gpmid rather than by stored
                            // position, because every removal shifts the indexes of later entries.
                            for (int i= 0; i < selectedPositions.size(); i++) {
                                for (int j = 0; j < msgList.size(); j++) {
                                    if (msgList.get(j).gpmid.equals(selectedGpmids.get(i))) {
                                        msgList.remove(j);
                                    }
                                }
                            }
                            // readStates is rebuilt from the shortened msgList so its indexes line
                            // up with the list again before exitManageMode creates the new
                            // adapter.
                            readStates.clear();
                            for (int i = 0; i < msgList.size(); i++) {
                                readStates.add(msgList.get(i).status);
                            }
                            int len = msgList.size();

                            selectedIds.clear();
                            selectedPositions.clear();
                            selectedGpmids.clear();
                            exitManageMode();
                        } else {
                            String ids = "";
                            if (null != this.selectedIds && this.selectedIds.size() > 0) {
                                for (String id : this.selectedIds) {
                                    ids = ids + id + ",";
                                }
                                ids = ids.substring(0, ids.length()
                                        - 1);
                            }
                            markRead(ids);
                            // Marking read keeps msgList the same length, so the stored positions
                            // still point at the right entries and each has its status set to "1".
                            for (int i = 0; i < selectedPositions.size(); i++) {
                                msgList.get(selectedPositions.get(i)).setStatus("1");
                            }
                            selectedIds.clear();
                            selectedPositions.clear();

                            exitManageMode();
                        }
                    } else {
                        // Confirming with nothing selected just leaves manage mode without sending
                        // a request.
                        exitManageMode();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void setNewsVisible(Boolean showNews, int id) {
        // Converts a list position to a child index among the rows on screen: with first visible
        // position 5, position 7 is child 2. Rows off screen are not touched.
        int visiblePos = listView.getFirstVisiblePosition();
        int offset = id - visiblePos;
        if (id >= visiblePos && id <= listView.getLastVisiblePosition()) {
            View itemNews = listView.getChildAt(offset).findViewById(R.id.item_msg_sys_view_news);
            if (showNews) {
                itemNews.setVisibility(View.VISIBLE);
            } else {
                itemNews.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses the same position-to-child mapping as setNewsVisible; any exception while finding the
     * row is ignored, so a row that cannot be found is simply left unchanged.
     */
    private void setManageVisible(Boolean showManage, int id) {
        try {
            int visiblePos = listView.getFirstVisiblePosition();
            int offset = id - visiblePos;
            if (id >= visiblePos && id <= listView.getLastVisiblePosition()) {
                LinearLayout mll = (LinearLayout) listView.getChildAt(offset).findViewById(R.id.item_msg_sys_ll_gl);
                if (showManage) {
                    mll.setVisibility(View.VISIBLE);
                } else {
                    mll.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Switches the row's check image between the checked and unchecked resources; rows off screen
     * are skipped.
     */
    private void setCheckIcon(Boolean isItemSelected, int id) {
        try {
            int visiblePos = listView.getFirstVisiblePosition();
            int offset = id - visiblePos;
            if (id >= visiblePos && id <= listView.getLastVisiblePosition()) {
                ImageView mcb = (ImageView) listView.getChildAt(offset).findViewById(R.id.item_msg_sys_iv_cb);
                if (isItemSelected) {
                    mcb.setImageResource(R.mipmap.admin_checked_in);
                } else {
                    mcb.setImageResource(R.mipmap.admin_checked_on);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends the comma-joined gpmid string to the mark_readed action with the user's uid and token;
     * callers update msgList themselves and nothing here reads the reply.
     */
    private void markRead(String id) {
        okCall(new FormBody.Builder()
                .add("mod", "common_msg")
                .add("act", "mark_readed")
                .add("uid", getUid())
                .add("token", getToken())
                .add("gpmid", id)
                .build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException ex) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                    }
                });
    }

    /**
     * position is a msgList index. true deletes the entry and its read state, then rebuilds the
     * list through exitManageMode; false marks it read, and the unread marker is hidden at
     * position + 1 because list positions are one ahead of msgList indexes.
     */
    public void deleteOrMarkRead(boolean isData, int position, String id) {
        if (isData) {
            deleteMsg(id);
            msgList.remove(position);
            readStates.remove(position);
            exitManageMode();
        } else {
            setNewsVisible(false, position + 1);
            markRead(id);
            msgList.get(position).setStatus("1");
        }
    }

    /**
     * Sends the gpmid string, one id or several joined with commas, to the delete_msg action; the
     * list is changed locally by the caller.
     */
    private void deleteMsg(String id) {
        okCall(new FormBody.Builder()
                .add("mod", "common_msg")
                .add("act", "delete_msg")
                .add("uid", getUid())
                .add("token", getToken())
                .add("gpmid", id)
                .build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException ex) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here; every other key falls through to the superclass.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (manageMode) {
                exitManageMode();
            } else {
                this.back();
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Clears all selection state and rebuilds the adapter without check boxes. Pull-to-load is
     * turned back on only while more pages may exist.
     */
    private void exitManageMode() {
        selectedIds.clear();
        selectedPositions.clear();
        selectedGpmids.clear();
        manageMode = false;
        allSelected = false;
        if (noMoreData) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }
        listView.setPullRefreshEnable(true);
        manageLayout.setVisibility(View.GONE);
        checkLayout.setVisibility(View.GONE);
        backIcon.setImageResource(R.drawable.nav_but_back2);
        if (adapter != null) {
            adapter = null;
            adapter = new MsgSysAdapter(this, msgList, manageMode, allSelected, readStates);
            listView.setAdapter(adapter);
        }
    }

    // ----------------网络请求---------------
    private void requestList() {
        // Each call fetches page pageNo; the result decides whether the list is replaced (page 1)
        // or extended (later pages).
        okCall(new FormBody.Builder()
                .add("mod", "common_msg")
                .add("act", "list")
                .add("uid", getUid())
                .add("token", getToken())
                .add("type", "2")
                .add("page", String.valueOf(pageNo))
                .build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException ex) {
                        // A transport failure counts as a network error, so allowLoadLater moves
                        // pageNo back and shows the network toast.
                        allowLoadLater(true);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            // This callback runs on OkHttp's background thread, so it only parses
                            // the reply and leaves every view change to uiHandler.
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            msgSysBean = gson.fromJson(response.body().string(), MsgSysBean.class);

                            if (msgSysBean.errCode.equals("0")) {
                                if (msgSysBean.data.list.size() > 0) {
                                    if (pageNo == 1) {
                                        // The first page replaces msgList here, before message 1
                                        // is handled, so the handler reads the new list.
                                        msgList = msgSysBean.data.list;
                                        uiHandler.sendEmptyMessage(1);
                                    } else {
                                        uiHandler.obtainMessage(2, msgSysBean.data.list).sendToTarget();
                                    }
                                } else {
                                    // An empty page ends the load without an error toast; only
                                    // later pages tell the user there is no more data.
                                    if (pageNo != 1) {
                                        toast(String.valueOf(getResources().getText(R.string.base_list_no_data)));
                                    }
                                    allowLoadLater(false);
                                }
                            } else {
                                // A non-zero errCode on the first page shows the empty-data view
                                // (message 3); on a later page it is treated as the end of the
                                // list (message 4).
                                if (pageNo == 1) {
                                    uiHandler.sendEmptyMessage(3);
                                } else {
                                    uiHandler.sendEmptyMessage(4);
                                }
                            }
                        } catch (Exception ex) {
                            // A parse error or missing field only unlocks loading; pageNo stays
                            // where it is and no toast is shown.
                            allowLoadLater(false);
                        }
                    }
                });
    }


    /**
     * Handles the codes sent from requestList and onCreate: 1 shows a fresh first page, 2 appends
     * a page, 3 shows the empty view, 4 marks the end of data and 101 applies night styling.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    codingTo(false);
                    loadAllowed = true;
                    readStates.clear();
                    if (msgList.size() > 0) {//记录每条消息的已读状态
                        for (int i = 0; i < msgList.size(); i++) {
                            readStates.add(msgList.get(i).status);
                        }
                    }
                    // An adapter is created only for a non-empty first page, which is why the
                    // click handlers check adapter for null before rebuilding it.
                    if (msgList.size() > 0) {
                        adapter = new MsgSysAdapter(MeMsgSysActivity.this, msgList, manageMode, allSelected, readStates);
                        listView.setAdapter(adapter);
                    }

                    // A refresh starts paging over, so an end-of-list footer added by message 4 is
                    // removed and noMoreData is cleared.
                    if(noMoreData)
                    {
                        listView.setPullLoadEnable(true);
                        listView.removeFooterView(footerView);
                        noMoreData = false;
                    }
                    else
                        listView.setPullLoadEnable(true);
                    break;
                case 2:
                    // The new page is appended to msgList, and readStates is then rebuilt from the
                    // whole list so its indexes match.
                    msgList.addAll((ArrayList<MsgSysBean.List>) msg.obj);
                    loadAllowed = true;
                    if (msgList.size() > 0) {
                        readStates.clear();
                        for (int i = 0; i < msgList.size(); i++) {
                            readStates.add(msgList.get(i).status);
                        }
                    }
                    // Appending notifies the existing adapter instead of creating a new one.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    if(!noMoreData)
                    listView.setPullLoadEnable(true);
                    break;
                case 3:
                    codingTo(false);
                    listView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    noDataText.setText(getResources().getText(R.string.msg_no_sys_date) + "");
                    break;
                case 4:
                    loadAllowed = true;
                    noMoreData = true;
                    listView.setPullLoadEnable(false);
                    // The footer is inflated once and kept in footerView, so later end-of-list
                    // messages reuse the same view.
                    if (footerView == null) {
                        footerView = getLayoutInflater().inflate(R.layout.common_listview_footernomore, null);
                        listView.addFooterView(footerView);
                    } else {
                        listView.addFooterView(footerView);
                    }
                    toast(String.valueOf(getResources().getText(R.string.base_list_no_data)));

                    break;
                case 101:
                    // The night styling is applied only when AppUtil.getIsnotifynew returns true;
                    // otherwise the layout's own colours stay.
                    if (AppUtil.getIsnotifynew(MeMsgSysActivity.this.getApplicationContext())) {
                        setNaviColor(0xff3c3c3f);
                        NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleBgLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), bgLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), listView, 2);
                        NightModeUtils.setText1Color(getApplicationContext(), noDataText, 2);
                        NightModeUtils.setText1Color(getApplicationContext(), titleText, 2);
                        backIcon.setImageResource(R.mipmap.nav_but_back2_default);

                        // The toolbar is looked up here rather than in initViews because only this
                        // styling path uses it.
                        toolbar = (Toolbar) findViewById(R.id.toolbar);
                        StatusBarUtil.setColor(MeMsgSysActivity.this, getResources().getColor(R.color.night_title_color), 0);
                        setSupportActionBar(toolbar);
                        if (null != getSupportActionBar()) {
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        }
                        StatusBarUtil2.setStatusBarMode(MeMsgSysActivity.this, false);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // loadAllowed blocks a new request while one is pending. It is set back to true
                // once the response or failure has been handled.
                if (loadAllowed) {
                    // A refresh always asks for page 1 again, whatever page the list had reached.
                    pageNo = 1;
                    requestList();
                    loadAllowed = false;
                }
                // The pull indicator is stopped at once, even when the request is still pending or
                // was skipped.
                finishRefresh();
            }
        }, 0);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadAllowed) {
                    // pageNo is incremented before the request; allowLoadLater moves it back if
                    // the request fails, so the next pull asks for the same page.
                    pageNo += 1;
                    requestList();
                    loadAllowed = false;
                }
                finishRefresh();
            }
        }, 0);
    }

    /**
     * Stops both pull indicators and sets the shown refresh time to now.
     */
    private void finishRefresh() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(getCurrentTime());
    }

    /**
     * Runs on uiHandler so loadAllowed and pageNo change only on the main thread. With
     * networkError true and pageNo 3, pageNo drops to 2, and the next load-more increments it back
     * to 3, repeating the failed page; page 1 is never decremented.
     */
    private void allowLoadLater(final boolean networkError) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                loadAllowed = true;
                if (networkError) {
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    ToastUtil.showToast(MeMsgSysActivity.this, "数据网络不可用，请建立有效的数据连接!");
                }
            }
        });
    }

    /**
     * Formats the current time as month-day hour:minute for the list's refresh-time label.
     */
    private String getCurrentTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        Date date = new Date();
        return format.format(date);
    }
}
