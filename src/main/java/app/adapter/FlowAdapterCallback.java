package app.adapter;

import com.dorlenia.basebean.resp.RespFocusFlow;

/**
 * Lets a feed item holder replace its item in the adapter (e.g. after voting).
 */
public interface FlowAdapterCallback {
    void updateItem(int position, RespFocusFlow item);
}
