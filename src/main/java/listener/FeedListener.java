/*
 * A callback set for a feed view: focus-flow and recommendation results with their positions,
 * dismissal, and selection of an item by id and type.
 */
package listener;

import com.dorlenia.basebean.resp.RespFeedRecommend;
import com.dorlenia.basebean.resp.RespFocusFlow;

public interface FeedListener {

    void onFocusFlowResult(int position, RespFocusFlow result);

    void onRecommendResult(int position, RespFeedRecommend result);

    void onDismiss();

    void onItemSelected(String id, int itemType);
}
