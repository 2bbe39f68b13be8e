/*
 * Binds banner data for the youth Banner library: each page shows the banner image and, when
 * present, its title. Tapping the image looks up ILoginService through ARouter by route path. It
 * hands that service the banner's action type, content type and action data, which decide where to
 * navigate. The data list goes straight to BannerAdapter's constructor.
 */
package adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.talletia.home.databinding.HomeItemTopicBannerBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.basebean.resp.RespGroupBanner;
import com.dorlenia.common.service.ILoginService;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banners of the circle page: image and title; a tap navigates as the banner's action says.
 */
public class TopicBannerAdapter extends BannerAdapter<RespGroupBanner, TopicBannerAdapter.BannerHolder> {

    public TopicBannerAdapter(List<RespGroupBanner> list) {
        super(list);
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        HomeItemTopicBannerBinding binding = HomeItemTopicBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Banner pages must fill the pager.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerHolder(binding);
    }

    @Override
    public void onBindView(BannerHolder holder, RespGroupBanner data, int position, int size) {
        ImageLoaderHelper.loadImage(data.getImg(), holder.binding.bannerImg, null, true);
        // Both branches set visibility because holders are reused, and a hidden title would
        // otherwise stay hidden for a banner that has one.
        if (TextUtils.isEmpty(data.getTitle())) {
            holder.binding.bannerTv.setVisibility(View.GONE);
        } else {
            holder.binding.bannerTv.setVisibility(View.VISIBLE);
            holder.binding.bannerTv.setText(data.getTitle());
        }
        holder.binding.bannerImg.setOnClickListener(v -> {
            // The service is resolved on each tap, not at bind. The cast relies on the route
            // returning an ILoginService.
            ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
            // The tapped view's context is used to start navigation.
            loginService.goDetailNavigation(v.getContext(), data.getAction_type(), data.getContent_type(), data.getAction_data());
        });
    }

    public static class BannerHolder extends RecyclerView.ViewHolder {
        public final HomeItemTopicBannerBinding binding;

        public BannerHolder(@NonNull HomeItemTopicBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
