/*
 * Sends a shared item to share targets and to the server. It holds the item in a ShareInfoBean, a
 * PlaybackCallback for the share panel and the host Activity. Action methods either build ARouter
 * navigation to the poster, report and forward screens, or send ChatShareApi requests through
 * RetrofitManager and HttpObserver. Those observers show toasts, open airdrop dialogs and post
 * Holder events on EventBus. setShareInfo must run before the actions. Most of them return early
 * on a null bean, but openPoster, createShareLink and createMiniShareLink read it unchecked.
 */
package com.norberex.reuse.share.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.norberex.basecore.base.BasePresenter;
import com.norberex.reuse.R;
import com.norberex.reuse.share.bean.ForwardInfoEntity;
import com.norberex.reuse.share.bean.ShareInfoBean;
import com.norberex.reuse.share.contracts.ShareContacts;
import com.norberex.reuse.share.ui.RemindDialog;
import com.norberex.thirdlibs.share.ThirdShareUtils;
import com.dorlenia.basebean.resp.RespAirdrop;
import com.dorlenia.basebean.resp.RespShareInfo;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.common.service.ICircleService;

import java.util.HashMap;
import java.util.Map;

import listener.LoginInterceptCallback;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.EventBus;

import app.api2.ChatShareApi;
import app.ui.callback.PlaybackCallback;
import holder.Holder;
import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import resource.ResourceUtils;

/**
 * Keeps the item being shared, the panel callback and the host screen in fields, so most actions
 * take no item argument. They read whatever setShareInfo and setListener last stored.
 */
public class SharePresenter extends BasePresenter<ShareContacts.IView> {
    /**
     * Public and replaced as a whole by setShareInfo. It stays null until then, unless
     * getShareInfo has been called, which puts an empty bean in its place.
     */
    public ShareInfoBean shareInfo;
    /**
     * Panel callback. openPoster and the success path of toggleStatus call it without a null
     * check, while shareAndReward, createShareLink and createMiniShareLink test it first.
     */
    public PlaybackCallback listener;
    /**
     * Host screen used as the Context for the clipboard, the third-party web share,
     * login-intercepted navigation and airdrop dialogs.
     */
    public Activity activity;

    public SharePresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Creates an empty bean on demand, so callers never get null. In the event posts below
     * shareInfo has already been dereferenced, so there it simply returns the current bean.
     */
    public ShareInfoBean getShareInfo() {
        if (shareInfo == null) {
            shareInfo = new ShareInfoBean();
        }
        return shareInfo;
    }

    /**
     * Maps a platform tag to the numeric code sent to the server: QQ gives 4, WECHAT 1,
     * WECHAT_FRIEND 2, the empty string 3, SINA 5 and any other tag 0. The tag must not be null,
     * because a switch on a null String throws NullPointerException.
     */
    public final int getPlatformType(String share_platform_tag) {
        int platform = 0;
        switch (share_platform_tag) {
            case "QQ":
                platform = 4;
                break;
            case "WECHAT":
                platform = 1;
                break;
            case "WECHAT_FRIEND":
                platform=2;
                break;
            // The empty tag gets its own code, distinct from the 0 returned for unknown tags.
            case "":
                platform = 3;
                break;
            case "SINA":
                platform = 5;
                break;
        }
        return platform;
    }


    /**
     * Creates the reminder dialog with code 41 and shows it under the fragment tag goPrivate. It
     * returns the dialog so the caller keeps a handle to it.
     */
    public RemindDialog showPrivateRemindDialog(FragmentManager manager) {
        RemindDialog remindDialog = new RemindDialog(41);
        remindDialog.show(manager, "goPrivate");
        return remindDialog;
    }

    /**
     * 跳转创作分析
     */
    public void openWorkReport() {
        // Without a bean there is nothing to report on. An id of 0 also skips both the navigation
        // and the event.
        if (shareInfo == null) {
            return;
        }
        if (shareInfo.getId() != 0) {
            // The report type is 1 when isWork is true and 4 otherwise. Event 65 carries the id as
            // a string, for example id 12 gives "12".
            ARouter.getInstance().build("/home/WorksReportActivity")
                    .withInt("key_content_id", shareInfo.getId())
                    .withInt("key_report_type", shareInfo.isWork() ? 1 : 4)
                    .navigation();
            //作品数据
            EventBus.getDefault().post(new Holder<>(65, getShareInfo().getId() + ""));
        }
    }

    /**
     * Has no null checks. shareInfo and listener must both be set before the call, because both
     * are dereferenced unconditionally.
     */
    public void openPoster() {
            String show_title_name = "";
            if (shareInfo.getTitle_name() != null && shareInfo.getTitle_name().size() > 0) {
                // Each name gets a leading comma, then substring(1) drops the first one. For ["a",
                // "b"] the builder holds ",a,b" and the result is "a,b". A null or empty list
                // leaves the empty string.
                StringBuilder showName= new StringBuilder();
                for (String s : shareInfo.getTitle_name()) {
                    showName.append(",").append(s);
                }
                show_title_name = showName.substring(1, showName.length());
            }
            // Poster types 1 to 4 share one screen. Type 0, type 6 and type 10 each have their own
            // screen. Any other type opens nothing, but the event and dismissPanel below still run.
            if (shareInfo.getPoster_type() == 4 || shareInfo.getPoster_type() == 3
            || shareInfo.getPoster_type()== 1 ||shareInfo.getPoster_type()== 2) {//活动
                // Activity posters take the button text and description but no user fields. They
                // use the plain navigation() call, unlike the other three branches, which pass the
                // activity and a LoginInterceptCallback.
                ARouter.getInstance().build("/user/MyActivePosterActivity")
                        .withString("key_activity_id", String.valueOf(shareInfo.getId()))
                        .withInt("key_from_type", shareInfo.getPoster_type())
                        .withString("key_cover_path", shareInfo.getCover())
                        .withString("key_title", shareInfo.getTitle())
                        .withString("key_desc", shareInfo.getShare_desc())
                        .withString("key_button_content", shareInfo.getActivity_btn_content())
                        .navigation();
            } else if (shareInfo.getPoster_type() == 0) {//作品
                // The work poster carries the author's name, avatar, user type and join count,
                // plus the comma-joined title names built above.
                ARouter.getInstance().build("/user/MyWorkPosterActivity")
                        .withString("key_activity_id", String.valueOf(shareInfo.getId()))
                        .withInt("key_from_type", shareInfo.getPoster_type())
                        .withString("key_cover_path", shareInfo.getCover())
                        .withString("key_person_name", shareInfo.getUser_name())
                        .withString("key_my_desc", shareInfo.getShare_desc())
                        .withString("key_person_desc", show_title_name)
                        .withInt("key_person_type", shareInfo.getUser_type())
                        .withString("key_user_join_counts", shareInfo.getJoin_count())
                        .withString("key_avatar_path", shareInfo.getUser_img())
                        .navigation(activity, new LoginInterceptCallback());

            } else if (shareInfo.getPoster_type() == 6) {//个人中心基础海报
                // Sends exactly the same extras as the work poster branch; only the route differs.
                ARouter.getInstance().build("/user/MyPersonCenterPosterActivity")
                        .withString("key_activity_id", String.valueOf(shareInfo.getId()))
                        .withInt("key_from_type", shareInfo.getPoster_type())
                        .withString("key_cover_path", shareInfo.getCover())
                        .withString("key_person_name", shareInfo.getUser_name())
                        .withString("key_my_desc", shareInfo.getShare_desc())
                        .withString("key_person_desc", show_title_name)
                        .withInt("key_person_type", shareInfo.getUser_type())
                        .withString("key_user_join_counts", shareInfo.getJoin_count())
                        .withString("key_avatar_path", shareInfo.getUser_img())
                        .navigation(activity, new LoginInterceptCallback());
            }else if (shareInfo.getPoster_type()== 10){//h5默认海报
                // Built from the web-specific fields (height, share URL, poster flag and the three
                // colours), with getOther sent as the code URL. The joined title names are not
                // used.
                ARouter.getInstance().build("/user/MySpecialPosterActivity")
                        .withInt("key_from_type",shareInfo.getPoster_type())
                        .withInt("key_share_height",shareInfo.getWeb_height())
                        .withString("key_copy_content",shareInfo.getWeb_describe())
                        .withString("key_share_url",shareInfo.getWeb_shareUrl())
                        .withInt("key_share_is_poster",shareInfo.getWeb_isPoster())
                        .withString("key_cover_path",shareInfo.getCover())
                        .withString("key_share_title",shareInfo.getTitle())
                        .withString("key_special_desc",shareInfo.getShare_desc())
                        .withString("key_code_url",shareInfo.getOther())
                        .withString("key_color_background",shareInfo.getWeb_backdropColor())
                        .withString("key_color_title",shareInfo.getWeb_titleColor())
                        .withString("key_color_desc",shareInfo.getWeb_descColor())
                .navigation(activity, new LoginInterceptCallback());
            }
        EventBus.getDefault().post(new Holder<>(55, getShareInfo().getId() + ""));
        listener.dismissPanel();
    }

    /**
     * Reports a share of the current item and toasts any reward score. The request type is 2 only
     * when the master type is exactly "32", and 1 otherwise, including when it is null.
     */
    public void shareAndReward(String share_platform_tag) {
        if (shareInfo == null) {
            return;
        }
        int platformType = getPlatformType(share_platform_tag);
        int type = 1;
        if (TextUtils.equals(shareInfo.getMaster_type(), "32")) {
            type = 2;
        }

        // Same reportShare request as reportShareScore, but this one also reacts to airdrops.
        RetrofitManager.getInstance().create(ChatShareApi.class).reportShare(shareInfo.getId(), platformType, type)
                .compose(ResponseTransformers.applySchedulers())
                .subscribe(new HttpObserver<BaseResponse<RespShareInfo>>() {
                    @Override
                    public void showAirDrop(RespAirdrop airData) {
                        super.showAirDrop(airData);
                        if (airData.getAir_socre() != 0) {
                            ICircleService circleService = (ICircleService) ARouter.getInstance().build("/topic/circleServiceImpl").navigation(getView().getContext());
                            circleService.showAirdropDialog(activity, airData);
                        }
                    }

                    @Override
                    public void onSuccess(@NotNull BaseResponse<RespShareInfo> response) {
                        // Stops when listener is null, so no toast appears if the panel callback
                        // was never set or was set to null. Otherwise a positive score is
                        // formatted into the ex_add string.
                        if (listener == null) {
                            return;
                        }
                        if (response.getData() != null && response.getData().getScore() > 0) {
                            ToastUtils.showShort(ResourceUtils.getString(R.string.ex_add, response.getData().getScore()));
                        }
                    }
                });
    }

    /**
     * Asks for the share reward on the current item after a copy. Airdrops are handled as in
     * shareAndReward.
     */
    public void copyWithReward(Activity activity) {
        if (shareInfo == null) {
            return;
        }
        RetrofitManager.getInstance().create(ChatShareApi.class).getShareReward(shareInfo.getId())
                .compose(ResponseTransformers.applySchedulers())
                .subscribe(new HttpObserver<BaseResponse<RespShareInfo>>() {
                    @Override
                    public void showAirDrop(RespAirdrop airData) {
                        super.showAirDrop(airData);
                        if (airData.getAir_socre() != 0) {
                            ICircleService circleService = (ICircleService) ARouter.getInstance().build("/topic/circleServiceImpl").navigation(getView().getContext());
                            circleService.showAirdropDialog(activity, airData);
                        }
                    }

                    @Override
                    public void onSuccess(@NotNull BaseResponse<RespShareInfo> response) {
                        // A response without data shows nothing. With data, a positive score is
                        // appended to the copy-with-reward text (score 5 gives that text followed
                        // by 5); otherwise the plain copy text is shown.
                        if (response.getData() != null) {
                            if (response.getData().getScore() > 0) {
                                ToastUtils.showShort(ResourceUtils.getString(R.string.copy_successfully_add_ex) + response.getData().getScore());
                            } else {
                                ToastUtils.showShort(ResourceUtils.getString(R.string.copy_successfully));
                            }
                        }
                    }
                });

    }


    /**
     * 第三方平台分享上报
     */
    public void reportShareScore(Activity shareActivity, String share_platform_tag) {
        if (shareInfo == null) {
            return;
        }
        // Same reportShare call and type rule as shareAndReward, but with no airdrop handling and
        // no listener check. It reuses the copy toasts of copyWithReward.
        int platformType = getPlatformType(share_platform_tag);
        int type = 1;
        if (TextUtils.equals(shareInfo.getMaster_type(), "32")) {
            type = 2;
        }

        RetrofitManager.getInstance().create(ChatShareApi.class).reportShare(shareInfo.getId(), platformType, type)
                .compose(ResponseTransformers.applySchedulers())
                .subscribe(new HttpObserver<BaseResponse<RespShareInfo>>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponse<RespShareInfo> response) {
                        if (response.getData() != null) {
                            if (response.getData().getScore() > 0) {
                                ToastUtils.showShort(ResourceUtils.getString(R.string.copy_successfully_add_ex) + response.getData().getScore());
                            } else {
                                ToastUtils.showShort(ResourceUtils.getString(R.string.copy_successfully));
                            }
                        }
                    }
                });
    }

    /**
     * 修改内容状态
     */
    public void updateContentState(int state, String uid) {
        // Arguments go to the API as (uid, state), the reverse of this method's parameter order.
        // Only a response that carries data produces the toast and event 85 with the uid; a
        // success with null data is silent.
        RetrofitManager.getInstance().create(ChatShareApi.class).updateContentState(uid, state)
                .compose(ResponseTransformers.applySchedulers())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponse response) {
                        if (response.getData() != null) {
                            ToastUtils.showShort(response.getMsg());
                            EventBus.getDefault().post(new Holder<>(85, uid));
                        }
                    }
                });
    }

    /**
     * 生成短链接
     */
    public void createShareLink(String share_link_tag, String share_platform_tag) {
        // Reads shareInfo without a null check, so it must be set first. A null link tag is sent
        // as an empty state string rather than left out.
        Map<String, Object> param = new HashMap<>();
        param.put("aimType", 1);
        param.put("id", shareInfo.getId());
        param.put("masterType", shareInfo.getMaster_type());
        param.put("type", shareInfo.getType());
        param.put("state", share_link_tag == null ? "" : share_link_tag);
        RetrofitManager.getInstance().create(ChatShareApi.class).createShareLink(param)
                .compose(ResponseTransformers.applySchedulers())
                .subscribe(new HttpObserver<BaseResponse<Map<String, String>>>() {
                    @Override
                    public void onFail(BaseResponse respInfo) {
                        super.onFail(respInfo);
                        // Failures show the server's message after the base observer's own
                        // handling.
                        ToastUtils.showShort(respInfo.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>> response) {
                        // A missing response or data ends quietly. A map without a url key gives a
                        // null url, which is passed on unchanged.
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        String url = response.getData().get("url");
                        // TextUtils.isEmpty treats both null and "" as empty, so either tag means
                        // copy the link instead of sharing it. The copy path posts event 56 and
                        // leaves the panel open.
                        if (TextUtils.isEmpty(share_platform_tag)) {
                            // copy content
                            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(url);
                            ToastUtils.showShort(ResourceUtils.getString(R.string.copy_successfully));
                            EventBus.getDefault().post(new Holder<>(56, getShareInfo().getId() + ""));
                        } else {
                            // The share path sends the link with the item's title, cover and
                            // description. Title, cover and description are read when the response
                            // arrives, so they come from the bean current at that moment. The
                            // panel is closed when a listener exists, and event 54 is posted.
                            ThirdShareUtils.startWebShare(activity, share_platform_tag, url,
                                    shareInfo.getTitle(), shareInfo.getCover(), shareInfo.getShare_desc());

                            if (listener != null) {
                                listener.dismissPanel();
                            }
                            EventBus.getDefault().post(new Holder<>(54, getShareInfo().getId() + ""));
                        }

                    }
                });

    }

    /**
     * 删除贴子
     */
    public void cancelContent(String id) {

        // A null or empty id returns early. A non-numeric id makes Integer.parseInt throw
        // NumberFormatException before any request is built.
        if (TextUtils.isEmpty(id)) return;
        RetrofitManager.getInstance().create(ChatShareApi.class).deleteContent(Integer.parseInt(id))
                .compose(ResponseTransformers.applySchedulers())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponse response) {
                        // Toast and event 86 with the original id string happen only when the
                        // response carries data.
                        if (response.getData() != null) {
                            ToastUtils.showShort(response.getMsg());
                            EventBus.getDefault().post(new Holder<>(86, id));
                        }
                    }
                });
    }

    /**
     * 修改私密/公开
     */
    public void toggleStatus(int status) {
        // Returns early without a bean.
        if (this.shareInfo == null) return;
        int master_type = 0;
        // The master type sent is 1 for "1", 2 for "2" and 0 for anything else, null included.
        if (TextUtils.equals(this.shareInfo.getMaster_type(), "1")) {
            master_type = 1;
        } else if (TextUtils.equals(this.shareInfo.getMaster_type(), "2")) {
            master_type = 2;
        }
        RetrofitManager.getInstance().create(ChatShareApi.class).updateStatus(status, shareInfo.getId(), master_type)
                .compose(ResponseTransformers.applySchedulers())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onFail(BaseResponse respInfo) {
                        super.onFail(respInfo);
                        ToastUtils.showShort(respInfo.getMsg());
                    }

                    @Override
                    public void onSuccess(@NotNull BaseResponse response) {
                        ToastUtils.showShort(response.getMsg());
                        // The stored status is the opposite of the one sent: status 1 stores 0,
                        // and any other value stores 1. listener is then called unchecked, so it
                        // must be set.
                        shareInfo.setStatus(status == 1 ? 0 : 1);
                        listener.setSelected(true);
                    }
                });
    }

    /**
     * 能量值奖励
     */
    public void showEnergyReward(String share_platform_tag) {
        // Same getShareReward request and airdrop handling as copyWithReward, but the toast
        // depends on three counters.
        if (shareInfo == null) return;
        RetrofitManager.getInstance().create(ChatShareApi.class).getShareReward(shareInfo.getId())
                .compose(ResponseTransformers.applySchedulers())
                .subscribe(new HttpObserver<BaseResponse<RespShareInfo>>() {
                    @Override
                    public void showAirDrop(RespAirdrop airData) {
                        super.showAirDrop(airData);
                        if (airData.getAir_socre() != 0) {
                            ICircleService circleService = (ICircleService) ARouter.getInstance().build("/topic/circleServiceImpl").navigation(getView().getContext());
                            circleService.showAirdropDialog(activity, airData);
                        }
                    }

                    @Override
                    public void onSuccess(@NotNull BaseResponse<RespShareInfo> respInfo) {
                        if (respInfo.getData() == null) return;
                        // The toast appears if any of score, prise score or energy is positive.
                        // For example score 0, prise 0 and energy 3 still shows it. The text comes
                        // from buildSuccessText.
                        if (respInfo.getData().getScore() > 0 || respInfo.getData().getPrise_score() > 0 || respInfo.getData().getEnergy() > 0) {
                            ToastUtils.showShort(buildSuccessText(respInfo.getData().getScore(), respInfo.getData().getPrise_score(),
                                    respInfo.getData().getEnergy(), respInfo.getData().getEnergy_desc()));
                        }
                    }
                });
    }

    /**
     * Builds a mini-program share link from the share and shop uids, with no null check on
     * shareInfo. Of the two URLs returned, the h5Url entry is the one copied or shared.
     */
    public void createMiniShareLink(String share_platform_tag) {
        Map<String, Object> param = new HashMap<>();
        param.put("shareUid",shareInfo.getShareUid());
        param.put("shopUid",shareInfo.getShopUid());
        RetrofitManager.getInstance().create(ChatShareApi.class).createMiniShareLink(param)
                .compose(ResponseTransformers.applySchedulers())
                .subscribe(new HttpObserver<BaseResponse<Map<String, String>>>() {
                    @Override
                    public void onFail(BaseResponse respInfo) {
                        super.onFail(respInfo);
                        ToastUtils.showShort(respInfo.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>> response) {
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        String miniurl = response.getData().get("miniShareUrl");
                        String h5url=response.getData().get("h5Url");
                        // Unlike createShareLink, neither path posts an event, and the share
                        // passes the avatar rather than the cover as the image. The panel is
                        // closed only on the share path.
                        if (TextUtils.isEmpty(share_platform_tag)) {
                            // copy content
                            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(h5url);
                            ToastUtils.showShort(ResourceUtils.getString(R.string.copy_successfully));
                        } else {
                            ThirdShareUtils.startWebShare(activity, share_platform_tag, h5url,
                                    shareInfo.getTitle(), shareInfo.getAvatar(), shareInfo.getShare_desc());

                            if (listener != null) {
                                listener.dismissPanel();
                            }

                        }

                    }
                });

    }

    /**
     * Copies the forward-related fields into a ForwardInfoEntity, turning the numeric id into a
     * string for cid. It passes the entity as an object extra to the forward screen, then posts
     * event 52.
     */
    public void forwardContent() {
        if (shareInfo == null) return;
        ForwardInfoEntity entity = new ForwardInfoEntity();
        entity.cid = String.valueOf(shareInfo.getId());
        entity.user_name = shareInfo.getUser_name();
        entity.user_uid = shareInfo.getUser_uid();
        entity.origin_id = shareInfo.getOrigin_id();
        entity.origin_name = shareInfo.getOrigin_name();
        entity.origin_cover = shareInfo.getOrigin_cover();
        entity.origin_title = shareInfo.getOrigin_title();
        entity.forwardContent = shareInfo.getForwardContent();
        entity.isForward = shareInfo.isForward();
        ARouter.getInstance().build("/home/ForwardActivity")
                .withObject("key_common_forward_info", entity)
                .navigation();
        //分享转发上报
        EventBus.getDefault().post(new Holder<>(52, String.valueOf(getShareInfo().getId())));
    }

    /**
     * Replaces the bean read by the other methods. Request callbacks that read shareInfo, such as
     * the share path of createShareLink and the success path of toggleStatus, see whatever bean is
     * current when the response arrives.
     */
    public void setShareInfo(ShareInfoBean shareBean) {
        this.shareInfo = shareBean;
    }

    public void setListener(PlaybackCallback listener) {
        this.listener = listener;
    }

    /**
     * Starts a SpannableStringBuilder with the share_success string resource and returns it;
     * showEnergyReward hands it to the toast as is.
     */
    public final SpannableStringBuilder buildSuccessText(int score, int priseScore, int energy, String energyDesc) {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder();
        String prefix = ResourceUtils.getString(R.string.share_success);
        strBuilder.append(prefix);
        return strBuilder;
    }

    /**
     * Reports the platform of the current item through reportSharePlatform. The tag goes through
     * getPlatformType, so a null tag throws before any request. A nonzero airdrop score opens the
     * dialog as in the other reward requests.
     */
    public void checkShareStatus(String share_platform_tag) {
        if (shareInfo == null) return;
        RetrofitManager.getInstance().create(ChatShareApi.class).reportSharePlatform(shareInfo.getId(), getPlatformType(share_platform_tag))
                .compose(ResponseTransformers.applySchedulers())
                .subscribe(new HttpObserver<BaseResponse<JsonObject>>() {
                    @Override
                    public void showAirDrop(RespAirdrop airData) {
                        super.showAirDrop(airData);
                        if (airData.getAir_socre() != 0) {
                            ICircleService circleService = (ICircleService) ARouter.getInstance().build("/topic/circleServiceImpl").navigation(getView().getContext());
                            circleService.showAirdropDialog(activity, airData);
                        }
                    }

                    @Override
                    public void onSuccess(@NotNull BaseResponse<JsonObject> response) {
                JsonObject jsonObject = response.getData();
                    }
                });

    }

}
