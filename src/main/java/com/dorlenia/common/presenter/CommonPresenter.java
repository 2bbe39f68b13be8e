/*
 * Gathers shared network actions: follow, praise, joining or leaving a group, collection edits,
 * the unread count, energy and the login score. Each one is a CommonApi call passed through
 * applySchedulers and bindToLifecycle. Results go out as EventBus posts, toasts, callbacks or view
 * calls. The three praise entry points all funnel into praiseContentWithCallback, differing only
 * in the praise type and callback they pass. SVGA playback runs from playLikeAnimation to playSvga
 * to showSvga, which decodes an asset with the one SVGAParser that getSvgaLoader creates lazily
 * and keeps in loader. That path reads the context from the attached view.
 */
package com.dorlenia.common.presenter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.norberex.basecore.base.BasePresenter;
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.basebean.event.CollectionEvent;
import com.dorlenia.basebean.resp.RespAirdrop;
import com.dorlenia.basebean.resp.RespChattingSum;
import com.dorlenia.basebean.resp.RespContentPraise;
import com.dorlenia.basebean.resp.RespEnergyIndex;
import com.dorlenia.common.R;
import com.dorlenia.common.event.PraiseEvent;
import com.dorlenia.common.presenter.contracts.CommonContracts;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.common.service.ICircleService;

import java.util.Map;

import app.api.CommonApi;
import app.presenter2.EnergyCallback;
import app.presenter2.PraiseCallback;
import holder.Holder;
import app.http.HttpObserver;
import log.Logger2;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.jetbrains.annotations.NotNull;

import resource.ResourceUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 通用功能 Presenter
 */
public  class CommonPresenter extends BasePresenter<CommonContracts.IView> {
    /**
     * Shared parser for every SVGA decode, created on first use by getSvgaLoader. It is volatile
     * so that the double-checked creation there makes a fully built parser visible to other
     * threads.
     */
    public volatile SVGAParser loader;


    /**
     * userId, followTag and followFlag are passed to setFollowTag unchanged, and the map in the
     * reply is not read.
     */
    public  void followUser(int userId, int followTag, int followFlag) {
        RetrofitManager.getInstance().getService(CommonApi.class).setFollowTag(userId, followTag, followFlag)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<Map<String, String>>>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponse<Map<String, String>> data) {
                        // followFlag picks what the success path reports. A value of 1 posts a
                        // Holder tagged 72 and the unfollow toast. Any other value posts tag 71
                        // and the followed toast. Both posts carry userId boxed as an Integer.
                        if (followFlag == 1) {
                            EventBus.getDefault().post(new Holder<>(72, Integer.valueOf(userId)));
                            ToastUtils.showShort(ResourceUtils.getString(R.string.unfollow));
                        } else {
                            EventBus.getDefault().post(new Holder<>(71, Integer.valueOf(userId)));
                            ToastUtils.showShort(ResourceUtils.getString(R.string.followed));
                        }
                    }

                    @Override
                    public void onFail(BaseResponse errorData) {
                        // After the base onFail handling, the server message is shown as a toast
                        // only when it is non-empty.
                        super.onFail(errorData);
                        if (!TextUtils.isEmpty(errorData.getMsg())) {
                            ToastUtils.showShort(errorData.getMsg());
                        }
                    }

                });
    }

    /**
     * Plain entry point: praise type 0 and no callback.
     */
    public void praiseContent(int actionType, String contentId) {
        praiseContentWithType(actionType, contentId, 0);
    }

    public void praiseContentWithType(int type, String contentId, int praiseType) {
        praiseContentWithCallback(type, contentId, praiseType, null);
    }

    public void praiseContentWithCallback(int type, String contentId, int praiseType, PraiseCallback callback) {
        // An empty or null contentId returns before any request is made. A non-numeric one makes
        // Integer.parseInt throw NumberFormatException on the calling thread.
        if (TextUtils.isEmpty(contentId)) return;
        RetrofitManager.getInstance().getService(CommonApi.class).praiseContent(type, Integer.parseInt(contentId))
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespContentPraise>>() {
                    @Override
                    public void showAirDrop(RespAirdrop data) {
                        super.showAirDrop(data);
                        // The airdrop dialog opens only when air_socre is non-zero. The dialog
                        // service is looked up by its route and given the view's context.
                        if (data.getAir_socre()!=0){
                            ICircleService circleService = (ICircleService) ARouter.getInstance().build("/topic/circleServiceImpl").navigation(getView().getContext());
                            circleService.showAirdropDialog(getView().getContext(),data);
                        }
                    }

                    @Override
                    public void onSuccess(@NotNull BaseResponse<RespContentPraise> data) {
                        // A positive level_icon also opens the level dialog with the user's level.
                        // The toast, the PraiseEvent and the callback below follow on every
                        // success.
                        if (data.getData().getLevel_icon()>0 ){
                            ARouter.getInstance().build("/reuse/levelDialogActivity")
                                    .withInt("/common/userLevel",data.getData().getUser_level()).navigation();
                        }
                        ToastUtils.showShort(data.getMsg());
                        // The event carries the same contentId string and action type that were
                        // requested, so listeners can match it to their own item.
                        PraiseEvent praiseEvent = new PraiseEvent();
                        praiseEvent.contentId = contentId;
                        praiseEvent.actionType = type;
                        EventBus.getDefault().post(praiseEvent);
                        if (callback != null) {
                            callback.onPraised(type, contentId);
                        }
                    }
                });
    }

    /**
     * Same as praiseContentWithType, but with a caller callback and the praise type fixed at 0.
     */
    public void praiseContentListener(int type, String contentId, PraiseCallback callback) {
        praiseContentWithCallback(type, contentId, 0, callback);
    }

    public void joinOrExitGroup(String joinOrExit, String groupId) {
        // An empty groupId returns early. joinOrExit and groupId must be numeric strings, or
        // Integer.parseInt throws before the request is sent.
        if (TextUtils.isEmpty(groupId)) return;
        RetrofitManager.getInstance().getService(CommonApi.class).followGroup(Integer.parseInt(joinOrExit), Integer.parseInt(groupId))
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<Map<String, String>>>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponse<Map<String, String>> data) {
                        // joinOrExit is parsed again here. Example: "0" shows the joined toast and
                        // posts tag 83 with groupId, while "1" shows the unjoin toast and posts
                        // tag 84.
                        if (Integer.parseInt(joinOrExit) == 0) {
                            ToastUtils.showShort(ResourceUtils.getString(R.string.common_joined));
                            EventBus.getDefault().post(new Holder<>(83, groupId));
                        } else {
                            ToastUtils.showShort(ResourceUtils.getString(R.string.unjoin));
                            EventBus.getDefault().post(new Holder<>(84, groupId));
                        }
                    }

                    @Override
                    public void onFail(BaseResponse errorData) {
                        super.onFail(errorData);
                        // Unlike followUser, the server message is shown here even when it is
                        // empty.
                        ToastUtils.showShort(errorData.getMsg());
                    }
                });
    }

    public void loadChattingSum() {
        RetrofitManager.getInstance().getService(CommonApi.class).getMessageCount().compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle()).subscribe(new HttpObserver<BaseResponse<RespChattingSum>>() {
            @Override
            public void onSuccess(@NotNull BaseResponse<RespChattingSum> data) {
                // The unread count is posted as a Holder tagged 4 only when data is present. A
                // reply without data posts nothing.
                if (data.getData() != null)
                    EventBus.getDefault().post(new Holder<>(4, Integer.valueOf(data.getData().getCount())));
            }
        });
    }

    public void markCommentEnergyShown() {
        RetrofitManager.getInstance().getService(CommonApi.class)
                .getEnergyCommentTip()
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponse data) {
                        // The flag is stored as "1" only after the server accepts the call, so a
                        // failed request leaves key_show_comment_energy_status unchanged.
                        DataSaveUtils.getInstance().put("key_show_comment_energy_status", "1");
                    }
                });
    }

    public void loadEnergyIndex(EnergyCallback callback) {
        RetrofitManager.getInstance().getService(CommonApi.class)
                .getEnergyIndex()
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespEnergyIndex>>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponse<RespEnergyIndex> data) {
                        // Without a callback the reply is dropped. A missing data object or energy
                        // string is reported as "0", so the callback always receives a non-null
                        // string.
                        if (callback == null) return;
                        if (data.getData() != null && data.getData().getEnergy() != null) {
                            callback.onEnergy(data.getData().getEnergy());
                        } else {
                            callback.onEnergy("0");
                        }
                    }
                });
    }

    public void loadScoreAndSign() {
        RetrofitManager.getInstance().getService(CommonApi.class)
                .getLoginScore()
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<Map<String, String>>>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponse<Map<String, String>> data) {
                        // Nothing is shown once the view has detached.
                        if (getView() == null) return;
                        if (data.getData() != null) {
                            String notice = data.getData().get("score");
                            // Example: a score of "5" shows the ex_add text formatted with 5. A
                            // missing score or "0" shows nothing.
                            if (notice != null && !notice.equals("0")) {
                                ToastUtils.showShort(ResourceUtils.getString(R.string.ex_add, notice));
                            }
                            String isSign = data.getData().get("isSign");
                            // Only an isSign of exactly "0" posts a Holder tagged 153 with no
                            // payload. A missing isSign posts nothing.
                            if (TextUtils.equals("0", isSign)) {
                                EventBus.getDefault().post(new Holder<>(153));
                            }
                        }
                    }
                });
    }

    /**
     * Description:播放点赞svga动画
     */
    public void playLikeAnimation(FrameLayout fl) {
        // A null container is skipped here. The like_big.svga file is read from the app assets by
        // showSvga.
        if (fl != null) {
            playSvga(fl, "like_big.svga");
        }
    }

    /**
     * Description:播放svga动画
     */
    public void playSvga(FrameLayout fl, String path) {
        // Clears the container first, so each play shows only the new animation view instead of
        // stacking it on earlier ones.
        fl.removeAllViews();
        showSvga(fl, path);
    }


    public final void showSvga(FrameLayout fl, String path) {
        try {
            // The image view plays once, and Forward fill mode keeps the final frame shown when
            // playback ends. It is added to the container before decoding, so it holds its place
            // while the asset loads.
            SVGAImageView svgaImageView = new SVGAImageView(getView().getContext());
            svgaImageView.setBackgroundColor(Color.TRANSPARENT);
            svgaImageView.setLoops(1);
            svgaImageView.setFillMode(SVGAImageView.FillMode.Forward);
            fl.addView(svgaImageView);
            SVGAParser.ParseCompletion callback = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity result) {
                    // The drawable is built and playback is started only inside the completion
                    // callback, because the decoded entity exists only once parsing finishes. On
                    // onError the empty image view stays in the container.
                    SVGADrawable movie = new SVGADrawable(result);
                    svgaImageView.setImageDrawable(movie);
                    svgaImageView.startAnimation();
                    svgaImageView.setCallback(new SVGACallback() {
                        @Override
                        public void onStep(int i, double v) {

                        }

                        @Override
                        public void onRepeat() {
                            Logger2.debug("SVGACallback.onRepeat(): ");
                        }

                        @Override
                        public void onFinished() {
                            Logger2.debug("SVGACallback.onFinished(): ");
                        }
                    });
                }

                @Override
                public void onError() {

                }
            };
            // Decoding goes through the shared parser. Any exception thrown while setting up,
            // including one from a missing view, is caught and printed rather than passed to the
            // caller.
            getSvgaLoader().decodeFromAssets(path, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addOrRemoveCollection(String collectionId, String contentId, int operator, String masterType, final String contentType) {
        RetrofitManager.getInstance().getService(CommonApi.class).addContentToCollection(collectionId, contentId, operator)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // An operator of 1 selects the add texts and any other value the delete
                        // texts. This holds on both the success and the failure path.
                        ToastUtils.showShort(ResourceUtils.getString(operator == 1 ? R.string.add_success : R.string.delete_success));
                        // The CollectionEvent carries all five arguments, so listeners can update
                        // the right collection and content item.
                        EventBus.getDefault().post(new CollectionEvent(operator, collectionId, contentId, masterType, contentType));
                    }

                    @Override
                    public void onFail(BaseResponse errorData) {
                        super.onFail(errorData);
                        if (getView() != null) {
                            // The dialog gets the server message and code only while the view is
                            // attached. The failure toast below is shown either way.
                            getView().showDialog(errorData.getMsg(), String.valueOf(errorData.getCode()));
                        }
                        ToastUtils.showShort(ResourceUtils.getString(operator == 1 ? R.string.add_fail : R.string.delete_fail));
                    }
                });
    }

    public final SVGAParser getSvgaLoader() {
        // Double-checked locking: the first read, outside the lock, avoids locking once the parser
        // exists. The second read, inside the lock, stops two threads from each creating one.
        if (this.loader == null) {
            synchronized (this) {
                if (this.loader == null) {
                    this.loader = new SVGAParser(getView().getContext());
                }
            }
        }
        return loader;
    }

}
