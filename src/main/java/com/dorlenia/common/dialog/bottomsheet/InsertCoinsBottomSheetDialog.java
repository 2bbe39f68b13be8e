/*
 * Lets the user choose how many energy coins to give a content and whether to praise it too.
 * initViews reads the allowance from RespCoinData and builds a horizontal row with one entry per
 * coin count. Commit is enabled only when at least one coin may be given. The inner adapter writes
 * the chosen count into the dialog's selectedCoins. On commit that count goes to the single stored
 * CallBack, which any of the three setters may have supplied.
 */
package com.dorlenia.common.dialog.bottomsheet;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.basebean.resp.RespCoinData;
import com.dorlenia.common.R;
import com.dorlenia.common.databinding.CommonItemNoCoinsBinding;
import com.dorlenia.common.databinding.CommonLayoutInsertCoinsBinding;
import com.dorlenia.common.dialog.base.BaseBottomSheetDialogFragment;

/**
 * Sheet for giving energy coins to a content: one choice per coin the user may still give
 * (1 to user_can_coin_num), the energy left, and "praise as well" (checked by default). Commit
 * passes the coins and the praise choice to the callback and closes. The three callback types
 * are the names the callers use for the same call.
 */
public class InsertCoinsBottomSheetDialog extends BaseBottomSheetDialogFragment {

    public interface CallBack {
        void onInsert(int coins, boolean praise);
    }

    public interface CoinCallback {
        void onCoinSelected(int coins, boolean praise);
    }

    public interface CoinsCallBack {
        void onCoinsSelected(int coins, boolean praise);
    }

    /**
     * May be null when the no-argument constructor was used. initViews then treats the allowance
     * as zero.
     */
    private RespCoinData coinData;
    /**
     * Only one callback is kept; each setter replaces the one set before.
     */
    private CallBack callBack;
    private CommonLayoutInsertCoinsBinding binding;
    /**
     * Starts at 1, so the first entry is highlighted before any tap.
     */
    private int selectedCoins = 1;

    public InsertCoinsBottomSheetDialog() {
    }

    public InsertCoinsBottomSheetDialog(RespCoinData coinData) {
        this.coinData = coinData;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setCallBack(CoinCallback callBack) {
        // The method reference adapts a CoinCallback to CallBack, so commit only ever calls
        // onInsert.
        this.callBack = callBack::onCoinSelected;
    }

    public void setCallBack(CoinsCallBack callBack) {
        this.callBack = callBack::onCoinsSelected;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_layout_insert_coins;
    }

    @Override
    public void initViews(View view) {
        binding = CommonLayoutInsertCoinsBinding.bind(view);
        // Negative allowances clamp to 0. For example, a user_can_coin_num of 3 gives three
        // entries (1, 2, 3), while -2 gives none and a disabled commit button.
        final int canCoins = coinData == null ? 0 : Math.max(0, coinData.getUser_can_coin_num());
        binding.tvCoinsNum.setText(coinData == null ? "0" : coinData.getEnergy());
        binding.rbPraise.setChecked(true);
        binding.rvInsertCoins.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.rvInsertCoins.setAdapter(new CoinAdapter(canCoins));
        binding.btnCommit.setEnabled(canCoins > 0);
        binding.imgClose.setOnClickListener(v -> dismiss());
        binding.btnCommit.setOnClickListener(v -> {
            // The praise choice is read when commit is clicked, just after dismiss is requested.
            dismiss();
            if (callBack != null) {
                callBack.onInsert(selectedCoins, binding.rbPraise.isChecked());
            }
        });
    }

    /**
     * Inner, not static, so it can set the dialog's selectedCoins and call the fragment's
     * getString.
     */
    private final class CoinAdapter extends RecyclerView.Adapter<CoinAdapter.Holder> {
        private final int count;

        CoinAdapter(int count) {
            this.count = count;
        }

        final class Holder extends RecyclerView.ViewHolder {
            final CommonItemNoCoinsBinding item;

            Holder(CommonItemNoCoinsBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(CommonItemNoCoinsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Entries are one-based: position 0 offers 1 coin and position 2 offers 3.
            final int coins = position + 1;
            holder.item.tvCoins.setText(getString(R.string.insert_coins_count, coins));
            holder.item.parent.setSelected(coins == selectedCoins);
            holder.item.getRoot().setOnClickListener(v -> {
                selectedCoins = coins;
                // Rebinding every row clears the highlight on the previously chosen entry.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
