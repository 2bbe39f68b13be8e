/*
 * Loads home screen data for a HomeContracts view: tabs, default search keywords, the chat summary
 * and the points link come from the network, and the default tab index comes from cached app info.
 * Each method runs on its own and reports straight to the view. Only the tab list is kept on the
 * presenter, and the search keywords are also saved.
 */
package cn.talletia.home.flow.presenter;

import androidx.annotation.NonNull;

import cn.talletia.home.flow.contract.HomeContracts;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespAppInfo;
import com.dorlenia.basebean.resp.RespChattingSum;
import com.dorlenia.basebean.resp.RespSearchDefault;
import com.dorlenia.basebean.resp.RespTabsBean;
import com.dorlenia.common.response.BaseResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.support.CollectionUtils;
import com.norberex.basecore.util.DataSaveUtils;
import api.HomeApi;
import api.HomeFeedService;
import cache.CacheHelper;

public class HomePresenter extends BasePresenter<HomeContracts.IView> {
    /**
     * Last tab list received; null until loadTabs succeeds with data.
     */
    public List<RespTabsBean> tabs;

    /**
     * Returns without a request when no view is attached. A failure shows a dialog with the
     * message and the status code as text, and null data leaves tabs and the view unchanged.
     */
    public void loadTabs() {
        if (getView() == null) return;
        RetrofitManager.getInstance().getService(HomeFeedService.class).getTabs().compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle()).subscribe(new HttpObserver<BaseResponse<List<RespTabsBean>>>() {
                    @Override
                    public void onFail(BaseResponse mBaseResponse) {
                        super.onFail(mBaseResponse);
                        getView().showDialog(mBaseResponse.getMsg(), String.valueOf(mBaseResponse.getStatus()));
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<List<RespTabsBean>> respTabs) {
                        if (respTabs.getData() != null) {
                            tabs = respTabs.getData();
                            getView().showTabs(respTabs.getData());
                        }
                    }
                });
    }

    public void loadSearchDefaults() {
        if (getView() == null) return;
        // Results are shown only while the view is still attached and the list is non-empty, and
        // they are saved only in that case.
        HomeApi.getInstance().getSearchDefault().as(bindToLifecycle()).subscribe(new HttpObserver<BaseResponse<List<RespSearchDefault>>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<List<RespSearchDefault>> listBaseResponse) {
                if (getView() != null && CollectionUtils.isNotEmpty(listBaseResponse.getData())) {
                    getView().showSearchDefaults(listBaseResponse.getData());
                    //存储搜索关键字列表
                    DataSaveUtils.getInstance().putList("search_content", listBaseResponse.getData());
                }
            }
        });
    }

    /**
     * Reads the in-memory cache first and then falls back to saved preferences. If both are null,
     * the view is not called. The default tab index is set before onAppInfoLoaded.
     */
    public void loadAppInfo() {
        RespAppInfo respAppInfo = (RespAppInfo) CacheHelper.getInstance().get("key_preferences_app_info");
        if (respAppInfo == null) {
            respAppInfo = DataSaveUtils.getInstance().getObject("key_preferences_sp_app_info", RespAppInfo.class);
        }
        if (respAppInfo != null) {
            getView().setDefaultTabIndex(respAppInfo.getIndex());
            getView().onAppInfoLoaded();
        }

    }

    /**
     * Checks the view before the request and again in the callback, since the view can be detached
     * while the request runs; null data is ignored.
     */
    public void loadChattingSummary() {
        if (getView() == null) {
            return;
        }
        HomeApi.getInstance().getChattingSum()
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespChattingSum>>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponse<RespChattingSum> respChattingSum) {
                        if (getView() != null && respChattingSum.getData() != null) {
                            getView().showChatSummary(respChattingSum.getData());
                        }
                    }
                });
    }

    /**
     * Opens the points page with the points object's other value, and only when both the data and
     * its points are present.
     */
    public void loadPoints() {
        RetrofitManager.getInstance().getService(HomeFeedService.class).getAppInfo()
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespAppInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespAppInfo> baseResponse) {
                        if (baseResponse.getData() != null && baseResponse.getData().getPoints() != null) {
                            getView().openPointsPage(baseResponse.getData().getPoints().getOther());
                        }
                    }
                });
    }
}
