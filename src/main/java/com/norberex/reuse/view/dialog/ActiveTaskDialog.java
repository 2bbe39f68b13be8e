/*
 * Shows a bottom-sheet dialog listing activity tasks and sends the user to whatever each task
 * needs: a share link, an invite poster, a comment editor, a main-screen tab, a topic, a circle
 * form, a profile editor or a web page. The caller builds it with a task type, fills the share
 * fields through setDialogData, and may attach an ActiveTaskCallback and an OnTaskClickListener.
 * The views and adapter are created in initUI, which has to run before initListener, setTaskList
 * and show because they all use those fields. Each branch reads the stored activity fields and the
 * chosen task's data at the moment of the click.
 */
package com.norberex.reuse.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norberex.reuse.R;
import com.norberex.reuse.share.bean.ShareInfoBean;
import com.norberex.reuse.share.presenter.SharePresenter;
import com.norberex.reuse.view.adapter.TaskListAdapter;
import com.dorlenia.basebean.resp.RespActiveTaskList;
import com.dorlenia.basebean.resp.RespPublishComment;
import com.dorlenia.common.dialog.base.BaseDialog;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.common.service.IEditService;
import com.dorlenia.common.user.UserManager;

import api.ActivityApi;
import listener.LoginInterceptCallback;
import app.callback.ActiveTaskCallback;
import app.http.HttpObserver;
import cache.CacheHelper;
import holder.Holder;
import app.http2.RetrofitManager;
import resource.ResourceUtils;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DeviceUtils2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动任务
 */
public class ActiveTaskDialog extends BaseDialog {
    private RecyclerView recyclerView;
    private ImageView closeImg;
    private SmartRefreshLayout refreshLayout;
    private TextView integralText;
    private TextView dayTaskNameText;

    /**
     * Created in initUI. Its child-click listener drives all task actions.
     */
    private TaskListAdapter taskAdapter;

    private SharePresenter sharePresenter;
    private ActiveTaskCallback presenter;

    private IEditService editService;

    private OnTaskClickListener taskClickListener;

    /**
     * The next fields are set only through setDialogData. Share, invite, circle, web and comment
     * branches read them when a task is clicked.
     */
    private String activityId;
    private String cover;
    private String title;
    private String btnContent;

    private String actionKey;
    /**
     * The value passed to the constructor. "1" and "2" pick their own header text, share type and
     * invite route, and any other value falls back to the default case.
     */
    private String taskType;

    /**
     * Callbacks for the two actions that leave the dialog to the host: showing a task's warning
     * text and opening the points or details view.
     */
    public interface OnTaskClickListener {
        void onWarnText(String text);

        void onIntegralClick();
    }

    public ActiveTaskDialog(Activity context, String task_type) {
        super(context, R.style.OptionDialog);
        this.taskType = task_type;
    }

    /**
     * UI设置数据
     */
    public void setTaskList(List<RespActiveTaskList> taskList) {
        // Needs taskAdapter from initUI, so calling it before the views exist fails.
        taskAdapter.setList(taskList);
    }

    /**
     * Reads closeImg, taskAdapter and integralText, so initUI has to have run first.
     */
    @Override
    public void initListener(Context context) {
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //--------------------------------------子项目点击-------------------------------------
        taskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The dialog closes before any branch runs, so even a branch that returns early,
                // or a task type with no branch, still closes it.
                dismiss();
                RespActiveTaskList taskList = (RespActiveTaskList) adapter.getData().get(position);
                //分享  跳转  发评论
                if (view.getId() == R.id.do_task_tv) {
                    // Type 0 shares the activity. It needs a non-empty id, cover and title, and
                    // activityId must parse as an int or parseInt throws NumberFormatException.
                    if (taskList.getType() == 0) {
                        if(TextUtils.isEmpty(activityId) || TextUtils.isEmpty(cover) || TextUtils.isEmpty(title)){
                            return;
                        }
                        ShareInfoBean shareInfo = new ShareInfoBean();
                        shareInfo.setId(Integer.parseInt(activityId));
                        shareInfo.setActivity_btn_content(btnContent);
                        shareInfo.setMaster_type("0");
                        // Share type depends on the dialog's task type: "1" gives "31", "2" gives
                        // "32", and anything else gives "35".
                        if (TextUtils.equals(taskType, "1")) {
                            shareInfo.setType("31");
                        } else if (TextUtils.equals(taskType, "2")) {
                            shareInfo.setType("32");
                        } else {
                            shareInfo.setType("35");
                        }
                        shareInfo.setCover(cover);
                        shareInfo.setTitle(title);
                        // Extra payload is {"pid": <stored user_uid>}. If building the JSON fails,
                        // str stays "" and the link is still requested.
                        String str = "";
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("pid", DataSaveUtils.getInstance().getString("user_uid"));
                            str = jsonObject.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        sharePresenter.setShareInfo(shareInfo);
                        sharePresenter.createShareLink(str, "WECHAT");
                    } else if (taskList.getType() == 1) {//邀请好友
                        if(TextUtils.isEmpty(activityId)){
                            return;
                        }
                        // Task types "1" and "2" open the same invite poster with from-type 5. Any
                        // other task type shares instead, with the share type fixed at "35".
                        if (TextUtils.equals(taskType, "1")) {//热门邀请
                            ARouter.getInstance().build("/user/MyInvitePosterActivity")
                                    .withString("key_activity_id", activityId)
                                    .withInt("key_from_type", 5).navigation(activity);
                        } else if (TextUtils.equals(taskType, "2")) {//价值榜邀请
                            ARouter.getInstance().build("/user/MyInvitePosterActivity")
                                    .withString("key_activity_id", activityId)
                                    .withInt("key_from_type", 5).navigation(activity);
                        } else {
                            if(TextUtils.isEmpty(activityId) || TextUtils.isEmpty(cover) || TextUtils.isEmpty(title)){
                                return;
                            }
                            ShareInfoBean shareInfo = new ShareInfoBean();
                            shareInfo.setId(Integer.parseInt(activityId));
                            shareInfo.setMaster_type("0");
                            shareInfo.setType("35");
                            shareInfo.setActivity_btn_content(btnContent);
                            shareInfo.setCover(cover);
                            shareInfo.setTitle(title);
                            String str = "";
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("pid", DataSaveUtils.getInstance().getString("user_uid"));
                                str = jsonObject.toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            sharePresenter.setShareInfo(shareInfo);
                            sharePresenter.createShareLink(str, "WECHAT");
                        }
                    } else if (taskList.getType() == 2) {
                        if (presenter != null)
                            presenter.goPublish(2);
                    } else if (taskList.getType() == 3) {
                        // Type 3 always opens main tab 0, home tab 1, under task type "3".
                        // Otherwise a missing or "0" group id sends the task type to the main
                        // screen, and a real group id opens that topic's details.
                        if (TextUtils.equals(taskType, "3")) {
                            openMainTab(0, 1);
                        } else {
                            if (TextUtils.isEmpty(taskList.getGroup_id()) || TextUtils.equals(taskList.getGroup_id(), "0")) {
                                openMainTabWithTaskType(0, 1, taskList.getType());
                            } else {
                                ARouter.getInstance().build("/topic/TopicDetailsActivity")
                                        .withString("key_shop_topic_id", taskList.getGroup_id())
                                        .withString("key_task_type", String.valueOf(taskList.getType()))
                                        .navigation(activity);
                            }
                        }
                    } else if (taskList.getType() == 4) {
                        openMainTabWithTaskType(0, 1, taskList.getType());
                    } else if (taskList.getType() == 5) {
                        // Type 5 only posts Holder(5) on the default EventBus. Whatever handles it
                        // is registered elsewhere.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new Holder<>(5));
                    } else if (taskList.getType() == 6) {
                        openMainTabWithTaskType(0, 1, taskList.getType());
                    } else if (taskList.getType() == 7) {
                        openMainTab(1, -1);
                    } else if (taskList.getType() == 8) {
                        openMainTab(1, -1);
                    } else if (taskList.getType() == 9) {// 加入圈子
                        // Joining a circle needs an activity id, which is passed as
                        // topic_detail_id. Navigation goes through LoginInterceptCallback.
                        if(TextUtils.isEmpty(activityId)){
                            return;
                        }
                        ARouter.getInstance().build("/active/CircleInfoFormActivity")
                                .withString("topic_detail_id", activityId)
                                .withInt("circle_info_mate", 1)
                                .withInt("circle_apply_info_type", 1).navigation(activity, new LoginInterceptCallback());
                    } else if (taskList.getType() == 10) {

                        // Comment task. With task type "2" and no comparison published yet, it
                        // resumes a cached draft when the edit service exists and
                        // "key_comments_content" is cached, and otherwise starts publishing with
                        // mode 1. Task type "3" submits directly once is_have_comment is 1. Other
                        // task types open main tab 1 when jump_type is 3.
                        if (taskList.getIs_publish_comparison() == 0 && TextUtils.equals("2", taskType)) {//平台价值对比
                            if (editService != null && CacheHelper.getInstance().get("key_comments_content") != null) {
                                editService.showCarryOnEdit(activity);
                            } else if (presenter != null)
                                presenter.goPublish(1);
                        } else if (TextUtils.equals("3", taskType)) {
                            if (taskList.getIs_have_comment() == 1) {//是否提交评论
                                submitComment();
                            } else if (editService != null && CacheHelper.getInstance().get("key_comments_content") != null) {
                                editService.showCarryOnEdit(activity);
                            } else if (presenter != null)
                                presenter.goPublish(1);
                        } else {
                            if (taskList.getJump_type() == 3) {
                                openMainTab(1, -1);
                            } else {
                                if (editService != null && CacheHelper.getInstance().get("key_comments_content") != null) {
                                    editService.showCarryOnEdit(activity);
                                } else if (presenter != null)
                                    presenter.goPublish(1);
                            }

                        }
                    } else if (taskList.getType() == 11) {// 补全资料
                        ARouter.getInstance().build("/user/EditInfoActivity").navigation(activity);
                    } else if (taskList.getType() == 13) {
                        // Appends token and aid to the task URL. Example: "page?a=1" becomes
                        // "page?a=1&token=T&aid=A", and "page" becomes "page?token=T&aid=A". If
                        // setDialogData was not called, String.format writes "aid=null".
                        String url = "";
                        String token = UserManager.getInstance().getToken();
                        if (taskList.getUrl().contains("?")) {
                            url = String.format("%s&token=%s&aid=%s", taskList.getUrl(), token,activityId);
                        } else {
                            url = String.format("%s?token=%s&aid=%s", taskList.getUrl(), token,activityId);
                        }
                        ARouter.getInstance().build("/reuse/WVJBWebViewActivity")
                                .withBoolean("common_web_delayed", false)
                                .withString("common_web_url", url)
                                .navigation(activity);
                    }
                } else if (view.getId() == R.id.invite_user_img) {//提示
                    // The info icon only passes the task's warning text to the host listener. The
                    // dialog has already been dismissed above.
                    if (taskClickListener != null) {
                        taskClickListener.onWarnText(taskList.getWarn_text());
                    }
                }
            }
        });

        // throttleFirst lets only the first click in each 2-second window through, so fast taps
        // dismiss the dialog and notify the listener once.
        com.jakewharton.rxbinding2.view.RxView.clicks(integralText)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new HttpObserver<Object>() {
                    @Override
                    public void onSuccess(Object resp) {
                        dismiss();
                        if (taskClickListener != null) {
                            taskClickListener.onIntegralClick();
                        }
                    }
                });
    }

    @Override
    public void initUI(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.circle_dialog_actvie_task_list, null);
        setContentView(view);
        recyclerView = view.findViewById(R.id.rv_base_list);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        closeImg = view.findViewById(R.id.close_img);
        integralText = view.findViewById(R.id.integral_list);
        dayTaskNameText = view.findViewById(R.id.day_task_list_name_tv);

        // Pins the window to the bottom edge at full width and 72% of screen height. For example,
        // a 2000 px screen gives int(2000 * 0.72) = 1440 px.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM; // 控制出现在那个位置（居中，顶部或底部）
        lp.height = (int) (DeviceUtils2.getScreenHeight() * 0.72);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.windowAnimations = R.style.anim_bottom_to_top;  // 添加动画
        dialogWindow.setAttributes(lp);
        this.setCancelable(true); // 点击空白处取消
        this.setCanceledOnTouchOutside(true);

        //适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts empty. Rows come later from setTaskList.
        taskAdapter = new TaskListAdapter(null);
        recyclerView.setAdapter(taskAdapter);

        //share
        sharePresenter = new SharePresenter(activity);
        //edit
        editService = (IEditService) ARouter.getInstance().build("/edit/EditServiceImpl").navigation();

        //点击子控件、
        taskAdapter.addChildClickViewIds(R.id.do_task_tv);
        taskAdapter.addChildClickViewIds(R.id.invite_user_img);
        // Refresh and load-more are both turned off, so the layout only acts as a container for
        // the list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    public void setTaskOnClickListener(OnTaskClickListener listener) {
        this.taskClickListener = listener;
    }

    @Override
    public void show() {
        // super.show() runs first, and the header texts are then set on views created in initUI.
        // Task types other than "1" and "2" hide the details link altogether.
        super.show();
        if (TextUtils.equals(taskType, "1")) {
            dayTaskNameText.setText(ResourceUtils.getString(R.string.boost_popularity));
            integralText.setText(ResourceUtils.getString(R.string.view_details));
        } else if (TextUtils.equals(taskType, "2")) {
            dayTaskNameText.setText(ResourceUtils.getString(R.string.boost_the_selected_value));
            integralText.setText(ResourceUtils.getString(R.string.view_details));
        } else {
            dayTaskNameText.setText(ResourceUtils.getString(R.string.get_the_winning_code));
            integralText.setVisibility(View.GONE);
        }
    }

    /**
     * 提交评论
     */
    private void submitComment() {
        // Sends actionKey and activityId to publishComment on an IO thread and observes on the
        // main thread. A successful response triggers nothing further here.
        RetrofitManager.getInstance()
                .create(ActivityApi.class).publishComment(actionKey, activityId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseResponse<RespPublishComment>>() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull BaseResponse<RespPublishComment> o) {
                    }
                });
    }

    /**
     * NEW_TASK with CLEAR_TOP reuses an existing MainActivity and clears activities above it. A
     * homeIndex of -1 is what task types 7, 8 and comment jump type 3 pass.
     */
    private void openMainTab(int mainIndex, int homeIndex) {
        ARouter.getInstance().build("/login/MainActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withInt("key_login_main_tab_index", mainIndex)
                .withInt("key_home_tab_index", homeIndex).navigation(activity);
    }

    /**
     * Same navigation as openMainTab, plus the numeric task type passed as the string extra
     * "key_task_type".
     */
    private void openMainTabWithTaskType(int mainIndex, int homeIndex, int type) {
        ARouter.getInstance().build("/login/MainActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withInt("key_login_main_tab_index", mainIndex)
                .withString("key_task_type", String.valueOf(type))
                .withInt("key_home_tab_index", homeIndex).navigation(activity);
    }

    /**
     * 设置分享数据
     */
    public void setDialogData(String activityId, String cover, String title, String actionKey, String btnContent) {
        // Only stores the values and does no checks. Empty values make the share, invite and
        // circle branches return without acting, and a non-numeric activityId fails when sharing.
        this.activityId = activityId;
        this.cover = cover;
        this.title = title;
        this.actionKey = actionKey;
        this.btnContent = btnContent;
    }

    /**
     * Optional. Branches that publish skip the call when it is null.
     */
    public void setPresenter(ActiveTaskCallback presenter) {
        this.presenter = presenter;
    }
}
