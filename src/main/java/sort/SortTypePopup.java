/*
 * Drop-down list of sort options anchored to a view. The constructor marks the first option
 * selected and keeps the list; bindContentView builds the RecyclerView and adapter, initViews
 * wires item clicks, and showWithData loads the options into the adapter before showing. A click
 * moves the selection flag in options to the item whose key matches and passes the position and
 * item to the registered OnSortItemSelectListener.
 */
package sort;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorlenia.active.R;
import com.dorlenia.active.adapter.SortTypeAdapter;
import com.dorlenia.basebean.resp.RespTopicActiveDynamicSwitchOptions;
import com.dorlenia.common.dialog.base.BasePopupWindow;

import java.util.List;

/**
 * 排序的类型切换
 *
 */
public class SortTypePopup extends BasePopupWindow {
    public RecyclerView recyclerView;
    public SortTypeAdapter sortTypeAdapter;
    public List<RespTopicActiveDynamicSwitchOptions> options;
    public OnSortItemSelectListener itemSelectListener;

    public void showWithData() {
        // With a null or empty list the adapter keeps whatever it already had, and the popup still
        // opens.
        if (options != null && options.size() > 0) {
            sortTypeAdapter.setList(options);
        }
        show();
    }

    public interface OnSortItemSelectListener{
        void onItemSelected(int index,RespTopicActiveDynamicSwitchOptions item);
    }

    public SortTypePopup(Activity activity, @NonNull View anchor, List<RespTopicActiveDynamicSwitchOptions> list) {
        super(activity, anchor, R.style.anim_top_to_bottom);
        this.anchorView = anchor;
        // The list must hold at least one option, or get(0) throws; its first entry starts out
        // selected.
        list.get(0).setSelect(true);
        this.options = list;
    }

    @Override
    public void show() {
        super.show();
        //设置遮罩层背景
        setWindowAlpha(1.0f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popwindow_sort;
    }

    @Override
    public int getPopupHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getPopupWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void initViews() {
        // Uses sortTypeAdapter, so bindContentView must already have created it.
        sortTypeAdapter.setOnItemClickListener(
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        for (RespTopicActiveDynamicSwitchOptions item : options) {
                            // Matching is by key rather than position, so every option sharing the
                            // clicked key ends up selected.
                            item.setSelect(item.getKey() == sortTypeAdapter.getData().get(position).getKey());
                        }
                        if (itemSelectListener!= null) {
                            itemSelectListener.onItemSelected(position, sortTypeAdapter.getData().get(position));
                        }
                    }
                }
        );
    }

    @Override
    public void bindContentView(View contentView) {
        recyclerView = contentView.findViewById(R.id.rv_sort_type);
        // Starts with no data; rows arrive through showWithData.
        sortTypeAdapter = new SortTypeAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(sortTypeAdapter);
    }

    /**
     * Stores the callback invoked on item clicks, replacing any earlier one.
     */
    public void setOnClickListener(OnSortItemSelectListener itemSelectListener){
        this.itemSelectListener = itemSelectListener;
    }
}
