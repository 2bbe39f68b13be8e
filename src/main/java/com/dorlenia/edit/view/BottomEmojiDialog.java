/*
 * Bottom sheet offering an emoji keyboard plus shortcut icons for picture, keyboard switch,
 * mention and vote actions. The constructor inflates the layout and finds the views, builds one
 * grid page of recent emoji and one per slice of the full emoji list, hands them to a ViewPager,
 * then wires the tab icons, so initView must run before bindClickListeners. Every page ends with a
 * delete key, so tapping the last cell reports a delete while any other cell reports the emoji
 * text to the OnEmojiActionListener. The setters for the icon clicks return the dialog so calls
 * can be chained.
 */
package com.dorlenia.edit.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import skin.support.content.res.SkinCompatResources;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norberex.edit.R;
import com.dorlenia.edit.adapter.EmojiAdapter;

import app.emoji.EmojiData;
import app.emoji.EmojiUtils;

import java.util.ArrayList;
import java.util.List;

import resource.ResourceUtils;

public class BottomEmojiDialog extends BottomSheetDialog {

    /**
     * Page views in pager order: index 0 is the history grid, later indexes are the full-list
     * pages; filled by setupEmojiPages and shared with EmojiPagerAdapter.
     */
    public List<View> pages = new ArrayList<>();
    public ImageView historyView;
    public ImageView allEmojiView;
    public ViewPager viewPager;
    public ImageView addPictureView;
    public ImageView switchKeyboardView;
    public ImageView addAtView;
    public ImageView keyboardDirView;
    public ImageView dynamicShopView;
    public ImageView voteView;

    public Context context;
    /**
     * Emoji codes used to slice the full-list pages; loaded once in the constructor before
     * initView builds the pages.
     */
    public ArrayList<Integer> emojiList;

    public OnEmojiActionListener listener;

    /**
     * The listener is assigned only after the other constructor has built everything, which works
     * because the click handlers read the field when a cell is tapped rather than capturing it.
     */
    public BottomEmojiDialog(@NonNull Context context, OnEmojiActionListener listener) {
        this(context, R.style.style_bottom_sheet);
        this.listener = listener;
    }

    public BottomEmojiDialog(Context context, int i) {
        super(context, i);
        this.context = context;
        emojiList = new EmojiData().getAllEmojiList();
        // Back-press cancelling is turned off here, while a touch outside the sheet still closes
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        initView(context);
        bindClickListeners();
    }

    // The last item of every page acts as the delete key
    public final void addDeleteKey(List<Integer> list) {
        // Appended after the emoji codes so it is always the last item; the click handlers treat
        // position size - 1 as delete, so anything added after this call would break that check.
        list.add(28);
    }

    /**
     * Builds a 7-column grid page per RecyclerView and appends each to pages, history first, so
     * the tab icons' indexes 0 and 1 match the history page and the first full page.
     */
    public final void setupEmojiPages() {
        RecyclerView historyRecyclerView = new RecyclerView(context);
        historyRecyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        EmojiAdapter emojiAdapter = new EmojiAdapter(R.layout.edit_item_emoji_layout);
        emojiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The last cell is the key added by addDeleteKey, so it is reported as a delete
                // instead of being turned into an emoji string.
                if (position == emojiAdapter.getData().size() - 1) {
                    if (listener != null) {
                        listener.onDeleteClick();
                    }
                } else {
                    Integer emojiCode = emojiAdapter.getData().get(position);
                    if (listener != null) {
                        listener.onEmojiSelected(EmojiUtils.toEmojiString(emojiCode));
                    }
                }
            }
        });
        // The history page shows the first 27 codes; with the delete key appended it holds 28
        // cells, four full rows of 7.
        List<Integer> subList = new EmojiData().getAllEmojiList().subList(0, 27);
        addDeleteKey(subList);
        emojiAdapter.setList(subList);
        historyRecyclerView.setAdapter(emojiAdapter);
        pages.add(historyRecyclerView);

        for (int i = 0; i < EmojiUtils.getPageCount(); i++) {
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
            EmojiAdapter pageAdapter = new EmojiAdapter(R.layout.edit_item_emoji_layout);
            pageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (position == pageAdapter.getData().size() - 1) {
                        if (listener != null) {
                            listener.onDeleteClick();
                        }
                    } else {
                        Integer emojiCode = pageAdapter.getData().get(position);
                        if (listener != null) {
                            listener.onEmojiSelected(EmojiUtils.toEmojiString(emojiCode));
                        }
                    }
                }
            });
            // Slices page i from the full list; for example, with a page size of 20 and 45 emojis,
            // page 2 spans 40 to 60, and the end is clamped to 45, giving 5 emojis plus the delete
            // key.
            int subStartIndex = i * EmojiUtils.getPageSize();
            int subEndIndex = (i + 1) * EmojiUtils.getPageSize();
            if (emojiList.size() < subEndIndex) {
                subEndIndex = emojiList.size();
            }


            // Copied into a new list so that appending the delete key does not change emojiList or
            // shift later slices.
            List < Integer > subEmojiList = new ArrayList<>(emojiList.subList(subStartIndex, subEndIndex));
            addDeleteKey(subEmojiList);
            pageAdapter.setList(subEmojiList);
            recyclerView.setAdapter(pageAdapter);
            pages.add(recyclerView);
        }
    }

    public final void bindClickListeners() {
        // Icon indexes follow the order of pages: 0 is history, 1 is the first full emoji page.
        historyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0);
            }
        });
        allEmojiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(1);
            }
        });
        keyboardDirView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the soft keyboard and closes the sheet, handing input back to the
                // keyboard.
                KeyboardUtils.toggleSoftInput();
                BottomEmojiDialog.this.dismiss();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlights the icon for the selected page, with c30 marking the active tab and
                // c10 the inactive one; every page after 0 counts as the all-emoji tab.
                if (position == 0) {
                    historyView.setBackgroundColor(SkinCompatResources.getColor(context, R.color.c30));
                    allEmojiView.setBackgroundColor(SkinCompatResources.getColor(context,R.color.c10));
                } else {
                    historyView.setBackgroundColor(SkinCompatResources.getColor(context, R.color.c10));
                    allEmojiView.setBackgroundColor(SkinCompatResources.getColor(context, R.color.c30));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.edit_dialog_bottom_emoji, null);
        setContentView(view);

        ((View) view.getParent()).setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
        addPictureView = (ImageView) view.findViewById(R.id.iv_bottom_emoji_add_picture);
        switchKeyboardView = (ImageView) view.findViewById(R.id.iv_bottom_emoji_switch_keyboard);
        addAtView = (ImageView) view.findViewById(R.id.iv_bottom_emoji_add_at);
        keyboardDirView = (ImageView) view.findViewById(R.id.iv_bottom_emoji_keyboard_dir);
        dynamicShopView = (ImageView) view.findViewById(R.id.iv_edit_dynamic_shop);
        voteView = (ImageView) view.findViewById(R.id.iv_edit_vote);
        viewPager = (ViewPager) view.findViewById(R.id.vp_bottom_emoji_page);
        historyView = (ImageView) view.findViewById(R.id.iv_bottom_emoji_history);
        allEmojiView = (ImageView) view.findViewById(R.id.iv_bottom_emoji_all);

        // Pages must exist before the adapter is created, because EmojiPagerAdapter reads the same
        // list for its count.
        setupEmojiPages();
        viewPager.setAdapter(new EmojiPagerAdapter(pages));
    }

    /**
     * Works at any time after construction, because initView has already found the icon views.
     */
    public BottomEmojiDialog setOnAddAtClickListener(View.OnClickListener onClickListener) {
        addAtView.setOnClickListener(onClickListener);
        return this;
    }

    public BottomEmojiDialog setOnAddPictureClickListener(View.OnClickListener onClickListener) {
        addPictureView.setOnClickListener(onClickListener);
        return this;
    }

    public BottomEmojiDialog setOnSwitchKeyboardClickListener(View.OnClickListener onClickListener) {
        switchKeyboardView.setOnClickListener(onClickListener);
        return this;
    }

    public BottomEmojiDialog setOnVoteClickListener(View.OnClickListener onClickListener) {
        voteView.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * Hands out pre-built views instead of creating them; each view is added to the container when
     * shown and removed when destroyed, since a view can have only one parent.
     */
    public class EmojiPagerAdapter extends PagerAdapter {
        public List<View> views;

        public EmojiPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return this.views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(this.views.get(position));
            return this.views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            container.removeView(this.views.get(position));
        }
    }

    public interface OnEmojiActionListener {
        void onDeleteClick();

        void onEmojiSelected(String emoji);
    }
}
