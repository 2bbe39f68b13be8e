/*
 * Shows the beta application form: it reads the recruitment id, phone number and questionnaire
 * link from the launching intent, loads product models from the server, fills a model spinner and
 * a dependent system-type spinner, and posts the filled form back. Network callbacks never touch
 * views; they only store parsed replies and send numbered messages to messageHandler, which does
 * all view work on the main thread. The model and type spinners each read a pair of parallel name
 * and id lists that the handler rebuilds, and whenever models were loaded, index 0 of the model
 * list is the local device entry. Code 67 ends the loading state that codingTo(true) starts before
 * each request.
 */
package cn.talletia.bbs.ui.activity.beta;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.BaseBean;
import cn.talletia.bbs.bean.CoupleBackSelectBean;
import cn.talletia.bbs.ui.activity.common.CommonWebActivity;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 提交申请信息
 */
public class SubmitBetaInfoActivity extends BaseActivity {
    private LinearLayout allLayout;//背景层
    private LinearLayout contextLayout;//背景层
    private ImageView backIcon;//返回按钮
    private TextView centerTitle;//标题
    private TextView moreTitle;//更多
    private Spinner modelSpinner;//机型
    private Spinner typeSpinner;//类型
    private EditText phoneEdit;//电话
    private EditText nameEdit;//姓名
    private EditText imeifEdit;//IMEIF
    private EditText imeinEdit;//IMEIN
    private EditText meidEdit;//MEID
    private TextView submitText;//提交
    private TextView moreQuestionnaireText;//查看问卷

    private TextView modelTitle;//机型
    private TextView typeTitle;//类型
    private TextView phoneTitle;//电话
    private TextView nameTitle;//姓名
    private TextView imeifTitle;//IMEIF
    private TextView imeinTitle;//IMEIN
    private TextView meidTitle;//MEID
    private View modelView;//机型
    private View typeView;//类型
    private View phoneView;//电话
    private View nameView;//姓名
    private View imeifView;//IMEIF
    private View imeinView;//IMEIN
    private View meidView;//MEID

    private Toolbar toolbar;
    /**
     * Parsed model reply, written on the network thread; only its phone list is read afterwards.
     */
    private CoupleBackSelectBean coupleBackResult;//机型返回数据
    /**
     * Parsed submit reply, set on the network thread before code 4 is sent, so the handler can
     * show its errMsg.
     */
    private BaseBean baseResult;//基础返回
    /**
     * modelNames and modelIds are parallel, so the same index gives a model's display name and its
     * id; modelAdapter shows this names list.
     */
    private ArrayList<String> modelNames=new ArrayList<String>();//机型名称集合
    private ArrayList<String> modelIds=new ArrayList<String>();//机型id集合
    /**
     * romNames and romIds are parallel in the same way and are cleared and refilled in place
     * whenever the chosen model changes.
     */
    private ArrayList<String> romNames=new ArrayList<String>();//系统类型名称集合
    private ArrayList<String> romIds=new ArrayList<String>();//系统类型id集合
    /**
     * Server model list, offset by one from modelNames because modelNames holds the local entry
     * first; null until the model request succeeds.
     */
    private ArrayList<CoupleBackSelectBean.PhoneList> phoneList;//机型集合
    private ArrayAdapter<String> modelAdapter;//适配器
    private ArrayAdapter<String> romAdapter;//适配器
    /**
     * selectedModel and selectedRom stay null until the matching spinner reports a selection, and
     * submission is refused while either is null.
     */
    private String selectedModel;//选中的机型的名称
    private String selectedModelId;//选中的机型的id
    private String selectedRom;//选中的类型的名称
    private String selectedRomId;//选中的类型的id
    /**
     * Index into modelNames; code 2 maps it to phoneList by subtracting one.
     */
    private int selectedModelIndex=0;//选中机型的index
    private String questionnaireLink;//问卷地址
    private String bid;//招募id
    private String mobile;//手机

    @Override
    protected int getContentViewId() {
        return R.layout.activity_beta_submit_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first because initData writes into centerTitle, moreTitle and
        // phoneEdit.
        initViews();//初始化view
        initData();//加载数据
        // Code 101 applies the night theme through the handler, so it runs once the main thread
        // reaches the message, after onCreate has returned.
        messageHandler.sendEmptyMessage(101);
    }

    //加载数据
    private void initData() {
        // All three values come from the launching intent; questionnaireLink must be non-null
        // because the check below calls equals on it.
        questionnaireLink=getIntent().getStringExtra("questionnaireLink");
        bid=getIntent().getStringExtra("bid");
        mobile=getIntent().getStringExtra("mobile");
        centerTitle.setText("信息填写");
        moreTitle.setText("问卷");
        phoneEdit.setText(mobile);

        // The questionnaire entry and hint are shown only for a non-empty link; otherwise they
        // keep the visibility set in the layout.
        if (!questionnaireLink.equals("")){
            moreTitle.setVisibility(View.VISIBLE);
            moreQuestionnaireText.setVisibility(View.VISIBLE);
        }

        // Starts the asynchronous model request; the spinners stay empty until code 1 arrives.
        loadProductModels();//请求机型
    }

    //本机名称
    private String localDeviceName() {
        // Prefers the Bluetooth adapter's name; no adapter, a null name or a SecurityException for
        // a missing permission all fall back to Build.MODEL.
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null && adapter.getName() != null) {
                return adapter.getName();
            }
        } catch (SecurityException e) {
            //nothing to do
        }
        return Build.MODEL;
    }

    //初始化view
    private void initViews() {
        codingInit();
        allLayout=find(LinearLayout.class,R.id.beta_sub_all_ll);//背景层
        contextLayout=find(LinearLayout.class,R.id.beta_sub_ll_context);//背景层
        backIcon=find(ImageView.class,R.id.beta_title_iv_back);//返回按钮
        centerTitle=find(TextView.class,R.id.beta_title_tv_center);//标题
        moreTitle=find(TextView.class,R.id.beta_title_tv_more);//更多
        modelSpinner=find(Spinner.class,R.id.beta_sub_tv_model);//机型
        typeSpinner=find(Spinner.class,R.id.beta_sub_tv_type);//类型
        phoneEdit=find(EditText.class,R.id.beta_sub_et_phone);//电话
        nameEdit=find(EditText.class,R.id.beta_sub_et_name);//姓名
        imeifEdit=find(EditText.class,R.id.beta_sub_et_imeif);//IMEIF
        imeinEdit=find(EditText.class,R.id.beta_sub_et_imein);//IMEIN
        meidEdit=find(EditText.class,R.id.beta_sub_et_meid);//MEID
        submitText=find(TextView.class,R.id.beta_sub_tv_submit);//提交
        moreQuestionnaireText=find(TextView.class,R.id.beta_sub_tv_morets);//查看问卷

        modelTitle=find(TextView.class,R.id.beta_sub_tv_model_title);//机型
        typeTitle=find(TextView.class,R.id.beta_sub_tv_type_title);//类型
        phoneTitle=find(TextView.class,R.id.beta_sub_tv_phone_title);//电话
        nameTitle=find(TextView.class,R.id.beta_sub_tv_name_title);//姓名
        imeifTitle=find(TextView.class,R.id.beta_sub_tv_imeif_title);//IMEIF
        imeinTitle=find(TextView.class,R.id.beta_sub_tv_imein_title);//IMEIN
        meidTitle=find(TextView.class,R.id.beta_sub_tv_meid_title);//MEID
        modelView=find(View.class,R.id.beta_sub_vv_model);//机型
        typeView=find(View.class,R.id.beta_sub_vv_type);//类型
        phoneView=find(View.class,R.id.beta_sub_vv_phone);//电话
        nameView=find(View.class,R.id.beta_sub_vv_name);//姓名
        imeifView=find(View.class,R.id.beta_sub_vv_imeif);//IMEIF
        imeinView=find(View.class,R.id.beta_sub_vv_imein);//IMEIN
        meidView=find(View.class,R.id.beta_sub_vv_meid);//MEID

        // The activity itself is the click listener, and onClick dispatches on the view id.
        backIcon.setOnClickListener(this);
        moreTitle.setOnClickListener(this);
        submitText.setOnClickListener(this);

        // Each model selection records the name, id and index, then posts code 2 so the type list
        // is rebuilt for that model; index 0 gives the local device name with id "-1".
        modelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long arg3) {
                System.out.println("====:"+index);
                selectedModel=modelNames.get(index);//获取选中的机型的名称
                selectedModelId=modelIds.get(index);//获取选中的机型的id
                selectedModelIndex=index;//获取选中机型的index
                messageHandler.sendEmptyMessage(2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A type selection only records the chosen name and id and posts nothing.
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long arg3) {
                System.out.println("分类"+"====:"+index);
                selectedRom=romNames.get(index);//获取选中的分类名称
                selectedRomId=romIds.get(index);//获取选中的分类名称的id
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Built when the activity is created on the main thread, so its messages are handled there;
     * this lets network callbacks change views just by sending codes.
     */
    @SuppressLint("HandlerLeak")
    Handler messageHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                //加载机型
                case 1:
                    try {
                        // With an empty phone list nothing is added, so both spinners get empty
                        // adapters and submission stays blocked by the null selections.
                        if (phoneList.size()>0){
                            // The first model entry is the device's Bluetooth name (or Build.MODEL
                            // when unavailable) with id "-1", and the first type entry is
                            // Build.DISPLAY with id "-1". Case 2 depends on index 0 meaning this
                            // local entry.
                            modelNames.add(localDeviceName());
                            modelIds.add("-1");
                            //获取机型名称集合和id集合
                            for (int i=0;i<phoneList.size();i++){
                                modelNames.add(phoneList.get(i).phone_type);
                                modelIds.add(phoneList.get(i).phone_type_id);
                            }
                            //获取系统类型名称集合和id集合
                            romNames.add(Build.DISPLAY);
                            romIds.add("-1");
                        }

                        // The night flag chooses between the night and day item layouts; the same
                        // choice is repeated for every adapter built in this handler.
                        if (AppUtil.getIsnotifynew(getApplicationContext())){
                            modelAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_beta_night_item, modelNames);//实例化适配器
                        }else {
                            modelAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_beta_item, modelNames);//实例化适配器
                        }

                        // Once the spinner has items it normally reports position 0, which fires
                        // the model listener and, through it, code 2.
                        modelSpinner.setAdapter(modelAdapter);//设置适配器

                        if (AppUtil.getIsnotifynew(getApplicationContext())){
                            romAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_beta_night_item, romNames);//实例化适配器
                        }else {
                            romAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_beta_item, romNames);//实例化适配器
                        }

                        typeSpinner.setAdapter(romAdapter);//设置适配器
                    } catch (Exception e) {
                        //nothing to do
                    }
                    break;

                //更改分类
                case 2:
                    try {
                        //重置
                        romNames.clear();
                        romIds.clear();
                        selectedRom=null;
                        selectedRomId=null;

                        // Index 0 is the local device, whose only type is the current build
                        // display string with id "-1"; every other model uses its own rom list.
                        if (selectedModelIndex==0){
                            //分类名称
                            romNames.add(Build.DISPLAY);//当前系统
                            romIds.add("-1");
                        }else {
                            //分类名称
                            for (int i=0;i<phoneList.get(selectedModelIndex-1).rom_list.size();i++){
                                romNames.add(phoneList.get(selectedModelIndex-1).rom_list.get(i).rom);
                                romIds.add(phoneList.get(selectedModelIndex-1).rom_list.get(i).rom_id);
                            }
                        }

                        System.out.println("dataType:"+romNames.toString());
                        // A fresh adapter over the refilled romNames replaces the old one, so the
                        // type spinner shows the new model's types.
                        if (AppUtil.getIsnotifynew(getApplicationContext())){
                            romAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_beta_night_item, romNames);//实例化适配器
                        }else {
                            romAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_beta_item, romNames);//实例化适配器
                        }

                        typeSpinner.setAdapter(romAdapter);//设置适配器
                    } catch (Exception e) {
                        //nothing to do
                    }
                    break;

                // On success the form closes right after the toast.
                case 3:
                    toast("提交成功");
                    finish();
                    break;

                // Server rejection: the submit callback set baseResult before sending this code,
                // so errMsg comes from that reply.
                case 4:
                    toast(baseResult.errMsg);
                    break;

                // Sent both for network failure and for a reply that cannot be parsed, and each
                // time it is followed by 67.
                case 5:
                    toast("请求失败");
                    break;

                // Ends the loading state; every request path finishes by sending this code.
                case 67:
                    codingTo(false);
                    break;

                // Only the night flag triggers recolouring; in day mode the layout's own colours
                // stay as they are.
                case 101:
                    try {
                        //夜间
                        if (AppUtil.getIsnotifynew(getApplicationContext())){
                            setNaviColor(0xff3c3c3f);//设置状态栏颜色
                            NightModeUtils.setBackGroundColor(getApplicationContext(),allLayout,2);
                            NightModeUtils.setText1Color(getApplicationContext(),centerTitle,2);
                            NightModeUtils.setText1Color(getApplicationContext(),modelTitle,2);
                            NightModeUtils.setText1Color(getApplicationContext(),typeTitle,2);
                            NightModeUtils.setText1Color(getApplicationContext(),phoneTitle,2);
                            NightModeUtils.setText1Color(getApplicationContext(),nameTitle,2);
                            NightModeUtils.setText1Color(getApplicationContext(),imeifTitle,2);
                            NightModeUtils.setText1Color(getApplicationContext(),imeinTitle,2);
                            NightModeUtils.setText1Color(getApplicationContext(),meidTitle,2);

                            NightModeUtils.setViewGroundColor(getApplicationContext(),modelView,2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(),typeView,2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(),nameView,2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(),imeifView,2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(),imeinView,2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(),meidView,2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(),phoneView,2);
                            contextLayout.setBackgroundResource(R.drawable.new_me_info_night_bg);
                            backIcon.setImageResource(R.mipmap.nav_but_back2_default);

                            // Only in night mode does the toolbar become the support action bar
                            // with an up arrow.
                            toolbar = (Toolbar) findViewById(R.id.toolbar);
                            StatusBarUtil.setColor(SubmitBetaInfoActivity.this, getResources().getColor(R.color.night_title_color),0);//状态栏颜色
                            setSupportActionBar(toolbar);
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            }
                            StatusBarUtil2.setDarkStatusIcons(SubmitBetaInfoActivity.this, false);
                        }
                    } catch (Exception e) {
                        //nothing to do
                    }
                    break;
            }
        }
    };

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //返回按钮
            case R.id.beta_title_iv_back:
                finish();
                break;

            case R.id.beta_title_tv_more:
                // Opens the questionnaire link from the intent in CommonWebActivity under a fixed
                // title.
                Intent intent =new Intent(getApplicationContext(), CommonWebActivity.class);
                intent.putExtra("link",questionnaireLink);
                intent.putExtra("toptitle","问卷");
                goNextIntentActivity(intent);
                break;

            case R.id.beta_sub_tv_submit:
                //判断数据是否完整
                if (phoneEdit.getText().toString()!=null&&!phoneEdit.getText().toString().equals("")&&nameEdit.getText().toString()!=null&&!nameEdit.getText().toString().equals("")
                        &&imeifEdit.getText().toString()!=null&&!imeifEdit.getText().toString().equals("")&&imeinEdit.getText().toString()!=null&&!imeinEdit.getText().toString().equals("")
                        &&meidEdit.getText().toString()!=null&&!meidEdit.getText().toString().equals("")
                        &&selectedModel!=null&&selectedRom!=null){
                    // Display names, not ids, go out as model and version; choosing the local
                    // entry sends the device name and Build.DISPLAY.
                    submitBetaApply(bid,selectedModel,selectedRom,phoneEdit.getText().toString(),nameEdit.getText().toString(),imeifEdit.getText().toString(),imeinEdit.getText().toString(),meidEdit.getText().toString());
                }else {
                    toast("请填写完整数据");
                }
                break;
        }
    }

    //加载机型
    private void loadProductModels() {
        // Loading starts here and ends only through code 67. 67 is also sent, with an error
        // toast, on failure or when the body does not parse.
        codingTo(true);
        // The request carries only mod and act, and the reply's errCode is compared as the string
        // "0".
        okCall(
                new FormBody.Builder()
                        .add("mod", "forum_section")
                        .add("act", "product_model_base")
                        .build()
        ).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("请求失败----");
                messageHandler.sendEmptyMessage(5);
                messageHandler.sendEmptyMessage(67);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    coupleBackResult=gson.fromJson(response.body().string(),CoupleBackSelectBean.class);
                    System.out.println(coupleBackResult.toString());
                    // A non-zero errCode posts only 67, so loading ends with empty spinners and no
                    // toast.
                    if (coupleBackResult.errCode.equals("0")){
                        // phoneList is written here on the network thread and read by code 1 on
                        // the main thread after this message is sent.
                        phoneList=coupleBackResult.result.phone_list;
                        messageHandler.sendEmptyMessage(1);
                    }
                    messageHandler.sendEmptyMessage(67);
                } catch (Exception e) {
                    messageHandler.sendEmptyMessage(5);
                    messageHandler.sendEmptyMessage(67);
                }
            }
        });
    }

    //提交申请信息
    private void submitBetaApply(String bid,String model,String version,String phone,String realname,String imei1,String imei2,String meid) {
        // Loading ends through code 67, which is also sent, with an error toast, on failure or
        // when the body does not parse.
        codingTo(true);
        // Sends the user's uid and token together with the recruitment id and the form values.
        okCall(
                new FormBody.Builder()
                        .add("uid", getUid())
                        .add("token", getToken())
                        .add("mod", "beta")
                        .add("act", "apply")
                        .add("id", bid)
                        .add("model", model)
                        .add("version", version)
                        .add("mobile", phone)
                        .add("realname", realname)
                        .add("imei1", imei1)
                        .add("imei2", imei2)
                        .add("meid", meid)
                        .build()
        ).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                messageHandler.sendEmptyMessage(5);
                messageHandler.sendEmptyMessage(67);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    baseResult=gson.fromJson(response.body().string(),BaseBean.class);
                    // Here errCode is read as a number: zero means accepted (code 3), anything
                    // else shows the server message (code 4).
                    if (baseResult.errCode==0){
                        messageHandler.sendEmptyMessage(3);
                    }else {
                        messageHandler.sendEmptyMessage(4);
                    }
                    messageHandler.sendEmptyMessage(67);
                } catch (Exception e) {
                    messageHandler.sendEmptyMessage(5);
                    messageHandler.sendEmptyMessage(67);
                }
            }
        });
    }
}
