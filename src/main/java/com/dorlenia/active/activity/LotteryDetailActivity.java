/*
 * Screen that shows lottery activities as a horizontally paged card carousel, with a matching tab
 * strip above it. LotteryDetailPresenter owns the loaded lottery list, and selectedPosition picks
 * which item drives the status text, sponsor card, join button, code grid and dialogs. initView
 * builds the views and initData asks for the list. onLotteryListLoaded fills the adapters, starts
 * the one-second countdown, picks the initial item and calls refreshDetail, and each later page
 * change repeats that refresh. Button taps go back to the presenter to join, draw a code or reload
 * one item, and the presenter's callbacks then redraw the screen.
 */
package com.dorlenia.active.activity;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.reuse.share.bean.ShareInfoBean;
import com.norberex.reuse.share.presenter.SharePresenter;
import com.norberex.reuse.share.ui.ShareDialog;
import com.norberex.reuse.view.dialog.ActiveTaskDialog;
import com.dorlenia.active.R;
import com.dorlenia.active.adapter.LotteryCardAdapter;
import com.dorlenia.active.adapter.LotteryCodeAdapter;
import com.dorlenia.active.adapter.LotteryTabAdapter;
import com.dorlenia.active.contract.LotteryDetailContract;
import com.dorlenia.active.databinding.ActivityLotteryDetailBinding;
import com.dorlenia.active.databinding.LayoutMyLotteryBinding;
import com.dorlenia.active.dialog.LotteryDialog;
import com.dorlenia.active.dialog.LotteryRuleDialog;
import com.dorlenia.active.presenter.LotteryDetailPresenter;
import com.dorlenia.basebean.entity.LotteryCodeEntity;
import com.dorlenia.basebean.resp.RespLotteryInfo;
import com.dorlenia.basebean.resp.RespWinLotteryCode;
import com.dorlenia.basebean.resp.RespWinningCode;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.presenter.CommonPresenter;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.common.widget.recycle.RecyclerViewPager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import app.callback.ActiveTaskCallback;
import listener.LoginInterceptCallback;
import app.support.CollectionUtils;
import app.mvp.MvpView;
import resource.ResourceUtils;
import com.norberex.basecore.util.DataSaveUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The caller passes the activity id under key_lottery_active_id, and the generated injector copies
 * it into lotteryActiveId.
 */
@Route(path = "/active/LotteryDetailActivity")
public class LotteryDetailActivity extends BaseBindingActivity<ActivityLotteryDetailBinding, LotteryDetailContract.IView, LotteryDetailPresenter> implements LotteryDetailContract.IView, ActiveTaskCallback {
    /**
     * Read once, in onLotteryListLoaded, to choose the first selected card; if no item id matches,
     * the selection stays where it was.
     */
    @Autowired(name = "key_lottery_active_id")
    public String lotteryActiveId;
    public LotteryCardAdapter cardAdapter;
    public LotteryTabAdapter tabAdapter;
    public LayoutMyLotteryBinding myLotteryBinding;
    public LotteryCodeAdapter codeAdapter;
    public ShareDialog shareDialog;
    public CommonPresenter commonPresenter;
    public LotteryDialog lotteryDialog;
    public LotteryRuleDialog ruleDialog;
    public ActiveTaskDialog activeTaskDialog;
    /**
     * Subscription of the one-second timer; null when no timer is running.
     */
    public Disposable countdownDisposable;
    /**
     * Ticks counted since startCountdown; it is never reset here, so the same elapsed count is
     * subtracted from whichever item is selected.
     */
    public long timeStart = 0;//倒计时已经过的秒数
    /**
     * Index into the presenter's lottery list; handlers index that list with it directly, so it
     * must stay below the list size.
     */
    public int selectedPosition = 0;
    public ILoginService loginService;
    public SharePresenter sharePresenter;

    @Override
    public ActivityLotteryDetailBinding createContentBinding() {
        return ActivityLotteryDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Creates the adapters that initListener and onLotteryListLoaded use, so it has to run before
     * either of them.
     */
    public final void setupViews() {
        setTitleSubject("抽奖");
        setToolbarRightText("分享", ResourceUtils.getColor(R.color.c3), v -> goPosterPage());
        // Does nothing until the list is loaded and the selected item has act_info; the rule
        // dialog is created on first use and reused after that.
        setToolbarRightSecondaryText("规则", v -> {
            if (getPresenter().getLotteryList() != null && getPresenter().getLotteryList().size() > 0 && getPresenter().getLotteryList().get(selectedPosition).getAct_info() != null) {
                if (ruleDialog == null) {
                    ruleDialog = new LotteryRuleDialog(activity);
                }
                ruleDialog.showRule(getPresenter().getLotteryList().get(selectedPosition).getAct_info().getLottery_title(),
                        getPresenter().getLotteryList().get(selectedPosition).getAct_info().getLottery_summery());
            }
        });

        // Included layout that holds the grid of the user's own codes.
        myLotteryBinding = viewBinding.layoutMyCode;

        //横向滚动配置
        cardAdapter = new LotteryCardAdapter(activity);
        viewBinding.rvLotteryCard.setAdapter(cardAdapter);
        // rvLotteryCard is a RecyclerViewPager, so besides scrolling it reports page changes and
        // its current position to the listeners below.
        viewBinding.rvLotteryCard.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        viewBinding.rvLotteryCard.setHasFixedSize(true);

        // Starts empty; onLotteryListLoaded fills it with setList.
        tabAdapter = new LotteryTabAdapter(null);
        viewBinding.rvTab.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        viewBinding.rvTab.setAdapter(tabAdapter);

        //我的中奖码列表
        myLotteryBinding.rvLotteryMine.setLayoutManager(new GridLayoutManager(activity, 3));
        codeAdapter = new LotteryCodeAdapter();
        myLotteryBinding.rvLotteryMine.setAdapter(codeAdapter);
    }

    @SuppressLint("AutoDispose")
    @Override
    public void initListener() {
        super.initListener();
        // Scrolls the carousel to the tapped index and highlights the tab, but it does not change
        // selectedPosition itself.
        tabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                viewBinding.rvLotteryCard.smoothScrollToPosition(position);
                tabAdapter.setSelectedPosition(position);
            }
        });

        // Scales each visible card by its distance from the centred slot, so the centre card is
        // drawn at 1.0 and cards a full card width away or more shrink to 0.9.
        viewBinding.rvLotteryCard.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }

            /**
             * 整体逻辑：计算当前卡片位置
             * 1.若卡片居中：不作处理；
             * 2.若卡片偏左：根据距离中央位置的偏移量逐渐缩小；
             * 3.若卡片偏右：根据距离中央位置的偏移量逐渐缩小
             *
             */
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //数量
                int childCount = viewBinding.rvLotteryCard.getChildCount();
                //子项宽度
                int itemWidth = viewBinding.rvLotteryCard.getChildAt(0).getWidth();
                //居中时卡片的左边位置
                int childCenterX = (viewBinding.rvLotteryCard.getWidth() - itemWidth) / 2;
                //缩放比例每次递减10%
                float decrement = 0.1f;
                // Worked numbers for the branches below: RecyclerView width 1000 and card width
                // 600 give childCenterX 200, so the centred card has left 200 and the right-hand
                // bound is 800.
                for (int i = 0; i < childCount; i++) {
                    View view = recyclerView.getChildAt(i);
                    // A card with left 200 gives offset 0 and scale 1.0; a card with left -100
                    // gives offset 300, decrement 0.5 and scale 0.95.
                    if (view.getLeft() <= childCenterX) {//卡片在中央之左
                        // Here the left edge is past childCenterX minus a card width (-400 in the
                        // example), so decrement 1 gives the minimum scale of 0.9.
                        if (view.getLeft() < (childCenterX - view.getWidth())) {//距离中央超过一张卡片
                            decrement = 1.0f;
                        } else {//未超过一张卡片，根据偏移量处理
                            int offset = childCenterX - view.getLeft();
                            decrement = offset * 1.0f / view.getWidth();
                        }
                        // Left-side scale runs from 1.0 for a centred card down to 0.9 for a card
                        // one width away.
                        view.setScaleY(1 - decrement * 0.1f);
                        view.setScaleX(1 - decrement * 0.1f);

                    } else {//卡片在中央之右
                        // Cards whose left edge is past width minus childCenterX (800 in the
                        // example) get decrement 0, which is the 0.9 floor.
                        if (view.getLeft() > (recyclerView.getWidth() - childCenterX)) {//距离中央超过一张卡片，保持最小缩放
                            decrement = 0f;
                        } else {
                            // The offset is measured back from the right-hand bound; a card with
                            // left 500 gives 1000-200-500 = 300 and decrement 0.5.
                            int offset = recyclerView.getWidth() - childCenterX - view.getLeft();
                            decrement = offset * 1.0f / view.getWidth();
                        }
                        // Right-side scale rises from 0.9 at the bound to nearly 1.0 just right of
                        // centre; left 500 gives 0.95.
                        view.setScaleY(0.9f + decrement * 0.1f);
                        view.setScaleX(0.9f + decrement * 0.1f);
                    }
                }
            }
        });

        // This is the only listener that moves selectedPosition after the first load, and it then
        // syncs the tab strip and redraws the details.
        viewBinding.rvLotteryCard.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                selectedPosition = newPosition;
                viewBinding.rvTab.smoothScrollToPosition(newPosition);
                tabAdapter.setSelectedPosition(newPosition);
                refreshDetail();
            }
        });

        // After each layout, forces the side cards to the 0.9 minimum; with three or more
        // children, children 0 and 2 shrink and the middle child is left alone.
        viewBinding.rvLotteryCard.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View lotteryCard, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (viewBinding.rvLotteryCard.getChildCount() < 3) {
                    if (viewBinding.rvLotteryCard.getChildAt(1) != null) {
                        // With fewer than three children, current position 0 means child 0 is the
                        // main card, so child 1 is the side card; otherwise child 0 is shrunk.
                        if (viewBinding.rvLotteryCard.getCurrentPosition() == 0) {
                            View v1 = viewBinding.rvLotteryCard.getChildAt(1);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        } else {
                            View v2 = viewBinding.rvLotteryCard.getChildAt(0);
                            v2.setScaleY(0.9f);
                            v2.setScaleX(0.9f);
                        }
                    }
                } else {

                    if (viewBinding.rvLotteryCard.getChildAt(0) != null) {
                        View v0 = viewBinding.rvLotteryCard.getChildAt(0);
                        v0.setScaleY(0.9f);
                        v0.setScaleX(0.9f);
                    }

                    if (viewBinding.rvLotteryCard.getChildAt(2) != null) {
                        View v3 = viewBinding.rvLotteryCard.getChildAt(2);
                        v3.setScaleY(0.9f);
                        v3.setScaleX(0.9f);
                    }
                }
            }
        });

        // Opens product detail for the tapped card's own position, not for selectedPosition.
        cardAdapter.addOnItemClickListener(position -> {
            if (getPresenter().getLotteryList() != null && getPresenter().getLotteryList().size() != 0) {
                ARouter.getInstance().build("/shop/ShopDetailActivity")
                        .withString("key_shop_product_id", getPresenter().getLotteryList().get(position).getProduct_id())
                        .navigation();
            }
        });

        // throttleFirst drops repeat taps within one second; the activity centre opens filtered by
        // the selected item's type.
        addDisposable(RxView.clicks(viewBinding.tvLookAll).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (getPresenter().getLotteryList() != null && getPresenter().getLotteryList().size() != 0) {
                ARouter.getInstance().build("/active/ActiveCenterActivity")
                        .withString("key_active_center_select_type", getPresenter().getLotteryList().get(selectedPosition).getType())
                        .navigation();
            }
        }));

        // Only blank slots (code type 0) act as a draw button, and only while user_lottery_status
        // is 2; taps on filled codes do nothing.
        codeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (codeAdapter.getData().get(position).getCodeType() == 0 && getPresenter().getLotteryList() != null && getPresenter().getLotteryList().size() != 0 && getPresenter().getLotteryList().get(selectedPosition).getAct_info().getUser_lottery_status() == 2) {
                    getPresenter().requestLotteryCode(getPresenter().getLotteryList().get(selectedPosition).getProduct_id(), getPresenter().getLotteryList().get(selectedPosition).getId(),true);
                }
            }
        });

        // A logged-in tap first follows the sponsor when needed, then joins or draws; logged-out
        // users are sent to login, or nothing happens if no login service was found.
        addDisposable(RxView.clicks(viewBinding.tvJoinActive).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (getPresenter().getLotteryList() == null || getPresenter().getLotteryList().size() == 0 || getPresenter().getLotteryList().get(selectedPosition).getAct_info() == null) {
                return;
            }
            if (UserManager.getInstance().isLogin()) {
                followSponsor();
                handleJoinActive();
            } else {
                if (loginService != null) {
                    loginService.goLogin(activity);
                }
            }
        }));

        // The follow button runs the same steps as the join button, so following also joins or
        // draws.
        addDisposable(RxView.clicks(viewBinding.tvFollow).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (getPresenter().getLotteryList() == null || getPresenter().getLotteryList().size() == 0 || getPresenter().getLotteryList().get(selectedPosition).getAct_info() == null) {
                return;
            }
            if (UserManager.getInstance().isLogin()) {
                followSponsor();
                handleJoinActive();
            } else {
                if (loginService != null) {
                    loginService.goLogin(activity);
                }
            }
        }));

        // Opens the sponsor's home page only when the selected item has a non-empty sponsor uid.
        addDisposable(RxView.clicks(viewBinding.imgUserAvatar).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (getPresenter().getLotteryList() != null && getPresenter().getLotteryList().size() != 0 && getPresenter().getLotteryList().get(selectedPosition).getAct_info() != null && !TextUtils.isEmpty(getPresenter().getLotteryList().get(selectedPosition).getAct_info().getSponsor_uid())) {
                ARouter.getInstance().build("/user/UserHomeActivity")
                        .withString("key_person_uid", getPresenter().getLotteryList().get(selectedPosition).getAct_info().getSponsor_uid())
                        .navigation();
            }
        }));
    }

    @Override
    public void initView() {
        super.initView();
        setupViews();
        commonPresenter = new CommonPresenter();
        // The common presenter is attached with this activity as its view; followSponsor sends its
        // follow requests through it.
        attachPresenter(commonPresenter, this);
        // Looked up through the router by path and cast; login handlers elsewhere check it for
        // null.
        loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
    }

    @Override
    public void initData() {
        super.initData();
        getPresenter().requestLotteryList(1);
    }

    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public LotteryDetailPresenter createPresenter() {
        return new LotteryDetailPresenter();
    }

    @Override
    public void onLotteryListLoaded(List<RespLotteryInfo> respLotteryInfoList) {
        cardAdapter.setData(respLotteryInfoList);
        tabAdapter.setList(respLotteryInfoList);
        //开启倒计时，并定位默认选中项
        startCountdown();

        int size = respLotteryInfoList.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(respLotteryInfoList.get(i).getId(), lotteryActiveId)) {
                selectedPosition = i;
                break;
            }
        }
        viewBinding.rvTab.smoothScrollToPosition(selectedPosition);
        tabAdapter.setSelectedPosition(selectedPosition);
        viewBinding.rvLotteryCard.smoothScrollToPosition(selectedPosition);
        // Called directly so the details are drawn for the initial item too.
        refreshDetail();
    }

    /**
     * 详情数据刷新，包括活动状态、是否展示TA的中奖码、按钮状态、关注信息等
     */
    public final void refreshDetail() {
        // Guards calls that happen before a presenter exists.
        if (getPresenter() == null) {
            return;
        }
        // No field is updated while the list is empty or the selected item has no act_info, so the
        // previous item's details stay on screen.
        if (getPresenter().getLotteryList() != null && getPresenter().getLotteryList().size() != 0 && getPresenter().getLotteryList().get(selectedPosition).getAct_info() != null) {
            //活动状态
            if (TextUtils.equals(getPresenter().getLotteryList().get(selectedPosition).getAct_status(), "1")) {
                viewBinding.tvActiveStatus.setText("即将开始");
            } else {
                if (TextUtils.equals(getPresenter().getLotteryList().get(selectedPosition).getAct_status(), "2")) {
                    viewBinding.tvActiveStatus.setText("开奖");
                } else {
                    viewBinding.tvActiveStatus.setText("已结束");
                }
            }

            //按钮描述
            viewBinding.tvJoinActive.setText(getPresenter().getLotteryList().get(selectedPosition).getAct_info().getLottery_button_desc());

            //若有发起人，则显示发起人，无发起人，则不显示
            if (getPresenter().getLotteryList().get(selectedPosition).getAct_info() != null && getPresenter().getLotteryList().get(selectedPosition).getAct_info().isSponsor()) {
                viewBinding.constraintUserCard.setVisibility(View.VISIBLE);
                //用户头像
                ImageLoaderHelper.loadAvatar(getPresenter().getLotteryList().get(selectedPosition).getAct_info().getProfile_image(), viewBinding.imgUserAvatar);

                //用户昵称
                viewBinding.tvNickname.setText(getPresenter().getLotteryList().get(selectedPosition).getAct_info().getNickname());

                //关注状态：已关注，则不显示按钮，未关注，则显示按钮
                viewBinding.tvFollow.setVisibility(getPresenter().getLotteryList().get(selectedPosition).getAct_info().getIs_fan() == 0 ? View.VISIBLE : View.GONE);

                //用户描述文本
                viewBinding.tvUserTips.setText(getPresenter().getLotteryList().get(selectedPosition).getAct_info().getSponsor_desc());
            } else {
                viewBinding.constraintUserCard.setVisibility(View.GONE);
            }

            //活动按钮状态
            //按钮禁用态情况1:活动未开始
            if (TextUtils.equals(getPresenter().getLotteryList().get(selectedPosition).getAct_status(), "1")) {
                viewBinding.tvJoinActive.setEnabled(false);
                myLotteryBinding.flMyLotteryCode.setVisibility(View.GONE);
            } else {//活动进行中或已结束
                refreshLotteryCodes();
            }
        }
    }

    /**
     * 关注主办人
     */
    public final void followSponsor() {
        // Callers have already checked that the list is non-empty. The request is sent only for a
        // sponsor the user does not follow yet.
        if (getPresenter().getLotteryList().get(selectedPosition).getAct_info() != null && getPresenter().getLotteryList().get(selectedPosition).getAct_info().isSponsor() && getPresenter().getLotteryList().get(selectedPosition).getAct_info().getIs_fan() == 0) {
            try {
                // The sponsor uid must parse as an int; on failure the exception is logged and the
                // follow button stays visible. On success the button is hidden without waiting for
                // the request result.
                commonPresenter.followUser(Integer.parseInt(getPresenter().getLotteryList().get(selectedPosition).getAct_info().getSponsor_uid()), 3, 0);
                viewBinding.tvFollow.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 参与抽奖
     */
    public final void handleJoinActive() {
        // Does nothing while the list is empty or the selected item has no act_info.
        if (getPresenter().getLotteryList() == null || getPresenter().getLotteryList().size() == 0 || getPresenter().getLotteryList().get(selectedPosition).getAct_info() == null) {
            return;
        }

        // Status 2 joins the lottery if is_join is not 1 (passing the position so the presenter
        // can update that item), and otherwise requests a new code.
        if (getPresenter().getLotteryList().get(selectedPosition).getAct_info().getUser_lottery_status() == 2) {//参与抽奖
            if (getPresenter().getLotteryList().get(selectedPosition).getAct_info().getIs_join() != 1) {
                getPresenter().joinLottery(getPresenter().getLotteryList().get(selectedPosition).getProduct_id(), getPresenter().getLotteryList().get(selectedPosition).getId(), selectedPosition);
            } else {//进行抽奖
                getPresenter().requestLotteryCode(getPresenter().getLotteryList().get(selectedPosition).getProduct_id(), getPresenter().getLotteryList().get(selectedPosition).getId(), true);
            }
        } else if (getPresenter().getLotteryList().get(selectedPosition).getAct_info().getUser_lottery_status() == 4) {//已开奖，中奖展示页面
            ARouter
                    .getInstance()
                    .build("/active/LotteryDrawActivity")
                    .withString("key_goods_id", getPresenter().getLotteryList().get(selectedPosition).getProduct_id()).navigation();
        }
    }

    /**
     * 展示TA的中奖码，刷新按钮状态
     */
    public final void refreshLotteryCodes() {
        // Status 2 or 4 enables the button and 3 disables it; any other value leaves the enabled
        // state as it was. Callers must make sure act_info is non-null.
        if (getPresenter().getLotteryList().get(selectedPosition).getAct_info().getUser_lottery_status() == 2 || getPresenter().getLotteryList().get(selectedPosition).getAct_info().getUser_lottery_status() == 4) {//状态为2或4时按钮可用
            viewBinding.tvJoinActive.setEnabled(true);
        } else {
            if (getPresenter().getLotteryList().get(selectedPosition).getAct_info().getUser_lottery_status() == 3) {//状态为3时按钮禁用
                viewBinding.tvJoinActive.setEnabled(false);
            }
        }
        viewBinding.tvJoinActive.setText(getPresenter().getLotteryList().get(selectedPosition).getAct_info().getLottery_button_desc());


        //若未参与活动，不显示TA的中奖码，若已参与，显示抽奖码
        if (getPresenter().getLotteryList().get(selectedPosition).getAct_info().getIs_join() == 1) {
            myLotteryBinding.flMyLotteryCode.setVisibility(View.VISIBLE);
            List<RespWinningCode> codes = getPresenter().getLotteryList().get(selectedPosition).getAct_info().getMy_lottery_list();
            List<LotteryCodeEntity> lotteryCodeEntities = new ArrayList<>();
            // Codes already won become type 1 cells, which the grid click handler ignores.
            if (CollectionUtils.isNotEmpty(codes)) {
                //已获得的中奖码
                for (RespWinningCode code : codes) {
                    LotteryCodeEntity entity = new LotteryCodeEntity();
                    entity.setCode(code.getNumber());
                    entity.setCodeType(1);
                    lotteryCodeEntities.add(entity);
                }
            }
            //添加空白位置的item，补充至共8个
            if (getPresenter().getLotteryList().get(selectedPosition).getAct_info().getUser_lottery_status() == 2) {
                int blankCount = 8 - (codes == null ? 0 : codes.size());
                for (int i = 0; i < blankCount; i++) {
                    LotteryCodeEntity entity = new LotteryCodeEntity();
                    entity.setCode("");
                    entity.setCodeType(0);
                    lotteryCodeEntities.add(entity);
                }
            }
            // setList replaces the grid contents rather than appending to them.
            codeAdapter.setList(lotteryCodeEntities);
        } else {
            myLotteryBinding.flMyLotteryCode.setVisibility(View.GONE);
        }
    }

    /**
     * 携带当前活动id、封面、标题等信息，进入海报页面
     */
    public final void goPosterPage() {
        if (getPresenter().getLotteryList() == null || getPresenter().getLotteryList().size() == 0 || getPresenter().getLotteryList().get(selectedPosition).getAct_info() == null) {
            return;
        }
        // The poster page gets from_type 4, plus the selected item's id, cover, share title,
        // summary and button text.
        ARouter
                .getInstance()
                .build("/user/MyActivePosterActivity")
                .withString("key_activity_id", getPresenter().getLotteryList().get(selectedPosition).getId())
                .withInt("key_from_type", 4)
                .withString("key_cover_path", getPresenter().getLotteryList().get(selectedPosition).getProduct_img())
                .withString("key_title", getPresenter().getLotteryList().get(selectedPosition).getAct_share_title())
                .withString("key_desc", getPresenter().getLotteryList().get(selectedPosition).getAct_info().getSummary())
                .withString("key_button_content", getPresenter().getLotteryList().get(selectedPosition).getShare_button())
                .navigation();
    }

    /**
     * 拉起任务悬浮弹窗
     */
    @Override
    public void showActiveTaskDialog() {
        // The dialog is built once with type "3", and its data and task list are refreshed from
        // the selected item on every show; this activity is passed as its handler.
        if (activeTaskDialog == null) {
            activeTaskDialog = new ActiveTaskDialog(this, "3");
        }
        RespLotteryInfo activeInfo = getPresenter().getLotteryList().get(selectedPosition);
        activeTaskDialog.setDialogData(getPresenter().getLotteryList().get(selectedPosition).getId(), activeInfo.getAct_info().getProduct_img(),
                activeInfo.getAct_share_hand_title(), activeInfo.getProduct_id(), activeInfo.getShare_hand_button());
        activeTaskDialog.setTaskList(getPresenter().getTaskList());
        activeTaskDialog.setPresenter(this);
        activeTaskDialog.show();
    }

    /**
     * 活动信息刷新后，刷新中奖码及按钮状态
     */
    @Override
    public void onLotteryInfoRefreshed() {
        // Redraws only the button and the code grid; the status text and sponsor card are left as
        // they were.
        if (getPresenter().getLotteryList().get(selectedPosition).getAct_info() == null) {
            return;
        }
        refreshLotteryCodes();
    }

    /**
     * 去写评论
     *
     * @param postType 0去发布，1去写评论
     */
    @Override
    public void goPublish(int postType) {
        // Nothing opens unless the selected item has a topic. A publish status of 2 shows a toast
        // instead of navigating, for both post types.
        if (getPresenter().getLotteryList().get(selectedPosition).getAct_info() != null && getPresenter().getLotteryList().get(selectedPosition).getAct_info().getTopic() != null) {
            if (postType == 1) {
                if (2 == UserManager.getInstance().getPublishStatus()) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.toast_publish_tips));
                    return;
                }
                ARouter
                        .getInstance()
                        .build("/edit/PublishCommentsActivity")
                        .withString("key_send_dynamic_topic_activity_id", getPresenter().getLotteryList().get(selectedPosition).getId())
                        .withInt("key_send_dynamic_circle_id", TextUtils.isEmpty(getPresenter().getLotteryList().get(selectedPosition).getAct_info().getTopic().getGroup_id()) ? 0 : Integer.parseInt(getPresenter().getLotteryList().get(selectedPosition).getAct_info().getTopic().getGroup_id()))
                        .withString("key_home_publish_comments_product_id", getPresenter().getLotteryList().get(selectedPosition).getProduct_id())
                        .withBoolean("key_edit_publish_comments_show_topic", true)
                        .withBoolean("key_edit_publish_comments_show_act", false)
                        .withBoolean("key_product_has_lottery", true)
                        .withString("key_activity_product_id", getPresenter().getLotteryList().get(selectedPosition).getProduct_id())
                        .navigation(activity, new LoginInterceptCallback());
            } else {
                if (2 == UserManager.getInstance().getPublishStatus()) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.toast_publish_tips));
                    return;
                }
                ARouter
                        .getInstance()
                        .build("/edit/EditDynamicActivity")
                        .withString("key_send_dynamic_topic_activity_id", getPresenter().getLotteryList().get(selectedPosition).getId())
                        .withInt("key_send_dynamic_from_type", 6)
                        .withParcelable("key_edit_dynamic_product_data", (Parcelable) getPresenter().getProductList().get(selectedPosition))
                        .withBoolean("key_product_has_lottery", true)
                        .withString("key_edit_dynamic_tips", getPresenter().getLotteryList().get(selectedPosition).getAct_info().getEditor_tips())
                        .navigation(activity, new LoginInterceptCallback());
            }
        }
    }

    public LotteryDetailContract.IView getLotteryView() {
        return this;
    }

    @Override
    public LotteryDetailContract.IView getMvpView() {
        this.getLotteryView();
        return this;
    }

    /**
     * 获取到中奖码后，刷新当前活动信息并弹出抽奖弹窗
     */
    @Override
    public void onLotteryCodeResult(RespWinLotteryCode lottery_code_info) {
        // The dialog is created once and reused. Before it is shown, the presenter is asked to
        // reload the selected item so the new code appears in the grid.
        if (lotteryDialog == null) {
            lotteryDialog = new LotteryDialog(activity);
        }
        getPresenter().refreshLotteryInfo(getPresenter().getLotteryList().get(selectedPosition).getProduct_id(), selectedPosition, getPresenter().getLotteryList().get(selectedPosition).getId());
        lotteryDialog.setData(lottery_code_info, new LotteryDialog.LotteryCallback() {
            @Override
            public void onLogin() {
                //进入登录页
                if (loginService != null) {
                    loginService.goLogin(activity);
                }
                lotteryDialog.dismiss();
            }

            @Override
            public void onShare() {
                //分享、截图
                if (!TextUtils.isEmpty(getPresenter().getLotteryList().get(selectedPosition).getId()) && !TextUtils.isEmpty(getPresenter().getLotteryList().get(selectedPosition).getAct_info().getProduct_img()) && !TextUtils.isEmpty(getPresenter().getLotteryList().get(selectedPosition).getAct_info().getTitle())) {
                    if (sharePresenter == null) {
                        sharePresenter = new SharePresenter(activity);
                    }
                    ShareInfoBean bean = new ShareInfoBean();
                    RespLotteryInfo activeInfo = getPresenter().getLotteryList().get(selectedPosition);
                    // The activity id must parse as an int.
                    bean.setId(Integer.parseInt(activeInfo.getId()));
                    bean.setMaster_type("0");
                    bean.setType("35");
                    bean.setCover(activeInfo.getAct_info().getProduct_img());
                    bean.setTitle(activeInfo.getAct_share_hand_title());
                    bean.setActivity_btn_content(activeInfo.getShare_hand_button());
                    JSONObject jsonObject = null;
                    String json = "";
                    try {
                        jsonObject = new JSONObject();
                        // Sends the stored user uid as "pid"; if building the JSON fails, json
                        // stays "" and the share link is still requested.
                        jsonObject.put("pid", DataSaveUtils.getInstance().getString("user_uid"));
                        json = jsonObject.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sharePresenter.setShareInfo(bean);
                    sharePresenter.createShareLink(json, "WECHAT");
                    lotteryDialog.dismiss();
                }
            }
        });
        lotteryDialog.show();
    }

    @Override
    public void onDestroy() {
        // The timer is stopped first so no tick touches the views after they are torn down.
        stopCountdown();
        // The share dialog is dismissed only if it is currently added to the screen.
        if (shareDialog != null && shareDialog.isAdded()) {
            shareDialog.dismiss();
            shareDialog = null;
        }

        if (lotteryDialog != null) {
            lotteryDialog.dismiss();
            lotteryDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each return to the screen, an item the user has joined is reloaded so its codes and
        // button stay current.
        if (getPresenter().getLotteryList() != null && getPresenter().getLotteryList().get(selectedPosition).getAct_info() != null) {
            if (getPresenter().getLotteryList().get(selectedPosition).getAct_info().getIs_join() == 1) {
                getPresenter().refreshLotteryInfo(getPresenter().getLotteryList().get(selectedPosition).getProduct_id(), selectedPosition, getPresenter().getLotteryList().get(selectedPosition).getId());
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 开启倒计时
     */
    @SuppressLint("AutoDispose")
    public final void startCountdown() {
        if (getPresenter().getLotteryList() == null || getPresenter().getLotteryList().size() == 0) {
            return;
        }
        // The first tick fires after one second, and ticks arrive on the main thread so they can
        // update the views directly.
        countdownDisposable = Observable.interval(1, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    timeStart++;
                    if (getPresenter().getLotteryList().get(selectedPosition).getAct_info() != null && !TextUtils.isEmpty(getPresenter().getLotteryList().get(selectedPosition).getAct_info().getDiffer_now_time())) {
                        // Remaining seconds are the server's differ_now_time minus the elapsed
                        // ticks; "3605" after 5 ticks gives 3600, shown as 00 01 00 00.
                        long timeLong = Long.parseLong(getPresenter().getLotteryList().get(selectedPosition).getAct_info().getDiffer_now_time()) - timeStart;
                        updateCountdown(timeLong);
                    }
                });
    }


    /**
     * 更新倒计时
     *
     * @param timeLong 剩余秒数
     */
    public final void updateCountdown(long timeLong) {
        // Example: 90061 seconds gives day 1, hour 3661/3600 = 1, min 1501-1440-60 = 1 and sec
        // 90061-86400-3600-60 = 1.
        if (timeLong > 0) {
            //秒数除以成天
            int day = (int) (timeLong / (24 * 60 * 60));
            //秒数除以成时
            long hour = timeLong % (24 * 60 * 60) / (60 * 60);
            //秒数除以成分
            long min = timeLong / 60 - day * 24L * 60 - hour * 60;
            //秒数除以成秒
            long sec = timeLong - day * 24L * 60 * 60 - hour * 60 * 60 - min * 60;
            // Values below 10 get a leading zero; values of 100 days or more print in full.
            viewBinding.tvDay.setText(day > 9 ? String.valueOf(day) : ("0" + day));
            viewBinding.tvHour.setText(hour > 9 ? String.valueOf(hour) : ("0" + hour));
            viewBinding.tvMin.setText(min > 9 ? String.valueOf(min) : ("0" + min));
            viewBinding.tvSec.setText(sec > 9 ? String.valueOf(sec) : ("0" + sec));
        } else {
            // When time runs out, the selected item is reloaded and the timer stops for every
            // item; nothing here restarts it.
            if (getPresenter().getLotteryList() != null && getPresenter().getLotteryList().size() != 0) {
                getPresenter().refreshLotteryInfo(getPresenter().getLotteryList().get(selectedPosition).getProduct_id(), selectedPosition, getPresenter().getLotteryList().get(selectedPosition).getId());
            }

            stopCountdown();
        }
    }

    /**
     * 关闭倒计时
     */
    public final void stopCountdown() {
        // Nulling the field after dispose makes repeat calls, such as the one from onDestroy, do
        // nothing.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }
}
