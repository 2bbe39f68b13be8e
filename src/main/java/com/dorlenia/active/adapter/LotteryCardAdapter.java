/*
 * Shows lottery offers as cards in a RecyclerView, filling the rows from a list the adapter owns.
 * setData replaces that list and redraws every row. onCreateViewHolder inflates one card binding
 * per holder, and onBindViewHolder copies the product's picture, title, prices, counts and shop
 * into it. Each tap goes to every registered listener with the row's current position.
 */
package com.dorlenia.active.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.active.R;
import com.dorlenia.active.databinding.ItemLotteryCardBinding;
import com.dorlenia.basebean.resp.RespLotteryInfo;

import java.util.ArrayList;
import java.util.List;

import resource.ResourceUtils;

/**
 * The lottery cards of the pager: the product with its lottery price, market price, count and shop.
 */
public class LotteryCardAdapter extends RecyclerView.Adapter<LotteryCardAdapter.CardHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final Activity activity;
    /**
     * The adapter's own list of rows: setData copies into it, so later changes to the caller's
     * list are not seen until setData runs again.
     */
    public final List<RespLotteryInfo> data = new ArrayList<>();
    /**
     * Listeners are called in the order they were added, and one added twice is called twice per
     * tap.
     */
    public final List<OnItemClickListener> clickListeners = new ArrayList<>();

    public LotteryCardAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<RespLotteryInfo> list) {
        data.clear();
        // A null list leaves the adapter empty instead of failing, the same as an empty list.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        clickListeners.add(listener);
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the activity, not from the parent. Attach is false because
        // RecyclerView adds the holder's view itself.
        return new CardHolder(ItemLotteryCardBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        RespLotteryInfo item = data.get(position);
        ItemLotteryCardBinding binding = holder.binding;
        ImageLoaderHelper.loadImage(item.getProduct_img(), binding.imgProductCover);
        binding.tvLotteryTitle.setText(item.getProduct_title());
        binding.tvProductLotteryPrice.setText(item.getLottery_price());
        binding.tvMarketPrice.setText(item.getMarket_price());
        binding.tvProductCount.setText(ResourceUtils.getString(R.string.lottery_product_count, item.getProduct_num()));
        binding.tvJoinCount.setText(ResourceUtils.getString(R.string.lottery_join_count, item.getCount()));
        binding.tvProductShop.setText(item.getShop_name());
        binding.getRoot().setOnClickListener(v -> {
            for (OnItemClickListener listener : clickListeners) {
                // The position is read when the tap happens, not fixed at bind time, so it follows
                // rows that have moved since.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class CardHolder extends RecyclerView.ViewHolder {
        public final ItemLotteryCardBinding binding;

        public CardHolder(ItemLotteryCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
