/*
 * Runs one live room, from a works id to the stream on screen. initData turns contentId into a
 * number and asks the presenter for the works detail. showWorksDetail stores that detail, starts
 * the player when the room is on air, fetches the gift list and starts a timer whose ticks call
 * loadComments. Each comment answer comes back through onCommentsAndGiftsLoaded, which appends to
 * the list and the bullet view and advances lastCommentId, the cursor the next tick sends.
 * initView must run before showWorksDetail, because the player and adapter it creates are used
 * there; onDestroy stops the timer, the player and the bullet view.
 */
package com.dorlenia.live.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.liveplayer.AliLivePlayer;
import com.aliyun.liveplayer.AliLivePlayerObserver;
import com.aliyun.liveplayer.define.ErrorInfo;
import com.aliyun.liveplayer.define.FrameInfo;
import com.aliyun.liveplayer.define.InfoBean;
import com.aliyun.liveplayer.impl.AliPlayerImpl;
import com.blankj.utilcode.util.ToastUtils;
import com.dorlenia.basebean.resp.RespLiveCommentGift;
import com.dorlenia.basebean.resp.RespLiveCommentList;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.live.R;
import com.dorlenia.live.adapter.LiveCommentVAdapter;
import com.dorlenia.live.bean.GiftBean;
import com.dorlenia.live.bean.GiftListDto;
import com.dorlenia.live.bean.LiveBean;
import com.dorlenia.live.bean.UserHomeInfoBean;
import com.dorlenia.live.bean.WorksDetailBean2;
import com.dorlenia.live.contact.LiveContract;
import com.dorlenia.live.databinding.LiveActivityLiveBinding;
import com.dorlenia.live.dialogfragment.LiveGiftDialogFragment;
import com.dorlenia.live.dialogfragment.LiveShowMoreDialogFragment;
import com.dorlenia.live.presenter.LivePresenter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norberex.basecore.image.ImageLoaderHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.http.HttpObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import repository.LiveRepository;
import resource.ResourceUtils;

/**
 * The live room reached by "/live/LiveActivity" with the works id: the stream in the live player,
 * new comments every few seconds in the list and as bullet comments, the gift dialog, and the room
 * details with the anchor's card. The dialogs read the room from the getters here.
 */
@Route(path = "/live/LiveActivity")
public class LiveActivity extends BaseBindingActivity<LiveActivityLiveBinding, LiveContract.IView, LivePresenter>
        implements LiveContract.IView {
    /**
     * Seconds between two comment loads.
     */
    public static final long COMMENT_INTERVAL = 5;

    /**
     * The injector overwrites this "" default with the extra, or with null when the extra is
     * missing; initData treats "" and null alike.
     */
    @Autowired(name = "key_content_id")
    public String contentId = "";

    /**
     * Null until showWorksDetail runs; the getters and loadComments check for that.
     */
    public WorksDetailBean2 worksDetail;
    /**
     * Null until the gift list request succeeds; showGiftDialog ignores taps until then.
     */
    public GiftListDto giftListDto;
    /**
     * Null until the first comment answer whose cursor matches.
     */
    public String heatText;
    /**
     * Created in initView, started by showWorksDetail and released in onDestroy.
     */
    public AliPlayerImpl player;
    public LiveCommentVAdapter commentAdapter;
    /**
     * Newest comment and gift seen; the next load asks only for newer ones.
     */
    public int lastCommentId;
    public int lastGiftOrderId;
    /**
     * Disposed in onDestroy; the lifecycle binding also ends it with the screen.
     */
    public Disposable commentTimer;

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public LivePresenter createPresenter() {
        return new LivePresenter();
    }

    @Override
    public LiveContract.IView getMvpView() {
        return this;
    }

    @Override
    public LiveActivityLiveBinding createContentBinding() {
        return LiveActivityLiveBinding.inflate(getLayoutInflater());
    }

    public WorksDetailBean2 getWorksDetail() {
        return worksDetail;
    }

    public GiftListDto getGiftListDto() {
        return giftListDto;
    }

    /**
     * The two lines of the room's description, shown in the details dialog.
     */
    public String getTitleText() {
        // With a live part whose tit1 is "Evening set", that text is returned; with no detail yet
        // or no live part the result is "", so the dialog gets text rather than null.
        return worksDetail == null || worksDetail.getLive() == null ? "" : worksDetail.getLive().getTit1();
    }

    public String getContentText() {
        // Same rule as getTitleText, but with tit2.
        return worksDetail == null || worksDetail.getLive() == null ? "" : worksDetail.getLive().getTit2();
    }

    public String getHeatText() {
        return heatText;
    }

    @Override
    public void initView() {
        super.initView();
        hideTitleSubject();
        getToolbar().setVisibility(android.view.View.GONE);
        // The adapter and layout manager are set before any comment can arrive, since addData and
        // scrollToPosition rely on them.
        commentAdapter = new LiveCommentVAdapter(this);
        binding.liveCommentList.setLayoutManager(new LinearLayoutManager(this));
        binding.liveCommentList.setAdapter(commentAdapter);
        binding.liveStatus.setText(ResourceUtils.getString(R.string.live_loading));
        // The observer and surface are attached here, before showWorksDetail calls start, so the
        // first frame and any error reach liveStatus.
        player = new AliPlayerImpl(this, false);
        player.setObserver(new PlayerObserver());
        player.setRenderView(binding.liveSurface);
    }

    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst lets one tap through per second and drops the rest, so a double tap opens
        // one dialog; bindLifecycle ends each subscription with the screen.
        RxView.clicks(binding.liveGift).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle())
                .subscribe(o -> showGiftDialog());
        // The title and the avatar open the same details dialog.
        RxView.clicks(binding.liveTitle).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle())
                .subscribe(o -> LiveShowMoreDialogFragment.show(this));
        RxView.clicks(binding.liveAnchorAvatar).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle())
                .subscribe(o -> LiveShowMoreDialogFragment.show(this));
        RxView.clicks(binding.liveClose).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle())
                .subscribe(o -> finish());
    }

    @Override
    public void initData() {
        super.initData();
        // A missing or non-numeric id asks for works 0, which the server refuses.
        int wid = !TextUtils.isEmpty(contentId) && TextUtils.isDigitsOnly(contentId) ? Integer.parseInt(contentId) : 0;
        getPresenter().loadWorksDetail(true, wid);
    }

    /**
     * Opens the gift dialog once the gift list is there; a sent gift shows at once in the
     * comments.
     */
    public final void showGiftDialog() {
        // A tap before the gift list has loaded does nothing, since the dialog reads the list
        // through getGiftListDto.
        if (giftListDto == null) {
            return;
        }
        LiveGiftDialogFragment dialog = new LiveGiftDialogFragment();
        dialog.listener = new LiveGiftDialogFragment.OnGiftSendListener() {
            @Override
            public void onGiftSent(GiftBean gift, int count, String welcomeId) {
                // A reload with the current cursor fetches only what is newer, including the gift
                // just sent, instead of waiting up to five seconds for the next tick.
                loadComments();
            }

            @Override
            public void onDismiss() {
            }
        };
        // commitNowAllowingStateLoss adds the dialog at once and does not throw if the state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().add(dialog, LiveGiftDialogFragment.TAG)
                .commitNowAllowingStateLoss();
    }

    public final void loadComments() {
        // No request is made before the works detail arrives or when its id is empty.
        if (worksDetail != null && !TextUtils.isEmpty(worksDetail.getId())) {
            // Both cursors go with the request; the answer reports them back to
            // onCommentsAndGiftsLoaded, where stale answers are told apart.
            getPresenter().loadLiveCommentList(Integer.parseInt(worksDetail.getId()), lastCommentId, lastGiftOrderId);
        }
    }

    public final void loadGiftList(String liveId) {
        LiveRepository.getInstance().getGiftList(liveId)
                .as(bindLifecycle())
                .subscribe(new HttpObserver<BaseResponse<GiftListDto>>() {
                    @Override
                    public void onSuccess(BaseResponse<GiftListDto> response) {
                        giftListDto = response.getData();
                    }
                });
    }

    @Override
    public void showWorksDetail(boolean isShow, WorksDetailBean2 data) {
        // Stored first, so loadComments and the getters see it by the time the timer's first tick
        // fires.
        worksDetail = data;
        binding.liveTitle.setText(data.getTitle());
        if (data.getUser() != null) {
            ImageLoaderHelper.loadAvatar(data.getUser().getProfile_image(), binding.liveAnchorAvatar);
        }
        LiveBean live = data.getLive();
        // The room counts as off air when the live part or its pull addresses are missing, or when
        // push_status differs from PUSH_STATUS_LIVE; the gift list and comments still load then.
        if (live == null || live.getPull() == null || !LiveBean.PUSH_STATUS_LIVE.equals(live.getPush_status())) {
            binding.liveStatus.setText(ResourceUtils.getString(R.string.live_not_on_air));
        } else {
            // The FLV address is used when it is not empty, otherwise the HLS one.
            player.start(!TextUtils.isEmpty(live.getPull().getFlv()) ? live.getPull().getFlv() : live.getPull().getHls());
        }
        loadGiftList(data.getId());
        // interval(0, 5) fires at once and then every five seconds, at 0, 5 and 10 s; each tick is
        // moved to the main thread before loadComments touches the views.
        commentTimer = Observable.interval(0, COMMENT_INTERVAL, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(tick -> loadComments());
    }

    @Override
    public void onCommentsAndGiftsLoaded(String heat, String shareNum, List<RespLiveCommentList> commentList,
                                         List<RespLiveCommentGift> giftList, int commentCursor, int giftCursor) {
        // An answer to an older cursor than the current one repeats comments already shown.
        if (commentCursor != lastCommentId) {
            return;
        }
        // The heat is updated on every matching answer, even one without new comments.
        heatText = heat;
        binding.liveHeat.setText(heat);
        if (commentList == null || commentList.isEmpty()) {
            return;
        }
        for (RespLiveCommentList comment : commentList) {
            // The cursor becomes the largest id seen: starting from 40, ids 41 and 43 leave it at
            // 43, and an answer still carrying cursor 40 is then dropped above.
            lastCommentId = Math.max(lastCommentId, Integer.parseInt(comment.getId()));
            binding.liveDanmaku.addDanmaku(comment.getContent());
        }
        // New comments go to the end of the list, which then scrolls to its last item, index
        // getItemCount() - 1.
        commentAdapter.addData(commentList);
        binding.liveCommentList.scrollToPosition(commentAdapter.getItemCount() - 1);
    }

    @Override
    public void onBaseResponse(BaseResponse response) {
        // No such live room.
        if (response != null && !TextUtils.isEmpty(response.getMsg())) {
            // Every such response closes the screen; its message, if there is one, is shown first
            // as a toast.
            ToastUtils.showShort(response.getMsg());
        }
        finish();
    }

    @Override
    public void showDialog(String title, String message) {
        // Only the title is shown, as a short toast; an empty title shows nothing and the message
        // is not shown.
        if (!TextUtils.isEmpty(title)) {
            ToastUtils.showShort(title);
        }
    }

    /**
     * This screen does nothing with these results, so the callbacks are left empty.
     */
    @Override
    public void onLiveInfoLoaded(BaseResponse<LiveBean> response) {
    }

    @Override
    public void onPublishLiveResult(boolean published, String msg, String title, String cover, String description, Integer wid) {
    }

    @Override
    public void showUserHomeInfo(UserHomeInfoBean data) {
    }

    @Override
    public void showEnergyAmount(float amount) {
    }

    @Override
    public void onDestroy() {
        // The timer stops first so no tick starts a load while the player and the bullet view are
        // being released.
        if (commentTimer != null) {
            commentTimer.dispose();
        }
        if (player != null) {
            player.release();
        }
        binding.liveDanmaku.release();
        super.onDestroy();
    }

    /**
     * Shows what the player reports: playing once the first frame is drawn, or the error.
     */
    public class PlayerObserver implements AliLivePlayerObserver {
        @Override
        public void onSeiData(AliLivePlayer player, int type, byte[] data) {
        }

        @Override
        public boolean onRenderFrame(AliLivePlayer player, FrameInfo frameInfo) {
            return false;
        }

        @Override
        public void onRenderingStart(AliLivePlayer player) {
            // Clearing the loading text when the first frame is drawn marks the stream as playing.
            binding.liveStatus.setText("");
        }

        @Override
        public void onVideoSizeChanged(AliLivePlayer player, int width, int height) {
        }

        @Override
        public void onInfo(AliLivePlayer player, InfoBean info) {
        }

        @Override
        public void onError(AliLivePlayer player, ErrorInfo error) {
            // The failure text stays until a later rendering start clears it.
            binding.liveStatus.setText(ResourceUtils.getString(R.string.live_play_failed));
        }

        @Override
        public void onSnapShot(AliLivePlayer player, Bitmap bitmap, int width, int height) {
        }
    }
}
