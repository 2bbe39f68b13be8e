/*
 * Shows the user's unread message counts and opens the screen for each kind of message. ROW_IDS,
 * COUNT_IDS and TARGETS are parallel, and their order must also match the order of the counts read
 * from the server reply. Counts are fetched on every resume. A tap either opens the log-in screen,
 * or opens the matching list and hides that count on the spot.
 */
package cn.talletia.bbs.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseFragment;
import cn.talletia.bbs.bean.MsgBean;
import cn.talletia.bbs.ui.activity.me.MeMsgCommunalActivity;
import cn.talletia.bbs.ui.activity.me.MeMsgSystemtActivity;
import cn.talletia.bbs.ui.activity.me.MeMsgcommentActivity;
import cn.talletia.bbs.ui.activity.me.MeMsgfavourActivity;
import cn.talletia.bbs.ui.activity.me.MeMsgmyActivity;
import cn.talletia.bbs.ui.activity.me.MeMsgprivateActivity;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.OkHttpUtils;
import cn.talletia.bbs.utils.baseUtil;
import cn.talletia.bbs.wxapi.WXMEntryActivity;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * The messages tab of the main screen: @-mentions, replies, likes, private, public and system
 * messages, each with its unread count (mod=notification, act=index). Without a login a tap opens
 * the log-in screen.
 */
public class MessageFragment extends BaseFragment {

    /**
     * Position i of these three arrays names one kind of message: its row, its count text and the
     * activity it opens. In onResponse, atNum fills position 0 and sysNum fills position 5.
     */
    private static final int[] ROW_IDS = {R.id.msg_ll_1, R.id.msg_ll_2, R.id.msg_ll_3, R.id.msg_ll_4,
            R.id.msg_ll_communal, R.id.msg_ll_5};
    private static final int[] COUNT_IDS = {R.id.msg_tv_1, R.id.msg_tv_2, R.id.msg_tv_3, R.id.msg_tv_4,
            R.id.msg_tv_number_communal, R.id.msg_tv_5};
    private static final Class<?>[] TARGETS = {MeMsgmyActivity.class, MeMsgcommentActivity.class,
            MeMsgfavourActivity.class, MeMsgprivateActivity.class, MeMsgCommunalActivity.class, MeMsgSystemtActivity.class};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        for (int id : ROW_IDS) {
            view.findViewById(id).setOnClickListener(this);
        }
        // When AppUtil.getIsnotifynew is true, the root and every row get background 2 from
        // NightModeUtils; otherwise the layout's own backgrounds stay.
        if (AppUtil.getIsnotifynew(inflater.getContext())) {
            NightModeUtils.setBackGroundColor(inflater.getContext(), view, 2);
            for (int id : ROW_IDS) {
                NightModeUtils.setBackGroundColor(inflater.getContext(), view.findViewById(id), 2);
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected void loadData() {
        // Nothing is fetched before the view exists, without both a uid and a token, or without a
        // network; the badges then keep whatever they showed.
        if (getView() == null || "".equals(getUid()) || "".equals(getToken())
                || !baseUtil.isNetworkAvailable(getActivity())) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mod", "notification");
        map.put("act", "index");
        map.put("uid", getUid());
        map.put("token", getToken());
        // Network errors and replies that fail to parse are ignored, so the counts stay as they
        // were.
        OkHttpUtils.build().postOkHttp("", map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    MsgBean.MsBean counts = new Gson().fromJson(response, MsgBean.class).result;
                    String[] values = {counts.atNum, counts.postNum, counts.appNum, counts.isNewPpm,
                            counts.commonUnreadNum, counts.sysNum};
                    for (int i = 0; i < values.length; i++) {
                        TextView countText = (TextView) getView().findViewById(COUNT_IDS[i]);
                        // A null or "0" count hides its badge; any other string, such as "12", is
                        // shown as it is.
                        boolean unread = values[i] != null && !values[i].equals("0");
                        countText.setText(values[i]);
                        countText.setVisibility(unread ? View.VISIBLE : View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < ROW_IDS.length; i++) {
            if (v.getId() == ROW_IDS[i]) {
                if ("".equals(getUid()) || "".equals(getToken())) {
                    startActivity(new Intent(getActivity(), WXMEntryActivity.class));
                } else {
                    navigateTo(TARGETS[i]);
                    // The badge is hidden at once without a request; the next onResume fetches the
                    // real count again.
                    getView().findViewById(COUNT_IDS[i]).setVisibility(View.GONE);
                }
            }
        }
    }
}
