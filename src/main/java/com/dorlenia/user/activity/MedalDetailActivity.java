/*
 * Shows the detail screen for a set of medals. It loads them through the presenter using the medal
 * id and person uid taken from the intent. The medals go into a horizontal paging list, and the
 * scroll listener scales each item by its distance from the center. When the page changes, the
 * text views are filled for the selected medal. The tip dialog, close button and per-medal action
 * button are all throttled click streams. initView must create the adapter before showMedalDetail
 * hands it the list.
 */
package com.dorlenia.user.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.CollectionUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.norberex.basecore.util.StatusBarUtils;
import com.dorlenia.basebean.resp.RespAppInfo;
import com.dorlenia.basebean.resp.RespMedalDetailTips;
import com.dorlenia.basebean.resp.RespMedalList;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.dialog.normal.OneOptionDialog;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.common.widget.recycle.RecyclerViewPager;
import com.dorlenia.user.R;
import com.dorlenia.user.adapter.MedalDetailAdapter;
import com.dorlenia.user.contract.MedalDetailContract;
import com.dorlenia.user.databinding.MyActivityMedalDetailBinding;
import com.dorlenia.user.presenter.MedalDetailPresenter;

import resource.ResourceUtils;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

@Route(path = "/user/MedalDetailActivity")
public class MedalDetailActivity extends BaseBindingActivity<MyActivityMedalDetailBinding, MedalDetailContract.IView, MedalDetailPresenter>
        implements MedalDetailContract.IView {
    /**
     * The keys must match the extra names read by the generated injector. personUid also decides
     * whether the action button is shown.
     */
    @Autowired(name = "key_medal_id")
    public String medalId;
    @Autowired(name = "key_medal_level")
    public String medalLevel;
    @Autowired(name = "key_person_uid")
    public String personUid;
    /**
     * Created on the first question tap and reused on later taps.
     */
    public OneOptionDialog optionDialog;
    public MedalDetailAdapter adapter;
    public ILoginService loginService;
    /**
     * Stays 0 when no medal has flag 0.
     */
    public int initialPosition = 0;

    private void closePage(Object obj) throws Exception {
        finish();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbarVisibility(View.GONE);
    }

    /**
     * When the app info carries no medal tip, the tap does nothing and no dialog is created.
     */
    private void showTipDialog(Object obj) throws Exception {
        final RespMedalDetailTips respMedalDetailTips = getMedalDetailTips();
        if (respMedalDetailTips == null) {
            return;
        }
        if (null == optionDialog) {
            optionDialog = new OneOptionDialog(activity);
        }
        optionDialog.showDialog(respMedalDetailTips.content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionDialog.dismiss();
            }
        }, respMedalDetailTips.btn_desc);
    }

    @Override
    public void showMedalDetail() {
        // An empty or null medal list leaves the pager unset and the page blank.
        if (CollectionUtils.isNotEmpty(getPresenter().getMedals())) {
            binding.rvMedalList.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
                @Override
                public void OnPageChanged(int oldPosition, int newPosition) {
                    // Guards against a page index beyond the current list size.
                    if (newPosition < getPresenter().getMedals().size()) {
                        showMedal(getPresenter().getMedals().get(newPosition));
                    }
                }
            });

            adapter.setList(getPresenter().getMedals());

            // 定位到最后一个 flag 为 0 的勋章
            int size = getPresenter().getMedals().size();
            // The loop does not break, so the last match wins. For flags [0, 0, 1],
            // initialPosition ends at 1.
            for (int i = 0; i < size; i++) {
                if (getPresenter().getMedals().get(i).getFlag() == 0) {
                    initialPosition = i;
                }
            }
            // The scroll is deferred 200 ms so that the adapter's new items exist first. showMedal
            // is never called directly here; medal text appears only through the page-change
            // listener.
            binding.rvMedalList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.rvMedalList.smoothScrollToPosition(initialPosition);
                }
            }, 200);
        }
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.rvMedalList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // maxOffset is how far a centered item's left edge sits from the list's left edge.
                // Children whose left is at or before it shrink as they move left, and those after
                // it grow as they near center. For example, with a width of 1000 and items of 600,
                // maxOffset is 200. A child at left 200 gets moveRate 0 and scale 1. One at -400
                // gets moveRate 1 and scale 0.9. A child at 500 gets (800-500)/600 = 0.5 and scale
                // 0.95.
                int cCount = binding.rvMedalList.getChildCount();
                int itemW = binding.rvMedalList.getChildAt(0).getWidth();
                //最大的偏移量，即第一个和最后一个Item居中时，RecyclerView最左边或最右边到中心点之间的距离
                int maxOffset = (binding.rvMedalList.getWidth() - itemW) / 2;
                for (int i = 0; i < cCount; i++) {
                    final View child = recyclerView.getChildAt(i);
                    if (child.getLeft() <= maxOffset) {
                        // A child more than one item width left of center is clamped to moveRate
                        // 1, so it never shrinks below 0.9.
                        float moveRate = child.getLeft() >= maxOffset - child.getWidth() ? ((maxOffset - child.getLeft()) * 1.0f / child.getWidth()) : 1.0F;
                        float scaleRate = moveRate * 0.1f;
                        child.setScaleY(1 - scaleRate);
                        child.setScaleX(1 - scaleRate);
                    } else {
                        // A child starting past width minus maxOffset, 800 in the example, gets
                        // moveRate 0 and stays at 0.9.
                        float moveRate = child.getLeft() <= recyclerView.getWidth() - maxOffset ? ((recyclerView.getWidth() - maxOffset - child.getLeft()) * 1.0f / child.getWidth()) : 0;
                        float scaleRate = 0.1f * moveRate;
                        child.setScaleY(0.9f + scaleRate);
                        child.setScaleX(0.9f + scaleRate);
                    }
                }
            }
        });


        // throttleFirst keeps the first tap and drops any further taps for one second.
        RxView.clicks(binding.imgClose).throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(obj -> closePage(obj));

        RxView.clicks(binding.imgQuestion).throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(obj -> showTipDialog(obj));

    }

    @Override
    public void initView() {
        super.initView();
        // Content is laid out behind the status bar, so the close icon's top margin adds the
        // status bar height plus 10dp to stay below it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.imgClose.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(activity) + ResourceUtils.getDimensionPixelSize(R.dimen.dp_10);
        binding.imgClose.setLayoutParams(layoutParams);

        // showMedalDetail calls setList on this adapter, so it has to exist before the presenter
        // reports data.
        adapter = new MedalDetailAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        binding.rvMedalList.setLayoutManager(linearLayoutManager);
        binding.rvMedalList.setAdapter(adapter);
        binding.rvMedalList.setHasFixedSize(true);
    }

    @Override
    public MedalDetailPresenter createPresenter() {
        return new MedalDetailPresenter();
    }

    @Override
    public MedalDetailContract.IView getMvpView() {
        return this;
    }

    /**
     * Returns null when the app info or its tip is missing. showTipDialog treats null as "show
     * nothing".
     */
    public final RespMedalDetailTips getMedalDetailTips() {
        RespAppInfo respAppInfo = UserManager.getInstance().getAppInfo();
        if (respAppInfo != null && null != respAppInfo.getMedal_detail_tip()) {
            return respAppInfo.getMedal_detail_tip();
        }
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        // medalId and personUid come straight from the intent extras and may be null if the caller
        // omitted them.
        getPresenter().loadMedalDetail(medalId, personUid);
    }

    @Override
    public boolean shouldApplyNavBarStyle() {
        return false;
    }

    @Override
    public MyActivityMedalDetailBinding createContentBinding() {
        return MyActivityMedalDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Each optional row is explicitly set to visible or gone from whether its text is empty. This
     * way a row is not left showing after paging to a medal that lacks that row's text.
     */
    public final void showMedal(RespMedalList respMedalList) {
        binding.tvMedalName.setText(respMedalList.getTitle());
        binding.tvMedalDesc.setText(buildDescription(respMedalList.getQuantity(), respMedalList.getContent()));
        binding.tvGetTime.setText(respMedalList.getUp_time_desc());
        binding.tvMedalNum.setText(respMedalList.getBottom_desc());
        // The button appears only when the shown person is the logged-in user. TextUtils.equals
        // counts two nulls as equal.
        binding.btAction.setVisibility(TextUtils.equals(personUid, UserManager.getInstance().getUserUID()) ? View.VISIBLE : View.GONE);
        // 1可用
        binding.btAction.setEnabled(respMedalList.getBtn_status() == 1);
        binding.btAction.setText(respMedalList.getBtn_desc());
        if (TextUtils.isEmpty(respMedalList.getValid_time_desc())) {
            binding.tvValidPeriod.setVisibility(View.GONE);
        } else {
            binding.tvValidPeriod.setVisibility(View.VISIBLE);
            binding.tvValidPeriod.setText(respMedalList.getValid_time_desc());
        }
        if (TextUtils.isEmpty(respMedalList.getBenefit_title())) {
            binding.tvMedalEffect.setVisibility(View.GONE);
        } else {
            binding.tvMedalEffect.setVisibility(View.VISIBLE);
            binding.tvMedalEffect.setText(respMedalList.getBenefit_title());
        }
        if (TextUtils.isEmpty(respMedalList.getBenefit())) {
            binding.llEffect.setVisibility(View.GONE);
        } else {
            binding.llEffect.setVisibility(View.VISIBLE);
            binding.tvEffectDesc.setText(respMedalList.getBenefit());
        }
        if (TextUtils.isEmpty(respMedalList.getLevel_desc())) {
            binding.tvMedalLv.setVisibility(View.GONE);
        } else {
            binding.tvMedalLv.setVisibility(View.VISIBLE);
            binding.tvMedalLv.setText(respMedalList.getLevel_desc());
        }

        // The subscriber captures this respMedalList, so a tap acts on the medal that was showing
        // when the subscription was made.
        RxView.clicks(binding.btAction).throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(obj -> handleMedalAction(respMedalList, obj));
    }

    /**
     * A medal with has_share 1 always opens the poster page, passing medalId as the activity id
     * and this medal's level. Otherwise the medal needs an action, or the tap does nothing.
     */
    private void handleMedalAction(RespMedalList respMedalList, Object object) throws Exception {
        if (respMedalList.getHas_share() == 1) {
            ARouter.getInstance().build("/user/MyOneMedalPosterActivity").withString("key_activity_id", medalId).withString("key_medal_level", respMedalList.getLevel()).navigation();
            return;
        }

        if (respMedalList.getAction() == null) {
            return;
        }
        if (loginService == null) {
            // The login service is looked up through ARouter only on the first action that needs
            // it, then reused.
            loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
        }
        // The action's data object is serialized to JSON with Gson before being handed to the
        // login service.
        loginService.goDetailNavigation(activity, respMedalList.getAction().getLink_type(), "", respMedalList.getAction().getJump(), GsonUtils.toJson(respMedalList.getAction().getData()));
    }

    /**
     * Replaces {{quantity}} in content with quantity and colors the quantity text. For example,
     * with "Earn {{quantity}} points" and "5", the result is "Earn 5 points" with characters 5 to
     * 6 colored.
     */
    public final SpannableStringBuilder buildDescription(String quantity, String content) {
        final SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Null or empty content yields an empty builder.
        if (TextUtils.isEmpty(content)) {
            ssb.append(content == null ? "" : content);
            return ssb;
        }
        final String sourceStr = content.replace("{{quantity}}", quantity);
        // indexOf finds the first occurrence of quantity anywhere in the replaced text, not
        // necessarily where the placeholder was.
        final int start = sourceStr.indexOf(quantity);
        // When quantity does not occur, no placeholder was replaced either, so the plain content
        // is returned uncolored.
        if (start < 0) {
            ssb.append(content);
            return ssb;
        }
        ssb.append(sourceStr);
        ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtils.getColor(R.color.c103_fixed));
        final int end = start + quantity.length();
        ssb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }
}
