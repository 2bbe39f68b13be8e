/*
 * Shows the search landing screen for home search or shop search: a flowed list of past searches
 * plus, for home, a vertical hot-word list, or, for shop, a flowed product list. The type is
 * stored in the arguments by createWithType and read in initView, which builds the adapters and
 * picks the visible layout block. onLazyInit and onHiddenChanged ask the presenter for data, which
 * comes back through showHotSearch. History taps post an EventBus event, hot words and products
 * navigate through ARouter, and the delete controls confirm in a dialog before the presenter
 * clears history and onHistoryCleared empties the list.
 */
package cn.talletia.home.search.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.search.adapter.SearchHistoryAdapter;
import app.search.adapter.SearchHotAdapter;
import app.search.adapter.SearchRecordAdapter;

import cache.CacheHelper;

import app.decoration.UniformOffsetDecoration;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeHotSearchFragmentBinding;
import cn.talletia.home.search.contract.HotSearchContracts;
import cn.talletia.home.search.presenter.HotSearchPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.basebean.resp.RespSearchHistoryHot;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;
import com.dorlenia.common.layoutmanager.FlowLayoutManager;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.common.service.ILoginService;

import java.util.ArrayList;

import holder.Holder;
import resource.ResourceUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 搜索热词、历史记录界面
 */
public class HotSearchFragment extends BaseBindingFragment<HomeHotSearchFragmentBinding, HotSearchContracts.IView, HotSearchPresenter>
        implements HotSearchContracts.IView, View.OnClickListener {

    public SearchRecordAdapter historyAdapter;
    public SearchHistoryAdapter productAdapter;
    public SearchHotAdapter hotAdapter;
    /**
     * Read from the arguments in initView and compared with typeHome and typeProduct; any other
     * value toggles neither layout block, loads nothing on lazy init and gets no hot-data adapter.
     */
    public int searchType = 0;
    /**
     * typeHome and typeProduct are the two accepted values of searchType; typeHome, being 0, also
     * serves as the zero in the non-empty checks of showHotSearch.
     */
    public int typeHome = 0;// 首页搜索
    public int typeProduct = 2;// 商城搜索

    /**
     * 创建带搜索类型的搜索界面
     */
    public static HotSearchFragment createWithType(int searchType) {
        // The type goes into the arguments Bundle rather than a field, so initView can read it
        // back, also after the framework recreates the fragment.
        HotSearchFragment fragment = new HotSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_home_search_type", searchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public HotSearchPresenter createPresenter() {
        return new HotSearchPresenter();
    }

    @Override
    public HomeHotSearchFragmentBinding createBinding(LayoutInflater inflater) {
        return HomeHotSearchFragmentBinding.inflate(inflater);
    }

    @Override
    public void initView(View view) {
        // Without arguments nothing below runs: no adapter is created, searchType stays 0 and none
        // of the lists is bound.
        if (getArguments() == null) {
            return;
        }
        searchType = getArguments().getInt("key_home_search_type");

        historyAdapter = new SearchRecordAdapter(getContext(), new SearchRecordAdapter.RecordClickListener() {
            @Override
            public void onRecordClick(String data) {
                // The tapped record is wrapped in a Holder with code 32 and posted on the default
                // bus for whichever subscriber handles that code; this fragment does not run the
                // search itself.
                EventBus.getDefault().post(new Holder<>(32, data));
            }
        });

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // History is limited to two flowed lines.
        flowLayoutManager.setMaxLines(2);
        // This one decoration instance, sized from the dp_10 dimension, is also added to
        // productRec below.
        UniformOffsetDecoration decoration = new UniformOffsetDecoration(ResourceUtils.getDimensionPixelSize(R.dimen.dp_10));
        binding.searchRec.addItemDecoration(decoration);
        binding.searchRec.setLayoutManager(flowLayoutManager);
        binding.searchRec.setAdapter(historyAdapter);

        if (searchType == typeHome) {
            binding.defaultLl.setVisibility(View.VISIBLE);
            binding.productLl.setVisibility(View.GONE);
            hotAdapter = new SearchHotAdapter(getContext(), new SearchHotAdapter.HotClickListener() {
                @Override
                public void onHotClick(RespSearchHistoryHot.HotBean data) {
                    // Hide the keyboard if it is open, then resolve the login service by route and
                    // let it navigate using the hot word's link type and jump value.
                    if (KeyboardUtils.isSoftInputVisible(activity)) {
                        KeyboardUtils.hideSoftInput(binding.parent);
                    }
                    ((ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation())
                            .goDetailNavigation(activity, data.getAction().getLink_type(), "", data.getAction().getJump());
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            binding.hotRec.setLayoutManager(layoutManager);
            binding.hotRec.setAdapter(hotAdapter);
        } else if (searchType == typeProduct) {
            binding.defaultLl.setVisibility(View.GONE);
            binding.productLl.setVisibility(View.VISIBLE);
            productAdapter = new SearchHistoryAdapter(getContext(), new SearchHistoryAdapter.HistoryClickListener() {
                @Override
                public void onHistoryClick(RespSearchHistoryHot.HotBean data) {
                    if (KeyboardUtils.isSoftInputVisible(activity)) {
                        KeyboardUtils.hideSoftInput(binding.parent);
                    }
                    // Opens the product detail screen with source type 0 and the tapped item's
                    // product id and topic id.
                    ARouter.getInstance().build("/shop/ShopDetailActivity")
                            .withInt("key_shop_details_from_type", 0)
                            .withString("key_shop_product_id", data.getId())
                            .withString("key_shop_topic_id", data.getTopic_id())
                            .navigation();
                }
            });
            // The product flow list gets no line limit, unlike the history list.
            FlowLayoutManager flowLayoutManager2 = new FlowLayoutManager();
            binding.productRec.addItemDecoration(decoration);
            binding.productRec.setLayoutManager(flowLayoutManager2);
            binding.productRec.setAdapter(productAdapter);
        }
    }

    @Override
    public void onLazyInit() {
        // Home search requests kind 1 and shop search kind 2, each with true as the refresh flag
        // that showHotSearch passes on to the adapters.
        if (searchType == typeHome) {
            getPresenter().loadHotSearchHistory(true, 1);
        } else if (searchType == typeProduct) {
            getPresenter().loadHotSearchHistory(true, 2);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Reloads on every hidden-state change, whether hidden is true or false, using the same
        // kind mapping as onLazyInit.
        if (searchType == typeHome) {
            getPresenter().loadHotSearchHistory(true, 1);
        } else if (searchType == typeProduct) {
            getPresenter().loadHotSearchHistory(true, 2);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.deleteTv.setOnClickListener(this);
        binding.deleteImg.setOnClickListener(this);
        binding.parent.setOnClickListener(this);
    }

    @Override
    public void showHotSearch(boolean isRefresh, RespSearchHistoryHot data) {

        // 搜索历史
        if (DataSaveUtils.getInstance().getIntOrDefault("is_login", 0) == 2) {
            ArrayList<String> historyData = null;
            if (searchType == typeHome) {// 首页搜索
                historyData = (ArrayList<String>) CacheHelper.getInstance().get("key_preferences_home_search_history");
            } else if (searchType == typeProduct) {// 商城搜索
                historyData = (ArrayList<String>) CacheHelper.getInstance().get("key_preferences_product_search_history");
            }
            // typeHome is 0 here, so this is a non-empty check: a cached list of 3 entries shows
            // the section, while an empty or missing list hides it.
            if (historyData != null && historyData.size() > typeHome) {
                binding.llSearchHistory.setVisibility(View.VISIBLE);
                historyAdapter.updateItems(isRefresh,historyData);
            } else {
                binding.llSearchHistory.setVisibility(View.GONE);
            }
        } else {
            if (data.getTitle() != null && data.getTitle().size() > typeHome) {
                binding.llSearchHistory.setVisibility(View.VISIBLE);
                historyAdapter.updateItems(isRefresh,data.getTitle());
            } else {
                binding.llSearchHistory.setVisibility(View.GONE);
            }
        }

        // 热词
        if (searchType == typeHome) {
            hotAdapter.updateList(isRefresh, data.getHot());
        } else if (searchType == typeProduct) {
            productAdapter.updateItems(isRefresh, data.getHot());
        }
    }

    @Override
    public void onClick(View v) {
        // A background tap only closes the keyboard; it is not a delete control, so the second
        // check below does nothing for it.
        if (v == binding.parent) {
            if (KeyboardUtils.isSoftInputVisible(activity)) {
                KeyboardUtils.hideSoftInput(binding.parent);
            }
        }
        if (v == binding.deleteImg || v == binding.deleteTv) {
            // Both delete controls open the same confirmation; history is cleared only from the
            // listener passed to the dialog, and the result returns through onHistoryCleared or
            // onClearHistoryFailed.
            TwoOptionDialog dialog = new TwoOptionDialog(activity);
            dialog.showDialog(ResourceUtils.getString(R.string.search_delete_all), null,
                    ResourceUtils.getString(R.string.common_cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPresenter().clearSearchHistory();
                            dialog.dismiss();
                        }
                    }, ResourceUtils.getString(R.string.common_sure));
        }
    }

    /**
     * A failed clear leaves the history section as it was.
     */
    @Override
    public void onClearHistoryFailed(BaseResponse response) {
    }

    /**
     * A failed load changes nothing on screen.
     */
    @Override
    public void onHotSearchFailed(BaseResponse response) {

    }

    @Override
    public void onHistoryCleared(BaseResponse response) {
        // The section is hidden and the adapter's items are replaced with an empty list as a
        // refresh, so the next showHotSearch starts from nothing.
        binding.llSearchHistory.setVisibility(View.GONE);
        //通知adapter更新
        historyAdapter.updateItems(true,new ArrayList<String>());
    }
}
