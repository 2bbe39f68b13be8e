/*
 * Fills a feed row from the bidding part of a RespFocusFlow. The constructor inflates the row
 * layout and hands it, with the mode, to FeedViewHolder, whose binding field bindData then writes
 * into.
 */
package bidding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.talletia.home.databinding.HomeItemFocusListEnergyExchangeBinding;

import com.dorlenia.basebean.resp.RespFocusFlow;
import com.norberex.basecore.image.ImageLoaderHelper;

import app.home.feed.FeedViewHolder;

/**
 * Feed row of an energy bidding (item type 16): cover, title, price, status and end time; a tap
 * opens its page.
 */
public class BiddingHolder extends FeedViewHolder<HomeItemFocusListEnergyExchangeBinding> {

    public BiddingHolder(Context context, ViewGroup parent, int mode) {
        super(context, HomeItemFocusListEnergyExchangeBinding.inflate(LayoutInflater.from(context), parent, false), mode);
    }

    @Override
    public void bindData(RespFocusFlow item) {
        RespFocusFlow.BiddingBean bidding = item.getBidding();
        // With no bidding data, the method returns before any view is set, so the row keeps what
        // it showed last.
        if (bidding == null) {
            return;
        }
        // The cover gets corners of radius 8f; price, status text and end time are shown as the
        // strings the bean holds, with no formatting here.
        ImageLoaderHelper.loadRoundImage(bidding.getCover(), binding.ivEnergyExchangeCover, 8f);
        binding.tvEnergyExchangeTitle.setText(bidding.getTitle());
        binding.tvEnergyExchangePrice.setText(bidding.getPrice());
        binding.tvEnergyExchangeStatus.setText(bidding.getStatus_text());
        binding.tvEnergyExchangeTime.setText(bidding.getEnd_time());
    }
}
