package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.talletia.home.databinding.HomeItemTopicBannerBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.youth.banner.adapter.BannerAdapter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespGroupBanner;
import com.dorlenia.common.service.ILoginService;

import java.util.List;

/**
 * Banners of the circle tab; a tap follows the banner's action like the discovery banners do.
 */
public class TopicBannerAdapter extends BannerAdapter<RespGroupBanner, TopicBannerAdapter.BannerViewHolder> {
    public final ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();

    public TopicBannerAdapter(List<RespGroupBanner> list) {
        super(list);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(HomeItemTopicBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, RespGroupBanner data, int position, int size) {
        holder.binding.bannerTv.setText(data.getTitle());
        ImageLoaderHelper.loadImage(data.getImg(), holder.binding.bannerImg, null, true);
        holder.binding.bannerImg.setOnClickListener(v -> loginService.goDetailNavigation(v.getContext(),
                data.getAction_type(), data.getContent_type(), data.getAction_data()));
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public HomeItemTopicBannerBinding binding;

        public BannerViewHolder(@NonNull HomeItemTopicBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
