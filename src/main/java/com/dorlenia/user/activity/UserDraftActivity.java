/*
 * Lists the locally stored work drafts in a grid under a row of type tabs with counts, and lets
 * the user open a draft in its editor or select and delete drafts. loadDrafts runs on each resume
 * and on event 137; it refills allDrafts from DraftManager, rebuilds the tabs and resets the tab,
 * filter and selection. A type tab fills filteredDrafts from allDrafts by each draft's videoPath.
 * The edit button toggles the adapter's select mode, in which taps fill selectedDrafts. Deleting
 * removes the selection from the lists, updates the tab counts and saves the remaining drafts as
 * JSON.
 */
package com.dorlenia.user.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.StatusBarUtils;
import com.dorlenia.basebean.entity.TitleEntity;
import com.dorlenia.common.base.ui.BaseUIActivity;
import com.dorlenia.user.R;
import com.dorlenia.user.adapter.CollectionTitleAdapter;
import com.dorlenia.user.adapter.UserDraftAdapter;
import com.dorlenia.user.databinding.MyActivityUserDraftBinding;

import skin.support.content.res.SkinCompatResources;

import holder.Holder;

import draft.DraftManager;
import draft.WorkDraft;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import resource.ResourceUtils;

@Route(path = "/user/UserDraftActivity")
public class UserDraftActivity extends BaseUIActivity<MyActivityUserDraftBinding> {

    /**
     * Every draft read from DraftManager; the first tab shows this list, and deletions remove
     * drafts from it before it is saved.
     */
    public final List<WorkDraft> allDrafts = new ArrayList<>();
    /**
     * Drafts marked in select mode; taps and the edit toggle change a draft's published flag and
     * its membership here together.
     */
    public final List<WorkDraft> selectedDrafts = new ArrayList<>();
    public final List<TitleEntity> titleEntities = new ArrayList<>();
    /**
     * Drafts of the selected type tab, used only while sortType is not 0.
     */
    public final List<WorkDraft> filteredDrafts = new ArrayList<>();
    /**
     * Type code of the selected tab, parsed from its TitleEntity type: 0 for all, or 3, 2 or 1 for
     * the type tabs built in buildTitles.
     */
    public int sortType = 0;

    public CollectionTitleAdapter titleAdapter;
    public UserDraftAdapter draftAdapter;

    @Override
    public MyActivityUserDraftBinding createContentBinding() {
        return MyActivityUserDraftBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The base toolbar is hidden and the toolbar from the layout binding is used instead.
        setToolbarVisibility(View.GONE);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Holder holder) {
        switch (holder.getEventId()) {
            case 137:
                loadDrafts();
                break;
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        // Each click stream keeps only the first click in each second and is bound to the activity
        // lifecycle. draftAdapter and titleAdapter, used below, are created in initView, which
        // must have run first.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.tbRightEdit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle()).subscribe(this::onEditToggle);

        draftAdapter.setOnItemClickListener(this::onDraftClick);

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.tvDelNum)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(this::onDeleteSelected);

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.tbBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClick);

        titleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the tab that is already selected does nothing.
                if (titleAdapter.getSelectedIndex() == position) {
                    return;
                }
                titleAdapter.setSelectedIndex(position);
                // The tab's type string becomes the sort code, e.g. tab type "3" gives 3, and
                // filterByType(3) then shows the drafts whose videoPath is "3" or "4".
                sortType = Integer.parseInt(titleAdapter.getData().get(titleAdapter.getSelectedIndex()).getType());
                if (sortType == 0) {
                    // The first tab shows allDrafts again and drops the previous filter result.
                    draftAdapter.setList(allDrafts);
                    if (filteredDrafts.size() > 0) {
                        filteredDrafts.clear();
                    }
                } else {
                    filterByType(sortType);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.toolbar.getLayoutParams();
        // Because the base toolbar is hidden, the layout's toolbar is pushed down by the status
        // bar height so it is not drawn under the status bar.
        lp.topMargin = StatusBarUtils.getStatusBarHeight(activity);
        binding.toolbar.setLayoutParams(lp);

        draftAdapter = new UserDraftAdapter();
        binding.rvBaseList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rvBaseList.setAdapter(draftAdapter);

        titleAdapter = new CollectionTitleAdapter();
        binding.rvSortType.setAdapter(titleAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        binding.rvSortType.setLayoutManager(linearLayoutManager);
    }

    public final void updateDeleteButton() {
        // With a selection the button takes color c11 and text carrying the count, e.g. 2 selected
        // drafts format the number 2 into the string; with none it takes c29 and the plain text.
        if (selectedDrafts.size() > 0) {
            binding.tvDelNum.setTextColor(ResourceUtils.getColor(R.color.c11));
            binding.tvDelNum.setText(ResourceUtils.getString(R.string.draft_delete_with_num, selectedDrafts.size()));
        } else {
            binding.tvDelNum.setTextColor(ResourceUtils.getColor(R.color.c29));
            binding.tvDelNum.setText(ResourceUtils.getString(R.string.draft_delete));
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drafts are reloaded on every resume, so returning from an editor shows the stored drafts
        // again and resets the tab and the selection.
        loadDrafts();
    }

    public final void loadDrafts() {
        allDrafts.clear();
        // No stored drafts reads as null.
        List<WorkDraft> drafts = DraftManager.getInstance().getDrafts();
        if (drafts != null) {
            allDrafts.addAll(drafts);
        }
        draftAdapter.setList(allDrafts);

        // The tabs are rebuilt from the fresh counts, and the view returns to the first tab with
        // sort code 0, no filter and no selection.
        titleEntities.clear();
        buildTitles(titleEntities);
        titleAdapter.setList(titleEntities);
        titleAdapter.setSelectedIndex(0);
        sortType = 0;
        filteredDrafts.clear();
        selectedDrafts.clear();
        updateDeleteButton();
    }

    public final void buildTitles(List<TitleEntity> titles) {
        // Counts drafts per type by videoPath and appends four tabs to the given list without
        // clearing it, so callers clear it first. E.g. paths "3", "4", "6" and "9" give all 4,
        // video 2, article 1 and dynamic 0; a draft with any other path counts only under all.
        int videoCount = 0, articleCount = 0, dynamicCount = 0;
        for (WorkDraft draft : allDrafts) {
            if (TextUtils.equals("3", draft.getVideoPath())
                    || TextUtils.equals("4", draft.getVideoPath())) {

                videoCount++;
            } else if (TextUtils.equals("6", draft.getVideoPath())) {

                articleCount++;
            } else if (TextUtils.equals("1", draft.getVideoPath())) {

                dynamicCount++;
            }
        }
        // Tab types differ from the videoPath values they count: the article tab has type "2" but
        // counts path "6", and filterByType works with these tab types.
        titles.add(new TitleEntity("0", ResourceUtils.getString(R.string.common_all), allDrafts.size()));
        titles.add(new TitleEntity("3", ResourceUtils.getString(R.string.video), videoCount));
        titles.add(new TitleEntity("2", ResourceUtils.getString(R.string.article), articleCount));
        titles.add(new TitleEntity("1", ResourceUtils.getString(R.string.common_dynamic), dynamicCount));
    }

    public final void filterByType(int sortType) {
        // Maps the tab type to videoPath values: 3 matches "3" or "4", 2 matches "6" and 1 matches
        // "1". With 0 nothing matches, the filtered list ends empty and the adapter is left
        // unchanged.
        filteredDrafts.clear();
        for (WorkDraft draft : allDrafts) {
            if (sortType == 3 && (TextUtils.equals("3", draft.getVideoPath()) || TextUtils.equals("4", draft.getVideoPath()))) {

                filteredDrafts.add(draft);
            } else if (sortType == 2 && TextUtils.equals("6", draft.getVideoPath())) {

                filteredDrafts.add(draft);
            } else if (sortType == 1 && TextUtils.equals("1", draft.getVideoPath())) {

                filteredDrafts.add(draft);
            }
        }
        if (sortType != 0) {
            draftAdapter.setList(filteredDrafts);
        }
    }

    private void onEditToggle(Object o) throws Exception {
        if (draftAdapter != null) {
            // Leaving select mode unmarks every selected draft and empties the selection; entering
            // it only swaps the icon and shows the delete button.
            if (draftAdapter.isSelectMode()) {
                if (selectedDrafts.size() > 0) {
                    for (WorkDraft d : selectedDrafts) {
                        d.setPublished(false);
                    }
                    selectedDrafts.clear();
                }
                draftAdapter.setSelectMode(false);
                binding.tbRightEdit.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.ic_edit_pencil));
                binding.tvDelNum.setVisibility(View.GONE);
            } else {
                draftAdapter.setSelectMode(true);
                binding.tbRightEdit.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.ic_edit_done));
                binding.tvDelNum.setVisibility(View.VISIBLE);
            }
            // A full redraw follows because each item's look depends on the adapter's select mode.
            draftAdapter.notifyDataSetChanged();
        }
    }

    private void onDraftClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the list the adapter currently shows, which on a type tab is
        // filteredDrafts.
        WorkDraft draft = draftAdapter.getData().get(position);
        if (draftAdapter.isSelectMode()) {
            // In select mode a tap flips the draft's published flag and adds the draft to
            // selectedDrafts or removes it, then redraws that item and the delete button.
            if (draft.isPublished()) {
                draft.setPublished(false);
                selectedDrafts.remove(draft);
            } else {
                draft.setPublished(true);
                selectedDrafts.add(draft);
            }
            draftAdapter.setData(position, draft);
            updateDeleteButton();
        } else {
            // Outside select mode the videoPath picks the editor route, and each editor gets the
            // from-draft flag and the tapped position. A draft with any other path opens nothing.
            if (TextUtils.equals("3", draft.getVideoPath()) || TextUtils.equals("4", draft.getVideoPath())) {
                // 视频 草稿
                ARouter.getInstance()
                        .build("/edit/EditVideoWorkActivity")
                        .withBoolean("key_edit_submit_from_draft", true)
                        .withInt("key_update_position", position)
                        .navigation();

            } else if (TextUtils.equals("6", draft.getVideoPath())) {
                // 文章 草稿
                ARouter.getInstance()
                        .build("/edit/EditArticleActivity")
                        .withBoolean("key_edit_submit_from_draft", true)
                        .withInt("key_update_position", position)
                        .navigation();
            } else if (TextUtils.equals("1", draft.getVideoPath())) {
                // 动态 草稿
                ARouter.getInstance()
                        .build("/edit/EditDynamicActivity")
                        .withBoolean("key_edit_submit_from_draft", true)
                        .withInt("key_update_position", position)
                        .navigation();
            }
        }
    }

    private void onDeleteSelected(Object o) throws Exception {
        // An empty selection leaves everything as it is.
        if (selectedDrafts.size() == 0) {
            return;
        }

        // Selected drafts are removed from allDrafts, and on a type tab from filteredDrafts as
        // well, before the adapter is given the list for the current tab.
        for (WorkDraft d : selectedDrafts) {
            allDrafts.remove(d);
            if (sortType != 0) {
                filteredDrafts.remove(d);
            }
        }

        if (sortType != 0) {
            draftAdapter.setList(filteredDrafts);
        } else {
            draftAdapter.setList(allDrafts);
        }

        // On the "all" tab every count is rebuilt. On a type tab that tab's count is set to the
        // number of filtered drafts left, and the "all" count to the number of drafts left.
        if (sortType == 0) {
            titleEntities.clear();
            buildTitles(titleEntities);
            titleAdapter.setList(titleEntities);
        } else {
            // E.g. five drafts with three on the video tab: deleting one there leaves the video
            // count at 2 and the all count at 4, while the other type counts are not recomputed.
            TitleEntity selectEntity = titleAdapter.getData().get(titleAdapter.getSelectedIndex());
            selectEntity.setContent_count(filteredDrafts.size());
            titleAdapter.setData(titleAdapter.getSelectedIndex(), selectEntity);
            TitleEntity allEntity = titleAdapter.getData().get(0);
            allEntity.setContent_count(allDrafts.size());
            titleAdapter.setData(0, allEntity);
        }

        selectedDrafts.clear();
        updateDeleteButton();
        // The remaining drafts are written as Gson JSON under "key_works_draft" once the lists and
        // counts are updated. The selection is cleared just before, so the delete button shows its
        // empty state.
        DataSaveUtils.getInstance().put("key_works_draft", GsonUtils.toJson(allDrafts));
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }
}
