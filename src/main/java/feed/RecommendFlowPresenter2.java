package feed;

import com.dorlenia.basebean.resp.RespFeedRecommend;

import java.util.ArrayList;

import app.mvp.LifecyclePresenter;
import cn.talletia.home.flow.contract.RecommendVideoContracts;

/**
 * Presenter of the vertical video pager: pages of recommended items by content id or eid, and the
 * delete and shield actions on them.
 */
public interface RecommendFlowPresenter2 extends LifecyclePresenter<RecommendVideoContracts.IView> {

    /**
     * Requests the next page of items recommended after the content id.
     */
    void requestByContentId(int contentId);

    /**
     * Requests short videos by eid.
     */
    void requestByEid(int eid);

    /**
     * The items loaded so far, or null before the first page.
     */
    ArrayList<RespFeedRecommend> getFeedList();

    int getPage();

    boolean isFirstPage();

    void nextPage();

    /**
     * 2 when opened by content id, 1 by eid; 1 also closes the pager after a delete.
     */
    void setSourceType(int type);

    void deleteContent(int position, int id);

    void shieldContent(int id);
}
