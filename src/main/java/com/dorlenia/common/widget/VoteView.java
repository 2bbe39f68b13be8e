/*
 * Renders a poll whose behaviour is set by an integer type, and sends the vote itself through the
 * VoteApi Retrofit service. Three predicates read the type (isSingle, isOpen and showsResult), and
 * updateState and the adapter turn them into button and row state. Selections live in the RadioVo
 * clicked flags. A tap or the vote button calls sendVote; the reply either raises the local counts
 * and switches to the voted type, or clears the selections, and then the listener is told. The
 * voting flag blocks taps and further requests while one is pending.
 */
package com.dorlenia.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.basebean.resp.RespContentVote;
import com.dorlenia.common.R;
import com.dorlenia.common.databinding.CommonVoteBinding;
import com.dorlenia.common.databinding.CommonVoteItemBinding;
import com.dorlenia.common.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * A poll: the question, its description, the options and, once voted or ended, each option's
 * share of the votes. The view sends the vote itself and tells the listener the result.
 * <p>
 * Types: 1 single choice / 5 multiple choice not started yet (no voting); 2 single / 6 multiple
 * open and not voted; 3 single / 7 multiple voted; 4 single / 8 multiple ended; 9 single /
 * 10 multiple preview while editing. A single-choice vote is sent when an option is tapped, a
 * multiple-choice vote with the vote button. The anonymity check box makes the vote anonymous.
 */
public class VoteView extends FrameLayout {

    /** One option: its id, text, votes so far and whether the user chose it. */
    public static class RadioVo {
        /**
         * Option id sent to the server in option_ids.
         */
        public int id;
        public String value;
        /**
         * Vote count for this option; the result bar divides it by the sum over all options, and a
         * successful vote adds one to each chosen option.
         */
        public int progress;
        /**
         * Selection flag, changed by row taps and cleared after a failed vote.
         */
        public boolean clicked;

        public RadioVo() {
        }

        public RadioVo(String value) {
            this.value = value;
        }
    }

    public interface OnVoteListener {
        /**
         * @param success       whether the vote was accepted
         * @param data          the poll as it is after the vote (null on failure)
         * @param anonymousType 1 when the vote was anonymous, else 0
         */
        void voted(boolean success, RespContentVote data, int anonymousType);
    }

    /** The vote request. option_ids are comma separated. */
    public interface VoteApi {
        @FormUrlEncoded
        @POST("content/vote/vote")
        Observable<BaseResponse<RespContentVote>> vote(@Field("vote_id") String voteId,
                                                      @Field("option_ids") String optionIds,
                                                      @Field("anonymous_type") int anonymousType);
    }

    public final CommonVoteBinding binding;
    /**
     * Holds the caller's RadioVo objects themselves, so changes to selections and counts also show
     * in the caller's list.
     */
    private final List<RadioVo> radioList = new ArrayList<>();
    private final VoteAdapter adapter = new VoteAdapter();
    /**
     * Starts as 2, an open single-choice poll, until init or setType changes it.
     */
    private int type = 2;
    private String voteId;
    private OnVoteListener onVoteListener;
    /** A vote request is under way. */
    private boolean voting;

    public VoteView(Context context) {
        this(context, null);
    }

    public VoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CommonVoteBinding.inflate(LayoutInflater.from(context), this, true);
        binding.mRadioList.setLayoutManager(new LinearLayoutManager(context));
        binding.mRadioList.setNestedScrollingEnabled(false);
        binding.mRadioList.setAdapter(adapter);
        binding.mUserVoteDescTxt.setVisibility(View.GONE);
        binding.mVoteBtn.setOnClickListener(v -> sendVote());
        updateState();
    }

    /**
     * Sets everything at once (used for the preview while editing).
     */
    public void init(int type, String question, String description, int voteNum, String voteId, List<RadioVo> options, OnVoteListener listener) {
        // The type is stored before setVoteNum so the tip picks the single or multiple string for
        // the new type; setRadioList runs last and rebinds the rows under that type.
        this.type = type;
        this.voteId = voteId;
        this.onVoteListener = listener;
        setQuestionTxt(question);
        setDescriptionTxt(description);
        setVoteNum(voteNum);
        setRadioList(options);
    }

    public void setType(int type) {
        this.type = type;
        updateState();
    }

    public void setVote_id(String voteId) {
        this.voteId = voteId;
    }

    public void setQuestionTxt(String question) {
        binding.mQuestionTxt.setText(question);
        binding.mQuestionTxt.setVisibility(TextUtils.isEmpty(question) ? View.GONE : View.VISIBLE);
    }

    public void setDescriptionTxt(String description) {
        binding.mDescriptionTxt.setText(description);
        binding.mDescriptionTxt.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
    }

    /**
     * Text of the vote button (multiple choice).
     */
    public void setVoteBtn(String text) {
        binding.mVoteBtn.setText(text);
    }

    /**
     * Visibility of the anonymity check box and its tip.
     */
    public void setNiMingVisible(int visibility) {
        binding.mNimingCheckBox.setVisibility(visibility);
        binding.mNimingTip.setVisibility(visibility);
    }

    /**
     * The user's own description of the vote (shown under the options), hidden when empty.
     */
    public void setVoteDesc(String desc) {
        binding.mUserVoteDescTxt.setText(desc);
        binding.mUserVoteDescTxt.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
    }

    /**
     * The number of people who voted, shown in the tip line.
     */
    public void setVoteNum(int voteNum) {
        // The format string depends on isSingle, so this must be called after the type is set;
        // setType on its own does not redo this text.
        binding.tvTip.setText(getContext().getString(isSingle() ? R.string.vote_tip_single : R.string.vote_tip_multiple, voteNum));
    }

    public void setRadioList(List<RadioVo> options) {
        radioList.clear();
        if (options != null) {
            radioList.addAll(options);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnVoteListener(OnVoteListener listener) {
        this.onVoteListener = listener;
    }

    private boolean isSingle() {
        // Types 1 to 4 and 9 are single choice; 5 to 8 and 10 count as multiple.
        return type <= 4 || type == 9;
    }

    private boolean isOpen() {
        return type == 2 || type == 6;
    }

    private boolean showsResult() {
        return type == 3 || type == 4 || type == 7 || type == 8;
    }

    private void updateState() {
        // Only the open multiple-choice type 6 has a vote button, because a single-choice vote
        // goes out on the tap itself. The button is enabled once at least one option is chosen.
        binding.mVoteBtn.setVisibility(type == 6 ? View.VISIBLE : View.GONE);
        binding.mVoteBtn.setEnabled(hasSelection());
        adapter.notifyDataSetChanged();
    }

    private boolean hasSelection() {
        for (RadioVo vo : radioList) {
            if (vo.clicked) {
                return true;
            }
        }
        return false;
    }

    private void sendVote() {
        // Returns without a request unless the poll is open, something is chosen, a vote id is set
        // and no request is pending; in those cases the listener is not called.
        if (!isOpen() || !hasSelection() || TextUtils.isEmpty(voteId) || voting) {
            return;
        }
        voting = true;
        // Chosen ids are joined in list order, e.g. options 4 and 7 chosen give "4,7".
        StringBuilder ids = new StringBuilder();
        for (RadioVo vo : radioList) {
            if (vo.clicked) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(vo.id);
            }
        }
        final int anonymousType = binding.mNimingCheckBox.isChecked() ? 1 : 0;
        RetrofitManager.getInstance().getService(VoteApi.class)
                .vote(voteId, ids.toString(), anonymousType)
                .compose(ResponseTransformers.<BaseResponse<RespContentVote>>applySchedulers())
                .subscribe(new HttpObserver<BaseResponse<RespContentVote>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespContentVote> response) {
                        voting = false;
                        // Counts are raised locally so the result bars include this vote without
                        // reloading the poll.
                        for (RadioVo vo : radioList) {
                            if (vo.clicked) {
                                vo.progress++;
                            }
                        }
                        // isSingle still reads the open type here, so 2 becomes 3 and 6 becomes 7;
                        // setType hides the button and rebinds the rows as results.
                        setType(isSingle() ? 3 : 7);
                        if (onVoteListener != null) {
                            // The listener receives the server's poll data, while the view keeps
                            // showing its own updated counts.
                            onVoteListener.voted(true, response.getData(), anonymousType);
                        }
                    }

                    @Override
                    public void onFail(BaseResponse baseResponse) {
                        super.onFail(baseResponse);
                        voting = false;
                        // Selections are cleared so the user chooses again; the type stays open,
                        // and updateState disables the button.
                        for (RadioVo vo : radioList) {
                            vo.clicked = false;
                        }
                        updateState();
                        if (onVoteListener != null) {
                            onVoteListener.voted(false, null, anonymousType);
                        }
                    }
                });
    }

    private final class VoteAdapter extends RecyclerView.Adapter<VoteAdapter.Holder> {

        final class Holder extends RecyclerView.ViewHolder {
            final CommonVoteItemBinding item;

            Holder(CommonVoteItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(CommonVoteItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final RadioVo vo = radioList.get(position);
            CommonVoteItemBinding item = holder.item;
            boolean result = showsResult();
            item.mVotedLayout.setVisibility(result ? View.VISIBLE : View.GONE);
            item.mVoteRadioLayout.setVisibility(result ? View.GONE : View.VISIBLE);
            if (result) {
                // The total is summed over all options on every bind, so each row's share uses the
                // current counts.
                int total = 0;
                for (RadioVo option : radioList) {
                    total += option.progress;
                }
                item.mVoteTxt.setText(vo.value);
                item.mVoteCountTxt.setText(String.valueOf(vo.progress));
                item.mProgressBar.setMax(100);
                // Integer percentage rounded down, e.g. 1 of 3 votes gives 33; a zero total gives
                // 0 instead of dividing by zero.
                item.mProgressBar.setProgress(total == 0 ? 0 : vo.progress * 100 / total);
                item.mVoteTxtBtn.setVisibility(vo.clicked ? View.VISIBLE : View.GONE);
                // Rows are recycled, so any click listener left from radio mode is removed.
                item.getRoot().setOnClickListener(null);
                return;
            }
            item.mVoteRadioTxt.setText(vo.value);
            // The radio button is hidden for the single-choice types 1, 2 and 9 and shown for the
            // multiple-choice ones.
            item.mVoteRadioBtn.setVisibility(type == 2 || type == 9 || type == 1 ? View.GONE : View.VISIBLE);
            item.mVoteRadioBtn.setChecked(vo.clicked);
            // The button only reflects state and must not take the tap itself, because the row's
            // click listener is what changes the selection.
            item.mVoteRadioBtn.setClickable(false);
            // Only the open types get a listener; the others get null, so a recycled row drops any
            // old listener.
            item.getRoot().setOnClickListener(!isOpen() ? null : v -> {
                // Taps are ignored while a request is pending, so the choices cannot change under
                // it.
                if (voting) {
                    return;
                }
                // Single choice makes the tapped option the only chosen one and sends the vote at
                // once; multiple choice only toggles it.
                if (type == 2) {
                    for (RadioVo option : radioList) {
                        option.clicked = option == vo;
                    }
                    sendVote();
                } else {
                    vo.clicked = !vo.clicked;
                    // Rebinds all rows and enables the vote button once something is chosen.
                    updateState();
                }
            });
        }

        @Override
        public int getItemCount() {
            return radioList.size();
        }
    }
}
