/*
 * A Dialog whose content is the attendance layout, inflated through view binding in the
 * constructor. Callers reach its views through the public binding field before or after showing
 * it.
 */
package cn.talletia.home.flow.widget;

import android.app.Dialog;
import android.content.Context;

import cn.talletia.home.databinding.HomeDialogLayoutAttendanceBinding;

/**
 * The sign-in dialog of the home tab.
 */
public class AttendanceDialog extends Dialog {

    public final HomeDialogLayoutAttendanceBinding binding;

    public AttendanceDialog(Context context) {
        super(context);
        binding = HomeDialogLayoutAttendanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
