package cn.talletia.home.flow.presenter;

import android.text.TextUtils;

import cn.talletia.home.flow.contract.FindListContracts;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespTabContent;
import com.dorlenia.basebean.resp.RespTabsBean;
import com.dorlenia.common.response.BaseResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import api.HomeFeedService;

/**
 * Loads the discover list of one tab page by page. The view replaces its list on page 1 and
 * appends later pages.
 */
public class FindContentPresenter extends BasePresenter<FindListContracts.IView> {

    public int tabId;
    public int pageNum = 1;

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    /**
     * Switches to another tab and loads its first page. An empty channel id means tab 0.
     */
    public void setSelectedTab(RespTabsBean tab) {
        setTabId(TextUtils.isEmpty(tab.getChannel_id()) ? 0 : Integer.parseInt(tab.getChannel_id()));
        reset();
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Loads the first page again.
     */
    public void reset() {
        pageNum = 1;
        reload();
    }

    /**
     * Loads the current page. A failure shows the no-net view, whose retry loads the first page.
     */
    public void reload() {
        if (getView() == null) return;
        RetrofitManager.getInstance().getService(HomeFeedService.class).getTabContent(tabId, pageNum)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<List<RespTabContent>>>() {
                    @Override
                    public void onFail(BaseResponse resp) {
                        super.onFail(resp);
                        if (getView() != null) {
                            getView().showNoNet(v -> reset());
                        }
                    }

                    @Override
                    public void onSuccess(@NotNull BaseResponse<List<RespTabContent>> resp) {
                        if (getView() != null && resp.getData() != null) {
                            getView().showTabContents(resp.getData());
                        }
                    }
                });
    }
}
