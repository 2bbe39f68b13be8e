/*
 * Shows a category list next to a container that holds one child list fragment per category id,
 * plus a search box whose results appear in the searchResult list. The presenter drives both
 * flows: onLazyInit asks for categories, which showCategoryList appends before opening index 0;
 * the search action asks for results, which showTopicList displays; join taps go to joinCircle,
 * and onJoinToggled flips the tapped row. Child fragments are created on first visit and cached by
 * category id, so later switches only hide and show them. topicListFromType picks the mode: with 0
 * a result tap opens topic details, with 1 the fragment posts EventBus events and feeds touched
 * lists to an enclosing bottom sheet behavior.
 */
package com.dorlenia.topic.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import skin.support.content.res.SkinCompatResources;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorlenia.basebean.bean.BottomSheetStateBean;
import com.dorlenia.basebean.resp.RespCategoryList;
import com.dorlenia.basebean.resp.RespSearchListCircleList;
import com.dorlenia.basebean.resp.RespTopicList;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.dialog.bottomsheet.CustomBottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dorlenia.common.widget.searchview.OnSearchClearListener;
import com.dorlenia.common.widget.searchview.OnSearchFocusListener;
import com.dorlenia.topic.R;
import com.dorlenia.topic.adapter.AllCircleAdapter;
import com.dorlenia.topic.contract.CircleAllContacts;
import com.dorlenia.topic.databinding.CircleFragmentCircleAllBinding;
import com.dorlenia.topic.presenter.CircleAllPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter.CategoryAdapter;

import holder.Holder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import resource.ResourceUtils;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/topic/CircleAllFragment")
public class CircleAllFragment
        extends BaseBindingFragment<CircleFragmentCircleAllBinding, CircleAllContacts.IView, CircleAllPresenter>
        implements CircleAllContacts.IView, CategoryAdapter.OnItemClickListener2 {

    /**
     * Filled from key_topic_list_from_type; 0 makes result taps open details, 1 makes them post an
     * event and turns on the bottom-sheet hooks.
     */
    @Autowired(name = "key_topic_list_from_type")
    int topicListFromType;
    /**
     * Handed to categoryAdapter.selectCategoryById once categories arrive.
     */
    @Autowired(name = "circle_detail_id")
    String circleDetailId;
    private CategoryAdapter categoryAdapter;
    /**
     * Backs categoryAdapter and is only appended to, so its indexes match adapter positions and
     * selectedCategoryIndex.
     */
    private List<RespCategoryList> categories = new ArrayList<>();
    private AllCircleAdapter circleAdapter;
    private View emptyView;
    /**
     * Backs circleAdapter; it is cleared and refilled in place, never replaced, so the adapter
     * keeps reading this same list.
     */
    private List<RespSearchListCircleList> searchResults = new ArrayList<>();
    /**
     * Page sent with every search; nothing in this class changes it, so each request asks for page
     * 0.
     */
    private int searchPage = 0;
    /**
     * Child list fragments keyed by category id; created in initView and filled by switchCategory.
     */
    private Map<String, Fragment> childFragments;
    private int selectedCategoryIndex = 0;
    /**
     * Row last tapped on a child view; onJoinToggled flips its join flag.
     */
    private RespSearchListCircleList selectedCircle;

    /**
     * Redraws only the selected category row and recolours the result list; the null checks let
     * this run before initView has built the adapter or binding.
     */
    @Override
    public void onDarkModeChanged(boolean lightMode) {
        if (categoryAdapter != null) {
            categoryAdapter.notifyItemChanged(categoryAdapter.getSelectedPosition());
        }
        if (binding != null) {
            if (lightMode) {
                binding.searchResult.setBackgroundColor(ResourceUtils.getColor(R.color.c9));
            } else {
                binding.searchResult.setBackgroundColor(ResourceUtils.getColor(R.color.c9_dark));
            }
        }
    }

    @Override
    public CircleAllPresenter createPresenter() {
        return new CircleAllPresenter(getContext());
    }

    @Override
    public CircleFragmentCircleAllBinding createBinding(LayoutInflater inflater) {
        return CircleFragmentCircleAllBinding.inflate(inflater);
    }

    /**
     * Empty text empties the backing list and notifies the adapter. Other text requests page
     * searchPage with 50 items.
     */
    private void searchCircles(String text) {
        if (TextUtils.isEmpty(text)) {
            if (searchResults != null) {
                searchResults.clear();
                circleAdapter.notifyDataSetChanged();
            }
            return;
        }
        getPresenter().searchTopics(text, searchPage, 50);
    }

    /**
     * Hides each cached child on the given transaction, found by walking categories rather than
     * the map, so only fragments whose id is still listed are hidden. Categories with an empty id
     * or no cached fragment are skipped.
     */
    private void hideChildFragments(FragmentTransaction transaction) {
        if (childFragments == null || childFragments.isEmpty()) {
            return;
        }
        int length = categories.size();
        for (int i = 0; i < length; i++) {
            if (TextUtils.isEmpty(categories.get(i).getId())) {
                continue;
            }
            if (childFragments.get(categories.get(i).getId()) == null) {
                continue;
            }
            Fragment e = childFragments.get(categories.get(i).getId());
            if (e != null) {
                transaction.hide(e);
            }
        }
    }

    /**
     * Asks the fragment cached for the selected category to reload its current page, and only when
     * that fragment is a CircleManagerListFragment; any other list is left alone.
     */
    private void refreshManagerList() {
        if (selectedCategoryIndex < 0 || selectedCategoryIndex > categories.size()) {
            return;
        }
        // Nothing is cached before the first switchCategory, so there is nothing to refresh.
        if (childFragments == null || childFragments.isEmpty()) {
            return;
        }
        Fragment e = childFragments.get(categories.get(selectedCategoryIndex).getId());
        if (e instanceof CircleManagerListFragment) {
            ((CircleManagerListFragment) e).refreshCurrentPage();
        }
    }

    /**
     * Records the index before the range check, so an out-of-range index is still stored. In one
     * transaction it then hides every cached child, builds the fragment for this category on first
     * visit and shows it.
     */
    private void switchCategory(int categoryIndex) {
        selectedCategoryIndex = categoryIndex;

        if (categoryIndex >= categories.size()) {
            return;
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        hideChildFragments(transaction);

        // childFragments must exist here; initView creates it.
        Fragment currentFragment = childFragments.get(categories.get(categoryIndex).getId());

        if (currentFragment == null) {
            String isTopicMaster = categories.get(categoryIndex).getIs_topic_master();
            // A manager list is built only outside mode 1, for the category with id "-1" whose
            // is_topic_master is "1"; for example id "-1" with master "0" gets a plain
            // AllCircleListFragment. The id is parsed with Integer.parseInt, so a non-numeric id
            // throws.
            if (topicListFromType != 1 && TextUtils.equals(categories.get(categoryIndex).getId(), "-1") && TextUtils.equals("1", isTopicMaster)) {
                currentFragment = (Fragment) ARouter.getInstance()
                        .build("/circle/CircleManagerListFragment")
                        .withInt("key_topic_list_type", Integer.parseInt(categories.get(categoryIndex).getId()))
                        .withInt("key_topic_list_from_type", topicListFromType)
                        .navigation();
            } else {
                currentFragment = (AllCircleListFragment) ARouter.getInstance()
                        .build("/topic/AllCircleListFragment")
                        .withInt("key_topic_list_type", Integer.parseInt(categories.get(categoryIndex).getId()))
                        .withInt("key_topic_list_from_type", topicListFromType)
                        .navigation();
            }

            // Cached before being added to container fl, so later switches find it and only show
            // it.
            childFragments.put(categories.get(categoryIndex).getId(), currentFragment);
            transaction.add(R.id.fl, currentFragment);
        }

        transaction.show(currentFragment);
        // Runs the change at once and is also allowed after the state has been saved.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Category tap from CategoryAdapter: closes the keyboard and ignores a tap on the index
     * already selected, so no transaction is rebuilt.
     */
    @Override
    public void onItemClick(View view, int categoryIndex) {
        if (KeyboardUtils.isSoftInputVisible(activity)) {
            KeyboardUtils.hideSoftInput(binding.parent);
        }
        if (categoryIndex == selectedCategoryIndex) {
            return;
        }
        switchCategory(categoryIndex);
    }

    /**
     * Never intercepts; each touch only tells the bottom sheet which list is scrolling. Attached
     * to both lists only in mode 1.
     */
    private RecyclerView.OnItemTouchListener searchTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            attachScrollingChild((RelativeLayout) binding.searchResult.getParent(), rv);
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    };

    // Hands the touched list to the enclosing bottom sheet's behavior.
    private void attachScrollingChild(View view, RecyclerView rv) {
        // Walks five parents up from the given view; the casts fix the expected nesting, so a
        // different hierarchy throws ClassCastException. The layout params of the last ancestor
        // carry the sheet's behavior.
        ViewGroup.LayoutParams layoutParams = ((FrameLayout) ((ConstraintLayout) ((FrameLayout) ((FrameLayout) ((FrameLayout) view.getParent())
                .getParent())
                .getParent())
                .getParent())
                .getParent())
                .getLayoutParams();
        // Without CoordinatorLayout params or a CustomBottomSheetBehavior the call does nothing.
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
            if (behavior instanceof CustomBottomSheetBehavior) {
                ((CustomBottomSheetBehavior) behavior).setScrollingChild(rv);
            }
        }
    }


    /**
     * Appends rather than replaces, so indexes stay tied to adapter positions. Index 0 is opened
     * before the adapter marks the category matching circleDetailId; with an empty list
     * switchCategory only records index 0.
     */
    @Override
    public void showCategoryList(List<RespCategoryList> categoryList) {
        categories.addAll(categoryList);
        categoryAdapter.notifyDataSetChanged();
        switchCategory(0);
        categoryAdapter.selectCategoryById(circleDetailId);
    }

    // Event code 148 asks the manager list to refresh.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Holder evt) {
        if (evt.getEventId() == 148) {
            refreshManagerList();
        }
    }


    /**
     * Shows the result list, closes the keyboard and replaces searchResults with the returned
     * page. topics.getList() must be non-null, and an empty page switches the adapter to the empty
     * view with the topic_not_find text.
     */
    @Override
    public void showTopicList(RespTopicList topics) {

        if (binding.searchResult.getVisibility() == View.GONE) {
            binding.searchResult.setVisibility(View.VISIBLE);
        }

        KeyboardUtils.hideSoftInput(binding.parent);

        searchResults.clear();
        if (topics.getList().size() == 0) {
            circleAdapter.setUseEmpty(true);
            circleAdapter.setEmptyView(emptyView);
        } else {
            searchResults.addAll(topics.getList());
        }


        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onJoinToggled(int position) {
        // Toggles the join flag of the circle last tapped on its join button. The row is rewritten
        // only for indexes from 0 to size - 1; any other value just flips the flag.
        if (selectedCircle == null) {
            return;
        }
        if (selectedCircle.isJoin()) {
            selectedCircle.setJoin(false);
        } else {
            selectedCircle.setJoin(true);
        }
        if (circleAdapter != null && position >= 0 && position < circleAdapter.getData().size()) {
            circleAdapter.setData(position, selectedCircle);
        }
    }

    /**
     * Uses categoryAdapter and circleAdapter, which initView creates, so both must already exist
     * when this runs.
     */
    @Override
    public void initListener() {
        super.initListener();
        categoryAdapter.setItemClickListener(this);
        binding.searchRl.setOnSearchFocusListener(new OnSearchFocusListener() {
            @Override
            public void searchFocusChange(View v, boolean hasFocus) {
                if (topicListFromType == 1) {
                    // Only when topicListFromType is 1 and the field gains focus, a
                    // collapsed-state BottomSheetStateBean is posted.
                    if (hasFocus)
                        EventBus.getDefault().post(new BottomSheetStateBean(BottomSheetBehavior.STATE_COLLAPSED));
                }
            }
        });
        binding.searchRl.getInputView().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search fires on the IME search action or a hardware Enter key. The text is
                // trimmed, so blank input clears the results instead of searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchCircles(binding.searchRl.getInputView().getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        binding.searchRl.setOnSearchClearListener(new OnSearchClearListener() {
            @Override
            public void onClearListener(View view) {
                clearSearch();
            }
        });

        circleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                binding.searchRl.lostFocus();
                RespSearchListCircleList topic = (RespSearchListCircleList) adapter.getData().get(position);
                switch (topicListFromType) {
                    case 0: {
                        // Mode 0: a row whose group_attr_auth is 0 only shows a toast, and any
                        // other row opens TopicDetailsActivity with its id. Modes other than 0 and
                        // 1 do nothing beyond dropping focus.
                        if (topic.getGroup_attr_auth() == 0) {
                            ToastUtils.showShort(ResourceUtils.getString(R.string.no_permission_to_view));
                            return;
                        }
                        ARouter.getInstance()
                                .build("/topic/TopicDetailsActivity")
                                .withString("key_shop_topic_id", topic.getId())
                                .navigation();
                        break;
                    }
                    case 1: {
                        // Mode 1: rows with topic_type -1 are ignored; any other row is posted
                        // wrapped in a Holder, and the search is then closed.
                        if (topic.getTopic_type() == -1) {
                            return;
                        }
                        EventBus.getDefault().post(new Holder<>(topic));
                        clearSearch();
                        break;
                    }
                }

            }
        });
        circleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                binding.searchRl.lostFocus();
                // Kept for onJoinToggled. It is replaced even when the checks below reject the tap.
                selectedCircle = (RespSearchListCircleList) adapter.getData().get(position);
                if (selectedCircle == null) {
                    return;
                }
                if (selectedCircle.getGroup_attr_auth() == 0) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.no_permission_to_join));
                    return;
                }
                // Rows without a gid stop here, and the gid must parse as an int.
                if (TextUtils.isEmpty(selectedCircle.getGid())) return;
                if (view.getId() == R.id.tv_topic_join) {
                    // The first argument is 1 when the circle is already joined and 0 when it is
                    // not; the row position goes to the presenter with it.
                    if (selectedCircle.isJoin()) {
                        getPresenter().joinCircle(1, Integer.parseInt(selectedCircle.getGid()), position);
                    } else {
                        getPresenter().joinCircle(0, Integer.parseInt(selectedCircle.getGid()), position);
                    }
                }
            }
        });
        // Only in mode 1 do both lists report touches to the bottom sheet.
        if (topicListFromType == 1) {
            binding.searchResult.addOnItemTouchListener(searchTouchListener);
            binding.categoryRv.addOnItemTouchListener(searchTouchListener);
        }

    }

    /**
     * Both adapters wrap the field lists directly, so later changes to categories and
     * searchResults only need notify calls.
     */
    @Override
    public void initView(View view) {
        // Gives the presenter the mode before any request is made.
        getPresenter().setSelectedCategory(topicListFromType);

        binding.categoryRv.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryAdapter = new CategoryAdapter(categories);
        binding.categoryRv.setAdapter(categoryAdapter);

        binding.searchResult.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.c9));
        binding.searchResult.setLayoutManager(new LinearLayoutManager(activity));
        circleAdapter = new AllCircleAdapter(searchResults, topicListFromType, -1);
        binding.searchResult.setAdapter(circleAdapter);
        circleAdapter.addChildClickViewIds(R.id.tv_topic_join);
        ((SimpleItemAnimator) binding.searchResult.getItemAnimator()).setSupportsChangeAnimations(false);
        childFragments = new HashMap<>();
        // Inflated once with no parent and reused for every empty result.
        emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_empty_textview, null);
        TextView emptyTv = emptyView.findViewById(R.id.tv_empty_desc);
        emptyTv.setText(ResourceUtils.getString(R.string.topic_not_find));
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isArouterEnabled() {
        return true;
    }

    /**
     * Category loading starts here rather than in initView; showCategoryList is the view method
     * that displays them.
     */
    @Override
    public void onLazyInit() {
        getPresenter().loadCategories();
    }

    /**
     * Drops focus, empties the results and hides the list; used by the clear button and after a
     * mode-1 row tap.
     */
    public void clearSearch() {
        binding.searchRl.lostFocus();
        searchResults.clear();
        circleAdapter.notifyDataSetChanged();
        if (binding.searchResult.getVisibility() == View.VISIBLE) {
            binding.searchResult.setVisibility(View.GONE);
        }
    }
}
