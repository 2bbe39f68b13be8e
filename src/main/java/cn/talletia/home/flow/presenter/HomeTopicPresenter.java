/*
 * Fetches group discovery data for a HomeTopicContracts view, shows it, and reports failures as a
 * dialog.
 */
package cn.talletia.home.flow.presenter;

import cn.talletia.home.flow.contract.HomeTopicContracts;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespGroupDiscovery;
import com.dorlenia.common.response.BaseResponse;

import org.jetbrains.annotations.NotNull;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import api.HomeFeedService;
import listener.HomeTopicListener;

public class HomeTopicPresenter extends BasePresenter<HomeTopicContracts.IView> implements HomeTopicListener {

    /**
     * Skips the request when no view is attached. On failure the dialog gets the response message
     * and the status code as text; on success the view is checked again and null data is ignored.
     */
    public void loadGroupDiscovery() {
        if (getView() == null) return;
        RetrofitManager.getInstance().getService(HomeFeedService.class).getGroupDiscovery().compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle()).subscribe(new HttpObserver<BaseResponse<RespGroupDiscovery>>() {
                    @Override
                    public void onFail(BaseResponse orgData) {
                        super.onFail(orgData);
                        getView().showDialog(orgData.getMsg(), String.valueOf(orgData.getStatus()));
                    }

                    @Override
                    public void onSuccess(@NotNull BaseResponse<RespGroupDiscovery> baseResponse) {
                        if (getView() != null && baseResponse.getData() != null) {
                            getView().showGroupDiscovery(baseResponse.getData());
                        }
                    }
                });
    }
}
