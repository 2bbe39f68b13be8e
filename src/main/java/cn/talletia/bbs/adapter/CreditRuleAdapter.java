/*
 * Lists the credit rules of the level screen with the rule name, cycle type and two credit values,
 * each passed unchanged to setText. Only the name gets night colours.
 */
package cn.talletia.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.MeLevelBean;
import cn.talletia.bbs.utils.NightModeUtils;

import java.util.List;

/**
 * Credit rules of the level screen: action, cycle and the two credits it gives.
 */
public class CreditRuleAdapter extends BbsBaseAdapter<MeLevelBean.CreditRule> {

    public CreditRuleAdapter(Context context, List<MeLevelBean.CreditRule> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are looked up again on every bind because no holder is cached.
        if (convertView == null) {
            convertView = inflate(R.layout.item_me_credit_rule);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.item_rule_tv_name);
        TextView cycleView = (TextView) convertView.findViewById(R.id.item_rule_tv_cycle);
        TextView credit1View = (TextView) convertView.findViewById(R.id.item_rule_tv_credit1);
        TextView credit2View = (TextView) convertView.findViewById(R.id.item_rule_tv_credit2);
        MeLevelBean.CreditRule item = getItem(position);
        // Only the name changes colour in night mode.
        if (isNight()) {
            NightModeUtils.setText1Color(context, nameView, 2);
        }
        nameView.setText(item.rulename);
        cycleView.setText(item.cycletype);
        // The two extcredits fields go to two separate columns as given.
        credit1View.setText(item.extcredits1);
        credit2View.setText(item.extcredits2);
        return convertView;
    }
}
