/*
 * Feedback entry screen. requestSections posts mod=forum_section and act=product_model_base and
 * fills the model spinner; choosing a model refills the category spinner from that model's sub
 * list. The bug and suggestion buttons switch bugMode, and submit sends the names and fids of both
 * choices to the matching activity. A local broadcast with the CART_BROADCAST_FINISH_CUOPLE action
 * closes the screen; the receiver is registered in onCreate and removed in onDestroy.
 */
package cn.talletia.bbs.ui.activity.couple;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.CoupleBackSelectBean;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.OkHttpUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Product feedback ("产品反馈"): pick the product model and its category (mod=forum_section,
 * act=product_model_base), then a bug report (SubmitCoupleBugActivity) or a suggestion
 * (SubmitCoupleNeedsActivity). A sent feedback closes this screen by its finish broadcast.
 */
public class CoupleBackActivity extends BaseActivity {

    private Spinner modelSpinner;
    private Spinner typeSpinner;
    private TextView bugButton;
    private TextView needButton;
    /**
     * Starts empty and is replaced by the server list. Spinner positions index into it, so it must
     * only change together with the model spinner's adapter.
     */
    private ArrayList<CoupleBackSelectBean.SectionList> sectionList = new ArrayList<CoupleBackSelectBean.SectionList>();
    /**
     * true sends to SubmitCoupleBugActivity and false to SubmitCoupleNeedsActivity; bug is the
     * starting choice.
     */
    private boolean bugMode = true;
    private BroadcastReceiver finishReceiver;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_submit_couple;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonTitle("产品反馈");
        codingInit();
        modelSpinner = find(Spinner.class, R.id.submit_couple_tv_model);
        typeSpinner = find(Spinner.class, R.id.submit_couple_tv_type);
        bugButton = find(TextView.class, R.id.submit_couple_tv_bug);
        needButton = find(TextView.class, R.id.submit_couple_tv_need);
        bugButton.setOnClickListener(this);
        needButton.setOnClickListener(this);
        find(TextView.class, R.id.submit_couple_tv_sub).setOnClickListener(this);
        // Each model selection rebuilds the category adapter, so the categories always belong to
        // the model currently selected.
        modelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> typeNames = new ArrayList<String>();
                // position indexes sectionList, which lines up because the model adapter is built
                // from the same list in the same order.
                for (CoupleBackSelectBean.Sub sub : sectionList.get(position).sub) {
                    typeNames.add(sub.name);
                }
                typeSpinner.setAdapter(spinnerAdapter(typeNames));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        // Registered on the application context's LocalBroadcastManager; onDestroy unregisters it
        // from the same instance.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(finishReceiver,
                new IntentFilter("android.intent.action.CART_BROADCAST_FINISH_CUOPLE"));
        requestSections();
    }

    /**
     * Picks the night or day spinner row layout from AppUtil.getIsnotifynew on every call, so each
     * spinner follows the setting as it is when the spinner is filled.
     */
    private ArrayAdapter<String> spinnerAdapter(ArrayList<String> names) {
        return new ArrayAdapter<String>(getApplicationContext(),
                AppUtil.getIsnotifynew(getApplicationContext()) ? R.layout.spinner_night_item : R.layout.spinner_item, names);
    }

    private void requestSections() {
        // The codingTo(true) here is paired with codingTo(false) in both the error and the
        // response callback.
        codingTo(true);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mod", "forum_section");
        map.put("act", "product_model_base");
        OkHttpUtils.build().postOkHttp("", map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                codingTo(false);
                toast(String.valueOf(getResources().getText(R.string.no_internet)));
            }

            @Override
            public void onResponse(String response) {
                codingTo(false);
                // Any parse failure, including a missing result that makes the field access throw,
                // is caught and shown as a generic load failure.
                try {
                    CoupleBackSelectBean bean = new Gson().fromJson(response, CoupleBackSelectBean.class);
                    // errCode "0" means success; any other code shows errMsg and leaves the
                    // spinners as they were.
                    if ("0".equals(bean.errCode)) {
                        sectionList = bean.result.section_list;
                        ArrayList<String> modelNames = new ArrayList<String>();
                        for (CoupleBackSelectBean.SectionList section : sectionList) {
                            modelNames.add(section.name);
                        }
                        modelSpinner.setAdapter(spinnerAdapter(modelNames));
                    } else {
                        toast(bean.errMsg);
                    }
                } catch (Exception e) {
                    toast("数据加载失败");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_back:
                back();
                break;
            case R.id.submit_couple_tv_bug:
            case R.id.submit_couple_tv_need:
                // One branch serves both buttons. The clicked id sets bugMode, then the chosen
                // button gets rectangle_redee_1 with base_4c8d and the other gets couple_et_bg
                // with base_a4.
                bugMode = v.getId() == R.id.submit_couple_tv_bug;
                bugButton.setBackgroundResource(bugMode ? R.drawable.rectangle_redee_1 : R.drawable.couple_et_bg);
                needButton.setBackgroundResource(bugMode ? R.drawable.couple_et_bg : R.drawable.rectangle_redee_1);
                bugButton.setTextColor(getResources().getColor(bugMode ? R.color.base_4c8d : R.color.base_a4));
                needButton.setTextColor(getResources().getColor(bugMode ? R.color.base_a4 : R.color.base_4c8d));
                break;
            case R.id.submit_couple_tv_sub:
                int model = modelSpinner.getSelectedItemPosition();
                int type = typeSpinner.getSelectedItemPosition();
                // getSelectedItemPosition is -1 when a spinner has nothing selected, for example
                // before the sections load or for a model with no categories.
                if (model < 0 || type < 0) {
                    toast("请选择机型和分类");
                    break;
                }
                CoupleBackSelectBean.SectionList section = sectionList.get(model);
                Intent intent = new Intent(getApplicationContext(),
                        bugMode ? SubmitCoupleBugActivity.class : SubmitCoupleNeedsActivity.class);
                // The category is taken from the selected model's sub list at the category
                // spinner's position, so both pairs of name and fid come from the same model.
                intent.putExtra("DataModeName", section.name);
                intent.putExtra("DataModeId", section.fid);
                intent.putExtra("DataTypeName", section.sub.get(type).name);
                intent.putExtra("DataTypeId", section.sub.get(type).fid);
                goNextIntentActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the finish receiver so it does not outlive the activity.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(finishReceiver);
    }
}
