/*
 * A plain dialog built in code, with a progress spinner above a centred line of text and 20 dp of
 * padding scaled by the display density.
 */
package cn.talletia.bbs.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small spinner with a line of text, not cancelled by touches outside.
 */
public class LoadingDialog extends Dialog {

    private final TextView titleView;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        layout.addView(titleView);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    /**
     * This overloads Dialog.setTitle for String: with the window title turned off, the text goes
     * to the line under the spinner. A CharSequence argument still reaches Dialog's own setTitle.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
