/*
 * Binds a live-stream feed item through view binding. The constructor inflates the live layout and
 * binds the shared user header onto its root. bindData sets the title and the header, with avatar
 * and nickname taps, sizes the cover to 16:9 and picks a status display from push_status. Statuses
 * 0 and 3 show a text tag, 1 and 2 play an SVGA animation from assets, and any other value leaves
 * the status views as the previous bind left them.
 */
package app.home.focus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeItemFocusListWorksLiveBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.opensource.svgaplayer.SVGAImageView;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespUserInfo;
import com.dorlenia.common.databinding.HomeLayoutCommonHeaderBinding;

import java.util.concurrent.TimeUnit;

import app.home.feed.FeedViewHolder;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.jetbrains.annotations.NotNull;

import resource.ResourceUtils;

/**
 * @Describe 直播动态流类型
 */
public class LiveWorkHolder extends FeedViewHolder<HomeItemFocusListWorksLiveBinding> {

    /**
     * Bound onto the live layout's root, so these header views are the ones already inside that
     * layout.
     */
    public HomeLayoutCommonHeaderBinding headerBinding;

    public LiveWorkHolder(@NonNull Context context, ViewGroup parent, int feedTypeSource) {
        super(context, HomeItemFocusListWorksLiveBinding.inflate(LayoutInflater.from(context), parent, false), feedTypeSource);

        headerBinding = HomeLayoutCommonHeaderBinding.bind(binding.getRoot());
    }

    /**
     * 播放状态动画
     */
    public final void playLiveStatusAnimation(SVGAImageView svgaImageView, String path) {
        // The catch covers only exceptions thrown while starting the decode. Decode failures
        // reported through onError are ignored, and the view then shows no animation.
        try {
            new SVGAParser(context).decodeFromAssets(path, new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                }

                @Override
                public void onComplete(@NotNull SVGAVideoEntity movie) {
                    // On a successful decode the entity is wrapped in a drawable, set on the view
                    // and started.
                    SVGADrawable drawable = new SVGADrawable(movie);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindData(RespFocusFlow flow) {
        // Unlike BaseFocusHolder, this bind does not call the parent's bindData.
        if (flow == null) {
            return;
        }
        binding.tvLiveContent.setText(flow.getTitle());
        RespUserInfo userInfo = flow.getUserInfo();
        if (userInfo != null) {
            bindUserHeader(headerBinding, userInfo);
            // Avatar and nickname taps both open the user's home page, throttled to the first tap
            // per second.
            com.jakewharton.rxbinding2.view.RxView.clicks(headerBinding.ivUserAvatar)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> onAvatarClick(flow, o));
            com.jakewharton.rxbinding2.view.RxView.clicks(headerBinding.tvUserNickname)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> onNicknameClick(flow, o));
        } else {
            // Without user info the header taps are cleared and disabled, so a recycled view does
            // not open the previous item's user.
            headerBinding.ivUserAvatar.setOnClickListener(null);
            headerBinding.tvUserNickname.setOnClickListener(null);
            headerBinding.ivUserAvatar.setClickable(false);
            headerBinding.tvUserNickname.setClickable(false);
        }

        //直播封面
        ViewGroup.LayoutParams layoutParams = binding.ivLiveCover.getLayoutParams();
        // Example: screenWidth 1080 with dp_32 at 96 px gives a height of 984 * 9 / 16 = 553.
        layoutParams.height = (screenWidth - ResourceUtils.getDimensionPixelSize(R.dimen.dp_32)) * 9 / 16;
        binding.ivLiveCover.setLayoutParams(layoutParams);
        ImageLoaderHelper.displayRoundImage(flow.getCover(), binding.ivLiveCover, 8.0F, null, false);

        // push_status 0 shows the "live" text tag with its icon and hides the animation frame.
        if (0 == flow.getPush_status()) { //直播标签
            binding.tvLiveStatus.setText(ResourceUtils.getString(R.string.live));
            setDrawableLeft(binding.tvLiveStatus, R.drawable.ic_live_tag);
            binding.tvLiveStatus.setVisibility(View.VISIBLE);
            binding.flLiveLayout.setVisibility(View.GONE);
        } else if (1 == flow.getPush_status() || 2 == flow.getPush_status()) { //直播中动画
            // A background colour of 0 is fully transparent, so only the animation shows.
            binding.svgaStatusLiving.setBackgroundColor(0);
            playLiveStatusAnimation(binding.svgaStatusLiving, "home_status_living.svga");
            binding.flLiveLayout.setVisibility(View.VISIBLE);
            binding.tvLiveStatus.setVisibility(View.GONE);
        } else if (3 == flow.getPush_status()) { //直播结束
            binding.tvLiveStatus.setText(ResourceUtils.getString(R.string.live_over));
            setDrawableLeft(binding.tvLiveStatus, R.drawable.ic_live_tag);
            binding.tvLiveStatus.setVisibility(View.VISIBLE);
            binding.flLiveLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the flow's uid and then hides the avatar logo in the header. onNicknameClick does
     * exactly the same.
     */
    private void onAvatarClick(RespFocusFlow bean, Object o) throws Exception {
        ARouter.getInstance().build("/user/UserHomeActivity").withString("key_person_uid", bean.getUid()).withInt("key_follow_source", 1).navigation();
        headerBinding.ivAvatarLogo.setVisibility(View.GONE);
    }

    private void onNicknameClick(RespFocusFlow bean, Object o) throws Exception {
        ARouter.getInstance().build("/user/UserHomeActivity").withString("key_person_uid", bean.getUid()).withInt("key_follow_source", 1).navigation();
        headerBinding.ivAvatarLogo.setVisibility(View.GONE);
    }
}
