/*
 * Drives a topic picker shown inside a bottom sheet. Topic types from the presenter fill the left
 * list, and searches fill the right list, which is replaced on the first page and appended to on
 * later pages. Picking a type, typing a search, clearing the input or loading more each sets
 * presenter state and then calls searchTopics. A picked result is either posted on EventBus or, if
 * it is the create-new entry, sent to the presenter for checking. initView builds both adapters,
 * and initListener depends on them already existing.
 */
package com.dorlenia.edit.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import holder.Holder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norberex.edit.R;
import com.norberex.edit.databinding.EditFragmentAddTopicBinding;
import com.dorlenia.basebean.bean.BottomSheetStateBean;
import com.dorlenia.basebean.resp.RespGetTopicType;
import com.dorlenia.basebean.resp.RespSearchTopic;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.dialog.bottomsheet.CustomBottomSheetBehavior;
import com.dorlenia.common.widget.searchview.OnSearchClearListener;
import com.dorlenia.common.widget.searchview.OnSearchFocusListener;
import com.dorlenia.edit.adapter.AddTopicLeftAdapter;
import com.dorlenia.edit.adapter.AddTopicRightAdapter;
import com.dorlenia.edit.contract.AddTopicContract;
import com.dorlenia.edit.presenter.AddTopicPresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

import refresh.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

import resource.ResourceUtils;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class AddTopicFragment extends BaseBindingFragment<EditFragmentAddTopicBinding, AddTopicContract.IView, AddTopicPresenter> implements AddTopicContract.IView {

    /**
     * Holds the topic types shown on the left and remembers which row is highlighted through
     * setSelectedPosition.
     */
    public AddTopicLeftAdapter leftAdapter;

    /**
     * Holds search results; showSearchTopics replaces its data for the first page and appends for
     * any later page.
     */
    public AddTopicRightAdapter rightAdapter;


    @Override
    public AddTopicPresenter createPresenter() {
        return new AddTopicPresenter();
    }

    @Override
    public EditFragmentAddTopicBinding createBinding(LayoutInflater inflater) {
        return EditFragmentAddTopicBinding.inflate(inflater);
    }

    // Hands the touched list to the bottom sheet behavior that hosts this layout
    public final void attachScrollView(View attachedView, RecyclerView targetListView) {
        // Climbs exactly two parents, which must be a FrameLayout and then a LinearLayout, or the
        // casts throw ClassCastException. The list is handed over only when that LinearLayout's
        // params carry a CustomBottomSheetBehavior; otherwise nothing happens.
        ViewGroup.LayoutParams layoutParams = ((LinearLayout) ((FrameLayout) attachedView.getParent()).getParent()).getLayoutParams();
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
            if (behavior != null && behavior instanceof CustomBottomSheetBehavior) {
                ((CustomBottomSheetBehavior) behavior).setScrollingChild(targetListView);
            }
        }
    }

    @Override
    public void showTopicTypes(List<RespGetTopicType> respGetTopicTypes) {
        // Replaces the whole type list rather than appending.
        leftAdapter.setList(respGetTopicTypes);
    }

    @Override
    public void setTopicTypesVisibility(int visibility) {
        binding.rvAddTopicLeft.setVisibility(visibility);
    }

    @Override
    public void onTopicChecked() {
        // Called when the new topic's title passed the presenter's check; the topic is then
        // created from the current trimmed input.
        getPresenter().createTopic(getSearchText());
    }

    /**
     * Registers listeners on leftAdapter and rightAdapter, so initView must have created them
     * first or these calls throw NullPointerException.
     */
    @Override
    public void initListener() {
        super.initListener();

        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RespGetTopicType item = (RespGetTopicType) adapter.getData().get(position);

                // The type is set before searching so the reload uses the newly picked type; the
                // keyword is empty, so any typed text is ignored here.
                getPresenter().setTopicType(item.getType());
                getPresenter().searchTopics(false, "");

                // The highlight moves after the request is sent and does not wait for results.
                leftAdapter.setSelectedPosition(position);
            }
        });

        rightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RespSearchTopic.SearchTopicBean sourceBean = (RespSearchTopic.SearchTopicBean) adapter.getData().get(position);

                // The create-new entry is recognised only by its group name matching the localized
                // create_new_topic string, not by a flag. Its title is what goes to submitTopic.
                if (TextUtils.equals(ResourceUtils.getString(R.string.create_new_topic), sourceBean.getGroupName())) {
                    getPresenter().submitTopic(sourceBean.getTitle());
                } else {
                    // Any other result is wrapped in a Holder and posted on the default EventBus;
                    // this fragment does nothing further with it.
                    EventBus.getDefault().post(new Holder<>(sourceBean));
                }
            }
        });

        binding.srlAddTopicRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before searching, so when results come back isFirstPage is
                // false and they are appended.
                getPresenter().nextPage();
                getPresenter().searchTopics(false, "");

                // The load-more spinner is stopped right away rather than when the results arrive.
                binding.srlAddTopicRefresh.finishLoadMore();
            }
        });

        binding.svAddTopicInput.setOnSearchFocusListener(new OnSearchFocusListener() {
            @Override
            public void searchFocusChange(View view, boolean focus) {
                if (focus) {
                    // Only gaining focus posts the collapse request; losing focus posts nothing.
                    EventBus.getDefault().post(new BottomSheetStateBean(BottomSheetBehavior.STATE_COLLAPSED));
                }
            }
        });

        binding.svAddTopicInput.getInputView().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME search action or a hardware Enter key; event is null for
                // plain IME actions, hence the check. The type is reset to -1 before searching
                // with the trimmed text, and returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    getPresenter().setTopicType(-1);
                    getPresenter().searchTopics(true, getSearchText());
                    return true;
                }
                return false;
            }
        });

        // RxBinding emits the current text when subscribed as well as on each change. Only an
        // empty value triggers a reload of types plus an unfiltered search; non-empty typing waits
        // for the search action.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.svAddTopicInput.getInputView()).as(bindLifecycle()).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (TextUtils.isEmpty(charSequence)) {
                    getPresenter().loadTopicTypes();
                    getPresenter().searchTopics(false, "");
                }
            }
        });

        binding.svAddTopicInput.setOnSearchClearListener(new OnSearchClearListener() {
            @Override
            public void onClearListener(View view) {
                // Clearing restores the same state as emptying the input by hand: types reloaded
                // and an unfiltered search.
                getPresenter().loadTopicTypes();
                getPresenter().searchTopics(false, "");
            }
        });

        // Both lists share one listener, so whichever list is touched becomes the bottom sheet's
        // scrolling child.
        binding.rvAddTopicLeft.addOnItemTouchListener(touchListener);
        binding.rvAddTopicRight.addOnItemTouchListener(touchListener);
    }

    @Override
    public void initView(View rootView) {
        binding.rvAddTopicLeft.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        leftAdapter = new AddTopicLeftAdapter(R.layout.edit_item_add_topic_left_layout);
        binding.rvAddTopicLeft.setAdapter(leftAdapter);

        binding.rvAddTopicRight.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rightAdapter = new AddTopicRightAdapter(R.layout.edit_item_add_topic_right_layout);
        binding.rvAddTopicRight.setAdapter(rightAdapter);
    }

    /**
     * onInterceptTouchEvent runs for every touch that reaches a list. Returning false means it
     * never takes the event; its only effect is re-attaching that list.
     */
    public RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            attachScrollView(binding.clAddTopicLayout, rv);
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) { }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }
    };

    @Override
    public void onLazyInit() {
        // The first lazy load fetches the types and an unfiltered first page of topics.
        getPresenter().loadTopicTypes();
        getPresenter().searchTopics(false, "");
    }

    @Override
    public void showSearchTopics(List<RespSearchTopic.SearchTopicBean> searchTopicBeans) {
        // Relies on the presenter's page state: after nextPage, isFirstPage is false and results
        // are appended.
        if (getPresenter().isFirstPage()) {
            rightAdapter.setList(searchTopicBeans);
        } else {
            rightAdapter.addData(searchTopicBeans);
        }
    }

    public final String getSearchText() {
        // Trims surrounding whitespace, so "  cats " becomes "cats". This value feeds both the
        // search action and onTopicChecked.
        return binding.svAddTopicInput.getInputView().getText().toString().trim();
    }
}
