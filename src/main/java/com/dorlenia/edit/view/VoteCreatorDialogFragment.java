/*
 * Builds or edits a vote in a bottom sheet and hands the result to an OnVoteCreateListener. The
 * fragment's fields hold the draft: each row's text watcher writes into options, and the two
 * ChoiceAdapter lists set type and days. OptionAdapter shows one row per option plus a final add
 * row, and commit trims, checks and packs these fields into a VoteVo. Both commit and onDismiss
 * skip the listener when none is set.
 */
package com.dorlenia.edit.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.dorlenia.basebean.resp.RespVote;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norberex.edit.R;
import com.norberex.edit.databinding.EditVoteDialogFragmentBinding;
import com.norberex.edit.databinding.EditVoteItemOptiontBinding;
import com.norberex.edit.databinding.EditVoteItemRadioBinding;
import com.norberex.reuse.draft.VoteVo;

import java.util.ArrayList;
import java.util.List;

import resource.ResourceUtils;
import skin.support.content.res.SkinCompatResources;

/**
 * 发起投票: the vote's question, its options (at least two; one more can be added below the
 * last), its type (single or multiple choice) and how long it stays open. Opened with a vote, it
 * edits that vote.
 */
public class VoteCreatorDialogFragment extends BottomSheetDialogFragment {
    /**
     * This count is both the number of rows shown at open and the number of filled options that
     * commit requires; the delete button also hides at this count.
     */
    public static final int MIN_OPTIONS = 2;

    public interface OnVoteCreateListener {
        void onVoteCreated(VoteVo vo);

        /**
         * Called on every dismissal, including the one that follows a successful commit, where it
         * comes after onVoteCreated.
         */
        void onDismiss();
    }

    public EditVoteDialogFragmentBinding binding;
    public OnVoteCreateListener listener;
    /**
     * The offered vote types and durations, copied from the constructor. They stay empty when
     * editing a vote, so no choice rows appear then.
     */
    public final List<RespVote> types = new ArrayList<>();
    public final List<RespVote> deadlines = new ArrayList<>();
    /**
     * One text per option row, in row order; entries may stay blank until commit filters them out.
     */
    public final List<String> options = new ArrayList<>();
    public String title;
    /**
     * Type and days hold the chosen RespVote values; ChoiceAdapter marks the choice whose getValue
     * equals them.
     */
    public int type;
    public int days;

    /** Used by the system when it rebuilds the dialog; offers no types or durations. */
    public VoteCreatorDialogFragment() {
        // Delegates with two nulls, which gives empty lists, type 1 and days -1.
        this(null, null);
    }

    /** Edits the vote. */
    public VoteCreatorDialogFragment(VoteVo vote) {
        // The vote must not be null, because its fields are read directly. Its options are copied
        // into this fragment's own list, so adding or removing rows leaves the vote's list as it
        // was.
        this.title = vote.title;
        this.type = vote.type;
        this.days = vote.days;
        if (vote.options != null) {
            options.addAll(vote.options);
        }
    }

    /** A new vote offering these types and durations; the first of each is chosen. */
    public VoteCreatorDialogFragment(List<RespVote> types, List<RespVote> deadlines) {
        if (types != null) {
            this.types.addAll(types);
        }
        if (deadlines != null) {
            this.deadlines.addAll(deadlines);
        }
        // The first entry of each list is the default choice, so types valued 1 and 2 give type 1.
        // With no types, type falls back to 1, and with no deadlines, days becomes -1.
        this.type = this.types.isEmpty() ? 1 : this.types.get(0).getValue();
        this.days = this.deadlines.isEmpty() ? -1 : this.deadlines.get(0).getValue();
    }

    public void setOnVoteCreateListener(OnVoteCreateListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = EditVoteDialogFragmentBinding.inflate(inflater, container, false);
        // Pads the list with blank options so the sheet opens with at least two rows: a new vote
        // shows two empty rows, and an edited vote with one option gets one extra blank row.
        while (options.size() < MIN_OPTIONS) {
            options.add("");
        }
        binding.mTitleTxt.setText(title);
        binding.mRadioRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mRadioRecyclerView.setAdapter(new OptionAdapter());
        binding.mTypeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.mTypeRecyclerView.setAdapter(new ChoiceAdapter(types, true));
        binding.mDeadlineRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.mDeadlineRecyclerView.setAdapter(new ChoiceAdapter(deadlines, false));
        binding.mCloseBtn.setOnClickListener(v -> dismiss());
        binding.mCommitBtn.setOnClickListener(v -> commit());
        return binding.getRoot();
    }

    /** Hands the vote over when it has a question and at least two options. */
    public final void commit() {
        // An empty or blank-only question stops commit with a toast and leaves the sheet open.
        String question = binding.mTitleTxt.getText().toString().trim();
        if (TextUtils.isEmpty(question)) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.edit_vote_title_empty));
            return;
        }
        // Options are trimmed and blanks dropped before counting: ["A", " ", "B "] becomes ["A",
        // "B"] and passes, while ["A", ""] leaves one option and is refused.
        List<String> filled = new ArrayList<>();
        for (String option : options) {
            if (!TextUtils.isEmpty(option.trim())) {
                filled.add(option.trim());
            }
        }
        if (filled.size() < MIN_OPTIONS) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.edit_vote_option_less));
            return;
        }
        VoteVo vo = new VoteVo();
        vo.title = question;
        vo.options = filled;
        vo.type = type;
        vo.days = days;
        if (listener != null) {
            listener.onVoteCreated(vo);
        }
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /** The option rows, each editable and removable above the minimum, then the row that adds one. */
    public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row's binding is kept in its root view's tag, so onBindViewHolder can reach it
            // without a holder subclass.
            EditVoteItemRadioBinding item = EditVoteItemRadioBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item.getRoot()) {
            };
            item.getRoot().setTag(item);
            // The watcher is attached once per holder and reads the holder's current adapter
            // position at each change, so a recycled row writes into the option it now shows. The
            // bounds check skips the add row, whose position equals options.size(), and detached
            // holders, whose position is -1.
            item.mRadioEdit.addTextChangedListener(new android.text.TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(android.text.Editable s) {
                    int position = holder.getAdapterPosition();
                    if (position >= 0 && position < options.size()) {
                        options.set(position, s.toString());
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EditVoteItemRadioBinding item = (EditVoteItemRadioBinding) holder.itemView.getTag();
            // Position options.size() is the extra last row: with three options, rows 0 to 2 are
            // editable and row 3 is the add row.
            boolean addRow = position == options.size();
            item.mRadioEdit.setVisibility(addRow ? View.GONE : View.VISIBLE);
            // The delete button shows only when there are more than two options. With three
            // options every option row has it; after one removal none do, so the count never drops
            // below two.
            item.mDelRadioBtn.setVisibility(!addRow && options.size() > MIN_OPTIONS ? View.VISIBLE : View.GONE);
            item.mNewRadioTxt.setVisibility(addRow ? View.VISIBLE : View.GONE);
            if (addRow) {
                item.mNewRadioTxt.setOnClickListener(v -> {
                    options.add("");
                    notifyDataSetChanged();
                });
            } else {
                item.mRadioEdit.setText(options.get(position));
                item.mDelRadioBtn.setOnClickListener(v -> {
                    // The position is read at click time, because rows shift after earlier
                    // removals.
                    int at = holder.getAdapterPosition();
                    if (at >= 0 && at < options.size()) {
                        options.remove(at);
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return options.size() + 1;
        }
    }

    /** The vote types or durations; the chosen one is marked. */
    public class ChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * This is the fragment's own types or deadlines list, not a copy.
         */
        public final List<RespVote> choices;
        public final boolean isType;

        public ChoiceAdapter(List<RespVote> choices, boolean isType) {
            this.choices = choices;
            this.isType = isType;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            EditVoteItemOptiontBinding item = EditVoteItemOptiontBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            item.getRoot().setTag(item);
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EditVoteItemOptiontBinding item = (EditVoteItemOptiontBinding) holder.itemView.getTag();
            RespVote choice = choices.get(position);
            // A row is marked when its value equals the fragment's current type or days: it is
            // drawn selected in colour c12, and otherwise in c2.
            boolean chosen = choice.getValue() == (isType ? type : days);
            item.mOptionTxt.setText(choice.getName());
            item.mOptionTxt.setSelected(chosen);
            item.mOptionTxt.setTextColor(SkinCompatResources.getColor(holder.itemView.getContext(), chosen ? R.color.c12 : R.color.c2));
            item.mOptionTxt.setOnClickListener(v -> {
                if (isType) {
                    type = choice.getValue();
                } else {
                    days = choice.getValue();
                }
                // A full refresh is needed so that the previously marked row loses its mark.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return choices.size();
        }
    }
}
