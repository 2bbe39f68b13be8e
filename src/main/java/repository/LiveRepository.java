/*
 * Gives the live room one shared entry point to LiveApi. Each method takes the service from
 * RetrofitManager and passes the call's Observable through ResponseTransformers.transform. The
 * Observable is returned unsubscribed, so the caller decides when the request runs and may dispose
 * it. The requests cover a work's detail, live status, a user's home info, publishing a live,
 * refreshing energy, the gift list and sending a gift.
 */
package repository;

import api.LiveApi;

import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.live.bean.GiftListDto;
import com.dorlenia.live.bean.LiveBean;
import com.dorlenia.live.bean.RefreshEnergyDto;
import com.dorlenia.live.bean.UserHomeInfoBean;
import com.dorlenia.live.bean.WorksDetailBean2;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

/**
 * The live room's requests from LiveApi, each on the io thread with results on the main thread.
 */
public class LiveRepository {
    /**
     * Volatile, so a thread that sees a non-null reference also sees a fully built object in the
     * double-checked lock below.
     */
    public static volatile LiveRepository instance;

    public static LiveRepository getInstance() {
        // The outer check skips locking once the instance exists; the inner one, under the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (LiveRepository.class) {
                if (instance == null) {
                    instance = new LiveRepository();
                }
            }
        }
        return instance;
    }

    public final LiveApi getService() {
        // Looked up on every call instead of kept in a field, so whatever service RetrofitManager
        // returns at that moment is used.
        return RetrofitManager.getInstance().getService(LiveApi.class);
    }

    public Observable<BaseResponse<WorksDetailBean2>> getWorksDetail(int wid) {
        return ResponseTransformers.transform(getService().getWorksDetail(wid));
    }

    public Observable<BaseResponse<LiveBean>> getLiveStatus(String wid, String type) {
        return ResponseTransformers.transform(getService().getLiveStatus(wid, type));
    }

    public Observable<BaseResponse<UserHomeInfoBean>> getUserHomeInfo(String uid) {
        return ResponseTransformers.transform(getService().getUserHomeInfo(uid));
    }

    public Observable<BaseResponse<JsonElement>> publishLive(String title, String cover, String description, int chapterId) {
        return ResponseTransformers.transform(getService().publishLive(title, cover, description, chapterId));
    }

    public Observable<BaseResponse<RefreshEnergyDto>> refreshEnergy() {
        return ResponseTransformers.transform(getService().refreshEnergy());
    }

    public Observable<BaseResponse<GiftListDto>> getGiftList(String liveId) {
        return ResponseTransformers.transform(getService().getGiftList(liveId));
    }

    public Observable<BaseResponse> sendGift(String liveId, int giftId, int count, int toUid, String welcomeId) {
        return ResponseTransformers.transform(getService().sendGift(liveId, giftId, count, toUid, welcomeId));
    }
}
