/*
 * Shows the user's favorites folders in a pull-to-refresh list and lets them create, rename and
 * delete folders. In normal mode, tapping a row opens its contents and the top-right button opens
 * the create dialog. A long press switches the adapter into edit mode: pull-to-refresh is
 * disabled, the button becomes "done", the edit/delete bar appears, and taps only set the
 * adapter's selected position. The rename and delete actions, and their callbacks showCollection
 * and onFavoriteDeleted, all act on that selected position. The list is reloaded in initData, on
 * pull-to-refresh, after a folder is added, when a delete empties the list, and on resume after a
 * CollectionEvent.
 */
package com.dorlenia.user.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import refresh.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.event.CollectionEvent;
import com.dorlenia.basebean.resp.RespCollection;
import com.dorlenia.basebean.resp.RespFavoritesData;
import com.dorlenia.basebean.resp.RespFavoritesList;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.dialog.AddFavoritesTypeDialog;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;
import com.dorlenia.common.presenter.FavoritesPresenter;
import com.dorlenia.common.presenter.contracts.FavoritesContracts;
import com.dorlenia.user.R;
import com.dorlenia.user.adapter.MyCollectionAdapter;
import com.dorlenia.user.databinding.MyCollectionActivityBinding;

import app.support.CollectionUtils;
import skin.support.content.res.SkinCompatResources;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import resource.ResourceUtils;

/**
 * Description : 我的收藏
 */
@Route(path = "/user/MyCollectionActivity")
public class MyCollectionActivity extends BaseBindingActivity<MyCollectionActivityBinding, FavoritesContracts.IView, FavoritesPresenter> implements FavoritesContracts.IView, AddFavoritesTypeDialog.FavoriteNameListener {

    /**
     * Created on the first delete tap and reused after that; onDestroy only drops the reference.
     */
    public TwoOptionDialog deleteDialog; //删除弹出框
    /**
     * Shared by the create flow (type 1) and the rename flow (type 2); either result comes back
     * through onSubmit with that type.
     */
    public AddFavoritesTypeDialog addDialog; //新建或者编辑对话框
    /**
     * Built in initView; the listeners attached in initListener and every presenter callback
     * dereference it.
     */
    public MyCollectionAdapter adapter;
    /**
     * Set by the CollectionEvent handler and cleared in onResume, so any number of events before
     * the screen returns cause one reload.
     */
    public boolean isNeedRefresh = false;

    /**
     * Delivered on the main thread, and only because isEventBusEnabled returns true. Any non-null
     * event just marks the list stale; the reload waits for onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CollectionEvent(CollectionEvent value) {
        if (value != null) {
            isNeedRefresh = true;
        }
    }

    @Override
    public void showDialog(String title, String msg) {
        // Also hides the spinner started in onSubmit, so a failed create or rename does not leave
        // it running.
        super.showDialog(title, msg);
        hideLoading();
    }

    //收藏夹修改成功后刷新对应条目
    @Override
    public void showCollection(RespCollection data) {
        hideLoading();
        if (adapter.getSelectedPosition() != -1) {
            if (adapter.getData().get(adapter.getSelectedPosition()) != null) {
                RespFavoritesData respFavoritesData = adapter.getData().get(adapter.getSelectedPosition());
                respFavoritesData.setId(data.getCollection_id());
                respFavoritesData.setName(data.getCollection_name());
                adapter.getData().set(adapter.getSelectedPosition(), respFavoritesData);
                adapter.notifyItemChanged(adapter.getSelectedPosition());
            }
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setToolbarVisibility(View.GONE);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onFavoriteAddedOrRemoved() {

    }

    /**
     * Removes the row at the current selected position, not a row looked up by the deleted id. The
     * selection must therefore still point at the confirmed row when this runs.
     */
    @Override
    public void onFavoriteDeleted() {
        if (adapter.getSelectedPosition() != -1) { //有选择
            if (adapter.getData().get(adapter.getSelectedPosition()) != null) {
                RespFavoritesData respFavoritesData = adapter.getData().get(adapter.getSelectedPosition());
                // Selection is cleared before removal. Removing index 2 of 4 shifts the old index
                // 3 into slot 2, which would otherwise show as selected.
                adapter.setSelectedPosition(-1);
                adapter.remove(respFavoritesData);
                // The last folder is gone: leave edit mode with the same steps as the done button,
                // then reload from the presenter.
                if (adapter.getData().size() == 0) {
                    adapter.setEditMode(false);
                    adapter.setSelectedPosition(-1);
                    binding.refreshList.smartRefreshLayout.setEnableRefresh(true);
                    binding.fmEdit.setVisibility(View.GONE);
                    binding.ivEdit.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.ic_collect_add));
                    getPresenter().loadFavorites();
                }
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        //返回
        RxView.clicks(binding.ivBack).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBackPressed();
            }
        });
        //新建 / 完成编辑
        RxView.clicks(binding.ivEdit).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (adapter.isEditMode()) {
                    binding.ivEdit.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.ic_collect_add));
                    binding.fmEdit.setVisibility(View.GONE);
                    binding.refreshList.smartRefreshLayout.setEnableRefresh(true);
                    adapter.setSelectedPosition(-1);
                    adapter.setEditMode(false);
                    adapter.notifyDataSetChanged();
                } else {
                    if (addDialog == null) {
                        addDialog = new AddFavoritesTypeDialog(activity);
                    }
                    // Guards against stacking a second show on a dialog that is already open.
                    if (addDialog.isShowing()) return;
                    addDialog.showCreate(MyCollectionActivity.this, 1);
                }
            }
        });
        //长按进入编辑
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter1, @NonNull View view, int position) {
                // Already in edit mode: ignore. Returning false leaves the press unconsumed, so
                // the click that follows on release runs with edit mode now on and selects the
                // pressed row.
                if (adapter.isEditMode()) return false;
                binding.refreshList.smartRefreshLayout.setEnableRefresh(false);
                binding.ivEdit.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.ic_edit_done));
                binding.fmEdit.setVisibility(View.VISIBLE);
                adapter.setEditMode(true);
                adapter.notifyDataSetChanged();
                return false;
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
                // In edit mode a tap only moves the selection. The full redraw clears the old
                // highlight as well as drawing the new one.
                if (adapter.isEditMode()) {
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                } else {
                    // Outside edit mode, the row's data object is passed as a parcelable under
                    // "collection_data" to the content screen.
                    if (CollectionUtils.isNotEmpty(adapter.getData()) && adapter.getData().get(position) != null) {
                        ARouter.getInstance().build("/user/CollectionContentActivity").withParcelable("collection_data", adapter.getData().get(position)).navigation();
                    }
                }

            }
        });
        //编辑
        RxView.clicks(binding.tvEdit).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Rename needs a selected row. The dialog is prefilled with that row's name, and
                // onSubmit re-reads the selection to get the id.
                if (adapter.getSelectedPosition() != -1) { //有选择
                    if (adapter.getData().get(adapter.getSelectedPosition()) != null) {
                        RespFavoritesData respFavoritesData = adapter.getData().get(adapter.getSelectedPosition());
                        if (addDialog == null) {
                            addDialog = new AddFavoritesTypeDialog(activity);
                        }
                        if (addDialog.isShowing()) return;
                        addDialog.showEdit(MyCollectionActivity.this, 2, respFavoritesData.getName());
                    }
                }
            }
        });
        //删除
        RxView.clicks(binding.tvDelete).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (adapter.getSelectedPosition() != -1) { //有选择
                    if (adapter.getData().get(adapter.getSelectedPosition()) != null) {
                        RespFavoritesData respFavoritesData = adapter.getData().get(adapter.getSelectedPosition());
                        if (deleteDialog == null) {
                            deleteDialog = new TwoOptionDialog(activity);
                        }
                        if (deleteDialog.isShowing()) return;
                        // The arguments run message, cancel listener and label, then confirm
                        // listener and label. Cancel only dismisses; confirm dismisses and sends
                        // the delete request.
                        deleteDialog.show(ResourceUtils.getString(R.string.delete_collection_tips), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        deleteDialog.dismiss();
                                    }
                                }, ResourceUtils.getString(R.string.common_cancel),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        deleteDialog.dismiss();
                                        // The id was read when the dialog opened. Success comes
                                        // back through onFavoriteDeleted, which removes the currently
                                        // selected row.
                                        getPresenter().deleteFavorite(respFavoritesData.getId());
                                    }
                                }, ResourceUtils.getString(R.string.common_sure));
                    }
                }
            }
        });
        //下拉刷新
        binding.refreshList.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes after a fixed 300 ms, whether or not the reload has
                // answered yet.
                getPresenter().loadFavorites();
                refreshLayout.finishRefresh(300);
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.clTitle.getLayoutParams();
        // Places the custom title row below the status bar: the top margin is the status bar
        // height plus the dp_10 dimension.
        params.topMargin = (int) (DeviceUtils2.getStatusBarHeight(activity) + ResourceUtils.getDimension(R.dimen.dp_10));
        binding.clTitle.setLayoutParams(params);
        // Load-more is off: showFavoritesList replaces the whole list in one call, so there is no
        // paging.
        binding.refreshList.smartRefreshLayout.setEnableLoadMore(false);
        adapter = new MyCollectionAdapter();
        binding.refreshList.rvBaseList.setAdapter(adapter);
        binding.refreshList.rvBaseList.setLayoutManager(new LinearLayoutManager(activity));
    }

    //创建或者编辑收藏夹名称
    @Override
    public void onSubmit(String name, int type) {
        // The spinner is hidden by showCollection, showDialog or onFavoriteAdded.
        showDefaultLoading();
        // Type 1 creates a folder with the given name. Type 2 renames the selected row by its id.
        if (type == 1) {
            getPresenter().addFavorite(name);
        } else if (type == 2) {
            if (adapter.getSelectedPosition() != -1) { //有选择
                if (adapter.getData().get(adapter.getSelectedPosition()) != null) {
                    RespFavoritesData item = adapter.getData().get(adapter.getSelectedPosition());
                    getPresenter().editFavorite(item.getId(), name);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (addDialog != null) {
            addDialog = null;
        }
        if (deleteDialog != null) {
            deleteDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter check skips the reload if none exists yet. Clearing the flag afterwards
        // keeps the next resume from reloading again.
        if (isNeedRefresh && getPresenter() != null) {
            getPresenter().loadFavorites();
            isNeedRefresh = false;
        }

    }

    @Override
    public MyCollectionActivityBinding createContentBinding() {
        return MyCollectionActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public FavoritesPresenter createPresenter() {
        return new FavoritesPresenter();
    }

    @Override
    public FavoritesContracts.IView getMvpView() {
        return this;
    }

    @Override
    public void showFavoritesList(RespFavoritesList data) {
        // Replaces every row with the response list.
        adapter.setList(data.getList());
    }

    @Override
    public void initData() {
        super.initData();
        // First load of the folder list.
        getPresenter().loadFavorites();
    }

    @Override
    public void onFavoriteAdded() {
        hideLoading();
        // The new folder appears only through this reload; nothing is inserted locally.
        getPresenter().loadFavorites();
    }
}
