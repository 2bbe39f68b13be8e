/*
 * Builds a shareable poster around a web page. initView calls bindH5Poster, which loads shareUrl
 * into a WebView and shows a timed loading view. It also fills a footer with a QR code for
 * codeUrl, the current user's avatar and nickname, and copyContent, with optional recolouring. The
 * activity has no presenter. Shares snapshot the base poster view, saving depends on sharePoster,
 * and the copy action offers codeUrl.
 */
package com.dorlenia.user.activity.postershare;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.thirdlibs.share.ThirdShareUtils;
import com.norberex.zxing.zxing.encode.CodeCreator;
import com.dorlenia.common.jsbridge.WebViewManager;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.user.R;
import com.dorlenia.user.databinding.MyActivityPosterH5Binding;
import app.mvp.LifecyclePresenter;
import resource.ResourceUtils;

@Route(path = "/user/MySpecialPosterActivity")
public class MySpecialPosterActivity extends BasePosterShareActivity<IBasePosterShareView, LifecyclePresenter<IBasePosterShareView>> {
    @Autowired(name = "key_from_type")
    public int fromType;
    @Autowired(name = "key_activity_id")
    public String activityId;
    @Autowired(name = "key_cover_path")
    public String coverPath;
    @Autowired(name = "key_share_url")
    public String shareUrl;
    @Autowired(name = "key_share_height")
    public int shareHeight;
    @Autowired(name = "key_share_is_poster")
    public int sharePoster;
    @Autowired(name = "key_share_title")
    public String shareTitle;
    @Autowired(name = "key_special_desc")
    public String specialDesc;

    @Autowired(name = "key_color_background")
    public String colorBackground;
    @Autowired(name = "key_color_title")
    public String colorTitle;
    @Autowired(name = "key_color_desc")
    public String colorDesc;

    @Autowired(name = "key_code_url")
    public String codeUrl;
    @Autowired(name = "key_copy_content")
    public String copyContent;

    /**
     * Assigned in createPosterView. bindH5Poster takes the WebView and the lPosH5 container from
     * it.
     */
    public MyActivityPosterH5Binding h5Binding;

    @Override
    public View createPosterView() {
        h5Binding = MyActivityPosterH5Binding.inflate(getLayoutInflater());
        return h5Binding.getRoot();
    }

    @Override
    public LifecyclePresenter<IBasePosterShareView> getPresenter() {
        // Returns null, and nothing in this class calls a presenter. Every value comes from the
        // intent, UserManager or the web page.
        return null;
    }

    @Override
    public IBasePosterShareView getMvpView() {
        return this;
    }

    @Override
    public void initView() {
        super.initView();
        bindH5Poster();
    }

    public final void bindH5Poster() {
        // The loading view is dismissed after a fixed 3000 ms, not when the page finishes loading.
        showDefaultLoading();
        // Give the web page time to load before dismissing the loading view
        new Handler().postDelayed(() -> hideLoading(), 3000L);
        h5Binding.lPosH5.setVisibility(View.VISIBLE);
        // WebViewManager sets up the WebView before loadUrl, so the page loads with that setup.
        // shareUrl is null if its extra was missing.
        WebViewManager.getInstance().init(activity, h5Binding.webView);
        h5Binding.webView.loadUrl(shareUrl);
        // The footer views are looked up by id under ll_pos_h5_bottom in the activity's view tree
        // rather than through h5Binding. If that id is absent, findViewById returns null and the
        // next line throws.
        RelativeLayout layTitle = (RelativeLayout) findViewById(R.id.ll_pos_h5_bottom);
        ImageView imgScanCode = (ImageView) layTitle.findViewById(R.id.img_scan_code);
        ImageView imgUserCover = (ImageView) layTitle.findViewById(R.id.img_user_cover);
        TextView tvUserName = (TextView) layTitle.findViewById(R.id.tv_user_name);
        TextView tvUserDesc = (TextView) layTitle.findViewById(R.id.tv_user_desc);

        // The QR image encodes codeUrl, the same link getCopyText returns, in a square whose side
        // is the dp_60 dimension in pixels.
        imgScanCode.setImageBitmap(CodeCreator.createQRCode(codeUrl, ResourceUtils.getDimensionPixelSize(R.dimen.dp_60), ResourceUtils.getDimensionPixelSize(R.dimen.dp_60), null));
        // The avatar and name come from the current user held by UserManager, not from the intent.
        ImageLoaderHelper.loadAvatar(UserManager.getInstance().getProfileImage(), imgUserCover);
        tvUserName.setText(UserManager.getInstance().getNickName());
        tvUserDesc.setText(copyContent);

        // Colours apply only when a background colour is given. Then colorTitle and colorDesc each
        // apply only when given, and must be valid color strings, because Color.parseColor throws otherwise.
        if (!TextUtils.isEmpty(colorBackground)) {
            h5Binding.lPosH5.setBackgroundColor(Color.parseColor(colorBackground));
            if (!TextUtils.isEmpty(colorTitle)) {
                tvUserName.setTextColor(Color.parseColor(colorTitle));
            }
            if (!TextUtils.isEmpty(colorDesc)) {
                tvUserDesc.setTextColor(Color.parseColor(colorDesc));
            }
        }
    }

    @Override
    public void shareToWechatMoments() {
        // Captures binding.poster as it stands when the method runs.
        ThirdShareUtils.startImageShare(activity, "WECHAT_FRIEND", captureView(binding.poster));
    }

    @Override
    public void shareToWechat() {
        ThirdShareUtils.startImageShare(activity, "WECHAT", captureView(binding.poster));
    }

    @Override
    public void shareToQq() {
        ThirdShareUtils.startImageShare(activity, "QQ", captureView(binding.poster));
    }

    @Override
    public void shareToWeibo() {
        ThirdShareUtils.startImageShare(activity, "SINA", captureView(binding.poster));
    }

    @Override
    public boolean isSaveHidden() {
        // Saving is offered only when sharePoster is non-zero. A missing key_share_is_poster
        // leaves 0 and hides it.
        return sharePoster == 0;
    }

    @Override
    public String getCopyText() {
        // Returns codeUrl, which is null when key_code_url was missing.
        return codeUrl;
    }

    @Override
    public String getCopyContent() {
        return ResourceUtils.getString(R.string.copy_link);
    }
}
