package cn.talletia.bbs.adapter;

import android.content.Context;

import cn.talletia.bbs.bean.BetaIngBean;

import java.util.List;

/**
 * The user's own beta tests: the same row as BetaListAdapter with the state of the user's
 * application as sent by the server.
 */
public class BetaListAdapter2 extends BetaListAdapter {

    public BetaListAdapter2(Context context, List<BetaIngBean.Result> list, boolean running) {
        super(context, list, running);
    }

    @Override
    protected String statusText(BetaIngBean.Result item) {
        return item.status;
    }
}
