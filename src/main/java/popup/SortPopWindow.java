package popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlenia.common.dialog.base.BasePopupWindow;
import com.norberex.reuse.R;

/**
 * Sort choice of a comment list (by heat, by time, author only): one row per option; a tap
 * reports the option's index and title and closes the popup.
 */
public class SortPopWindow extends BasePopupWindow {

    public LinearLayout optionsLayout;
    public OnSortSelectedListener listener;

    public SortPopWindow(Activity activity, View anchor, String[] options) {
        super(activity, anchor, R.style.anim_bottom_to_top);
        // Rows are added here because the base constructor runs before this class's fields exist.
        for (int i = 0; i < options.length; i++) {
            final int index = i;
            final String title = options[i];
            TextView row = (TextView) LayoutInflater.from(activity).inflate(R.layout.common_item_sort_option, optionsLayout, false);
            row.setText(title);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSortSelected(index, title);
                    }
                    dismiss();
                }
            });
            optionsLayout.addView(row);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_pop_sort;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void bindContentView(View contentView) {
        optionsLayout = contentView.findViewById(R.id.ll_sort_options);
    }

    @Override
    public int getPopupWidth() {
        return LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    public void setListener(OnSortSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Drops the options down from view, shifted by x and y pixels.
     */
    public void showAt(View view, int x, int y) {
        popupWindow.showAsDropDown(view, x, y);
    }

    @Override
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface OnSortSelectedListener {
        void onSortSelected(int index, String title);
    }
}
