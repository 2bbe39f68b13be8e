package listener;

import com.dorlenia.basebean.resp.RespReviewTab;

import java.util.List;

/**
 * Presenter of the review page.
 */
public interface ReviewFlowListener {

    /**
     * Loads the review tabs of a product.
     */
    void loadTabs(String tab);

    void setTabs(List<RespReviewTab> tabs);
}
