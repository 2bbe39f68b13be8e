/*
 * Builds a bottom comment composer dialog with a text box that supports @-mentions, a paged emoji
 * panel with page dots, and a horizontal strip of picked photos or videos, and hands the result to
 * an InputCallback. The TypedItem config passed to the constructor decides the setup in initViews.
 * Type 0 or 3 may lock anonymity and set a reply hint, type 1 shows a vote summary, and type 2
 * hides the anonymous, mention and photo controls. initViews must run before initListeners because
 * the listeners attach to the binding and mediaAdapter that it creates. Text edits, media picks
 * and removals all end in updateSendButtons. mentionedUsers is shared by addMention,
 * highlightMentions and deleteBeforeCursor, which keeps mention colouring and whole-mention
 * deletion in step.
 */
package com.norberex.reuse.comments.widget.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.norberex.basecore.constants.BaseApplication;
import com.norberex.reuse.R;
import com.norberex.reuse.databinding.CommonLayoutCommentVoteBinding;
import com.norberex.reuse.databinding.DialogCustomKeyboardBinding;
import com.norberex.reuse.share.bean.RespPerson;
import com.dorlenia.basebean.entity.LocalMediaEntity;
import com.dorlenia.basebean.resp.RespContentVote;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.common.widget.edit.CodeInputEditText;

import click.DebouncedClickListener;
import skin.support.content.res.SkinCompatResources;
import app.emoji.EmojiData;
import app.emoji2.EmojiAdapter2;
import app.emoji.EmojiUtils;
import app.emoji.MediaItemTouchCallback;
import app.emoji.RandomHolder;
import app.item.LabeledItem;
import app.item.TitledItem;
import app.item.TypedItem;
import log.Logger2;
import app.picker.PictureSelectHelper;
import resource.ResourceUtils;
import app.support.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The dialog is its own click listener, so every button that initListeners wraps in
 * DebouncedClickListener is handled by the single id switch in onClick.
 */
public class CustomKeyBoardDialog extends Dialog implements View.OnClickListener {

    /**
     * Inflated in initViews during construction. Every other method reads views through it, so
     * none of them may run before the constructor finishes.
     */
    public DialogCustomKeyboardBinding binding;
    /**
     * Alias for the vote layout included inside binding. It is only filled for type-1 configs.
     */
    public CommonLayoutCommentVoteBinding voteBinding;
    /**
     * Holds the picked LocalMedia items. Its data seeds the picker's preselection, counts toward
     * send enablement and is converted for onSend.
     */
    public MediaAdapter mediaAdapter;
    /**
     * Attached to photoRv with a MediaItemTouchCallback over mediaAdapter, so the touch gestures
     * act directly on the adapter's list.
     */
    public ItemTouchHelper itemTouchHelper;
    public Activity activity;
    /**
     * -1 means use the bundled dot drawables; any other value is used as a drawable resource id.
     * The indicator is built in the constructor, so setting these afterwards only affects later
     * setCurrentPage calls.
     */
    public int checkedDot = -1;    //默认为-1
    public int uncheckedDot = -1;  //默认为-1

    public InputCallback callback;
    public OnVisibilityListener visibilityListener;

    /**
     * Its click handler appends the emoji to the end of the text, not at the cursor, and then
     * moves the cursor to the end.
     */
    public UpEmojiAdapter textInserter;
    /**
     * Loaded once in the constructor. EmojiPagerAdapter slices it into fixed-size pages.
     */
    public ArrayList<Integer> emojiCodes;
    public PageIndicator indicator;
    /**
     * Created lazily on the first tv_awesome click and kept for the rest of the dialog's life.
     */
    public RandomHolder emojiSelection;
    /**
     * Refreshed on every text change and reported through onDraftSaved on dismiss. It stays null
     * if the text never changed.
     */
    public String currentText;
    /**
     * addMention appends one entry per call, even for the same person, and deleteBeforeCursor
     * removes one entry when its mention is deleted as a whole. The same list object is passed to
     * onSend.
     */
    public List<RespPerson> mentionedUsers;

    /**
     * Receives picker results. The result replaces the adapter's list instead of being appended,
     * so it is treated as the complete selection.
     */
    public OnResultCallbackListener<LocalMedia> mediaResultListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            // A non-empty result reveals the strip; an empty or null result hides it.
            if (result != null && result.size() > 0) {
                if (binding.photoRv.getVisibility() == View.GONE) {
                    binding.photoRv.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.photoRv.getVisibility() == View.VISIBLE) {
                    binding.photoRv.setVisibility(View.GONE);
                }
            }
            mediaAdapter.setList(result);
            // Runs after setList so the send buttons reflect the new media count.
            updateSendButtons();
        }

        @Override
        public void onCancel() {
        }

    };
    /**
     * Read only in initViews. Its item type and concrete interface choose the branch there.
     */
    public TypedItem config;
    /**
     * When true, dispatchKeyEvent turns a back-key release into a direct dismiss.
     */
    public boolean backKeyDismiss = false;
    /**
     * True while the emoji panel is shown through iv_input_emj; the keyboard, input and mention
     * paths reset it to false.
     */
    public boolean emojiVisible = false;


    /**
     * Uses a plain TypedItem of type 0. It is not a LabeledItem, so the type-0 branch in initViews
     * neither locks anonymity nor sets a hint.
     */
    public CustomKeyBoardDialog(Activity context, InputCallback callback) {
        this(new TypedItem() {
            @Override
            public int getItemType() {
                return 0;
            }
        }, context, callback);
    }

    /**
     * Wraps vote data in a type-1 TitledItem. getCount reports the anonymous type (initViews
     * checks the box when it equals 1), and getTitle rebuilds the summary from data each time it
     * is called.
     */
    public CustomKeyBoardDialog(RespContentVote data, Activity context, InputCallback callback) {
        this(new TitledItem() {

            @Override
            public int getItemType() {
                return 1;

            }

            @Override
            public int getCount() {
                return data.getAnonymous_type();
            }

            @Override
            public String getTitle() {
                return buildVoteSummary(data);
            }
        }, context, callback);
    }

    /**
     * Fields are assigned before initViews because it reads config, activity and emojiCodes.
     * initListeners runs last because it attaches to the views and adapter that initViews created.
     */
    public CustomKeyBoardDialog(TypedItem config, Activity context, InputCallback callback) {
        super(context, R.style.style_dialog_bottom);
        // An outside tap cancels the dialog, and Dialog.cancel goes through dismiss, so the
        // keyboard is hidden and the draft is still reported.
        setCanceledOnTouchOutside(true);
        this.callback = callback;
        this.config = config;
        this.activity = context;
        this.emojiCodes = new EmojiData().getAllEmojiList();
        mentionedUsers = new ArrayList<>();
        initViews(context);
        initListeners();
    }

    /**
     * Collects the 1-based positions of options whose vote_flag is 1, joined by full-width commas,
     * and remembers the last flagged option's name. For example, flags on options 0 and 2 build
     * "，1，3", which becomes "1，3" and, having two parts, is formatted into item_number. With one
     * or no flag, the name ("" if none) is returned.
     */
    public static final String buildVoteSummary(RespContentVote data) {
        String count = "";
        String oneItem = "";
        for (int i = 0; i < data.getVote_options().size(); i++) {
            if (data.getVote_options().get(i).getVote_flag() == 1) {
                oneItem = data.getVote_options().get(i).getName();
                // Each step prepends a separator, so the string always starts with one;
                // replaceFirst below strips that leading one.
                count = count + "，" + (i + 1);
            }
        }
        // A single-choice vote returns the last flagged name, whatever the count.
        if (TextUtils.equals("1", data.getIs_single())) {
            return oneItem;
        } else {
            String itemNumber = count.replaceFirst("，", "");
            if (itemNumber.split("，").length > 1) {
                return String.format(ResourceUtils.getString(R.string.item_number), itemNumber);
            } else {
                return oneItem;
            }
        }
    }

    public void setOnVisibilityListener(OnVisibilityListener listener) {
        this.visibilityListener = listener;
    }

    @Override
    public void show() {
        // A user who is not logged in is sent to the login route instead. The dialog is not shown
        // and onShow does not fire.
        if (!UserManager.getInstance().isLogin()) {
            ((ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation())
                    .goLogin(activity);
            return;
        }
        super.show();
        if (visibilityListener != null) {
            visibilityListener.onShow();
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden while the window still exists, before super.dismiss tears it
        // down. Afterwards the draft callback runs, then onDismiss.
        if (com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(BaseApplication.getInstance().getAppComponent().getTopActivity())) {
            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(getWindow());
        }
        super.dismiss();
        if (callback != null) {
            callback.onDraftSaved(currentText);
        }
        if (visibilityListener != null) {
            visibilityListener.onDismiss();
        }
    }

    /**
     * onSend receives the raw text, the anonymous checkbox state, media converted by
     * toMediaEntities and the live mention list. onDraftSaved receives currentText, which may be
     * null.
     */
    public interface InputCallback {
        void onSend(String text, boolean isAnonymous, List<LocalMediaEntity> mediaFiles, List<RespPerson> mentions);

        void onAtClicked();

        void onDraftSaved(String draft);
    }

    public interface OnVisibilityListener {
        void onShow();

        void onDismiss();
    }

    public void setBackKeyDismiss(boolean dismiss) {
        this.backKeyDismiss = dismiss;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (backKeyDismiss) {
            // Only the release is consumed. The press still reaches super, but with the release
            // swallowed the default back handling does not run, and dismiss runs instead.
            if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                dismiss();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The user is added before insertion so that highlightMentions, called inside insertMention,
     * already colours the new mention.
     */
    public void addMention(RespPerson user) {
        mentionedUsers.add(user);
        insertMention(binding.etInput, user.getNickname());
    }

    public final void insertMention(EditText editText, String mentionedText) {
        int index = editText.getSelectionStart();
        String wrappedText = String.format("@%s", mentionedText);
        Editable editable = editText.getText();
        editable.insert(index, wrappedText);

        SpannableStringBuilder richMap = new SpannableStringBuilder();
        richMap.append(editable.toString());
        highlightMentions(richMap);
        // setText fires the TextWatcher, so currentText and the send buttons update here too.
        editText.setText(richMap);
        editText.setSelection(index + mentionedText.length() + 1);
        editText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Sets the dim amount to zero while FLAG_DIM_BEHIND stays set, so the content behind the
     * dialog is no longer darkened.
     */
    public void clearDimAmount() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.0f;
        getWindow().setAttributes(lp);
    }

    /**
     * Writes the screen x and y of parentScroll into the caller's two-element array.
     */
    public void getParentScrollLocation(@Size(2) int[] location) {
        binding.parentScroll.getLocationOnScreen(location);
    }

    public final void initViews(Context context) {
        binding = DialogCustomKeyboardBinding.inflate(LayoutInflater.from(context));
        voteBinding = binding.includeBaseVote;
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Plain assignment replaces any existing window flags with FLAG_DIM_BEHIND alone. The
        // soft-input mode asks for the keyboard to be shown with the window.
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.etInput.setHintTextColor(SkinCompatResources.getColor(ResourceUtils.getContext(), R.color.c4));
        binding.etInput.setTextColor(SkinCompatResources.getColor(ResourceUtils.getContext(), R.color.c3));
        // The emoji tab is labelled with the first emoji in the set.
        binding.tvBottomEmo.setText(EmojiUtils.toEmojiString(new EmojiData().getAllEmojis()[0]));
        // setTextCursorDrawable exists only from API 29, so older devices keep the default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.etInput.setTextCursorDrawable(SkinCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.common_cursor_color));
        }
        // Starts with the emoji tab selected, matching the pager's initial page 0. onClick relies
        // on these selected flags to ignore taps on the active tab.
        binding.ivBottomChange.setSelected(false);
        binding.tvBottomEmo.setSelected(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mediaAdapter = new MediaAdapter();
        binding.photoRv.setLayoutManager(layoutManager);
        binding.photoRv.setAdapter(mediaAdapter);
        MediaItemTouchCallback callback = new MediaItemTouchCallback(mediaAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.photoRv);

        textInserter = new UpEmojiAdapter(context, new UpEmojiAdapter.OnUpEmojiClickListener() {
            @Override
            public void onEmojiClick(String emjStr) {
                binding.etInput.setText(binding.etInput.getText().append(emjStr));
                binding.etInput.setSelection(binding.etInput.getText().length());
            }
        });

        // 首次打开时展示一次气泡提示
        showCommentBubbleOnce();

        binding.vp.setAdapter(new EmojiPagerAdapter());
        indicator = new PageIndicator(binding.indicator);

        // Types 0 and 3 apply anonymity and the reply hint only when config is a LabeledItem.
        if (config.getItemType() == 0 || config.getItemType() == 3) {
            if (config instanceof LabeledItem) {
                LabeledItem pc = (LabeledItem) config;
                // setAnonymousChecked only acts on true, so a false value leaves the checkbox at
                // its layout default.
                setAnonymousChecked(pc.isEnabled());
                if (!TextUtils.isEmpty(pc.getLabel())) {
                    // The hint becomes the reply string, a space, the label and a colon.
                    binding.etInput.setHint(ResourceUtils.getString(R.string.replay) + " " + pc.getLabel() + ":");
                }
            }
        } else if (config.getItemType() == 1) {
            if (config instanceof TitledItem) {
                TitledItem vc = (TitledItem) config;
                binding.llVote.setVisibility(View.VISIBLE);
                // Checked when the count is 1, but left enabled, unlike the locking done by
                // setAnonymousChecked.
                binding.cbAnonymous.setChecked(vc.getCount() == 1);
                voteBinding.tvCommentVote.setText(
                        String.format(ResourceUtils.getString(R.string.i_choose_vote), vc.getTitle()));
                // The attitude line is set only when both the app info and its vote attitude info
                // are present; otherwise the layout text stays.
                if (UserManager.getInstance().getAppInfo() != null && UserManager.getInstance().getAppInfo().getVote_attitude_info() != null) {
                    binding.tvVoteAttitude.setText(UserManager.getInstance().getAppInfo().getVote_attitude_info().getAttitude());
                }
            }
        } else if (config.getItemType() == 2) {
            // Type 2 unchecks and disables the anonymous box before hiding it, so isChecked
            // reports false when sending.
            binding.cbAnonymous.setChecked(false);
            binding.cbAnonymous.setEnabled(false);
            binding.cbAnonymous.setVisibility(View.GONE);
            binding.ivAt.setVisibility(View.GONE);
            binding.ivInputPhoto.setVisibility(View.GONE);
            // The bubble may already have been shown by showCommentBubbleOnce above, so it is
            // hidden again for this type.
            if (binding.bubbleView != null) {
                binding.bubbleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示气泡提示：
     * - 仅在 bubbleView 存在时生效；
     * - 只在计数为 0 时展示一次；
     * - 弹出后停留 5 秒自动隐藏；
     * - 用户点击气泡立即隐藏。
     */
    public final void showCommentBubbleOnce() {
        if (binding.bubbleView == null) {
            return;
        }
        // The key is persisted through DataSaveUtils, so it is shared by every dialog instance
        // rather than held per dialog.
        String key = "key_show_comment_bubble";
        int shown = com.norberex.basecore.util.DataSaveUtils.getInstance().getIntOrDefault(key, 0);

        if (shown == 0) {
            // 追加一次计数
            com.norberex.basecore.util.DataSaveUtils.getInstance().put(key, shown + 1);
            binding.bubbleView.setVisibility(View.VISIBLE);

            // 5秒后自动隐藏
            binding.bubbleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This recheck skips the change when a tap has already hidden the bubble.
                    if (binding.bubbleView != null && binding.bubbleView.getVisibility() == View.VISIBLE) {
                        binding.bubbleView.setVisibility(View.GONE);
                    }
                }
            }, 5000L);

            // 点击气泡立即隐藏
            binding.bubbleView.setOnClickListener(v -> {
                if (binding.bubbleView != null && binding.bubbleView.getVisibility() == View.VISIBLE) {
                    binding.bubbleView.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests the keyboard for the input once the dialog's content is created.
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(binding.etInput, 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void initListeners() {
        binding.tvAwesome.setOnClickListener(new DebouncedClickListener(this));
        binding.ivInputEmj.setOnClickListener(new DebouncedClickListener(this));
        binding.ivAt.setOnClickListener(new DebouncedClickListener(this));
        binding.ivBottomChange.setOnClickListener(new DebouncedClickListener(this));
        binding.tvBottomEmo.setOnClickListener(new DebouncedClickListener(this));
        binding.tvBottomSend.setOnClickListener(new DebouncedClickListener(this));
        binding.etInput.setOnClickListener(new DebouncedClickListener(this));
        binding.ivKeyboard.setOnClickListener(new DebouncedClickListener(this));
        binding.ivInputPhoto.setOnClickListener(new DebouncedClickListener(this));
        binding.ivInputVideo.setOnClickListener(new DebouncedClickListener(this));
        mediaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Videos open in an external player, preferring androidQToPath over path. Images
                // open a preview of the whole list, starting at the tapped position.
                LocalMedia media = (LocalMedia) adapter.getItem(position);
                if (PictureMimeType.getMimeType(media.getMimeType()) == PictureMimeType.ofVideo()) {
                    String url = TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath();
                    PictureSelector.create(activity)
                            .themeStyle(R.style.picture_default_style)//主题样式
                            .externalPictureVideo(url);
                } else {
                    PictureSelector.create(activity)
                            .themeStyle(R.style.picture_default_style) // xml设置主题
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//Activity方向
                            .isNotPreviewDownload(false)// 预览图片长按是否可以下载
                            .imageEngine(GlideEngine.createGlideEngine()) //图片加载引擎
                            .openExternalPreview(position, (List<com.luck.picture.lib.entity.LocalMedia>) adapter.getData());
                }
            }
        });
        // The remove button must be registered as a child click view, or onItemChildClick never
        // sees it.
        mediaAdapter.addChildClickViewIds(R.id.media_remove);
        mediaAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.media_remove) {
                    List<LocalMedia> data = mediaAdapter.getData();
                    for (LocalMedia datum : data) {
                        int mPosition = datum.getPosition();
                        String path = datum.getPath();
                    }
                    // After removal, an empty list hides the strip, and the send buttons are
                    // refreshed because media alone can enable sending.
                    mediaAdapter.removeAt(position);
                    Logger2.d("remove: " + mediaAdapter.getData());
                    if (mediaAdapter.getData().size() == 0) {
                        binding.photoRv.setVisibility(View.GONE);
                    }
                    updateSendButtons();
                }
            }
        });

        // Routes the delete key through deleteBeforeCursor, so a mention that ends at the cursor
        // is removed whole rather than one character at a time.
        binding.etInput.setDelKeyEventListener(new CodeInputEditText.OnDelKeyEventListener() {
            @Override
            public boolean onDeleteClick(CodeInputEditText inputView) {
                deleteBeforeCursor();
                return false;
            }
        });

        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButtons();
            }

        });
        // Unlike tv_bottom_send, this handler does not recheck the text. It depends on
        // updateSendButtons having disabled the view when there is neither text nor media.
        binding.searchTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (callback != null) {
                   // dismiss runs first, so onDraftSaved and onDismiss fire before onSend.
                   dismiss();
                   callback.onSend(binding.etInput.getText().toString(), binding.cbAnonymous.isChecked(), toMediaEntities(mediaAdapter.getData()), mentionedUsers);
               }
           }
       });
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dots in step with swipes as well as with the tab-driven setCurrentItem
                // calls.
                indicator.setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_awesome) {
            // Apart from creating the holder, this only moves the cursor to the end; the early
            // return skips nothing else.
            if (emojiSelection == null) {
                emojiSelection = new RandomHolder();
            }
            if (binding.etInput.getText() != null) {
                binding.etInput.setSelection(binding.etInput.getText().length());

            }

            return;
        } else if (view.getId() == R.id.et_input) {

            // Tapping the input leaves emoji mode: the panel is hidden, the keyboard is shown and
            // the emoji icon replaces the keyboard icon.
            emojiVisible = false;
            com.blankj.utilcode.util.KeyboardUtils.showSoftInput(binding.etInput);
            binding.llEmj.setVisibility(View.GONE);
            binding.ivInputEmj.setVisibility(View.VISIBLE);
            binding.ivKeyboard.setVisibility(View.GONE);
        } else if (view.getId() == R.id.iv_input_emj) {
            emojiVisible = true;
            binding.llEmj.setVisibility(View.VISIBLE);
            binding.ivKeyboard.setVisibility(View.VISIBLE);
            binding.ivInputEmj.setVisibility(View.GONE);
            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(binding.ivInputEmj);
        } else if (view.getId() == R.id.iv_keyboard) {
            emojiVisible = false;
            binding.llEmj.setVisibility(View.GONE);
            binding.ivInputEmj.setVisibility(View.VISIBLE);
            binding.ivKeyboard.setVisibility(View.GONE);
            // toggleSoftInput flips the keyboard state instead of forcing it open, because it was
            // hidden when the emoji panel opened.
            com.blankj.utilcode.util.KeyboardUtils.toggleSoftInput();

        } else if (view.getId() == R.id.iv_at) {

            // Closes the emoji panel, asks the host to pick a user, then hides the keyboard.
            binding.llEmj.setVisibility(View.GONE);
            binding.ivInputEmj.setVisibility(View.VISIBLE);
            binding.ivKeyboard.setVisibility(View.GONE);
            if (callback != null) {
                callback.onAtClicked();
            }
            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(binding.ivAt);
        } else if (view.getId() == R.id.iv_bottom_change) {
            // Each tab acts only when it is not already selected. It swaps the selected flags and
            // moves the pager to page 2 or page 0.
            if (!binding.ivBottomChange.isSelected()) {
                binding.ivBottomChange.setSelected(true);
                binding.tvBottomEmo.setSelected(false);
                binding.vp.setCurrentItem(2);
            }
            return;
        } else if (view.getId() == R.id.tv_bottom_emo) {
            if (!binding.tvBottomEmo.isSelected()) {
                binding.ivBottomChange.setSelected(false);
                binding.tvBottomEmo.setSelected(true);
                binding.vp.setCurrentItem(0);
            }
            return;
        } else if (view.getId() == R.id.tv_bottom_send) {
            // This button sends only when the text is non-empty and a callback is set; otherwise
            // the tap does nothing.
            if (!TextUtils.isEmpty(binding.etInput.getText().toString()) && callback != null) {
                dismiss();
                callback.onSend(binding.etInput.getText().toString(), binding.cbAnonymous.isChecked(), toMediaEntities(mediaAdapter.getData()), mentionedUsers);
            }
        } else if (view == binding.ivInputPhoto) {
            // The keyboard visibility is checked against the host activity, and when it is visible
            // the keyboard is hidden before the picker opens.
            if (com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(activity)) {
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(binding.ivInputPhoto);
            }
            binding.llEmj.setVisibility(View.GONE);
            binding.ivInputEmj.setVisibility(View.VISIBLE);
            binding.ivKeyboard.setVisibility(View.GONE);
            if (com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(activity)) {
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(binding.ivInputPhoto);
            }
            // A non-empty selection is passed to the picker as the starting list.
            // mediaResultListener then replaces the adapter data with whatever comes back.
            if (CollectionUtils.isNotEmpty(mediaAdapter.getData())) {
                PictureSelectHelper.getInstance().openImagesCameraList(activity, mediaAdapter.getData(), mediaResultListener, 10);
            } else {
                PictureSelectHelper.getInstance().openImagesCamera(activity, mediaResultListener, 10);
            }

        } else if (view == binding.ivInputVideo) {
            // The video path closes the emoji panel but does not hide the keyboard first.
            binding.llEmj.setVisibility(View.GONE);
            binding.ivInputEmj.setVisibility(View.VISIBLE);
            binding.ivKeyboard.setVisibility(View.GONE);
            if (CollectionUtils.isNotEmpty(mediaAdapter.getData())) {
                PictureSelectHelper.getInstance().openVideoList(activity, mediaAdapter.getData(), mediaResultListener);
            } else {
                PictureSelectHelper.getInstance().openVideo(activity, mediaResultListener);
            }
        }
    }

    public final void deleteBeforeCursor() {
        int cursorPosition = binding.etInput.getSelectionEnd();
        if ((mentionedUsers != null) && (mentionedUsers.size() > 0)) {
            try {
                for (Iterator it = mentionedUsers.iterator(); it.hasNext(); ) {
                    RespPerson user = (RespPerson) it.next();
                    // Pattern.quote makes characters in the nickname match literally instead of as
                    // regex syntax.
                    Pattern pattern = Pattern.compile(String.format("\\@%s", Pattern.quote(user.getNickname())));
                    Matcher matcher = pattern.matcher(binding.etInput.getText().toString());
                    while (matcher.find()) {
                        int precedingStart = matcher.start();
                        int precedingEnd = matcher.end();
                        if (precedingEnd == cursorPosition) {
                            binding.etInput.getText().delete(precedingStart, precedingEnd);
                            // Removal goes through the iterator, so the loop does not hit a
                            // concurrent modification.
                            it.remove();
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(binding.etInput.getText().toString()))
            sendDeleteKeyEvent(binding.etInput);
    }

    /**
     * Feeds a down and an up DEL event straight to the EditText, so it deletes the same way a real
     * backspace key would.
     */
    public final void sendDeleteKeyEvent(EditText editText) {
        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
        editText.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
    }

    public void setInputText(String text) {
        binding.etInput.setText(text);
    }

    public final void updateSendButtons() {
        // Both buttons are disabled only when the text is empty and there is no media; either one
        // alone enables them.
        if (TextUtils.isEmpty(binding.etInput.getText()) && !CollectionUtils.isNotEmpty(mediaAdapter.getData())) {
            binding.searchTv.setEnabled(false);
            binding.tvBottomSend.setEnabled(false);
            binding.searchTv.setTextColor(ResourceUtils.getColor(R.color.c97));
            binding.tvBottomSend.setTextColor(SkinCompatResources.getColor(ResourceUtils.getContext(), R.color.c97));
        } else {
            binding.searchTv.setEnabled(true);
            binding.tvBottomSend.setEnabled(true);

            binding.searchTv.setTextColor(ResourceUtils.getColor(R.color.c10));
            binding.tvBottomSend.setTextColor(SkinCompatResources.getColor(ResourceUtils.getContext(), R.color.c10));
        }
    }

    public final void highlightMentions(SpannableStringBuilder editable) {
        if (editable == null) return;
        binding.etInput.setRichMapClear();
        if (mentionedUsers != null) {
            for (RespPerson mention : mentionedUsers) {
                Pattern pattern = Pattern.compile("(?<=@)" + Pattern.quote(mention.getNickname()));
                Matcher matcher = pattern.matcher(editable);
                while (matcher.find()) {
                    int firstStart = matcher.start();
                    int firstEnd = matcher.end();

                    // 添加样式
                    ForegroundColorSpan span = new ForegroundColorSpan(SkinCompatResources.getColor(ResourceUtils.getContext(), R.color.c19));
                    editable.setSpan(span, firstStart - 1, firstEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    String mentionedText = String.format("@%s", mention.getNickname());
                    binding.etInput.putRichMap(firstStart - 1, mentionedText);
                }
            }
        }
    }

    /**
     * Copies each LocalMedia into a LocalMediaEntity. When the width or height is 0, the size is
     * read from the file with inJustDecodeBounds, which fills only the dimensions and skips
     * loading the pixels. A decode failure leaves -1 in both.
     */
    public final List<LocalMediaEntity> toMediaEntities(List<LocalMedia> datas) {
        List<LocalMediaEntity> mediaFiles = new ArrayList<>();
        for (LocalMedia media : datas) {
            LocalMediaEntity item = new LocalMediaEntity();
            item.setMimeType(media.getMimeType());
            item.setFileName(media.getFileName());
            if (media.getWidth() != 0 && media.getHeight() != 0) {
                item.setHeight(media.getHeight());
                item.setWidth(media.getWidth());
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // androidQToPath is preferred for reading, while setPath below still stores the
                // original path.
                BitmapFactory.decodeFile(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath(), options);
                int bh = options.outHeight;
                int bw = options.outWidth;
                item.setHeight(bh);
                item.setWidth(bw);
            }
            item.setPath(media.getPath());
            item.setSize(media.getSize());
            item.setId(media.getId());
            item.setCompressed(media.isCompressed());
            item.setCut(media.isCut());
            item.setAndroidQToPath(media.getAndroidQToPath());
            item.setCompressPath(media.getCompressPath());
            item.setCutPath(media.getCutPath());
            mediaFiles.add(item);
        }
        return mediaFiles;
    }

    /**
     * Creates one dot per emoji page; the first dot starts checked to match pager page 0.
     */
    public class PageIndicator {
        public ViewGroup container;
        public List<ImageView> dots;

        public PageIndicator(ViewGroup container) {
            dots = new ArrayList<>();
            this.container = container;
            int pageCount = EmojiUtils.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                ImageView dot = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,  //指点宽度
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ); //指定高度
                // Converts 4dp to pixels, rounding to the nearest pixel. At a density of 2.75, 4 ×
                // 2.75 + 0.5 = 11.5, which truncates to 11px.
                int margin = (int) (4 * activity.getResources().getDisplayMetrics().density + 0.5f);
                params.setMargins(margin, 0, margin, 0);
                params.gravity = Gravity.CENTER;
                dot.setLayoutParams(params);
                if (i == 0) {
                    if (checkedDot == -1) {
                        dot.setImageResource(R.drawable.bg_point_checked);
                    } else {
                        dot.setImageResource(checkedDot);
                    }
                } else {
                    if (uncheckedDot == -1) {
                        dot.setImageResource(R.drawable.bg_point_unchecked);
                    } else {
                        dot.setImageResource(uncheckedDot);
                    }
                }
                dots.add(dot);
                container.addView(dot);
            }
        }

        /**
         * Redraws every dot, so only the dot at page shows as checked. A page outside the range
         * leaves every dot unchecked.
         */
        public void setCurrentPage(int page) {
            for (int i = 0; i < dots.size(); i++) {
                if (i != page) {
                    if (uncheckedDot == -1) {
                        dots.get(i).setImageResource(R.drawable.bg_point_unchecked);
                    } else {
                        dots.get(i).setImageResource(uncheckedDot);
                    }
                } else {
                    if (checkedDot == -1) {
                        dots.get(i).setImageResource(R.drawable.bg_point_checked);
                    } else {
                        dots.get(i).setImageResource(checkedDot);
                    }
                }
            }
        }
    }

    /**
     * Builds every emoji page in advance as a 7-column grid. Page i receives codes from i ×
     * pageSize up to (i + 1) × pageSize, clamped to the list size. For example, with a page size
     * of 20 and 45 codes, the pages hold 0–19, 20–39 and 40–44.
     */
    public class EmojiPagerAdapter extends PagerAdapter {
        public final List<View> pages;

        public EmojiPagerAdapter() {
            pages = new ArrayList<>();
            int pageCount = EmojiUtils.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                RecyclerView recyclerView = new RecyclerView(activity);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 7);
                recyclerView.setLayoutManager(gridLayoutManager);
                EmojiAdapter2 adapter = new EmojiAdapter2(activity, new EmojiAdapter2.OnEmojiClickListener() {
                    @Override
                    public void onEmojiSelected(int position, String emjStr) {
                        // Inserts the emoji at the cursor, not at the end, and then places the
                        // cursor right after it. setText also fires the TextWatcher.
                        int index = binding.etInput.getSelectionEnd();
                        binding.etInput.setText(binding.etInput.getText().insert(index, emjStr));
                        binding.etInput.setSelection(index + emjStr.length());
                    }

                    @Override
                    public void onDeleteClicked() {
                        // The panel's delete button goes through the same mention-aware deletion
                        // as the hardware delete key.
                        deleteBeforeCursor();
                    }
                });
                int start = i * EmojiUtils.getPageSize();
                int endIndex = (i + 1) * EmojiUtils.getPageSize();
                if (emojiCodes.size() < endIndex) {
                    endIndex = emojiCodes.size();
                }
                Logger2.log("emjBeans**", "start----" + start + "endIndex----" + endIndex);
                adapter.setEmojiCodes(emojiCodes.subList(start, endIndex));
                recyclerView.setAdapter(adapter);
                pages.add(recyclerView);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. It stays in pages, so instantiateItem can attach it again
            // later.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Hands back the prebuilt page for this position instead of creating a new one.
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Only true has an effect: it checks and locks the box. False neither unchecks nor re-enables
     * it.
     */
    public void setAnonymousChecked(boolean enabled) {
        if (enabled) {
            binding.cbAnonymous.setChecked(true);
            binding.cbAnonymous.setEnabled(false);
        }
    }

    /**
     * Reflects the emoji panel state that onClick last set.
     */
    public boolean isEmojiVisible() {
        return emojiVisible;
    }
}
