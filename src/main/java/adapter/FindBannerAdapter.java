/*
 * A banner-carousel adapter that inflates one image-and-title page for each RespBanner. It hides
 * the title when show_title is "0" and loads the image through ImageLoaderHelper. A tap on the
 * image passes the banner's action type, content type and action data to the login service's
 * goDetailNavigation. The service is looked up through ARouter when the adapter is constructed,
 * and context is taken from the parent in onCreateHolder for use by the click handlers.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.youth.banner.adapter.BannerAdapter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespBanner;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.topic.R;

import java.util.List;

public class FindBannerAdapter extends BannerAdapter<RespBanner, FindBannerAdapter.BannerViewHolder> {
    public Context context;
    /**
     * The route lookup runs once per adapter, at construction, before any page is created or
     * bound.
     */
    public final ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();


    public FindBannerAdapter(List<RespBanner> list) {
        super(list);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_item_find_banner, parent, false);
        return new BannerViewHolder(itemView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, RespBanner data, int position, int size) {
        // TextUtils.equals handles null, so any value other than "0", including null, shows the
        // title.
        if (TextUtils.equals("0", data.getShow_title())) {
            holder.bannerTitle.setVisibility(View.GONE);
        } else {
            holder.bannerTitle.setVisibility(View.VISIBLE);
            holder.bannerTitle.setText(data.getTitle());
        }
        ImageLoaderHelper.loadImage(data.getImg(), holder.bannerImage, null, true);
        // 点击事件
        holder.bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending "" turns the content type into its string form, for example 3 becomes
                // "3"; context is the one captured when the holder was created.
                loginService.goDetailNavigation(context, data.getAction_type(), data.getContent_type() + "", data.getAction_data());
            }
        });

    }

    /**
     * A non-static inner class that finds banner_img and banner_tv once per page, so onBindView
     * does not search the view tree again.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView bannerImage;
        public TextView bannerTitle;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.banner_img);
            bannerTitle = itemView.findViewById(R.id.banner_tv);
        }
    }


}
