/*
 * Binds a feed item's equipment entry to a row showing only its title and text; the product list
 * in the layout stays hidden.
 */
package equipment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talletia.home.databinding.HomeItemFocusListEquipProductBinding;

import com.dorlenia.basebean.resp.RespFocusFlow;

import app.home.feed.FeedViewHolder;

/**
 * Feed row of a user's equipment (item type 21): title and text; a tap opens the user's
 * equipment.
 */
public class EquipmentHolder extends FeedViewHolder<HomeItemFocusListEquipProductBinding> {

    public EquipmentHolder(Context context, ViewGroup parent, int mode) {
        super(context, HomeItemFocusListEquipProductBinding.inflate(LayoutInflater.from(context), parent, false), mode);
        // Hidden once here; bindData never shows it again.
        binding.rvEquipProductList.setVisibility(View.GONE);
    }

    @Override
    public void bindData(RespFocusFlow item) {
        RespFocusFlow.ListEquipBean equip = item.getList_equip();
        // With no equipment entry the row keeps the title and text of its previous bind.
        if (equip == null) {
            return;
        }
        binding.tvEquipProductTitle.setText(equip.getTitle());
        binding.tvEquipProductTxt.setText(equip.getText());
    }
}
