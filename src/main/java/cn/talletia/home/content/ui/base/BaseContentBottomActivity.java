/*
 * Provides the shared shell for a content detail screen: a footer toolbar with comment input,
 * share, like, comment list and favorite buttons, an energy strip, a like bubble, pull-to-refresh,
 * and lazily inflated loading and no-permission views. Subclasses supply the content id, review
 * state, header view, share and comment-list behavior, then fill contentDetail through
 * setContentDetail and call updateToolsView to render the counts. initView must run before
 * initListener, since it binds footerBinding and energyBinding and creates the two presenters that
 * the click handlers use. Like changes flow from toggleLike or a double tap through
 * commonPresenter into updatePraiseState, which edits contentDetail and redraws the like button.
 */
package cn.talletia.home.content.ui.base;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.callback.ActionListener;

import cn.talletia.home.R;
import cn.talletia.home.content.resp.RespContentDetail;
import cn.talletia.home.databinding.HomeActivityBaseContentBottomBinding;
import cn.talletia.home.databinding.HomeLayoutRecommendFlowFooterBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DateUtils;
import com.norberex.basecore.util.StatusBarUtils;
import com.norberex.reuse.comments.presenter.CommentsUpPresenter;
import com.norberex.reuse.comments.widget.keyboard.CustomKeyBoardDialog;
import com.norberex.reuse.share.bean.RespPerson;
import com.norberex.reuse.share.ui.RemindDialog;
import com.dorlenia.basebean.entity.LocalMediaEntity;
import com.dorlenia.basebean.event.CollectionEvent;
import com.dorlenia.basebean.resp.RespFeedRecommend;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.databinding.CommonLayoutEnergyBottomBinding;
import com.dorlenia.common.databinding.HomeUiNoPermissionBinding;
import com.dorlenia.common.dialog.bottomsheet.FavoritesBottomSheetDialog;
import com.dorlenia.common.dialog.bottomsheet.InsertCoinsBottomSheetDialog;
import com.dorlenia.common.event.PraiseEvent;
import com.dorlenia.common.presenter.CommonPresenter;

import skin.support.content.res.SkinCompatResources;

import holder.Holder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import listener.FeedListener;

import log.Logger2;

import app.mvp.LifecyclePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.presenter2.PraiseCallback;

import resource.ResourceUtils;

import refresh.RefreshLayout;

/**
 * 详情页通用容器
 *
 * 统一托管详情页的底部栏、评论输入、分享、收藏与点赞等公共能力。
 */
public abstract class BaseContentBottomActivity<V extends IBaseContentBottomView, P extends LifecyclePresenter<V>>
    extends BaseBindingActivity<HomeActivityBaseContentBottomBinding, V, P>
    implements IBaseContentBottomView, FeedListener {

  /**
   * Static, so the last single-tap time is shared by every instance of every subclass;
   * handleDoubleClick compares each new tap against it in uptime milliseconds.
   */
  public static long lastClickTime = 0; // 双击点赞时间
  /** 无权限页面布局 */
  public HomeUiNoPermissionBinding noPermissionBinding;
  /** 内容详情底部工具栏 */
  public HomeLayoutRecommendFlowFooterBinding footerBinding;
  /** 内容详情底部能量条 */
  public CommonLayoutEnergyBottomBinding energyBinding;
  /** 加载布局 */
  public View loadView;
  /** 当前详情页数据 */
  public RespContentDetail contentDetail;
  /** 公共行为 Presenter，负责点赞等请求 */
  public CommonPresenter commonPresenter;
  /** 评论 Presenter */
  public CommentsUpPresenter commentsPresenter;
  /**
   * A new dialog is built on each showKeyBoardDialog call; onDestroy dismisses it if it is still
   * showing.
   */
  public CustomKeyBoardDialog keyBoardDialog;
  /**
   * Set when the at-button in the comment keyboard is tapped, and cleared by the dialog's own
   * action callback.
   */
  public RemindDialog remindDialog;
  /**
   * Nothing in this class creates it; onDestroy dismisses and clears it when it is still added.
   */
  public InsertCoinsBottomSheetDialog insertCoinsDialog; // 投币
  /**
   * Built once on first use in showFavoritesDialog and reused; onDismiss clears it so the next tap
   * builds a new one.
   */
  public FavoritesBottomSheetDialog favoritesDialog; // 收藏
  /**
   * Full-screen layer added on top of the window decor view so like animations draw above the
   * whole screen.
   */
  public FrameLayout overlayLayout; // 弹出动画的布局
  /** 双击点赞监听 */
  public View.OnClickListener doubleClickListener = view -> handleDoubleClick();

  @Override
  public HomeActivityBaseContentBottomBinding createContentBinding() {
    return HomeActivityBaseContentBottomBinding.inflate(getLayoutInflater());
  }

  @Override
  public void initView() {
    // Without a content id the screen closes before anything else is set up, so footerBinding and
    // both presenters stay null in that case.
    if (TextUtils.isEmpty(getContentId())) {
      finish();
      return;
    }
    super.initView();
    // Returning null from createHeaderView adds no header.
    if (createHeaderView() != null) {
      binding.rootLayout.addView(createHeaderView());
    }

    // The footer and the energy strip come from included layouts inside the base binding; every
    // click handler in initListener depends on these two being set.
    footerBinding = binding.includeBaseFooter;
    energyBinding = footerBinding.includeBaseEnergy;

    // 初始化 Presenter。
    commonPresenter = new CommonPresenter();
    attachPresenter(commonPresenter, this);
    // 评论 Presenter
    commentsPresenter = new CommentsUpPresenter(getContentId());
    // The comments presenter is scoped to the content id, and its stored text prefills the
    // keyboard dialog.
    attachPresenter(commentsPresenter, this);
    // The decor view is cast to FrameLayout so the overlay can be stacked above everything with
    // match-parent params.
    ViewGroup decorView = (FrameLayout) getWindow().getDecorView();
    overlayLayout = new FrameLayout(getContext());
    FrameLayout.LayoutParams overlayParams =
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    decorView.addView(overlayLayout, overlayParams);
  }

  /**
   * Every click stream here keeps only the first tap in each one-second window and is tied to the
   * activity lifecycle; the comment, like, comment-list and favorite taps first reject unreviewed
   * content with a toast.
   */
  @Override
  public void initListener() {
    // 点击气泡。
    com.jakewharton.rxbinding2.view.RxView.clicks(footerBinding.bubbleView)
        .throttleFirst(1L, TimeUnit.SECONDS)
        .as(bindLifecycle())
        .subscribe(
            o -> {
              // Tapping the bubble only hides it; its daily count and time were already saved when
              // it appeared.
              footerBinding.bubbleView.setVisibility(View.GONE);
            });
    // 点击评论。
    com.jakewharton.rxbinding2.view.RxView.clicks(footerBinding.tvToolsInput)
        .throttleFirst(1L, TimeUnit.SECONDS)
        .as(bindLifecycle())
        .subscribe(
            o -> {
              if (isContentUnreviewed()) {
                ToastUtils.showShort(
                    ResourceUtils.getString(R.string.the_content_has_not_been_reviewed_and_cannot_be_commented));
                return;
              }
              openCommentInput();
            });

    // 点击分享。
    com.jakewharton.rxbinding2.view.RxView.clicks(footerBinding.tvToolsShareNum)
        .throttleFirst(1L, TimeUnit.SECONDS)
        .as(bindLifecycle())
        .subscribe(
            o -> {
              shareContent();
            });
    // 点赞。
    com.jakewharton.rxbinding2.view.RxView.clicks(footerBinding.tvToolsLoveNum)
        .throttleFirst(1L, TimeUnit.SECONDS)
        .as(bindLifecycle())
        .subscribe(
            o -> {
              if (isContentUnreviewed()) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.the_content_has_not_been_reviewed_and_cannot_be_liked));
                return;
              }
              toggleLike();
            });

    // 点击评论。
    com.jakewharton.rxbinding2.view.RxView.clicks(footerBinding.tvToolsLetterNum)
        .throttleFirst(1L, TimeUnit.SECONDS)
        .as(bindLifecycle())
        .subscribe(
            o -> {
              if (isContentUnreviewed()) {
                ToastUtils.showShort(
                    ResourceUtils.getString(R.string.the_content_has_not_been_reviewed_and_cannot_be_commented));
                return;
              }
              openComments();
            });
    com.jakewharton.rxbinding2.view.RxView.clicks(energyBinding.ivEnergyClose)
        .throttleFirst(1L, TimeUnit.SECONDS)
        .as(bindLifecycle())
        .subscribe(
            o -> {
              // With no detail loaded the tap does nothing; otherwise the strip hides, the energy
              // description in contentDetail is blanked and commonPresenter is told the strip was
              // shown.
              if (contentDetail != null) {
                energyBinding.llEnergy.setVisibility(View.GONE);
                contentDetail.setEnergy_desc("");
                commonPresenter.markCommentEnergyShown();
              }
            });

    // 下拉刷新与加载更多。
    binding.srlBase.setOnRefreshListener(
        new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
          @Override
          public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // The spinner closes after 200 ms whatever happens; the actual reload is left to the
            // subclass's onRefresh.
            refreshLayout.finishRefresh(200);
            BaseContentBottomActivity.this.onRefresh();
          }
        });
    binding.srlBase.setOnLoadMoreListener(
        new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
          @Override
          public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Load-more only closes its indicator after 200 ms; no data is requested here.
            refreshLayout.finishLoadMore(200);
          }
        });
    // 点击收藏。
    com.jakewharton.rxbinding2.view.RxView.clicks(footerBinding.tvToolsCollectNum)
        .throttleFirst(1L, TimeUnit.SECONDS)
        .as(bindLifecycle())
        .subscribe(
            o -> {
              if (isContentUnreviewed()) {
                ToastUtils.showShort(
                    ResourceUtils.getString(
                        R.string.the_content_has_not_been_reviewed_and_cannot_be_collect));
                return;
              }
              showFavoritesDialog();
            });
  }

  /**
   * Empty hook called on pull-to-refresh; subclasses override it to reload their data.
   */
  public void onRefresh() {
  }

  /**
   * Needs contentDetail and footerBinding to be set; a null detail throws on the first getter.
   */
  public void updateToolsView() {
    // The hint invites a first comment only when the count is exactly the string "0"; an empty or
    // any other value shows the generic prompt.
    if (!TextUtils.isEmpty(contentDetail.getComments_num())
        && TextUtils.equals("0", contentDetail.getComments_num())) {
      footerBinding.tvToolsInput.setText(ResourceUtils.getString(R.string.sofa_free)); // 抢沙发俩字
    } else {
      footerBinding.tvToolsInput.setText(ResourceUtils.getString(R.string.say_something_nice));
    }

    // A non-empty count other than "0" is shown as is, so "12" shows 12, while "" or "0" falls
    // back to the share label.
    if (!TextUtils.isEmpty(contentDetail.getShare_num())
        && !TextUtils.equals("0", contentDetail.getShare_num())) {
      footerBinding.tvToolsShareNum.setText(contentDetail.getShare_num());
    } else {
      footerBinding.tvToolsShareNum.setText(ResourceUtils.getString(R.string.common_share));
    }

    //点赞
    if (contentDetail.getPraise_num() != 0) {
      // At zero only the label changes and the icon keeps whatever it showed before.
      footerBinding.tvToolsLoveNum.setText(String.valueOf(contentDetail.getPraise_num()));
      setTextViewIcon(footerBinding.tvToolsLoveNum,
          contentDetail.getIs_praise() == 0 ? R.drawable.ic_unlike : R.drawable.ic_like);
    } else {
      footerBinding.tvToolsLoveNum.setText(ResourceUtils.getString(R.string.common_praise));
    }
    //评论
    if (!TextUtils.isEmpty(contentDetail.getComments_num())
        && !TextUtils.equals("0", contentDetail.getComments_num())) {
      footerBinding.tvToolsLetterNum.setText(contentDetail.getComments_num());
    } else {
      footerBinding.tvToolsLetterNum.setText(ResourceUtils.getString(R.string.common_comment));
    }

    //收藏
    setTextViewIcon(footerBinding.tvToolsCollectNum,
        contentDetail.getIs_collect() == 1 ? R.drawable.ic_favorites_add : R.drawable.ic_favorites);
    // collect_num is a boxed number, so both null and zero show the label.
    if(contentDetail.getCollect_num() != null && contentDetail.getCollect_num() > 0){
      footerBinding.tvToolsCollectNum.setText(String.valueOf(contentDetail.getCollect_num()));
    }else{
      footerBinding.tvToolsCollectNum.setText(ResourceUtils.getString(R.string.collect));
    }

    //显示气泡
    showPraiseBubble();
  }

  /**
   * Only stores the detail; updateToolsView must be called to redraw the footer.
   */
  public void setContentDetail(RespContentDetail contentDetail) {
    this.contentDetail = contentDetail;
  }

  /** 展示收藏弹窗 */
  public void showFavoritesDialog() {
    // The dialog keeps the content id it was built with until onDismiss clears the cached
    // instance.
    if (favoritesDialog == null) {
      favoritesDialog = new FavoritesBottomSheetDialog(contentDetail.getId(), this);
    }
    favoritesDialog.show(
        this.getSupportFragmentManager(), "FavoritesBottomSheetDialog");
  }

  /**
   * Feed callbacks are not used by this screen.
   */
  @Override
  public void onFocusFlowResult(int action, RespFocusFlow focusFlow) {

  }

  @Override
  public void onRecommendResult(int action, RespFeedRecommend recommend) {

  }

  public void setTextViewIcon(TextView textView, int drawableResId) {
    // Loading through the skin resources picks the drawable for the current theme; bounds are set
    // by hand because setCompoundDrawables draws nothing without them.
    Drawable drawable = SkinCompatResources.getDrawable(getContext(), drawableResId);
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    // The icon replaces any other compound drawables and sits above the text.
    textView.setCompoundDrawables(null, drawable, null, null);
  }

  /** 按当天已展示次数与上次展示时间决定是否展示点赞气泡 */
  public void showPraiseBubble() {
    // Storage or date failures are caught and printed so the footer update still completes.
    try {
      int bubbleCount =
          DataSaveUtils.getInstance().getIntOrDefault("key_show_praise_bubble", 0);
      long bubbleTime =
          DataSaveUtils.getInstance().getLong("key_show_praise_bubble_time", 0L);
      // On a new day the stored count restarts at 0.
      if (!DateUtils.isSameDayAsNow(bubbleTime)) {
        DataSaveUtils.getInstance().put("key_show_praise_bubble", 0);
        bubbleCount = 0;
      }
      // At most three bubbles per day: counts 0, 1 and 2 pass, and after the third show the stored
      // count is 3, which blocks the rest of that day.
      if (DateUtils.isSameDayAsNow(bubbleTime) && bubbleCount > 2) {
        return;
      }
      // Shows are also spaced at least an hour apart by the stored time.
      if (!DateUtils.isOverOneHour(bubbleTime)) {
        return;
      }
      // 气泡
      footerBinding.bubbleView.setVisibility(View.VISIBLE);
      // Count and time are saved when the bubble appears, not when it is tapped.
      DataSaveUtils.getInstance().put("key_show_praise_bubble", bubbleCount + 1);
      DataSaveUtils.getInstance()
          .put("key_show_praise_bubble_time", DateUtils.currentTimeMillis());

      // 一段时间后隐藏view
      footerBinding.bubbleView.postDelayed(
          () -> {
            // The bubble hides itself after 5 seconds unless a tap already hid it.
            if (footerBinding != null && footerBinding.bubbleView.getVisibility() == View.VISIBLE) {
              footerBinding.bubbleView.setVisibility(View.GONE);
            }
          },
          5000);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /** 两次点击间隔小于 400ms 视为双击点赞 */
  public void handleDoubleClick() {
    // uptimeMillis is not affected by wall-clock changes, so the gap between taps stays
    // meaningful.
    long clickTime = SystemClock.uptimeMillis();
    // Example: a single tap at 1000 ms stores 1000, and a tap at 1300 ms is 300 ms later, so it
    // counts as a double tap. lastClickTime is not updated on a double tap, so a third tap at 1350
    // ms also counts, while one at 1500 ms becomes a new single tap.
    if (clickTime - lastClickTime < 400) {
      //处理双击事件；
      commonPresenter.playLikeAnimation(overlayLayout);
      //首先要判断是否已经点赞
      if (contentDetail != null && contentDetail.getIs_praise() == 0) {
        // The animation plays on every double tap, but a request is sent only while the content is
        // unliked, so a double tap never removes a like.
        commonPresenter.praiseContentListener(
            0,
            getContentId(),
            new PraiseCallback() {
              @Override
              public void onPraised(int type, String contentId) {
                // The callback's type is passed as praiseType with mode 0, so it is applied
                // unconditionally.
                updatePraiseState(type, 0, 0);
              }
            });
      }
    } else {
      //设置一次单击事件；
      lastClickTime = clickTime;
      Logger2.debug("btn listener: ", "btn is clicked!");
    }
  }

  public void showNoPermission(String tips) {
    // A ViewStub loses its parent once inflated, so the inflate, the back button wiring and the
    // tips text happen only on the first call; later calls reuse the binding and keep the first
    // tips text.
    if (binding.vsNoPermission.getParent() != null) {
      noPermissionBinding = HomeUiNoPermissionBinding.bind(binding.vsNoPermission.inflate());
      noPermissionBinding.tvTips.setText(tips);
      com.jakewharton.rxbinding2.view.RxView.clicks(noPermissionBinding.ivBack)
          .throttleFirst(1L, TimeUnit.SECONDS)
          .as(bindLifecycle())
          .subscribe(
              o -> {
                onBackPressed();
              });
    }

    if (noPermissionBinding != null) {
      noPermissionBinding.getRoot().setVisibility(View.VISIBLE);
    }
  }

  /** 关闭展示加载框 */
  public void hideLoadView() {
    if (loadView != null) {
      loadView.setVisibility(View.GONE);
    }
  }

  /** 展示加载框 */
  public void showLoadView() {
    // Same ViewStub rule as showNoPermission: inflate once, then only toggle visibility.
    if (binding.vsBaseLoad.getParent() != null) {
      loadView = binding.vsBaseLoad.inflate();
    }
    if (loadView == null) {
      return;
    }
    loadView.setVisibility(View.VISIBLE);
  }

  /**
   * 更新点赞状态与底部点赞数
   *
   * @param praiseType 0 点赞，其他为取消点赞
   * @param type 为 1 时仅在未点赞状态下更新
   */
  public void updatePraiseState(int praiseType, int level, int type) {
    // Does nothing until a detail is loaded.
    if (contentDetail == null) {
      return;
    }
    // type 0 always applies praiseType; type 1 applies it only while the content is not yet liked.
    if (type == 0
        || (type == 1
        && contentDetail.getIs_praise() == 0)) {
      // Example: praise_num 5 and is_praise 0 with praiseType 0 give 6 and liked; any other
      // praiseType gives 4 and unliked, and the count never goes below 0.
      if (praiseType == 0) {
        contentDetail.setPraise_num(contentDetail.getPraise_num() + 1);
        contentDetail.setIs_praise(1);
      } else {
        if (contentDetail.getPraise_num() > 0) {
          contentDetail.setPraise_num(contentDetail.getPraise_num() - 1);
        }
        contentDetail.setIs_praise(0);
      }
    }
    //点赞
      setTextViewIcon(footerBinding.tvToolsLoveNum,
          contentDetail.getIs_praise() == 0 ? R.drawable.ic_unlike : R.drawable.ic_like);
      // Unlike updateToolsView, the icon is redrawn even when the count is 0, so removing the last
      // like restores the unliked icon.
      if (contentDetail.getPraise_num() != 0) {
        footerBinding.tvToolsLoveNum.setText(String.valueOf(contentDetail.getPraise_num()));
      } else {
        footerBinding.tvToolsLoveNum.setText(ResourceUtils.getString(R.string.common_praise));
      }
  }

  @Override
  public boolean isInjectEnabled() {
    return true;
  }

  @Override
  public boolean isEventBusEnabled() {
    return true;
  }

  /**
   * Opens the comment list; called from the comment-count button after the review check.
   */
  public abstract void openComments();

  /** 打开评论输入框 */
  public void openCommentInput() {
    showKeyBoardDialog();
  }

  /** 展示键盘弹窗 */
  public void showKeyBoardDialog() {
    // No dialog opens once the activity is gone or destroyed; each call builds a fresh dialog
    // prefilled from commentsPresenter.
    if (activity != null && !activity.isDestroyed() && keyBoardListener != null) {
      keyBoardDialog = new CustomKeyBoardDialog(activity, keyBoardListener);
      keyBoardDialog.setInputText(commentsPresenter.getContent());
      keyBoardDialog.show();
    }
  }

  /**
   * A field initializer, so it is set during construction, before initView or any click can open
   * the dialog.
   */
  public CustomKeyBoardDialog.InputCallback keyBoardListener =
      new CustomKeyBoardDialog.InputCallback() {
        /**
         * 草稿箱回调
         *
         * @param content 输入内容
         */
        @Override
        public void onDraftSaved(String content) {
          // The draft text is posted on the default EventBus inside a Holder.
          org.greenrobot.eventbus.EventBus.getDefault().post(new Holder<>(35, content));
        }

        @Override
        public void onAtClicked() {
          // The remind dialog clears this field through its own action callback, so onDestroy
          // skips a dialog that has already finished.
          remindDialog =
              new RemindDialog(
                  new ActionListener() {
                    @Override
                    public void onAction() {
                      if (null != remindDialog) {
                        remindDialog = null;
                      }
                    }
                  });

          remindDialog.show(getSupportFragmentManager(), "AddRemindDialog");
        }

        @Override
        public void onSend(
            String content,
            boolean isAnonymous,
            List<LocalMediaEntity> mediaEntityList,
            List<RespPerson> atFriendList) {
          // Anonymity is set on the presenter before submit, which sends the text, two zero
          // arguments, the media list and the mentioned friends.
          showDefaultLoading();
          commentsPresenter.setAnonymous(isAnonymous);
          commentsPresenter.submit(
              content, 0, 0, mediaEntityList, atFriendList);
        }
      };

  /** 切换点赞状态 */
  public void toggleLike() {
    // Nothing happens before initView has run and a detail is loaded.
    if (commonPresenter != null && contentDetail != null) {
      if (contentDetail.getIs_praise() == 0) {
        // The animation plays only when liking, not when unliking.
        commonPresenter.playLikeAnimation(overlayLayout);
      }
      // Sends 1 to unlike when already liked and 0 to like otherwise; the result type goes back
      // through updatePraiseState in mode 0.
      commonPresenter.praiseContentListener(
          contentDetail.getIs_praise() == 1 ? 1 : 0,
          getContentId(),
          new PraiseCallback() {
            @Override
            public void onPraised(int type, String contentId) {
              updatePraiseState(type, 0, 0);
            }
          });
    }
  }

  /**
   * Empty main-thread subscriber; subclasses can override it to react to like events.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void praiseEvent(PraiseEvent event) {
  }

  @Override
  public void onDarkModeChanged(boolean lightMode) {
    // After a theme switch only the liked icon is reloaded through the skin resources; the unliked
    // icon is left unchanged.
    if (footerBinding != null && contentDetail != null && contentDetail.getIs_praise() != 0) {
      setTextViewIcon(footerBinding.tvToolsLoveNum, R.drawable.ic_like);
    }
  }

  public abstract View createHeaderView();

  public abstract void shareContent();

  /**
   * Dropping the cached favorites dialog makes showFavoritesDialog build a new one next time.
   */
  @Override
  public void onDismiss() {
    if (favoritesDialog != null) {
      favoritesDialog = null;
    }
  }

  @Override
  public void onItemSelected(String posId, int actionType) {
    // Only actionType 1 is handled: the detail is marked collected, the count goes from null to 1
    // or up by one, and a CollectionEvent with the chosen position id is posted.
    if (actionType == 1) {
      contentDetail.setIs_collect(1);
      setTextViewIcon(footerBinding.tvToolsCollectNum,
          contentDetail.getIs_collect() == 1 ? R.drawable.ic_favorites_add : R.drawable.ic_favorites);

      contentDetail.setCollect_num(
          contentDetail.getCollect_num() == null ? 1 : contentDetail.getCollect_num() + 1);
      footerBinding.tvToolsCollectNum.setText(String.valueOf(contentDetail.getCollect_num()));
      CollectionEvent collectionEvent =
          new CollectionEvent(1, "0", posId);
      org.greenrobot.eventbus.EventBus.getDefault().post(collectionEvent);
    }
  }

  @Override
  public void onDestroy() {
    // 解绑对话框。
    if (remindDialog != null && remindDialog.isAdded()) {
      // Fragment dialogs are dismissed only while still added, the keyboard dialog only while
      // showing, all before super.onDestroy.
      remindDialog.dismiss();
      remindDialog = null;
    }
    // 评论输入框 dialog。
    if (keyBoardDialog != null) {
      if (keyBoardDialog.isShowing()) {
        keyBoardDialog.dismiss();
      }
      keyBoardDialog = null;
    }
    if (insertCoinsDialog != null && insertCoinsDialog.isAdded()) {
      insertCoinsDialog.dismiss();
      insertCoinsDialog = null;
    }
    if (favoritesDialog != null && favoritesDialog.isAdded()) {
      favoritesDialog.dismiss();
      favoritesDialog = null;
    }
    super.onDestroy();
  }

  public abstract boolean isContentUnreviewed();

  /**
   * Read at the start of initView, so it must return a value before any detail is loaded; an empty
   * value closes the screen.
   */
  public abstract String getContentId();

  public void applyStatusBarMargin(boolean applyStatusBarMargin) {
    if (applyStatusBarMargin) {
      // The parent's params are cast to FrameLayout params, so the parent must sit in a
      // FrameLayout; the top margin becomes the status bar height.
      ViewGroup.MarginLayoutParams layoutParams1 =
          (FrameLayout.LayoutParams) binding.parent.getLayoutParams();
      layoutParams1.topMargin = StatusBarUtils.getStatusBarHeight(this);
      binding.parent.setLayoutParams(layoutParams1);
    }
  }

  /**
   * Both switches act on the same refresh layout whose listeners are set in initListener.
   */
  public void setRefreshLoadEnabled(boolean enableRefresh, boolean enableLoadMore) {
    binding.srlBase.setEnableRefresh(enableRefresh);
    binding.srlBase.setEnableLoadMore(enableLoadMore);
  }
}
