/*
 * Renders an activity sign-up form as a list with four row kinds, chosen from each item's type
 * string: single-line text, multi-line text, single choice and multiple choice. getDefItemViewType
 * maps the type to a view type, and onCreateDefViewHolder inflates the matching binding. convert
 * then hands the row to bindEdit, bindRadio or bindCheck. Each binder writes the user's answer
 * straight into the item's content and then calls one CheckListener method, so the host can read
 * the filled form from the data list and recheck it after every change.
 */
package com.dorlenia.active.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.active.R;
import com.dorlenia.active.databinding.CircleItemFormCheckBinding;
import com.dorlenia.active.databinding.CircleItemFormEditBinding;
import com.dorlenia.active.databinding.CircleItemFormMoreEditBinding;
import com.dorlenia.active.databinding.CircleItemFormRadioBinding;
import com.dorlenia.basebean.resp.RespCircleInfoForm;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rows of an activity's sign-up form. Each row's answer is kept in its content: typed text for the
 * text types, the chosen option for a single choice, the chosen options joined by "," for a multiple
 * choice.
 */
public class CircleInfoFormAdapter extends BaseQuickAdapter<RespCircleInfoForm, BaseViewHolder> {

    /** Row types as the server sends them. */
    public static final int TYPE_EDIT = 1;
    public static final int TYPE_MORE_EDIT = 2;
    public static final int TYPE_RADIO = 3;
    public static final int TYPE_CHECK = 4;

    /**
     * Told of every change of an answer.
     */
    public interface CheckListener {
        /**
         * Called after a multiple-choice row changes its answer.
         */
        void onCheckChanged();

        /**
         * Called after a single-choice row changes its answer.
         */
        void onSelectChanged();

        /**
         * Called after a single-line text row changes.
         */
        void onInputChanged();

        /**
         * Called after a multi-line text row changes.
         */
        void onContentChanged();
    }

    public final Activity activity;
    /**
     * May be null. Every call site checks it, so without a listener answers are still stored but
     * no one is told.
     */
    public CheckListener checkListener;

    public CircleInfoFormAdapter(List<RespCircleInfoForm> data, Activity activity) {
        // The layout id is 0 because each row is inflated from a binding in onCreateDefViewHolder
        // rather than from one shared layout.
        super(0, data);
        this.activity = activity;
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The type string is compared against these numbers as text, e.g. "3" gives TYPE_RADIO and
        // "4" gives TYPE_CHECK.
        String type = getData().get(position).getType();
        if (TextUtils.equals(type, String.valueOf(TYPE_MORE_EDIT))) {
            return TYPE_MORE_EDIT;
        } else if (TextUtils.equals(type, String.valueOf(TYPE_RADIO))) {
            return TYPE_RADIO;
        } else if (TextUtils.equals(type, String.valueOf(TYPE_CHECK))) {
            return TYPE_CHECK;
        }
        // Null, unknown and "1" types all become a single-line text row.
        return TYPE_EDIT;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_MORE_EDIT:
                // Only the root view is kept; convert looks views up by id, so each layout must
                // hold the ids it uses.
                return createBaseViewHolder(CircleItemFormMoreEditBinding.inflate(inflater, parent, false).getRoot());
            case TYPE_RADIO:
                return createBaseViewHolder(CircleItemFormRadioBinding.inflate(inflater, parent, false).getRoot());
            case TYPE_CHECK:
                return createBaseViewHolder(CircleItemFormCheckBinding.inflate(inflater, parent, false).getRoot());
            default:
                return createBaseViewHolder(CircleItemFormEditBinding.inflate(inflater, parent, false).getRoot());
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RespCircleInfoForm item) {
        // The title is set before the type switch, so every row layout must contain a radio_title
        // view.
        helper.setText(R.id.radio_title, item.getTitle());
        switch (helper.getItemViewType()) {
            case TYPE_MORE_EDIT:
                // The multi-line row uses edit_text and the single-line row uses edit_single_text.
                // The last argument picks which listener method is called.
                bindEdit((EditText) helper.getView(R.id.edit_text), item, false);
                break;
            case TYPE_RADIO:
                bindRadio((RadioGroup) helper.getView(R.id.form_rg), item);
                break;
            case TYPE_CHECK:
                bindCheck((LinearLayout) helper.getView(R.id.form_check), item);
                break;
            default:
                bindEdit((EditText) helper.getView(R.id.edit_single_text), item, true);
                break;
        }
    }

    public final void bindEdit(EditText editText, RespCircleInfoForm item, boolean single) {
        // A recycled field still carries the watcher of the row it showed before.
        Object old = editText.getTag(R.id.edit_text);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        // setText runs before the new watcher is added, so showing the stored answer neither
        // writes it back nor calls the listener.
        editText.setText(item.getContent());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The stored answer is trimmed and can differ from what is shown, e.g. typing " a
                // " stores "a".
                item.setContent(s.toString().trim());
                if (checkListener != null) {
                    if (single) {
                        checkListener.onInputChanged();
                    } else {
                        checkListener.onContentChanged();
                    }
                }
            }
        };
        editText.addTextChangedListener(watcher);
        // Kept so the next bind of this view can remove the watcher. Otherwise each rebind would
        // add another watcher that writes into an older item.
        editText.setTag(R.id.edit_text, watcher);
    }

    public final void bindRadio(RadioGroup group, RespCircleInfoForm item) {
        // The listener is cleared before buttons are removed and re-added, so checks made while
        // rebuilding don't reach the previous item's listener.
        group.setOnCheckedChangeListener(null);
        group.removeAllViews();
        // A null options list gives a group with no buttons.
        List<String> options = item.getOptions() == null ? new ArrayList<>() : item.getOptions();
        for (int i = 0; i < options.size(); i++) {
            RadioButton button = new RadioButton(activity);
            // Ids start at 1 so that checkedId - 1 is the option index, e.g. the third option gets
            // id 3 and stores options.get(2).
            button.setId(i + 1);
            button.setText(options.get(i));
            button.setChecked(TextUtils.equals(options.get(i), item.getContent()));
            group.addView(button);
        }
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // Rejects -1, which RadioGroup passes when the check is cleared, and any id outside
            // this row's buttons.
            if (checkedId > 0 && checkedId <= options.size()) {
                item.setContent(options.get(checkedId - 1));
                if (checkListener != null) {
                    checkListener.onSelectChanged();
                }
            }
        });
    }

    public final void bindCheck(LinearLayout container, RespCircleInfoForm item) {
        // Boxes are rebuilt on every bind, so a recycled row never shows another item's options.
        container.removeAllViews();
        List<String> options = item.getOptions() == null ? new ArrayList<>() : item.getOptions();
        // Working set of chosen options for this bind, shared by every box's listener in the row.
        List<String> checked = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getContent())) {
            // The stored content is split on commas, e.g. "A,C" checks the boxes for A and C.
            checked.addAll(Arrays.asList(item.getContent().split(",")));
        }
        for (String option : options) {
            CheckBox box = new CheckBox(activity);
            box.setText(option);
            // setChecked runs before the listener is set, so restoring the saved state fires
            // nothing.
            box.setChecked(checked.contains(option));
            box.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    // Guards against adding an option twice.
                    if (!checked.contains(option)) {
                        checked.add(option);
                    }
                } else {
                    checked.remove(option);
                }
                // Kept in the order of the options.
                List<String> answer = new ArrayList<>();
                for (String o : options) {
                    if (checked.contains(o)) {
                        answer.add(o);
                    }
                }
                // Example: with options A, B, C, checking C and then A stores "A,C", not "C,A".
                // Unchecking every box stores an empty string.
                item.setContent(TextUtils.join(",", answer));
                if (checkListener != null) {
                    checkListener.onCheckChanged();
                }
            });
            container.addView(box);
        }
    }
}
