/*
 * Shows a lottery-draw page for one product. initData passes the launch ids goodsId and activityId
 * to the presenter, and the presenter's result arrives in showLotteryInfo, which fills the product
 * card, the winners section and the user's own codes. The share poster, the rules dialog and the
 * product-card click all read the presenter's stored lottery info, and they do nothing while that
 * info is null. initListener and showLotteryInfo use the adapters and sub-bindings that initView
 * creates, so initView has to run before them.
 */
package com.dorlenia.active.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.mvp.MvpView;
import resource.ResourceUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.DateUtils;
import com.jakewharton.rxbinding2.view.RxView;
import activity.LotteryDrawLifecycle;
import com.dorlenia.active.contract.LotteryDrawContracts;
import com.dorlenia.active.dialog.LotteryRuleDialog;
import app.support.CollectionUtils;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.active.R;
import com.dorlenia.active.adapter.LotteryCodeAdapter;
import com.dorlenia.active.adapter.LotteryUserInfoAdapter;
import com.dorlenia.active.databinding.ActivityLotteryDrawBinding;
import com.dorlenia.active.databinding.LayoutLotteryUserBinding;
import com.dorlenia.active.databinding.LayoutMyLotteryBinding;
import com.dorlenia.active.presenter.LotteryDrawPresenter;
import com.dorlenia.basebean.entity.LotteryCodeEntity;
import com.dorlenia.basebean.resp.RespWinLotteryCode;
import com.dorlenia.basebean.resp.RespWinningCode;
import com.dorlenia.common.base.ui.BaseBindingActivity;

import skin.support.content.res.SkinCompatResources;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/active/LotteryDrawActivity")
public class LotteryDrawActivity extends BaseBindingActivity<ActivityLotteryDrawBinding, LotteryDrawContracts.IView, LotteryDrawLifecycle> implements LotteryDrawContracts.IView {

    /**
     * Holds the intent's string extra under this key, or null when the caller passes none;
     * activityId below works the same way.
     */
    @Autowired(name = "key_goods_id")
    public String goodsId;
    @Autowired(name = "key_product_list_activity_id")
    public String activityId;
    /**
     * Built on the first rules display and reused after that.
     */
    public LotteryRuleDialog shareDialog;
    /**
     * Both sub-bindings are taken from the page binding in initView, so they are null before it
     * runs.
     */
    public LayoutLotteryUserBinding lotteryUserBinding;
    public LayoutMyLotteryBinding myLotteryBinding;
    /**
     * Backs the winners grid, and its data also supplies the uid for avatar clicks.
     */
    public LotteryUserInfoAdapter userInfoAdapter;
    public LotteryCodeAdapter codeAdapter;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitleSubject(ResourceUtils.getString(R.string.lottery));
        // The primary toolbar text opens the poster; the secondary text calls showShareDialog,
        // which shows the rules.
        setToolbarRightText(ResourceUtils.getString(R.string.common_share), ResourceUtils.getColor(R.color.c3), v -> {
            openSharePoster();
        });
        setToolbarRightSecondaryText(ResourceUtils.getString(R.string.rule), v -> {
            showShareDialog();
        });
    }

    public final void openSharePoster() {
        // The poster opens only with a non-empty activity id and loaded lottery info. Cover, title
        // and description come from the presenter's lottery info.
        if (!TextUtils.isEmpty(activityId) && null != getPresenter().getLotteryInfo()) {
            // Each extra is read from the lottery info at click time, so the poster gets the most
            // recently loaded values.
            ARouter.getInstance().build("/user/MyActivePosterActivity")
                    .withString("key_activity_id", activityId)
                    .withInt("key_from_type", 4)
                    .withString("key_cover_path", getPresenter().getLotteryInfo().getProduct_img())
                    .withString("key_title", getPresenter().getLotteryInfo().getProduct_title())
                    .withString("key_desc", getPresenter().getLotteryInfo().getProduct_desc())
                    .navigation();
        }
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public LotteryDrawLifecycle createPresenter() {
        return new LotteryDrawPresenter();
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        super.initView();
        // Created here but attached to its list only in showLotteryInfo, and only when a winner
        // list is present.
        userInfoAdapter = new LotteryUserInfoAdapter();
        myLotteryBinding = viewBinding.layoutMyCode;
        lotteryUserBinding = viewBinding.layoutLotteryUser;
        // The user's own codes are laid out three per row.
        myLotteryBinding.rvLotteryMine.setLayoutManager(new GridLayoutManager(activity, 3));
        codeAdapter = new LotteryCodeAdapter();
        myLotteryBinding.rvLotteryMine.setAdapter(codeAdapter);
    }


    /**
     * 监听器
     */
    @Override
    public void initListener() {
        super.initListener();
        userInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked position indexes the adapter data, so the uid passed on is that
            // winner's.
            ARouter.getInstance().build("/user/UserHomeActivity").withString("key_person_uid", userInfoAdapter.getData().get(position).getUid()).withInt("key_follow_source", 1).navigation();
        });
        // throttleFirst drops further taps for one second after each accepted tap. The handler
        // reads entry 0 of the adapter data, which in the single-winner layout is the one winner
        // shown beside the avatar.
        RxView.clicks(lotteryUserBinding.ivLotteryUserAvatar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(o -> {
                    ARouter.getInstance().build("/user/UserHomeActivity").withString("key_person_uid", userInfoAdapter.getData().get(0).getUid()).withInt("key_follow_source", 1).navigation();
                });

        RxView.clicks(lotteryUserBinding.ivLotteryUserAvatar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(o -> {
                    ARouter.getInstance().build("/user/UserHomeActivity").withString("key_person_uid", userInfoAdapter.getData().get(0).getUid()).withInt("key_follow_source", 1).navigation();
                });

        // The product card does nothing until the lottery info has loaded.
        RxView.clicks(viewBinding.clProductCard)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(o -> {
                    if (null == getPresenter().getLotteryInfo()) {
                        return;
                    }
                    ARouter.getInstance().build("/shop/ShopDetailActivity")
                            .withString("key_shop_product_id", getPresenter().getLotteryInfo().getProduct_id())
                            .navigation();
                });

    }

    @Override
    public void initData() {
        super.initData();
        // Both ids are forwarded unchanged, including null when an extra was missing.
        getPresenter().loadData(goodsId, activityId);
    }

    /**
     * 展示抽奖信息
     */
    @Override
    public void showLotteryInfo(RespWinLotteryCode winLotteryCode) {
        // A null response returns at once and leaves every view as it was.
        if (null == winLotteryCode) {
            return;
        }
        // The cast holds only while the image's parent is a ConstraintLayout; any other parent
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams productParams = (ConstraintLayout.LayoutParams) viewBinding.ivLotteryProductImg.getLayoutParams();
        // Makes the image as tall as the screen is wide, less 32dp. For example, on a 1080px-wide
        // screen where dp_32 resolves to 96px, the height is 984px.
        productParams.height = DeviceUtils2.getScreenWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.dp_32);
        viewBinding.ivLotteryProductImg.setLayoutParams(productParams);
        ImageLoaderHelper.loadRoundImage(winLotteryCode.getProduct_img(), viewBinding.ivLotteryProductImg, 2f);
        viewBinding.tvLotteryDrawTime.setText(String.format("开奖时间：%s", DateUtils.formatTimestamp(winLotteryCode.getPrize_at(), "yyyy-MM-dd HH:mm")));
        viewBinding.tvLotteryProductCounts.setText(String.format("仅限 %s 件", winLotteryCode.getProduct_num()));
        viewBinding.tvLotteryProductName.setText(winLotteryCode.getProduct_title());
        viewBinding.tvLotteryDrawPrice.setText(winLotteryCode.getLottery_price());
        SpannableString spannableString = new SpannableString(winLotteryCode.getMarket_price());
        // The strikethrough covers the whole market price text; an empty string gives a
        // zero-length span.
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        viewBinding.tvMarketPrice.setText(spannableString);
        viewBinding.tvLotteryJoin.setText(String.format("%s 人参与", winLotteryCode.getCount()));
        viewBinding.tvLotteryHeaderContent.setText(winLotteryCode.getLottery_end_button_desc());
        // When the user has won (flag 1), each winner code whose number matches one of the user's
        // codes is set to status "2". For example, winners [11, 25] and user codes [25, 40] mark
        // only 25. This status then drives the highlight in the single-winner card.
        if (winLotteryCode.getIs_user_prise() == 1) {
            for (RespWinningCode code : winLotteryCode.getAct_lottery_list()) {
                for (RespWinningCode respWinningCode : winLotteryCode.getMy_lottery_list()) {
                    if (TextUtils.equals(respWinningCode.getNumber(), code.getNumber())) {
                        code.setStatus("2");
                    }
                }
            }
            viewBinding.tvLotteryFooterContent.setText(winLotteryCode.getMail_desc());
        } else {
            // With any other flag, the footer is hidden instead of filled.
            viewBinding.tvLotteryFooterContent.setVisibility(View.GONE);
        }

        // A null or empty winner list leaves the winner views untouched.
        if (CollectionUtils.isNotEmpty(winLotteryCode.getAct_lottery_list())) {
            // Exactly one winner uses the avatar card and hides the grid; two or more winners use
            // a two-column grid and hide the card.
            if (winLotteryCode.getAct_lottery_list().size() == 1) {
                RespWinningCode winningCode = winLotteryCode.getAct_lottery_list().get(0);
                lotteryUserBinding.flActLotteryCode.setVisibility(View.VISIBLE);
                ImageLoaderHelper.loadAvatar(winningCode.getProfile_image(), lotteryUserBinding.ivLotteryUserAvatar);
                lotteryUserBinding.tvLotteryUserNumber.setText(String.format("中奖号码：%s", winningCode.getNumber()));
                // Status "2" here means this winner's number matched one of the user's codes in
                // the loop above.
                if (TextUtils.equals("2", winningCode.getStatus())) {
                    lotteryUserBinding.ivUserLotteryCircle.setVisibility(View.VISIBLE);
                    lotteryUserBinding.tvLotteryUserNumber.setTextColor(SkinCompatResources.getColor(this, R.color.c84));
                } else {
                    lotteryUserBinding.ivUserLotteryCircle.setVisibility(View.GONE);
                    lotteryUserBinding.tvLotteryUserNumber.setTextColor(SkinCompatResources.getColor(this, R.color.c3));
                }
                viewBinding.rvLotteryUserList.setVisibility(View.GONE);
            } else {
                lotteryUserBinding.flActLotteryCode.setVisibility(View.GONE);
                viewBinding.rvLotteryUserList.setLayoutManager(new GridLayoutManager(activity, 2));
            }
            // The adapter is attached and filled in both branches, so the avatar click's entry 0
            // is the single winner.
            viewBinding.rvLotteryUserList.setAdapter(userInfoAdapter);
            userInfoAdapter.setList(winLotteryCode.getAct_lottery_list());
        }
        // The user's codes are shown only when is_join is 1; otherwise that block is hidden.
        if (winLotteryCode.getIs_join() == 1) {
            myLotteryBinding.flMyLotteryCode.setVisibility(View.VISIBLE);
            List<RespWinningCode> windCode = winLotteryCode.getMy_lottery_list();
            // A null or empty code list leaves whatever the code adapter held before.
            if (CollectionUtils.isNotEmpty(windCode)) {
                List<LotteryCodeEntity> entityList = new ArrayList<>();
                for (RespWinningCode code : windCode) {
                    LotteryCodeEntity entity = new LotteryCodeEntity();
                    // Status "2" maps to code type 2, and any other status, null included, maps to
                    // type 1. These statuses come from the response's own list, not from the
                    // marking loop above.
                    if (TextUtils.equals("2", code.getStatus())) {
                        entity.setCodeType(2);
                    } else {
                        entity.setCodeType(1);
                    }
                    entity.setCode(code.getNumber());
                    entityList.add(entity);
                }
                codeAdapter.setList(entityList);
            }
        } else {
            myLotteryBinding.flMyLotteryCode.setVisibility(View.GONE);
        }
    }

    /**
     * 展示抽奖规则弹窗
     */
    public final void showShareDialog() {
        // The rules need loaded lottery info; before it loads, the call does nothing.
        if (null != getPresenter() && null != getPresenter().getLotteryInfo()) {
            if (null == shareDialog) {
                shareDialog = new LotteryRuleDialog(activity);

            }
            shareDialog.showRule(getPresenter().getLotteryInfo().getLottery_title(), getPresenter().getLotteryInfo().getLottery_summery());
        }
    }

    @Override
    public ActivityLotteryDrawBinding createContentBinding() {
        // Inflated without a parent; the base class decides how the root view is attached.
        return ActivityLotteryDrawBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isImmersiveMode() {
        return true;
    }

    @Override
    public LotteryDrawContracts.IView getMvpView() {
        // Whatever getDrawView returns, the method returns this activity as the view contract.
        getDrawView();
        return this;
    }


    /**
     * 获取当前 view
     *
     * @return LotteryDrawContracts.IView
     */
    public LotteryDrawContracts.IView getDrawView() {
        return this;
    }
}
