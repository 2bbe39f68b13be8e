/*
 * Loads the review tabs for a given tab value, keeps the latest list and shows it in the
 * ReviewFlowContracts view.
 */
package cn.talletia.home.flow.presenter;

import cn.talletia.home.flow.contract.ReviewFlowContracts;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespReviewTab;
import com.dorlenia.common.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import api.HomeFeedService;
import listener.ReviewFlowListener;

public class ReviewFlowPresenter extends BasePresenter<ReviewFlowContracts.IView> implements ReviewFlowListener {

    /**
     * Last tab list received; null until loadTabs succeeds with data.
     */
    public List<RespReviewTab> tabs;

    /**
     * Stores the tabs before showing them. Null data leaves both tabs and the view unchanged, and
     * failures get only HttpObserver's own handling.
     */
    public void loadTabs(String tab) {
        RetrofitManager.getInstance().getService(HomeFeedService.class).getReviewTabs(tab)
                .compose(ResponseTransformers.applySchedulers()).as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<ArrayList<RespReviewTab>>>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponse<ArrayList<RespReviewTab>> baseResponse) {
                        if (baseResponse.getData() != null) {
                            setTabs(baseResponse.getData());
                            getView().showReviewTabs(baseResponse.getData());
                        }
                    }
                });
    }

    public void setTabs(List<RespReviewTab> tabs) {
        this.tabs = tabs;
    }
}
