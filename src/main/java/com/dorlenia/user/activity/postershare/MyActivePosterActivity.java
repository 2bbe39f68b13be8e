/*
 * Builds a shareable poster for an activity whose kind is the routed fromType: 1 uses the topic
 * layout, 2 the test layout and every other value the luck layout. initView stores share info for
 * kinds 1 to 4, and initData asks the presenter for poster data. showActivePoster then fills the
 * inflated binding, the bonus list and a bottom bar holding a QR code of the share URL. The four
 * share methods capture the poster view as an image for a named channel, and the copy action
 * returns the URL kept from the response.
 */
package com.dorlenia.user.activity.postershare;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DateUtils;
import com.norberex.reuse.share.bean.ShareInfoBean;
import com.norberex.reuse.share.presenter.SharePresenter;
import com.norberex.thirdlibs.share.ThirdShareUtils;
import com.norberex.zxing.zxing.encode.CodeCreator;
import com.dorlenia.basebean.resp.RespAllActShare;
import com.dorlenia.basebean.resp.RespTopicActiveWish;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.user.R;
import com.dorlenia.user.adapter.poster.PosterBonusAdapter;
import com.dorlenia.user.contract.shareposter.ActivePosterContacts;
import com.dorlenia.user.databinding.MyActivityPosterLuckBinding;
import com.dorlenia.user.databinding.MyActivityPosterTestBinding;
import com.dorlenia.user.databinding.MyActivityPosterTopicBinding;
import com.dorlenia.user.presenter.shareposter.ActivePosterPresenter;
import app.support.CollectionUtils;
import resource.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/MyActivePosterActivity")
public class MyActivePosterActivity extends BasePosterShareActivity<ActivePosterContacts.IView, ActivePosterPresenter> implements ActivePosterContacts.IView {

    /**
     * Only createPosterView sets these, one per fromType; the other two stay null, so code for one
     * kind must not touch another kind's binding.
     */
    public MyActivityPosterLuckBinding luckBinding;
    public MyActivityPosterTestBinding testBinding;
    public MyActivityPosterTopicBinding topicBinding;
    /**
     * Taken from the response in showActivePoster and returned by getCopyText, so copying before
     * data arrives yields null.
     */
    public String shareUrl;

    //题目 2抽测评 3默认评测 4中奖说
    @Autowired(name = "key_from_type")
    public int fromType;
    //活动id
    @Autowired(name = "key_activity_id")
    public String activityId;
    //封面路径
    @Autowired(name = "key_cover_path")
    public String coverPath;
    // 标题
    @Autowired(name = "key_title")
    public String title;
    // 分享描述
    @Autowired(name = "key_desc")
    public String desc;
    // 按钮文案
    @Autowired(name = "key_button_content")
    public String buttonContent;

    /**
     * Picks the layout from fromType, so injection must already have run; the binding is kept
     * because showActivePoster fills its views later. Cases 3, 4 and default inflate the same luck
     * layout, so fromType 0 from a missing extra still gets a layout.
     */
    @Override
    public View createPosterView() {
        switch (fromType) {
            case 1:
                topicBinding = MyActivityPosterTopicBinding.inflate(getLayoutInflater());
                return topicBinding.getRoot();
            case 2:
                testBinding = MyActivityPosterTestBinding.inflate(getLayoutInflater());
                return testBinding.getRoot();
            case 3:
            case 4:
                luckBinding = MyActivityPosterLuckBinding.inflate(getLayoutInflater());
                return luckBinding.getRoot();
            default:
                luckBinding = MyActivityPosterLuckBinding.inflate(getLayoutInflater());
                return luckBinding.getRoot();
        }
    }

    /**
     * Maps the kind to the type code stored with the share info, e.g. fromType 3 gives "34"; any
     * value outside 1 to 4 sets up no share info here.
     */
    @Override
    public void initView() {
        super.initView();
        if (fromType == 3) {
            shareActive("34");
        }else if (fromType == 4){
            shareActive("35");
        }else if (fromType == 2){
            shareActive("32");
        }else if (fromType == 1){
            shareActive("31");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Passes fromType with the id so the requested poster matches the layout chosen in
        // createPosterView.
        getPresenter().requestActivePoster(activityId, fromType);
    }

    @Override
    public ActivePosterPresenter createPresenter() {
        return new ActivePosterPresenter();
    }

    @Override
    public ActivePosterContacts.IView getMvpView() {
        return this;
    }

    @Override
    public String getCopyText() {
        return shareUrl;
    }

    @Override
    public void shareToWechatMoments() {
        // Each share method captures binding.poster as an image at the moment of the call, so it
        // shares whatever has been filled in by then; the string names the target channel for
        // ThirdShareUtils.
        ThirdShareUtils.startImageShare(activity, "WECHAT_FRIEND", captureView(binding.poster));
    }

    @Override
    public void shareToWechat() {
        ThirdShareUtils.startImageShare(activity, "WECHAT", captureView(binding.poster));
    }

    @Override
    public void shareToWeibo() {
        ThirdShareUtils.startImageShare(activity, "SINA", captureView(binding.poster));
    }

    @Override
    public void shareToQq() {
        ThirdShareUtils.startImageShare(activity, "QQ", captureView(binding.poster));
    }

    /**
     * Fills views only for fromType 2, 4 or 1, each through the binding createPosterView inflated
     * for that kind; for 3 or any other value only shareUrl is kept and the luck layout stays as
     * inflated.
     */
    @Override
    public void showActivePoster(RespAllActShare activeBean) {
        RespAllActShare.ActiveBean bean = activeBean.getActive();
        this.shareUrl = activeBean.getUrl();
        if (fromType == 2) {
            // An empty test description hides its view rather than leaving a blank line.
            if (!TextUtils.isEmpty(bean.getTest_act_share_desc())) {
                testBinding.tvPosTestDesc.setText(bean.getTest_act_share_desc());
            } else {
                testBinding.tvPosTestDesc.setVisibility(View.GONE);
            }
            ImageLoaderHelper.loadRoundImage(bean.getDetail_img(), testBinding.imgPosTestCover, 16);
            testBinding.tvPosTestEndtime.setText(String.format(ResourceUtils.getString(R.string.active_end_date), DateUtils.formatTimestamp(bean.getEnd_at(), "yyyy-MM-dd")));
            testBinding.tvPosTestPersonNum.setText(String.format(ResourceUtils.getString(R.string.active_success_num), bean.getProduct_num()));
            testBinding.tvPosTestRank.setText(String.format(ResourceUtils.getString(R.string.active_num), bean.getPoster_period()));
            testBinding.tvPosTestTitle.setText(bean.getTitle());
            testBinding.tvPosTestPrice.setText(String.format("￥%s", bean.getProduct_price()));

            // The comment list view is hidden when the content list is null or empty.
            if (bean.getContent_list() == null || bean.getContent_list().size() <= 0) {
                testBinding.rvPosTestComment.setVisibility(View.GONE);
            }

            // Each layout has its own bottom bar id, but fillBottomBar fills the same child views
            // in all of them.
            fillBottomBar(R.id.ll_pos_test_bottom, bean.getBottom_desc(), activeBean.getUrl());
        } else if(fromType==4){
            ImageLoaderHelper.loadRoundImage(bean.getProduct_img(), luckBinding.imgPosLuckyCover, 16);
            luckBinding.tvPosLuckyTitle.setText(bean.getTitle());
            luckBinding.tvPosLuckyPrice.setText(String.format(ResourceUtils.getString(R.string.active_product_price), bean.getMarket_price()));
            // The prize time shows only month and day, unlike the full yyyy-MM-dd end date on the
            // test poster.
            luckBinding.tvPosLuckyTime.setText(String.format(ResourceUtils.getString(R.string.active_end_time), DateUtils.formatTimestamp(bean.getPrize_at(), "MM-dd")));
            luckBinding.tvPosLuckyTop.setText(bean.getNew_product_desc());

            fillBottomBar(R.id.ll_pos_lucky_bottom, bean.getBottom_desc(), activeBean.getUrl());
        }else if (fromType==1){
            ImageLoaderHelper.loadRoundImage(bean.getDetail_img(), topicBinding.imgPosTopicCover, 16);
            topicBinding.tvPosTopicDesc.setText(bean.getSummary());
            // Visibility is set in both branches, so the line always follows the current response.
            if (!TextUtils.isEmpty(bean.getAct_desc())) {
                topicBinding.tvPosTopicLastday.setVisibility(View.VISIBLE);
                topicBinding.tvPosTopicLastday.setText(String.format(ResourceUtils.getString(R.string.topic_people_discuss), bean.getAct_desc()));
            } else {
                topicBinding.tvPosTopicLastday.setVisibility(View.GONE);
            }
            topicBinding.tvPosTopicTitle.setText(String.format("# %s", bean.getTitle()));
            if (bean.getContent_list() == null || bean.getContent_list().size() <= 0) {
                topicBinding.rvPosTopicComment.setVisibility(View.GONE);
            }

            // The bonus row and its heading hide when there is no prize info or both lists are
            // empty; one non-empty list is enough, e.g. no wishes and 2 products still shows the
            // row with 2 items.
            if (activeBean.getPrize_info() == null || (!CollectionUtils.isNotEmpty(activeBean.getPrize_info().getWish_list()) && !CollectionUtils.isNotEmpty(activeBean.getPrize_info().getProduct_list()))) {
                topicBinding.rvPosTopicBonus.setVisibility(View.GONE);
                topicBinding.tvPosTopicBonus.setVisibility(View.GONE);
            } else {
                initBonusList(topicBinding.rvPosTopicBonus, activeBean.getPrize_info().getWish_list(), activeBean.getPrize_info().getProduct_list());
            }

            fillBottomBar(R.id.ll_pos_topic_bottom, bean.getBottom_desc(), activeBean.getUrl());
        }

    }

    /**
     * Merges products and wishes for the adapter, products first, tagging each bean's type (1
     * product, 2 wish) on the passed beans themselves. With 2 products and 3 wishes the adapter
     * gets 5 items, products at positions 0 and 1; a null or empty list is skipped.
     */
    public final void initBonusList(RecyclerView rv, List<RespTopicActiveWish> wish_list, List<RespTopicActiveWish> product_list) {
        PosterBonusAdapter adapter = new PosterBonusAdapter();

        // canScrollHorizontally returns false, so the horizontal row cannot be scrolled by the
        // user.
        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);

        List<RespTopicActiveWish> mList = new ArrayList<>();
        if (product_list != null && product_list.size() > 0) {
            for (RespTopicActiveWish bean : product_list) {
                bean.setType(1);
            }
            mList.addAll(product_list);
        }
        if (wish_list != null && wish_list.size() > 0) {
            for (RespTopicActiveWish bean : wish_list) {
                bean.setType(2);
            }
            mList.addAll(wish_list);
        }

        adapter.setList(mList);
    }

    /**
     * Finds the bar through the activity's findViewById, so the poster view must already be in the
     * activity's view tree, then fills the shared child views: a dp_69 square QR code of url, the
     * signed-in user's avatar and nickname, and bottom_desc.
     */
    public final void fillBottomBar(int id, String bottom_desc, String url) {
        RelativeLayout bottomBar = findViewById(id);
        ImageView code = bottomBar.findViewById(R.id.img_scan_code);
        ImageView userCover = bottomBar.findViewById(R.id.img_user_cover);
        TextView userName = bottomBar.findViewById(R.id.tv_user_name);
        TextView userDesc = bottomBar.findViewById(R.id.tv_user_desc);

        //生成二维码
        code.setImageBitmap(CodeCreator.createQRCode(url, ResourceUtils.getDimensionPixelSize(R.dimen.dp_69), ResourceUtils.getDimensionPixelSize(R.dimen.dp_69), null));
        ImageLoaderHelper.loadAvatar(UserManager.getInstance().getProfileImage(), userCover);
        userName.setText(UserManager.getInstance().getNickName());
        userDesc.setText(bottom_desc);
    }

    /**
     * Builds share info from the routed extras and installs it on a new SharePresenter, replacing
     * any earlier one in the inherited sharePresenter field.
     */
    public final void shareActive(String type){
        this.sharePresenter = new SharePresenter(activity);
        ShareInfoBean shareData = new ShareInfoBean();

        shareData.setMaster_type("0");
        // When present, activityId must be a decimal integer: Integer.parseInt throws
        // NumberFormatException for text such as "12a", and that surfaces from initView.
        if (!TextUtils.isEmpty(activityId)) {
            shareData.setId(Integer.parseInt(activityId));
        }
        shareData.setType(type);
        shareData.setTitle(title);
        shareData.setCover(coverPath);

        shareData.setShare_desc(desc);
        shareData.setActivity_btn_content(buttonContent);
        this.sharePresenter.setShareInfo(shareData);
    }
}
