/*
 * Builds a shareable poster of a user's medal collection. The activity inflates its poster layout
 * and asks MedalPosterPresenter to load data for activityId. It fills the poster when the
 * presenter calls back showMedalPoster. Each share action snapshots the base class's poster view
 * with captureView and hands the bitmap to ThirdShareUtils under a platform key. Link copying is
 * hidden, and the share title comes from a string resource.
 */
package com.dorlenia.user.activity.postershare;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.thirdlibs.share.ThirdShareUtils;
import com.norberex.zxing.zxing.encode.CodeCreator;
import com.dorlenia.basebean.resp.RespMedalList;
import com.dorlenia.basebean.resp.RespMedalShare;
import com.dorlenia.user.R;
import com.dorlenia.user.adapter.MedalListAdapter;
import com.dorlenia.user.contract.shareposter.MedalPosterContacts;
import com.dorlenia.user.databinding.MyActivityPosterMedalBinding;
import com.dorlenia.user.presenter.shareposter.MedalPosterPresenter;
import resource.ResourceUtils;

@Route(path = "/user/MyMedalPosterActivity")
public class MyMedalPosterActivity extends BasePosterShareActivity<MedalPosterContacts.IView, MedalPosterPresenter> implements MedalPosterContacts.IView {

    /**
     * Both fields are set from the intent extras named in the annotations by
     * MyMedalPosterActivity$$ARouter$$Autowired. activityId is null when its extra is absent.
     */
    @Autowired(name = "key_from_type")
    public int fromType;
    @Autowired(name = "key_activity_id")
    public String activityId;

    /**
     * Assigned only in createPosterView. Every view that showMedalPoster fills belongs to this
     * binding.
     */
    public MyActivityPosterMedalBinding medalBinding;

    @Override
    public View createPosterView() {
        medalBinding = MyActivityPosterMedalBinding.inflate(getLayoutInflater());
        return medalBinding.getRoot();
    }

    @Override
    public MedalPosterPresenter getPresenter() {
        return new MedalPosterPresenter();
    }

    @Override
    public MedalPosterContacts.IView getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        // activityId goes to the presenter unchanged, including null when the extra was missing.
        // The result comes back through showMedalPoster.
        presenter.loadPosterData(activityId);
    }

    @Override
    public void showMedalPoster(RespMedalShare medalShare) {
        medalBinding.tvUserName.setText(medalShare.getNickname());
        // Highlight the substituted count where the placeholder started
        int start = medalShare.getContent().indexOf("{");
        String message = medalShare.getContent().replace("{{possessing}}", medalShare.getPossessing());
        // Example: content "You own {{possessing}} medals" with possessing "12" gives start 8,
        // message "You own 12 medals" and end 10, so the span covers exactly "12".
        int end = start + medalShare.getPossessing().length();
        // With no brace in the content, the raw text is shown unstyled, so no span is ever built
        // from a start of -1.
        if (start == -1) {
            medalBinding.tvMsg.setText(medalShare.getContent());
        } else {
            SpannableString spannableString = new SpannableString(message);
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.c103_fixed)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            medalBinding.tvMsg.setText(spannableString);
        }
        ImageLoaderHelper.loadAvatar(medalShare.getProfile_image(), medalBinding.ivUserCover);
        ImageLoaderHelper.loadImage(medalShare.getBackground_image(), medalBinding.ivTopBg);
        // The QR image encodes share_url in a square whose side is the dp_44 dimension in pixels.
        medalBinding.ivCode.setImageBitmap(CodeCreator.createQRCode(medalShare.getShare_url(), ResourceUtils.getDimensionPixelSize(R.dimen.dp_44), ResourceUtils.getDimensionPixelSize(R.dimen.dp_44), null));
        // Vertical scrolling is disabled, so the three-column medal grid cannot be scrolled inside
        // the poster.
        medalBinding.rvMedalList.setLayoutManager(new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new adapter is built on each call, so a repeated showMedalPoster replaces the grid's
        // contents rather than adding to them.
        BaseQuickAdapter<RespMedalList, BaseViewHolder> medalListAdapter = new MedalListAdapter(1);
        medalListAdapter.setList(medalShare.getList());
        medalBinding.rvMedalList.setAdapter(medalListAdapter);
    }

    @Override
    public void shareToWechatMoments() {
        // Each share method captures binding.poster at the moment it runs, so the shared image
        // shows the poster as filled at that time.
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

    /**
     * Copying is hidden, and getCopyText returns an empty string rather than null.
     */
    @Override
    public boolean isCopyHidden() {
        return true;
    }

    @Override
    public String getCopyText() {
        return "";
    }

    @Override
    public String getShareTitle() {
        return ResourceUtils.getString(R.string.save_system_picture);
    }
}
