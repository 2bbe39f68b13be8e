/*
 * Builds the pages of a youth banner from a list of RespBanner. onCreateHolder inflates one item
 * binding per page and wraps it in a Holder. onBindView then loads the banner's image into that
 * binding and gives the image a click listener. The listener passes the banner's action type,
 * content type and action data to the login service looked up at construction.
 */
package banner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.youth.banner.adapter.BannerAdapter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespBanner;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.user.databinding.MyItemBannerBinding;

import java.util.List;

/**
 * Banner pages of the Me tab: each shows the banner image and opens its target when tapped.
 */
public class MeBannerAdapter extends BannerAdapter<RespBanner, MeBannerAdapter.Holder> {
    /**
     * Looked up through ARouter by path once per adapter instance, when the field is initialised;
     * every page's click listener uses this one reference.
     */
    public final ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();

    public MeBannerAdapter(List<RespBanner> list) {
        super(list);
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        MyItemBannerBinding binding = MyItemBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Replaces the layout params from the item XML with MATCH_PARENT in both directions, so
        // each page fills the banner.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(binding);
    }

    @Override
    public void onBindView(Holder holder, RespBanner data, int position, int size) {
        ImageLoaderHelper.loadImage(data.getImg(), holder.binding.imgBannerCover, null, true);
        // content_type is turned into a String by concatenating it with ""; the lambda captures
        // this call's data, so each rebind sets a listener for the banner now shown.
        holder.binding.imgBannerCover.setOnClickListener(v -> loginService.goDetailNavigation(v.getContext(),
                data.getAction_type(), data.getContent_type() + "", data.getAction_data()));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final MyItemBannerBinding binding;

        public Holder(MyItemBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
