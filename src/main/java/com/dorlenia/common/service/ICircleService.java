package com.dorlenia.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dorlenia.basebean.resp.RespAirdrop;

/**
 * Circle module service, found through ARouter at /topic/circleServiceImpl.
 */
public interface ICircleService extends IProvider {

    /**
     * Shows the energy airdrop dialog for a score the server awarded.
     */
    void showAirdropDialog(Context context, RespAirdrop airdrop);
}
