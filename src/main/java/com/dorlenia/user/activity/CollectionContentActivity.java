/*
 * Shows one favorites folder: a header with the folder name, a horizontal tab row built from the
 * folder's per-type counts, and a feed fragment fetched through ARouter that lists the folder's
 * content. initView creates the tab adapter, and initData fills it and adds the fragment.
 * initListener wires the tabs so that a tab change asks the home service to refilter that
 * fragment. CollectionEvent messages from EventBus keep the tab counts current as items are added
 * or removed.
 */
package com.dorlenia.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.entity.TitleEntity;
import com.dorlenia.basebean.event.CollectionEvent;
import com.dorlenia.basebean.resp.RespFavoritesData;
import com.dorlenia.common.base.ui.BaseUIActivity;
import com.dorlenia.common.service.IHomeService;
import com.dorlenia.user.R;
import com.dorlenia.user.adapter.CollectionTitleAdapter;
import com.dorlenia.user.databinding.MyActivityCollectionContentBinding;

import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;

import resource.ResourceUtils;
import app.support.CollectionUtils;
import app.support.CountdownHelper;
import log.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@Route(path = "/user/CollectionContentActivity")
public class CollectionContentActivity extends BaseUIActivity<MyActivityCollectionContentBinding> {

    /**
     * Filled by the ARouter injector from the launch intent; when it is null, initData builds no
     * tabs and adds no fragment.
     */
    @Autowired(name = "collection_data")
    public RespFavoritesData favorites; // 收藏夹数据
    public CollectionTitleAdapter titleAdapter;
    public FragmentTransaction fragmentTransaction;
    public Fragment fragment;
    /**
     * Looked up on the first tab change and reused after that.
     */
    public IHomeService homeService;
    public List<TitleEntity> titleEntities;

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbarVisibility(View.GONE);
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public MyActivityCollectionContentBinding createContentBinding() {
        return MyActivityCollectionContentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        super.initListener();
        // titleAdapter is dereferenced here, so initView must already have created it.
        titleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the tab that is already selected does nothing.
                if (titleAdapter.getSelectedIndex() == position) {
                    return;
                }
                titleAdapter.setSelectedIndex(position);
                TitleEntity titleEntity = titleAdapter.getData().get(titleAdapter.getSelectedIndex());
                if (titleEntity != null) {
                    // Without a fragment the selection still moves, but the feed is not
                    // refiltered.
                    if (fragment != null) {
                        if (homeService == null) {
                            homeService = (IHomeService) ARouter.getInstance().build("/home/HomeServiceImpl").navigation();
                        }
                        // The tab type is parsed as an integer, e.g. "0" for the All tab or "3"
                        // for videos; a non-numeric type throws NumberFormatException.
                        homeService.refreshCollectionType(fragment, Integer.parseInt(titleEntity.getType()));
                    }
                }
            }
        });
        RxView.clicks(binding.ivBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onBackPressed();
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.clTitle.getLayoutParams();
        // The top margin is the status bar height plus dp_10, which places the title row below the
        // status bar while the toolbar is hidden.
        params.topMargin = (int) (DeviceUtils2.getStatusBarHeight(activity) + ResourceUtils.getDimension(R.dimen.dp_10));
        binding.clTitle.setLayoutParams(params);
        //顶部标题
        titleAdapter = new CollectionTitleAdapter();
        binding.rvTitleList.setAdapter(titleAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        binding.rvTitleList.setLayoutManager(linearLayoutManager);
    }


    public final void loadCollectionFragment() {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The route extras pick what the feed shows: focus source 16, type 17, sub id 0 and the
        // folder id, so favorites must be non-null here.
        fragment = (Fragment) ARouter.getInstance().build("/home/FocusFlowFragment").withInt("key_focus_from", 16)
                .withString("key_cateId_id", favorites.getId())
                .withInt("key_type", 17)
                .withInt("key_sub_id", 0).navigation();
        // commitNowAllowingStateLoss runs the transaction synchronously, so the fragment is
        // attached when this returns, and it does not throw if the state was already saved.
        fragmentTransaction.add(binding.fmLayout.getId(), fragment).show(fragment).commitNowAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment is removed and its reference cleared only while it is still added.
        if (fragmentTransaction != null && fragment != null && fragment.isAdded()) {
            fragmentTransaction.remove(fragment);
            fragment = null;
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (favorites != null) {
            binding.tvTitle.setText(favorites.getName());
            // The first tab is always All, with type "0" and a count of 0.
            titleEntities = new ArrayList<>();
            TitleEntity titleEntity = new TitleEntity();
            titleEntity.setName(ResourceUtils.getString(R.string.common_all));
            titleEntity.setContent_count(0);
            titleEntity.setType("0");
            titleEntities.add(titleEntity);
            // The counts are round-tripped through Gson and org.json to read them as a
            // key-to-number map. Each value is cast to Double and truncated by intValue, and the
            // first exception ends parsing while keeping the entries already put.
            String gsonJson = new Gson().toJson(favorites.getContent_type_count());
            Map<String, Integer> map = new HashMap<>();
            try {
                JSONObject jsonObject = new JSONObject(gsonJson);
                Iterator<String> keyIterator = jsonObject.keys();
                while (keyIterator.hasNext()) {
                    String key = keyIterator.next();
                    Double value = (Double) jsonObject.get(key);
                    map.put(key, value.intValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Tabs after All follow HashMap iteration order, not key order. Keys 1, 2 and 3 get
            // the dynamic, article and video names, and any other key gets no name. For example,
            // {"1":4.0,"3":2.0} adds dynamic with 4 and video with 2 after All.
            Set<Map.Entry<String, Integer>> entries = map.entrySet();
            for (Map.Entry<String, Integer> entry : entries) {
                TitleEntity titleCollectionEntity = new TitleEntity();
                titleCollectionEntity.setType(entry.getKey());
                titleCollectionEntity.setContent_count(entry.getValue());
                if (TextUtils.equals("1", entry.getKey())) {
                    titleCollectionEntity.setName(ResourceUtils.getString(R.string.common_dynamic));
                } else if (TextUtils.equals("2", entry.getKey())) {
                    titleCollectionEntity.setName(ResourceUtils.getString(R.string.article));
                } else if (TextUtils.equals("3", entry.getKey())) {
                    titleCollectionEntity.setName(ResourceUtils.getString(R.string.video));
                }
                Logger2.log("hc_tag", titleCollectionEntity.toString());
                titleEntities.add(titleCollectionEntity);
            }
            titleAdapter.setList(titleEntities);
            // The fragment is added only after the tabs are set, and only when favorites is
            // present.
            loadCollectionFragment();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CollectionEvent(CollectionEvent refreshEvent) {
        // Only the first tab whose type equals the code from mapStatusCode is changed; i tracks
        // that tab's position for setData.
        List<TitleEntity> data = titleAdapter.getData();
        if (CollectionUtils.isNotEmpty(data)) {
            int i = 0;
            String code = String.valueOf(CountdownHelper.mapStatusCode(refreshEvent.getMaster_type(), refreshEvent.getContent_type()));
            Iterator<TitleEntity> iterator = data.iterator();
            while (iterator.hasNext()) {
                TitleEntity type = iterator.next();
                if (TextUtils.equals(type.getType(), code)) {
                    // Event type 1 adds one to the count and any other type subtracts one, with no
                    // floor at zero; the All tab changes only when the code is "0".
                    if (refreshEvent.getType() == 1) {
                        type.setContent_count(type.getContent_count() + 1);
                    } else {
                        type.setContent_count(type.getContent_count() - 1);

                    }
                    titleAdapter.setData(i, type);
                    return;
                }
                i++;
            }
        }

    }
}
