/*
 * Presenter for a live room that requests work details, live status, a user's home info, live
 * publishing, energy, gift sending and the comment-and-gift feed, and passes each outcome to the
 * LiveContract.IView returned by getView(). Six requests go through the LiveRepository singleton,
 * while the comment feed builds its own parameter map and calls the Retrofit LiveApi service
 * directly with ResponseTransformers.applySchedulers. Every subscription is wrapped with
 * as(bindToLifecycle()), and each result comes back through an HttpObserver's onSuccess or onFail.
 * The only state kept between calls is floatImg, which loadWorksDetail writes and getFloatImg
 * reads.
 */
package com.dorlenia.live.presenter;

import androidx.annotation.NonNull;

import api.LiveApi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespLiveCommentGift;
import com.dorlenia.basebean.resp.RespLiveCommentInfo;
import com.dorlenia.basebean.resp.RespLiveCommentList;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.live.bean.LiveBean;
import com.dorlenia.live.bean.RefreshEnergyDto;
import com.dorlenia.live.bean.UserHomeInfoBean;
import com.dorlenia.live.bean.WorksDetailBean2;
import com.dorlenia.live.contact.LiveContract;

import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

import java.util.HashMap;
import java.util.List;

import com.uber.autodispose.ObservableSubscribeProxy;
import app.live.LiveLifecycleObserver;
import log.Logger2;
import app.http.HttpObserver;
import repository.LiveRepository;

public class LivePresenter extends BasePresenter<LiveContract.IView> implements LiveLifecycleObserver {

    /**
     * Float image value from the latest works detail whose live part was non-null. It is null
     * until such a response arrives, and a later detail with no live part keeps the earlier value.
     */
    private String floatImg;

    /**
     * isShow is not used for the request; it is passed through unchanged to showWorksDetail.
     */
    public void loadWorksDetail(boolean isShow, int wid) {
        LiveRepository.getInstance().getWorksDetail(wid)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<WorksDetailBean2>>() {
                    @Override public void onSuccess(@NonNull BaseResponse<WorksDetailBean2> response) {
                        try {
                            if (response.getData() != null) {
                                // The view is told before floatImg is updated, so a getFloatImg
                                // call made from inside showWorksDetail still returns the previous
                                // value.
                                getView().showWorksDetail(isShow, response.getData());
                                if (response.getData().getLive() != null) {
                                    floatImg = response.getData().getLive().getFloat_img();
                                }
                            } else {
                                // A success envelope with no data is handed whole to
                                // onBaseResponse, the same call the failure path uses.
                                getView().onBaseResponse(response);
                            }
                        } catch (Exception e) {
                            // Any exception here, including a NullPointerException when getView()
                            // returns null, is only printed, and no further callback reaches the
                            // view.
                            e.printStackTrace();
                        }
                    }

                    @Override public void onFail(BaseResponse response) {
                        try {
                            getView().onBaseResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void loadLiveStatus(String wid, String type) {
        LiveRepository.getInstance().getLiveStatus(wid, type)
                .as(bindToLifecycle()).subscribe(new HttpObserver<BaseResponse<LiveBean>>() {
            @Override
            public void onFail(BaseResponse data) {
                try {
                    // A null failure body becomes an empty message, and the second argument tags
                    // the dialog with the request that failed.
                    getView().showDialog(data == null ? "" : data.getMsg(), "getLiveStatus");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override public void onSuccess(@NonNull BaseResponse<LiveBean> response) {
                try {
                    // The whole envelope is passed on without checking getData(), so the view must
                    // handle a null LiveBean itself.
                    getView().onLiveInfoLoaded(response);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadUserHomeInfo(String userId) {
        LiveRepository.getInstance().getUserHomeInfo(userId)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<UserHomeInfoBean>>() {
                    @Override public void onSuccess(@NonNull BaseResponse<UserHomeInfoBean> response) {
                        // A missing body or missing data is reported as showUserHomeInfo(null),
                        // the same as onFail, so the view must treat null as no info.
                        if (response == null || response.getData() == null) {
                            if (getView() != null){
                                getView().showUserHomeInfo(null);
                            }
                            return;
                        }
                        if (getView() != null){
                            getView().showUserHomeInfo(response.getData());
                        }
                    }

                    @Override public void onFail(BaseResponse data) {
                        if (getView() != null){
                            getView().showUserHomeInfo(null);
                        }
                    }
                });
    }


    public void publishLive(String title, String cover, String description, int chapterId) {
        LiveRepository.getInstance().publishLive(title, cover, description, chapterId)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<JsonElement>>() {
                    @Override
                    public void onFail(BaseResponse data) {
                        try {
                            if (getView() != null){
                                getView().showDialog(data != null ? data.getMsg() : "", "publishLive");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<JsonElement> response) {
                        try {
                            // Only status 200 counts as published. Any other status, or a null
                            // response, reports false with the server message or an empty string.
                            if (response == null || 200 != response.getStatus()) {
                                if (getView() != null) {
                                    getView().onPublishLiveResult(false, response == null ? "" : response.getMsg(), null, null, null, null);
                                }
                                return;
                            }
                            // The data is read as a JSON object with an integer id; for example,
                            // {"id": 42} yields onPublishLiveResult(true, null, title, cover,
                            // description, 42). If data is not an object or has no id, the cast or
                            // get throws, the Throwable is printed, and the view receives no
                            // result.
                            JsonObject data = (JsonObject) response.getData();
                            int wid = data.get("id").getAsInt();
                            if (getView() != null) {
                                getView().onPublishLiveResult(true, null, title, cover, description, wid);
                            }

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void refreshEnergy() {
        LiveRepository.getInstance().refreshEnergy()
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RefreshEnergyDto>>() {

                    @Override public void onSuccess(@NonNull BaseResponse<RefreshEnergyDto> response) {
                        try {
                            // The energy value reaches the view only when data is present and a
                            // view is attached.
                            if (response.getData() != null) {
                                if (getView() != null) {
                                    getView().showEnergyAmount(response.getData().energy);
                                }
                            } else {
                                getView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override public void onFail(BaseResponse response) {
                        try {
                            getView();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends count gifts to the anchor uid. The view hears whether it went through; a refused send
     * (for example too little energy) reports false.
     */
    public void sendGift(String liveId, int giftId, int giftCount, int uid, String welcomeId) {
        LiveRepository.getInstance().sendGift(liveId, giftId, giftCount, uid, welcomeId)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse response) {
                        if (getView() != null) {
                            // giftId, giftCount and welcomeId are echoed from the request
                            // arguments, not read from the response.
                            getView().onGiftSendResult(true, giftId, giftCount, welcomeId);
                        }
                    }

                    @Override
                    public void onFail(BaseResponse response) {
                        if (getView() != null) {
                            getView().onGiftSendResult(false, giftId, giftCount, welcomeId);
                        }
                    }
                });
    }

    public String getFloatImg() {
        return floatImg;
    }

    /**
     * 直播间评论及礼物列表
     */
    public void loadLiveCommentList(int id, final int lastCommentId, final int lastGiftOrderId)  {
        // All values are sent as strings; for example, loadLiveCommentList(7, 0, 0) sends id=7,
        // lastCommentId=0, last_gift_order_id=0 and is_live=1. The keys go out exactly as spelled
        // here, mixed styles included.
        HashMap params = new HashMap();
        params.put("id", String.valueOf(id));
        params.put("lastCommentId", String.valueOf(lastCommentId));
        params.put("last_gift_order_id", String.valueOf(lastGiftOrderId));
        params.put("is_live", "1");

        ((ObservableSubscribeProxy) RetrofitManager.getInstance().getService(LiveApi.class).getLiveComments(params)
                .compose(ResponseTransformers.applySchedulers()).as(bindToLifecycle())).subscribe(
                new HttpObserver<BaseResponse<RespLiveCommentInfo>>() {
                    // Both a failed request and an empty success end in showDialog with an empty
                    // message and an empty tag.
                    @Override
                    public void onFail(BaseResponse data) {
                        try {
                            if (getView() != null){
                                getView().showDialog("", "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespLiveCommentInfo> data) {
                        try {
                            if (data == null || data.getData() == null) {
                                if (getView() != null){
                                    getView().showDialog("", "");
                                }
                                return;
                            }
                            String heat = data.getData().heat;
                            String shareNum = data.getData().shareNum;
                            List<RespLiveCommentList> list = data.getData().list;
                            List<RespLiveCommentGift> gift_order_list = data.getData().gift_order_list;
                            if (getView() != null){
                                // lastCommentId and lastGiftOrderId are the cursors this request
                                // was made with, passed back beside the new lists; heat and
                                // shareNum are passed on as received.
                                getView().onCommentsAndGiftsLoaded(heat, shareNum, list, gift_order_list, lastCommentId, lastGiftOrderId);
                            }
                        } catch (Exception e) {
                            // Errors while unpacking the data or inside the view callback are
                            // logged through Logger2 rather than printed.
                            Logger2.error("requestLiveCommentsList error", e);
                        }
                    }
                });
    }
}
