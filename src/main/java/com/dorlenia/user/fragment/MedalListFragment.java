/*
 * Shows a person's medal types in a refresh-style list with both refresh and load-more turned off,
 * so one request fills it. createAdapter and createItemDecoration supply the list's adapter and
 * spaced divider. onLazyInit asks MedalListPresenter for the types, which come back through
 * showMedalTypes, and onDestroyView removes the divider again.
 */
package com.dorlenia.user.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespMedalType;
import com.dorlenia.common.base.BaseRefreshFragment;
import com.dorlenia.user.R;
import com.dorlenia.user.adapter.MedalTypeAdapter;
import com.dorlenia.user.contract.MedalListContract;
import com.dorlenia.user.presenter.MedalListPresenter;

import app.decoration.ListDividerDecoration;

import java.util.List;

import resource.ResourceUtils;

@Route(path = "/user/MedalListFragment")
public class MedalListFragment extends BaseRefreshFragment<MedalListContract.IView, MedalListPresenter>
        implements MedalListContract.IView {
    @Autowired(name = "key_person_uid")
    public String personUid;
    @Autowired(name = "key_medal_type")
    public int medalType;

    public MedalTypeAdapter adapter;

    @Override
    public boolean isDecorationEnabled() {
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean isArouterEnabled() {
        return true;
    }

    public ListDividerDecoration itemDecoration;

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // The divider gets the dp_16 dimension as one argument, and its spacing is set to 16dp
        // converted to pixels.
        itemDecoration = new ListDividerDecoration(activity, ResourceUtils.getDimension(R.dimen.dp_16));
        itemDecoration.setSpacing(DeviceUtils2.dpToPx(16.0F));
        return itemDecoration;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The adapter receives personUid when it is built, so later changes to the field do not
        // reach it.
        adapter = new MedalTypeAdapter(personUid, activity);
        return adapter;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public MedalListPresenter createPresenter() {
        return new MedalListPresenter();
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        // Both injected arguments must be set by this point, because they go straight into the
        // request.
        getPresenter().loadMedalTypes(personUid, medalType);
    }

    @Override
    public void showMedalTypes(List<RespMedalType> data) {
        // The empty view is attached only once the first result arrives, so it does not flash
        // while loading; the check keeps later calls from setting it again.
        if (!adapter.hasEmptyView()) {
            adapter.setEmptyView(R.layout.my_layout_medal_empty);
        }
        adapter.setList(data);
    }

    @Override
    public void onDestroyView() {
        // Removes the divider before the parent tears down the view, and clears the field so the
        // next view gets a fresh one.
        if (itemDecoration != null) {
            refreshBinding.rvBaseList.removeItemDecoration(itemDecoration);
            itemDecoration = null;
        }
        super.onDestroyView();
    }
}
