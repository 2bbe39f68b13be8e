/*
 * Pager adapter that shows one splash screen per page, each with a full-bleed image and an
 * optional forward button whose click is passed to OnSplashClickListener. instantiateItem builds
 * and attaches a page and destroyItem removes it. Because the page view itself is the key object,
 * isViewFromObject compares by identity. The clicked flag is shared by all pages, so only the
 * first accepted button click across the adapter reaches the listener.
 */
package splash;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespStartScreen;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.login.R;

import io.reactivex.functions.Consumer;
import resource.ResourceUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.support.AnalyticsTracker;

/**
 * 启动页面pagerAdapter
 */

public class SplashPagerAdapter extends PagerAdapter {
    public Context context;
    public List<RespStartScreen> screens;
    public OnSplashClickListener listener;
    public ILoginService loginService;
    /**
     * Becomes 1 after the first click delivered to a listener and is never reset in this class,
     * which blocks further clicks on every page.
     */
    public int clicked = 0;

    public SplashPagerAdapter(List<RespStartScreen> screens, Context context) {
        this.screens = screens;
        this.context = context;
        // Looked up by route through ARouter when the adapter is created.
        loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();

    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        RespStartScreen screen = screens.get(position);
        // Inflated without a root and attached to the container explicitly before it is returned,
        // as PagerAdapter expects of instantiateItem.
        View itemView = LayoutInflater.from(context).inflate(R.layout.login_item_splash, null);
        LinearLayout detaiLlayout = itemView.findViewById(R.id.detail_btn);
        TextView text = itemView.findViewById(R.id.show_detail);
        RelativeLayout rl = itemView.findViewById(R.id.parent);

        // Action type "80" hides the forward button entirely and attaches no click handling to
        // that page.
        if (TextUtils.equals(screens.get(position).getAction_type(), "80")) {
            detaiLlayout.setVisibility(View.GONE);
        } else {
            detaiLlayout.setVisibility(View.VISIBLE);
            // 设置启动页按钮文本
            if (!TextUtils.isEmpty(screens.get(position).getTxt())) {
                text.setText(screens.get(position).getTxt());
            } else {
                text.setText(ResourceUtils.getString(R.string.login_click_forward));
            }
            // 如果启动页的按钮区域被点击了
            com.jakewharton.rxbinding2.view.RxView.clicks(detaiLlayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                // Clicks arrive at most once per second. A click while no listener is set leaves
                // the flag unset, so a later click can still forward.
                @Override
                public void accept(Object o) throws Exception {
                    // 如果还没有跳转过，就跳转
                    if (clicked == 1) return;
                    if (listener != null) {
                        // 设置一个标志
                        clicked = 1;
                        listener.onSplashClick(itemView, screen);
                        AnalyticsTracker.getInstance().trackSplashClick();
                    }

                }
            });
        }
        ImageView iv = itemView.findViewById(R.id.image);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderHelper.loadImage(screens.get(position).getImg(), iv, null, false);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return screens.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    public void setListener(OnSplashClickListener listener) {
        this.listener = listener;
    }


    /**
     * splash点击事件回调接口
     */
    public interface OnSplashClickListener {
        void onSplashClick(View v, RespStartScreen screen);
    }
}
