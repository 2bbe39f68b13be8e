/*
 * Shows a centred, non-cancelable guide tip dialog that closes only through its two buttons. Both
 * buttons take the non-cancelled items from recommendAct's action list, turn each into a
 * ReqJoinMoreAct, and pass the batch to OtherPresenter.k0 before dismissing. On dismissal the
 * optional DismissListener is notified.
 */
package com.norberex.reuse.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norberex.reuse.R;
import com.norberex.reuse.databinding.HomeDialogYindaoTishiBinding;
import com.dorlenia.basebean.req.ReqJoinMoreAct;
import com.dorlenia.basebean.resp.RespRecommendAct;
import com.dorlenia.common.presenter.OtherPresenter;

import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 提示弹窗
 */
public class GuideTipDialogFragment extends DialogFragment {

    private HomeDialogYindaoTishiBinding binding;
    private DismissListener dismissListener;
    /**
     * Package-private and read only by submitRecommendedActs. If it stays null, closing the dialog
     * sends nothing.
     */
    RespRecommendAct recommendAct;

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getChildFragmentManager();
        getArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getDialog() != null) {

            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        }
        // Places the window in the centre and sets the bottom-to-top animation before the content
        // view is inflated.
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();

        wlp.gravity = Gravity.CENTER;

        wlp.windowAnimations = R.style.anim_bottom_to_top;

        getDialog().getWindow().setAttributes(wlp);

        DisplayMetrics dm = new DisplayMetrics();

        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        }

        if (getDialog() != null && getDialog().getWindow() != null) {
            // Width is 90% of the activity's display width. For example, 1080 px gives int(1080 *
            // 0.9) = 972 px. Back press and outside touches are disabled, so the buttons are the
            // only way out.
            getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }

        binding = HomeDialogYindaoTishiBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        bindClickListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Callback for the host, run after the fragment's own dismiss handling.
     */
    public interface DismissListener {
        void onDismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }

    }

    private void submitRecommendedActs() {

        // Each level is null-checked. A null or empty list, or one where every item is cancelled,
        // leads to no presenter call.
        if (recommendAct != null) {
            if (recommendAct.act_action != null) {
                if (recommendAct.act_action.list != null && recommendAct.act_action.list.length > 0) {
                    List<ReqJoinMoreAct> list = new LinkedList<>();
                    for (RespRecommendAct.ActActionListItem item : recommendAct.act_action.list) {
                        // Cancelled items are skipped. The rest copy id into aid, along with type
                        // and product_id.
                        if (!item.isCancel) {
                            ReqJoinMoreAct reqJoinMoreAct = new ReqJoinMoreAct();
                            reqJoinMoreAct.aid = item.id;
                            reqJoinMoreAct.type = item.type;
                            reqJoinMoreAct.product_id = item.product_id;
                            list.add(reqJoinMoreAct);
                        }
                    }
                    if (list.size() > 0) {
                        OtherPresenter presenter = new OtherPresenter();
                        presenter.k0(list);
                    }
                }
            }
        }
    }


    @SuppressLint("AutoDispose")
    private void bindClickListeners() {

        // Both buttons do the same thing: submit first, while recommendAct is still in hand, then
        // dismiss, which fires the DismissListener.
        binding.mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRecommendedActs();
                dismiss();
            }
        });
        binding.mSeenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRecommendedActs();
                dismiss();
            }
        });
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
