/*
 * Bottom-anchored dialog that lists topic columns in a wrapping flow layout. Tapping a column
 * reports its position to the registered ColumnSelectListener and closes the dialog. initUI builds
 * the window, views and adapter, and initListener hooks up the close button and item taps. initUI
 * therefore has to run before initListener, setColumnList or showWithSelection, since all of them
 * use what it creates.
 */
package com.dorlenia.topic.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.common.dialog.base.BaseDialog;
import com.dorlenia.common.layoutmanager.FlowLayoutManager;
import com.dorlenia.topic.R;
import com.dorlenia.topic.adapter.ColumnSelectorAdapter;

import app.decoration.UniformOffsetDecoration;

import app.support.CollectionUtils;

import java.util.List;

import resource.ResourceUtils;

/**
 * Description: 话题圈 标签栏
 */
public class TopicColumnSelectorDialog extends BaseDialog {

    /**
     * Holds at most one listener; addColumnListener replaces any earlier one, and with none set, a
     * tap only closes the dialog.
     */
    public ColumnSelectListener columnSelectListener;
    public ImageView closeImg;
    public RecyclerView columnRv;
    public ColumnSelectorAdapter columnAdapter;

    public TopicColumnSelectorDialog(Activity activity) {
        super(activity, R.style.OptionDialog);
    }

    public void addColumnListener(ColumnSelectListener columnSelectListener) {
        this.columnSelectListener = columnSelectListener;
    }

    public void setColumnList(List<String> list) {
        // The list is replaced only when isNotEmpty passes, so an empty list leaves the previously
        // shown columns in place.
        if (CollectionUtils.isNotEmpty(list)) {
            columnAdapter.setList(list);
        }
    }

    public void showWithSelection(int position) {
        // Passes the position to the adapter before show(), so the selection is set when the
        // dialog appears.
        columnAdapter.setSelectedPosition(position);
        show();
    }

    @Override
    public void initListener(Context context) {
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        columnAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (columnSelectListener != null) {
                    // The reported position indexes the list last given to setColumnList.
                    columnSelectListener.onColumnSelected(position);
                }
                dismiss();
            }
        });
    }

    @Override
    public void initUI(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.circle_dialog_topic_column_selector, null);
        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 70% of the screen, truncated to an int (2400 px gives 1680 px); the window
        // spans the full width and sits on the bottom edge.
        params.height = (int) (DeviceUtils2.getScreenHeight() * 0.7);
        params.windowAnimations = R.style.anim_bottom_to_top;
        window.setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        closeImg = contentView.findViewById(R.id.topic_user_close_img);
        columnRv = contentView.findViewById(R.id.rv_column);
        columnAdapter = new ColumnSelectorAdapter();

        FlowLayoutManager layoutManager = new FlowLayoutManager();
        // Sets no line limit, so every column is laid out however many rows it needs.
        layoutManager.setMaxLines(Integer.MAX_VALUE);
        int maxScore = ResourceUtils.getDimensionPixelSize(R.dimen.dp_12);
        // The same 12dp pixel offset is applied evenly around each column item.
        UniformOffsetDecoration uniformOffsetDecoration = new UniformOffsetDecoration(maxScore);
        columnRv.addItemDecoration(uniformOffsetDecoration);
        columnRv.setLayoutManager(layoutManager);
        columnRv.setAdapter(columnAdapter);
    }

    public interface ColumnSelectListener {
        void onColumnSelected(int position);
    }
}
