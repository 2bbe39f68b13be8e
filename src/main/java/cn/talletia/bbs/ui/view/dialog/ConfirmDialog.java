/*
 * Wraps a dialog with no title, a message and two buttons, set up through chained calls. build()
 * inflates the layout and creates the dialog, the setters fill its views, and show() displays it.
 */
package cn.talletia.bbs.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.talletia.bbs.R;

/**
 * A message with a cancel and a confirm button; either button closes the dialog and then runs
 * its listener. build() must come before the setters.
 */
public class ConfirmDialog {

    private final Context context;
    private Dialog dialog;
    private TextView messageView;
    private TextView negativeView;
    private TextView positiveView;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public ConfirmDialog build() {
        // Each build() makes a new Dialog and new views, so text and listeners set before a second
        // build are lost.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        messageView = (TextView) view.findViewById(R.id.confirm_tv_msg);
        negativeView = (TextView) view.findViewById(R.id.confirm_tv_cancel);
        positiveView = (TextView) view.findViewById(R.id.confirm_tv_ok);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public ConfirmDialog setNegativeButton(String text, final View.OnClickListener listener) {
        bind(negativeView, text, listener);
        return this;
    }

    public ConfirmDialog setPositiveButton(String text, final View.OnClickListener listener) {
        bind(positiveView, text, listener);
        return this;
    }

    private void bind(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so it closes even when the
                // listener is null or throws.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
