/*
 * Declares shop operations that another module supplies as an ARouter provider. Refresh calls act
 * on a fragment, while popups and the buy list attach to an activity and, where given, an anchor
 * view.
 */
package com.dorlenia.common.service;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dorlenia.basebean.resp.RespLotteryProduct;
import com.dorlenia.basebean.resp.RespProductBuyLink;

import java.util.List;

import listener.PublishDraftParams;

public interface IShopService extends IProvider {

    void autoRefresh(Fragment fragment);

    /**
     * One filter value, where the overload below takes top, child and top-user ids.
     */
    void refreshByParams(Fragment fragment, int mOrderType, String value);

    void refreshByParams(Fragment fragment, int mOrderType, String topId, String childId, String topUserId);

    //抽奖
    void showLotteryAir(Activity activity,RespLotteryProduct lotteryProduct);

    void showEditPopupWindow(Activity mActivity, View view, PublishDraftParams params);

    /**
     * Takes numeric order id, quantity and SKU id.
     */
    void showShopDetailsInfoPop(Activity mActivity, int orderId, int quantityInt,int sku_id);

    void buyList(Activity mActivity, View root, List<RespProductBuyLink> buy_link);
}
