/*
 * Shows a one-to-one chat with the user whose id and nickname arrive as route extras. The
 * presenter loads pages of messages into a list laid out from the bottom, and a chat socket keeps
 * that list current while the screen is visible. Text and image sends both go through
 * checkPresenter.checkStatus first, and sendType tells onCheckComplete which action to finish.
 * Each picked image is uploaded and then sent as a small JSON message. imageUrls holds the list's
 * undeleted images for the full-screen preview and is rebuilt page by page in showChatContents.
 * The bottom area swaps between the soft keyboard and a paged emoji panel, freezing the content
 * height during each swap.
 */
package com.dorlenia.news.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.StatusBarUtils;
import com.norberex.preview.ImagePreviewManager;
import com.dorlenia.basebean.bean.ChatImageBean;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.presenter.CheckPresenter;
import com.dorlenia.common.presenter.contracts.CheckContracts;
import com.dorlenia.common.widget.BubblePopupView;
import com.dorlenia.news.R;
import com.dorlenia.news.bean.RespChatContent;
import com.dorlenia.news.contract.ChatDetailContract;
import com.dorlenia.news.databinding.NewsActivityChatBinding;
import com.dorlenia.news.presenter.ChatDetailPresenter;

import app.chat.ChatAdapter;
import skin.support.content.res.SkinCompatResources;
import app.emoji2.EmojiAdapter2;
import app.emoji2.EmojiData;
import app.emoji2.EmojiUtils;
import holder.Holder;
import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import listener.MessageActionListener;
import app.picker.PictureSelectHelper;
import app.websocket.WebSocketCallback;
import app.websocket.WebSocketHandler;
import com.dorlenia.common.user.UserManager;
import com.norberex.basecore.constants.BaseApplication;
import io.reactivex.disposables.Disposables;
import okio.ByteString;
import presenterapi.IChatDetailPresenter;
import resource.ResourceUtils;
import upload.UploadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import refresh.RefreshLayout;

/**
 * The fields below are public because the generated injector assigns anotherUid and nickname
 * directly. The message-type numbers are 1 text, 2 image and 3 withdraw, and notDeleted (0) and
 * loadModeRefresh (1) also serve as popup positions and page numbers.
 */
@Route(path = "/news/NewsChatActivity")
public class ChatDetailActivity extends BaseBindingActivity<NewsActivityChatBinding, ChatDetailContract.ViewI, IChatDetailPresenter> implements ChatDetailContract.ViewI, CheckContracts.IView {
    /**
     * Starts empty, but the injector overwrites it with null when the extra is absent.
     */
    @Autowired(name = "key_chat_another_uid")
    public String anotherUid = "";
    @Autowired(name = "key_chat_nickname")
    public String nickname = "";

    /**
     * Emoji codes in panel order, built in initChatViews and sliced into pages by
     * EmojiPagerAdapter; onDestroy clears the list and sets the field to null.
     */
    public ArrayList<Integer> emojiIds;
    /**
     * URLs of undeleted image messages in preview order; an index into this list is what
     * onImageClick passes to the preview as its start page.
     */
    public final ArrayList<String> imageUrls = new ArrayList<>();

    public ChatAdapter chatAdapter;
    /**
     * True when the list rests at its bottom edge; pull-to-refresh sets it false, and it is
     * recomputed each time scrolling stops.
     */
    public boolean atBottom = true;

    /**
     * Compared with RespChatContent.getMsg_type and with the type the adapter passes to its
     * long-click callback.
     */
    public int msgTypeText = 1;
    public int msgTypeImage = 2;
    public int msgTypeWithdraw = 3;
    /**
     * Also used as the popup item positions 1 and 0 in showMessagePopup, and notDeleted serves as
     * the zero size bound in showChatContents.
     */
    public int loadModeRefresh = 1;
    public int notDeleted = 0;
    /**
     * The two values sendType takes; typeText is also the type passed to sendMessage for a text
     * message.
     */
    public final int typeText = 1;
    public final int typeImage = 2;
    /**
     * Set by the send and photo clicks just before checkStatus, and read in onCheckComplete to
     * choose between sending text and opening the picker.
     */
    public int sendType;
    public PageIndicator indicator;

    /**
     * -1 makes PageIndicator use the default dark point drawables; no shown code assigns other
     * values.
     */
    public int selectedPointRes = -1;
    public int unselectedPointRes = -1;

    /**
     * Raw screen position of the latest touch, stored by dispatchTouchEvent and used to place the
     * long-press popup.
     */
    public int touchRawX;
    public int touchRawY;

    public CheckPresenter checkPresenter;
    /**
     * Status bar height in pixels, added into the popup's reversal height.
     */
    public float statusBarHeight;
    /**
     * Non-null and undisposed only while the socket should stay open; disposing it disconnects the
     * socket, and reconnectLater checks it before reconnecting.
     */
    public io.reactivex.disposables.Disposable stopDisposable;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * The other user's id and nickname come in as route extras.
     */
    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public ChatDetailPresenter createPresenter() {
        return new ChatDetailPresenter();
    }

    @Override
    public ChatDetailContract.ViewI getMvpView() {
        return this;
    }

    /**
     * The check presenter is attached before any click can reach checkStatus, and the conversation
     * id is set before the first loadMessages call.
     */
    @Override
    public void initData() {
        super.initData();
        checkPresenter = new CheckPresenter();
        attachPresenter(checkPresenter, this);
        atBottom = true;
        getPresenter().setConversationId(anotherUid);
        getPresenter().loadMessages();
    }

    @Override
    public void initView() {
        super.initView();
        statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, which fires the list's layout
        // listener that scrolls to position 0.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setStatusBarTheme(DeviceUtils2.isLightTheme());
        initChatViews();
    }

    /**
     * Light mode gets colour c9 with dark status-bar icons from SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
     * dark mode gets c9_dark with that flag left off. onDarkModeChanged calls this again when the
     * theme switches.
     */
    public final void setStatusBarTheme(boolean isLightMode) {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (isLightMode) {
            window.setStatusBarColor(SkinCompatResources.getColor(activity, R.color.c9));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.setStatusBarColor(SkinCompatResources.getColor(activity, R.color.c9_dark));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public NewsActivityChatBinding createContentBinding() {
        return NewsActivityChatBinding.inflate(getLayoutInflater());
    }

    public final void initChatViews() {
        // setTextCursorDrawable needs API 29, so older devices keep the default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.newsChatEdit.setTextCursorDrawable(SkinCompatResources.getDrawable(this, R.drawable.common_cursor_color));
        }
        binding.newsChatRv.setBackgroundColor(SkinCompatResources.getColor(this, R.color.c30));
        chatAdapter = new ChatAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // With stackFromEnd and reverseLayout both on, adapter position 0 is drawn at the bottom,
        // so each scroll to the latest message targets position 0.
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        binding.newsChatRv.setLayoutManager(layoutManager);
        binding.newsChatRv.setAdapter(chatAdapter);

        EmojiData emojiData = new EmojiData();
        // emojiIds must be filled before EmojiPagerAdapter is built, because its constructor
        // slices this list.
        emojiIds = emojiData.buildCodeList();
        binding.vp.setAdapter(new EmojiPagerAdapter());
        // Adds one point per emoji page; it matches the pager because both use
        // EmojiUtils.getPageCount.
        indicator = new PageIndicator(binding.indicator);
    }

    /**
     * Records the raw coordinates of every touch before normal dispatch, so when a long-click
     * fires, touchRawX and touchRawY hold the finger's position.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        touchRawX = (int) event.getRawX();
        touchRawY = (int) event.getRawY();
        return super.dispatchTouchEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Holder holder) {
        // Only event 98 with a String payload is shown as a toast; other events and payload types
        // are ignored.
        if (holder.getEventId() == 98 && holder.getPayload() instanceof String) {
            ToastUtils.showShort((String) holder.getPayload());
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the point indicator in step with the emoji page the user swiped to.
                indicator.selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.newsChatRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is closed at once and loading continues in the presenter; atBottom
                // goes false because older messages are being added.
                atBottom = false;
                refreshLayout.finishRefresh();
                getPresenter().loadMessages();
            }
        });
        binding.newsChatRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is false only at the bottom end of the scroll range,
                    // so atBottom becomes true exactly when the user stops at the bottom.
                    atBottom = !recyclerView.canScrollVertically(1);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        chatAdapter.setChatListener(new MessageActionListener() {
            @Override
            public void onImageClick(String data) {
                // Keeps the last index whose URL equals the clicked one; if nothing matches, the
                // preview opens at index 0.
                int j = 0;
                for (int i = 0; i < imageUrls.size(); i++) {
                    if (imageUrls.get(i).equals(data)) {
                        j = i;
                    }
                }
                ImagePreviewManager.getInstance()
                        .show(activity, j, imageUrls);
            }

            /**
             * @param x      adapter position
             * @param text   text msg
             * @param type   msgType
             */
            @Override
            public void onItemLongClick(View v, int x, String text, int type, int height) {
                // x indexes chatAdapter's data to get the message id. Text gets only "copy", image
                // gets "copy" then "withdraw", withdraw gets only "withdraw", and any other type
                // shows no popup.
                RespChatContent model = chatAdapter.getData().get(x);
                if (type == msgTypeText) {
                    List<String> itemList = new ArrayList<>();
                    itemList.add(ResourceUtils.getString(R.string.copy));
                    showMessagePopup(v, x, type, model.getId(), itemList, text, height);
                } else if (type == msgTypeImage) {
                    List<String> itemList = new ArrayList<>();
                    itemList.add(ResourceUtils.getString(R.string.copy));
                    itemList.add(ResourceUtils.getString(R.string.withdraw));
                    showMessagePopup(v, x, type, model.getId(), itemList, text, height);
                } else if (type == msgTypeWithdraw) {
                    List<String> itemList = new ArrayList<>();
                    itemList.add(ResourceUtils.getString(R.string.withdraw));
                    showMessagePopup(v, x, type, model.getId(), itemList, text, height);
                }
            }
        });
        // Forwards every layout change to onChatListLayoutChanged, which scrolls to the bottom
        // when the list gets shorter.
        binding.newsChatRv.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onChatListLayoutChanged(v, left, top, right, bottom,
                oldLeft, oldTop, oldRight, oldBottom));
        // Both touch handlers return false, so the list still scrolls and the input still takes
        // the touch.
        binding.newsChatRv.setOnTouchListener((v, m) -> onChatListTouch(v, m));
        binding.newsChatEdit.setOnTouchListener((v, m) -> onEditTouch(v, m));
        binding.newsChatEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is enabled and coloured c47 only while the box holds text;
                // otherwise it is coloured c4 and disabled.
                if (!TextUtils.isEmpty(binding.newsChatEdit.getText())) {
                    binding.newsChatSend.setTextColor(SkinCompatResources.getColor(activity, R.color.c47));
                    binding.newsChatSend.setEnabled(true);
                } else {
                    binding.newsChatSend.setTextColor(SkinCompatResources.getColor(activity, R.color.c4));
                    binding.newsChatSend.setEnabled(false);
                }
            }
        });
        binding.newsChatEdit.setOnFocusChangeListener(this::onEditFocusChanged);
        // Each click stream below passes the first tap and then ignores taps for one second, and
        // bindLifecycle ties the subscription to the activity's lifecycle.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.newsChatPhoto).
                throttleFirst(1, TimeUnit.SECONDS).
                as(bindLifecycle()).
                subscribe(o -> onPhotoClick(o));

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.newsChatPhoto1).
                throttleFirst(1, TimeUnit.SECONDS).
                as(bindLifecycle()).
                subscribe(o -> onPhotoOneClick(o));

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.newsChatExpression).
                throttleFirst(1, TimeUnit.SECONDS).
                as(bindLifecycle()).
                subscribe(o -> onExpressionClick(o));

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.newsChatExpression1).
                throttleFirst(1, TimeUnit.SECONDS).
                as(bindLifecycle()).
                subscribe(o -> onExpressionOneClick(o));

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.tvBottomSend).
                throttleFirst(1, TimeUnit.SECONDS).
                as(bindLifecycle()).
                subscribe(o -> onBottomSendClick(o));
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.newsChatSend).
                throttleFirst(1, TimeUnit.SECONDS).
                as(bindLifecycle()).
                subscribe(o -> onSendClick(o));
        //右上角可见图标
        setToolbarRightIcon(SkinCompatResources.getDrawable(activity, R.drawable.ic_news_more), v -> onMoreClick(v));
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.ivBottomChange).
                throttleFirst(1, TimeUnit.SECONDS).
                as(bindLifecycle()).
                subscribe(o -> onBottomChangeClick(o));
    }

    private void onBottomChangeClick(Object o) throws Exception {
        // Shows the emoji page at index 2.
        binding.vp.setCurrentItem(2);
    }

    private void onChatListLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // bottom < oldBottom means the list got shorter, as when the keyboard opens under
        // ADJUST_RESIZE; 100 ms later it scrolls to position 0. An empty list is skipped.
        if (bottom < oldBottom) {
            if (chatAdapter.getItemCount() > 0) {
                binding.newsChatRv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.newsChatRv.smoothScrollToPosition(0);
                    }
                }, 100);
            }
        }
    }

    /**
     * Touching the list closes the emoji panel and the keyboard and clears the input focus;
     * returning false leaves scrolling to the list.
     */
    private boolean onChatListTouch(View v, MotionEvent m) {
        // 隐藏表情
        if (binding.llEmj.isShown()) {
            binding.llEmj.setVisibility(View.GONE);
        }
        // 隐藏键盘
        if (KeyboardUtils.isSoftInputVisible(activity)) {
            KeyboardUtils.hideSoftInput(binding.newsChatEdit);
        }
        // 隐藏EditText焦点
        if (binding.newsChatEdit != null && binding.newsChatEdit.hasFocus()) {
            binding.newsChatEdit.clearFocus();
        }
        return false;
    }

    private boolean onEditTouch(View v, MotionEvent m) {
        // Acts only on ACTION_UP, so once per tap. An open emoji panel is hidden with the content
        // height frozen, then the keyboard is shown. Returning false lets the EditText place the
        // cursor.
        if (m.getAction() == MotionEvent.ACTION_UP) {
            if (binding.llEmj.isShown()) {
                freezeContentHeight();
                binding.llEmj.setVisibility(View.GONE);
                restoreContentWeight();
            }
            KeyboardUtils.showSoftInput(activity);
        }
        return false;
    }

    /**
     * Pins llContent to its current pixel height with weight 0, so the keyboard or emoji panel
     * appearing cannot resize it until restoreContentWeight runs. Call it before changing
     * visibility.
     */
    public final void freezeContentHeight() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.llContent.getLayoutParams();
        lp.height = binding.llContent.getHeight();
        lp.weight = 0;
        binding.llContent.setLayoutParams(lp);
    }

    private void onEditFocusChanged(View v, boolean hasFocus) {
        // Focus shows the bottom send row and hides the inline expression and photo buttons;
        // losing focus reverses this.
        if (hasFocus) {
            binding.rlChatBottom.setVisibility(View.VISIBLE);
            binding.newsChatExpression.setVisibility(View.GONE);
            binding.newsChatPhoto.setVisibility(View.GONE);
        } else {
            binding.rlChatBottom.setVisibility(View.GONE);
            binding.newsChatExpression.setVisibility(View.VISIBLE);
            binding.newsChatPhoto.setVisibility(View.VISIBLE);
        }
    }

    private void onExpressionClick(Object o) throws Exception {
        toggleEmojiPanel();
    }

    private void onExpressionOneClick(Object o) throws Exception {
        toggleEmojiPanel();
    }

    public final void toggleEmojiPanel() {
        // Three cases. Keyboard up: hide it and show the panel in its place. Panel open: hide it
        // and bring the keyboard back. Neither: show the panel and focus the input without the
        // keyboard. The first two freeze the content height around the swap and restore it 100 ms
        // later.
        if (KeyboardUtils.isSoftInputVisible(activity)) {
            freezeContentHeight();
            KeyboardUtils.hideSoftInput(binding.newsChatEdit);
            binding.llEmj.setVisibility(View.VISIBLE);
            restoreContentWeight();
        } else if (binding.llEmj.isShown()) {
            // 已经展开，再点收起
            freezeContentHeight();
            binding.newsChatEdit.requestFocus();
            binding.llEmj.setVisibility(View.GONE);
            KeyboardUtils.showSoftInput(activity);
            restoreContentWeight();
        } else {
            // 完全隐藏时
            binding.llEmj.setVisibility(View.VISIBLE);
            binding.newsChatEdit.requestFocus();
        }
    }

    private void onPhotoClick(Object o) throws Exception {
        // The picker opens only after checkStatus reports back through onCheckComplete, and
        // sendType tells that method which path to take.
        sendType = typeImage;
        checkPresenter.checkStatus();
    }

    private void onPhotoOneClick(Object o) throws Exception {
        sendType = typeImage;
        checkPresenter.checkStatus();
    }

    private void onMoreClick(View v) {
        // Opens the blacklist route for the other user; the two dark-mode handlers below navigate
        // the same way.
        ARouter.getInstance()
                .build("/news/AddBlackActivity")
                .withString("key_chat_another_uid", anotherUid)
                .navigation();
    }

    private void onSendClick(Object o) throws Exception {
        sendType = typeText;
        checkPresenter.checkStatus();
    }

    private void onBottomSendClick(Object o) throws Exception {
        sendType = typeText;
        checkPresenter.checkStatus();
    }

    @Override
    public void onCheckComplete() {
        // Runs after checkPresenter's check passes. An empty box only shows a toast; otherwise the
        // text is sent and the box cleared at once, without waiting for the send result. Any
        // sendType other than typeText opens the picker.
        if (sendType == typeText) {
            if (TextUtils.isEmpty(binding.newsChatEdit.getText())) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.please_enter_the_content));
            } else {
                getPresenter().sendMessage(typeText, binding.newsChatEdit.getText().toString());
                binding.newsChatEdit.setText("");
            }
        } else {
            openPictureSelector();
        }
    }

    public final void openPictureSelector() {
        // The request code must match the check in onActivityResult.
        PictureSelectHelper.getInstance().openImagesDefault(activity, PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The title is the nickname extra.
        setTitleSubject(nickname);
    }

    @Override
    public boolean isSupportDarkMode() {
        return true;
    }

    @Override
    public void showDialog(String title, String content) {
        super.showDialog(title, content);
        // Toasts the title when there is one, then closes the chat after 500 ms; binding is
        // checked because the delay is posted on one of its views.
        if (!TextUtils.isEmpty(title)) {
            ToastUtils.showShort(title);
        }
        if (binding != null) {
            binding.llContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        }
    }

    @Override
    public void onDarkModeChanged(boolean lightMode) {
        setStatusBarTheme(lightMode);
        if (binding != null) {
            if (!lightMode) {
                binding.newsChatRv.setBackgroundColor(ResourceUtils.getColor(R.color.c30_dark));
                setToolbarRightIcon(ResourceUtils.getDrawable(R.drawable.ic_news_more_dark), v -> openBlackListDark(v));
            } else {
                binding.newsChatRv.setBackgroundColor(ResourceUtils.getColor(R.color.c30));
                setToolbarRightIcon(ResourceUtils.getDrawable(R.drawable.ic_news_more), v -> openBlackListFromPopup(v));
            }
        }
    }

    private void openBlackListDark(View v) {
        ARouter.getInstance()
                .build("/news/AddBlackActivity")
                .withString("key_chat_another_uid", anotherUid)
                .navigation();
    }

    private void openBlackListFromPopup(View v) {
        ARouter.getInstance()
                .build("/news/AddBlackActivity")
                .withString("key_chat_another_uid", anotherUid)
                .navigation();
    }

    @Override
    public void showChatContents(List<RespChatContent> contentList) {
        // An empty page (size 0 <= notDeleted) returns early, leaving the list and imageUrls
        // unchanged.
        if (contentList.size() <= notDeleted) {
            return;
        }
        // Page loadModeRefresh (1) starts imageUrls afresh; each later page adds its URLs after
        // pageStart.
        if (getPresenter().getPage() == loadModeRefresh) {
            imageUrls.clear();
        }
        int pageStart = imageUrls.size();
        for (RespChatContent content : contentList) {
            // Only undeleted image messages that have content count. Each content is converted to
            // ChatImageBean by a JSON round-trip, stored on the message for the adapter, and its
            // URL is collected.
            if ((msgTypeImage == content.getMsg_type()) && (content.getIs_del() == notDeleted) && content.getContent() != null) {
                ChatImageBean chatImages = GsonUtils.fromJson(GsonUtils.toJson(content.getContent()), ChatImageBean.class);
                content.setChat_img_data(chatImages);
                imageUrls.add(chatImages.getUrl());
            }
        }
        // On page 1 the adapter's list is replaced and scrolled to position 0 after 100 ms; any
        // other page is appended to the adapter.
        if (getPresenter().getPage() == msgTypeText) {
            chatAdapter.setList(contentList);
            binding.newsChatRv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.newsChatRv.smoothScrollToPosition(0);
                }
            }, 100);
        } else {
            chatAdapter.addData(contentList);
        }
        // Reverses this page's entries and moves them ahead of the newer pages already listed.
        Collections.reverse(imageUrls.subList(pageStart, imageUrls.size()));
        // For example, imageUrls [A, B] from earlier pages plus this page's [C, D]: pageStart is
        // 2, the reverse gives [A, B, D, C], and a rotate by 2 gives [D, C, A, B]. On page 1
        // pageStart is 0, and a rotate by the full size changes nothing.
        Collections.rotate(imageUrls, imageUrls.size() - pageStart);
    }

    @Override
    public void onSendFailed() {
        // Hides the loading dialog that onActivityResult shows for image sends.
        hideLoading();
    }

    @Override
    public void onMessageSent() {
        hideLoading();
        // After a successful send, the newest page is reloaded so the new message appears.
        getPresenter().refresh();
    }

    public final LocalMedia fixMediaSize(LocalMedia originalImage) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile read only the image header and fill outWidth and
        // outHeight without allocating pixels; those values become the media's size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(originalImage.getRealPath(), options);
        originalImage.setWidth(options.outWidth);
        originalImage.setHeight(options.outHeight);
        return originalImage;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only picker results with the CHOOSE_REQUEST code, and one loading dialog covers
        // the whole batch.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            showLoading(ResourceUtils.getString(R.string.sending));
            for (LocalMedia media : result) {
                // A null item, or one with an empty path, ends the loop with return, so images
                // after it in the batch are not uploaded.
                if (media != null && !TextUtils.isEmpty(media.getPath())) {
                    // When the picker reports a width or height of 0, the size is read from the
                    // file, so the message carries the real w and h.
                    if (media.getWidth() == 0 || media.getHeight() == 0) {
                        media = fixMediaSize(media);
                    }
                    // Held in locals that the upload callback captures, so each callback sends its
                    // own image's size.
                    int width = media.getWidth();
                    int height = media.getHeight();
                    UploadManager.getInstance().upload(
                            "11", media.getUploadPath(), media.getFileName())
                            .compose(ResponseTransformers.applySchedulers())
                            .as(bindLifecycle())
                            .subscribe(new HttpObserver<String>() {
                                @Override
                                public void onSuccess(@NotNull String s) {
                                    // Only a non-empty http or https URL is sent. An empty result
                                    // shows a failure toast, and a non-empty result that is not a
                                    // URL sends nothing.
                                    if (!TextUtils.isEmpty(s)) {
                                        if (s.startsWith("https://") || s.startsWith("http://")) {
                                            //拼接，w，h
                                            String content = String.format("{\"url\":\"%s\",\"w\":\"%s\",\"h\":\"%s\"}", s, width, height);
                                            // For a 1080×1920 image the content reads
                                            // {"url":"<uploaded url>","w":"1080","h":"1920"}, with
                                            // w and h written as quoted strings.
                                            getPresenter().sendMessage(msgTypeImage, content);
                                        }
                                    } else {
                                        ToastUtils.showShort(ResourceUtils.getString(R.string.sending_failed));
                                    }
                                }
                            });
                } else {
                    return;
                }
            }
        }
    }

    public final void showMessagePopup(View v, final int pos, final int msgType, final String id, final List<String> itemList, final String text, int height) {
        BubblePopupView popupView = new BubblePopupView(v.getContext());
        popupView.setShowTouchLocation(false);
        // The reversal height passed to BubblePopupView is the status bar height plus the item
        // height plus the toolbar height; the popup opens at the last touch point.
        popupView.setmReversalHeight((int) (statusBarHeight + height + getToolbarHeight()));
        popupView.showPopupListWindow(v, pos, touchRawX, touchRawY, itemList, new BubblePopupView.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                // position is the index of the tapped item. For text, 0 copies the text. For
                // image, 0 copies and 1 recalls, and only when both items are present. For
                // withdraw, 0 recalls. A recall passes the id, the adapter position and the text
                // to the presenter.
                if (msgType == msgTypeText) {
                    if (position == notDeleted) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(null, text);
                        clipboard.setPrimaryClip(clip);
                    }
                } else if (msgType == msgTypeImage) {
                    // 撤回
                    if (itemList.size() > loadModeRefresh) {
                        if (position == notDeleted) {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText(null, text);
                            clipboard.setPrimaryClip(clip);
                        } else if (position == loadModeRefresh) {
                            getPresenter().recallMessage(id, pos, text);
                        }
                    }
                } else if (msgType == msgTypeWithdraw) {
                    if (position == notDeleted) {
                        getPresenter().recallMessage(id, pos, text);
                    }
                }
            }
        });
    }

    public final void clearLastCharacter() {
        // Simulates a backspace press on the input, so the EditText deletes at the cursor with its
        // own key handling.
        KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);

        binding.newsChatEdit.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
        binding.newsChatEdit.onKeyUp(KeyEvent.KEYCODE_DEL, keyEventUp);
    }

    /**
     * One point per emoji page, added to the given container, with the first point starting as
     * selected.
     */
    public class PageIndicator {
        public ViewGroup container;
        public List<ImageView> imageViews = new ArrayList<>();

        public PageIndicator(ViewGroup container) {
            this.container = container;
            int pageCount = EmojiUtils.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A 4 dp margin converted to pixels and rounded: density 2.75 gives 11 + 0.5 =
                // 11.5, which truncates to 11.
                int margin = (int) (getResources().getDisplayMetrics().density * 4 + 0.5f);
                params.setMargins(margin, 0, margin, 0);
                imageView.setLayoutParams(params);
                if (i == 0) {
                    if (selectedPointRes == -1) {
                        imageView.setImageResource(R.drawable.bg_point_checked_dark);
                    } else {
                        imageView.setImageResource(selectedPointRes);
                    }
                } else {
                    if (unselectedPointRes == -1) {
                        imageView.setImageResource(R.drawable.bg_point_unchecked_dark);
                    } else {
                        imageView.setImageResource(unselectedPointRes);
                    }
                }
                imageViews.add(imageView);
                container.addView(imageView);
            }
        }


        /**
         * Marks only the selected index as checked and every other point as unchecked; an index
         * out of range leaves all points unchecked.
         */
        public void selectPage(int selected) {
            for (int i = 0; i < imageViews.size(); i++) {
                if (i != selected) {
                    if (unselectedPointRes == -1) {
                        imageViews.get(i).setImageResource(R.drawable.bg_point_unchecked_dark);
                    } else {
                        imageViews.get(i).setImageResource(unselectedPointRes);
                    }
                } else {
                    if (selectedPointRes == -1) {
                        imageViews.get(i).setImageResource(R.drawable.bg_point_checked_dark);
                    } else {
                        imageViews.get(i).setImageResource(selectedPointRes);
                    }
                }
            }
        }
    }

    public final void restoreContentWeight() {
        // Undoes freezeContentHeight 100 ms later, setting llContent back to height 0 and weight 1
        // so it again fills the space the keyboard or panel leaves.
        binding.newsChatEdit.postDelayed(new Runnable() {
            public void run() {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.llContent.getLayoutParams();
                lp.height = 0;
                lp.weight = 1;
                binding.llContent.setLayoutParams(lp);
            }
        }, 100);
    }

    @Override
    public void onBackPressed() {
        // A visible emoji panel is closed first and the expression icon reset; only the next back
        // press leaves the screen.
        if (binding.llEmj.getVisibility() == View.VISIBLE) {
            binding.llEmj.setVisibility(View.GONE);
            binding.newsChatExpression.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.ic_comments_face));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // imageUrls is final, so it is only emptied, while emojiIds is also set to null.
        if (emojiIds != null) {
            emojiIds.clear();
            emojiIds = null;
        }
        if (imageUrls != null) {
            imageUrls.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The socket is opened on every resume and closed in onStop, so it is live only while the
        // screen is visible.
        listenForMessages();
    }

    /**
     * While the chat is shown, the other user's new messages arrive over the chat socket and
     * reload the newest page. A socket the server closes or loses is opened again after three
     * seconds and the page is reloaded then, so messages sent meanwhile show too. onStop closes it
     * through stopDisposable.
     */
    public final void listenForMessages() {
        WebSocketHandler socket = WebSocketHandler.getInstance();
        // The URL carries the current user's token as a query parameter and is rebuilt on every
        // resume, so a changed token is used.
        socket.setUrl(BaseApplication.getInstance().getBaseUrl() + "message/message/chatsocket?token="
                + UserManager.getInstance().getToken());
        socket.setCallback(new WebSocketCallback() {
            // True from the first drop report until the next successful open; it limits
            // reconnectLater to one run per drop and makes onOpen reload only after a drop.
            public boolean dropped;

            @Override
            public void onBytesMessage(ByteString message) {
            }

            @Override
            public void onTextMessage(String message) {
                runOnUiThread(() -> {
                    // Parsed on the UI thread; only a message whose sender is the other user
                    // reloads the page, and other senders are ignored.
                    RespChatContent content = GsonUtils.fromJson(message, RespChatContent.class);
                    if (content != null && TextUtils.equals(content.getSender_uid(), anotherUid)) {
                        getPresenter().refresh();
                    }
                });
            }

            @Override
            public void onOpen() {
                // The first open after connect does nothing, because dropped starts false.
                if (dropped) {
                    dropped = false;
                    runOnUiThread(() -> getPresenter().refresh());
                }
            }

            @Override
            public void onClosing() {
                reconnectLater();
            }

            @Override
            public void onClosed() {
                reconnectLater();
            }

            @Override
            public void onFailure(Throwable t) {
                reconnectLater();
            }

            /**
             * One reconnect per drop: closing, closed and failure may all report the same one.
             */
            public void reconnectLater() {
                if (dropped) {
                    return;
                }
                dropped = true;
                // Runs on the main thread after 3000 ms and reconnects only if stopDisposable is
                // still live, so a drop after onStop leaves the socket closed.
                binding.newsChatRv.postDelayed(() -> {
                    if (stopDisposable != null && !stopDisposable.isDisposed()) {
                        socket.reconnect();
                    }
                }, 3000);
            }
        });
        socket.connect();
        // Created right after connect; disposing it runs socket.disconnect.
        stopDisposable = Disposables.fromAction(socket::disconnect);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposing disconnects the socket; setting it to null makes any pending reconnect skip,
        // and onResume later creates a new one.
        if (stopDisposable != null && !stopDisposable.isDisposed()) {
            stopDisposable.dispose();
            stopDisposable = null;
        }
    }

    @Override
    public void onMessageRecalled(int position, String url) {
        if (!TextUtils.isEmpty(url)) {
            // The recalled image is removed from the preview list, and its list row is removed by
            // position.
            imageUrls.remove(url);
        }
        // List.remove(Object) drops only the first equal URL, so a second copy of the same URL
        // stays in the list.
        chatAdapter.removeAt(position);
    }

    /**
     * Builds every emoji page up front as a 7-column grid and hands the pages to ViewPager by
     * position.
     */
    public class EmojiPagerAdapter extends PagerAdapter {
        public List<View> views = new ArrayList<>();

        public EmojiPagerAdapter() {
            int pageCount = EmojiUtils.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                RecyclerView recyclerView = new RecyclerView(ChatDetailActivity.this);
                recyclerView.setLayoutManager(new GridLayoutManager(ChatDetailActivity.this, 7));
                EmojiAdapter2 adapter = new EmojiAdapter2(ChatDetailActivity.this, new EmojiAdapter2.OnEmojiClickListener() {
                    @Override
                    public void onEmojiSelected(int resId, String code) {
                        // Inserts the code at the end of the selection and moves the cursor just
                        // past it; for example, a cursor at 3 and a 4-character code leave the
                        // cursor at 7.
                        int index = binding.newsChatEdit.getSelectionEnd();
                        binding.newsChatEdit.setText(binding.newsChatEdit.getText().insert(index, code));
                        binding.newsChatEdit.setSelection(index + code.length());
                    }

                    @Override
                    public void onDeleteClicked() {
                        clearLastCharacter();
                    }
                });

                // Page i covers codes from pageSize·i up to pageSize·(i+1), clipped to the list
                // size: with 50 codes and a page size of 20, the pages are 0–20, 20–40 and 40–50.
                // If the page count exceeds the pages the list fills, start passes the size and
                // subList throws.
                int start = EmojiUtils.getPageSize() * i;
                int endIndex = EmojiUtils.getPageSize() * (i + 1);
                if (emojiIds.size() < endIndex) {
                    endIndex = emojiIds.size();
                }
                adapter.setEmojiCodes(emojiIds.subList(start, endIndex));

                recyclerView.setAdapter(adapter);
                views.add(recyclerView);
            }
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Pages stay in views and are only attached and detached, so each page's RecyclerView
            // and adapter survive being swiped away.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
