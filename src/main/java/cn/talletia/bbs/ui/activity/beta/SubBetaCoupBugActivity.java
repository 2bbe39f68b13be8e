/*
 * Collects a bug report for a beta module and category passed in the starting Intent, then posts
 * it to the server with optional images stored in OSS. On start it asks for OSS upload credentials
 * and the phone-model list. Dialogs fill in the device model, ROM, reproduction rate and impact
 * level, and the image picker supplies photos that are compressed and uploaded one by one. OkHttp
 * and upload callbacks run off the main thread, so they only store results in fields and post
 * codes to `handler`, which does all UI work. The codes are 1 list loaded, 2 ROM refresh, 3
 * failure, 6 submit reply, 33 uploads finished, 44 start upload and 101 night styling.
 */
package cn.talletia.bbs.ui.activity.beta;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.PictureGridAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.BaseBean;
import cn.talletia.bbs.bean.CoupleBackSelectBean;
import cn.talletia.bbs.bean.OssInfoBean;
import cn.talletia.bbs.ui.view.multi_image_selector.MultiImageSelectorActivity;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.OssUploader;
import cn.talletia.bbs.utils.baseUtil;
import cn.talletia.bbs.utils.ImageCompressor;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SubBetaCoupBugActivity extends BaseActivity {


    private Toolbar toolbar;



    /**
     * Parallel lists filled by handler message 1, so the model name at index i belongs to the id
     * at the same index. The phone-type dialog reads both with the index the user tapped.
     */
    private ArrayList<String> phoneTypeNames = new ArrayList<>();
    private ArrayList<String> phoneTypeIds = new ArrayList<>();
    /**
     * Parallel ROM name and id lists for the currently chosen model. Message 1 fills them from the
     * first model and message 2 rebuilds them in place for `selectedPhoneIndex`.
     */
    private ArrayList<String> romNames = new ArrayList<>();
    private ArrayList<String> romIds = new ArrayList<>();
    /**
     * The tapped position i is sent as `reproductionRate` = i + 1, so these four entries map to
     * "1" through "4".
     */
    private String[] probabilityOptions = {"个例(小于10%)", "偶尔(10%-50%)", "经常(50%-90%)", "必现(90%-100%)"};
    /**
     * The tapped position i becomes `impactLevel` = i + 1, giving "1" through "5" for these five
     * entries.
     */
    private String[] gradeOptions = {"建议", "轻微", "中等", "严重", "紧张"};

    private String moduleName;
    private String moduleId;
    private String typeName;
    private String typeId;

    private TextView nextTitleView, phoneTypeView, romView, probabilityView, gradeView, submitView, addLabel, describeLabel, telLabel, qqLabel, weLabel;
    private EditText titleEdit, describeEdit, stepEdit, explainEdit, telEdit, qqEdit, weEdit;
    private LinearLayout addLayout;
    private GridView imageGridView;
    /**
     * Written on the OkHttp callback thread in `fetchPhoneModels` and read later by `handler` on
     * the main thread, after message 1 has been posted.
     */
    private CoupleBackSelectBean phoneSelectResult;
    private ArrayList<CoupleBackSelectBean.PhoneList> phoneList;
    private ArrayAdapter<String> phoneTypeAdapter;
    private ArrayAdapter<String> romAdapter;
    private ArrayAdapter<String> probabilityAdapter;
    private ArrayAdapter<String> gradeAdapter;

    private BaseBean submitResult;
    private OssInfoBean ossInfo;
    private OssInfoBean.Result ossResult;
    /**
     * Request code shared by every picker launch and checked in `onActivityResult`.
     */
    public final int pickRequestCode = 21;
    /**
     * Local file paths returned by the picker. Each pick replaces the list, and `uploadImage`
     * compares its size against `remotePaths`.
     */
    private List<String> selectedPaths = new ArrayList<>();
    /**
     * Holds one entry per image of the current batch. Each entry starts as its index written as a
     * string and is replaced by the OSS object key when that upload succeeds.
     */
    private List<String> remotePaths = new ArrayList<>();
    /**
     * Public URLs of uploaded images, in upload completion order. `PictureGridAdapter` displays
     * this list. Nothing here clears it, so a second pick adds to the earlier images.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    /**
     * OSS object keys of uploaded images, kept index-aligned with `uploadedUrls`. Its JSON text is
     * what the submit request sends as "attachments".
     */
    private JSONArray attachmentsArray = new JSONArray();
    private boolean useCamera = true;
    /**
     * Same value as the literal `case 33` in `handler`, so the two must change together.
     */
    private final int uploadDoneWhat = 33;
    private String attachmentsString = "";
    /**
     * Both default to "1", the first option of their dialogs, so a report sent without opening
     * those dialogs still carries a level.
     */
    private String reproductionRate = "1";
    private String impactLevel = "1";
    private String phoneTypeValue = "";
    private String phoneTypeId = "";
    private String romValue = "";
    private String romId = "";
    private String bugId = "";
    /**
     * Index into `phoneList` of the tapped model. Message 2 uses it to pick that model's ROM list.
     */
    private int selectedPhoneIndex = 0;
    private PictureGridAdapter pictureAdapter;
    private TextView titleLabel, phoneTypeLabel, titleProbLabel, stepLabel, explainLabel;

    private LinearLayout rootLayout;
    private RelativeLayout titleBar;
    /**
     * Each dialog is built on first use and then only re-shown, so its adapter and click listener
     * are created once.
     */
    private Dialog phoneTypeDialog, romDialog, probabilityDialog, gradeDialog;

    /**
     * Layout that `BaseActivity` inflates for this screen.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_submit_beta_couple_bug;
    }

    /**
     * 初始化界面的数据
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before `loadInitialData` and the message-101 styling, because both
        // touch the fields set in `initViews`. Posting 101 instead of calling the styling directly
        // runs it from the main-thread queue after `onCreate` returns.
        super.onCreate(savedInstanceState);
        //初始化界面组件
        initViews();
        //加载数据
        loadInitialData();
        //主题处理
        handler.sendEmptyMessage(101);
    }

    /**
     * 初始化界面的组件
     */
    private void initViews() {
        codingInit();
        commonTitle(getResources().getString(R.string.submit_couple_bug_title));
        // The module and category names are shown in the breadcrumb and also sent as "module" and
        // "category". `bugId` goes out as the request's "id".
        moduleName = getIntent().getStringExtra("DataModeName");
        moduleId = getIntent().getStringExtra("DataModeId");
        typeName = getIntent().getStringExtra("DataTypeName");
        typeId = getIntent().getStringExtra("DataTypeId");
        bugId = getIntent().getStringExtra("bId");
        System.out.println("bId======2:"+bugId);

        //findViewById
        titleBar = (RelativeLayout) findViewById(R.id.base_rl_title);
        rootLayout = (LinearLayout) findViewById(R.id.submit_couple_bug_ll_all);
        nextTitleView = (TextView) findViewById(R.id.submit_couple_bug_tv_next_title);
        phoneTypeView = (TextView) findViewById(R.id.submit_couple_bug_sp_phone_type);
        romView = (TextView) findViewById(R.id.submit_couple_bug_sp_phone_rom);
        probabilityView = (TextView) findViewById(R.id.submit_couple_bug_tv_prob);
        gradeView = (TextView) findViewById(R.id.submit_couple_bug_tv_grade);
        titleEdit = (EditText) findViewById(R.id.submit_couple_bug_et_title);
        describeEdit = (EditText) findViewById(R.id.submit_couple_bug_et_describe);
        stepEdit = (EditText) findViewById(R.id.submit_couple_bug_et_step);
        explainEdit = (EditText) findViewById(R.id.submit_couple_bug_et_explain);
        telEdit = (EditText) findViewById(R.id.submit_couple_bug_et_tel);
        qqEdit = (EditText) findViewById(R.id.submit_couple_bug_et_qq);
        weEdit = (EditText) findViewById(R.id.submit_couple_bug_et_we);
        submitView = (TextView) findViewById(R.id.submit_couple_tv_sub);
        addLayout = (LinearLayout) findViewById(R.id.submit_couple_bug_ll_add);
        imageGridView = (GridView) findViewById(R.id.submit_couple_bug_gv);

        //title
        titleLabel = (TextView) findViewById(R.id.submit_couple_bug_tv_title);
        describeLabel = (TextView) findViewById(R.id.submit_couple_bug_tv_describe);
        phoneTypeLabel = (TextView) findViewById(R.id.submit_couple_bug_tv_phone_type);
        stepLabel = (TextView) findViewById(R.id.submit_couple_bug_tv_step);

        titleProbLabel = (TextView) findViewById(R.id.submit_couple_bug_tv_title_prob);
        explainLabel = (TextView) findViewById(R.id.submit_couple_bug_tv_explain);
        addLabel = (TextView) findViewById(R.id.submit_couple_bug_tv_add);
        telLabel = (TextView) findViewById(R.id.submit_couple_bug_tv_tel);

        qqLabel = (TextView) findViewById(R.id.submit_couple_bug_tv_qq);
        weLabel = (TextView) findViewById(R.id.submit_couple_bug_tv_we);


        // Breadcrumb of the form "BUG反馈>module>category". It shows "null" for an extra that was
        // not supplied.
        nextTitleView.setText("BUG反馈>" + moduleName + ">" + typeName);

        // These views all report clicks to this activity's `onClick`, which dispatches on the view
        // id.
        phoneTypeView.setOnClickListener(this);
        romView.setOnClickListener(this);
        probabilityView.setOnClickListener(this);
        gradeView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        addLayout.setOnClickListener(this);
    }

    /**
     * 加载初始化的网络数据
     */
    private void loadInitialData() {
        // Loading is cleared by message 1 when the phone list request returns errCode "0", and
        // by message 3 when it fails.
        codingTo(true);
        // Prefetches OSS credentials with index 0, so a failure here is ignored silently. Case 44
        // fetches again with index 2 if `ossResult` is still null when an upload starts.
        fetchOssToken(0);
        fetchPhoneModels();

    }

    /**
     * Central click dispatcher. ROM selection needs a model first, image adding goes through
     * permission checks on newer platforms, and submission validates the required fields.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_back:
                back();

                break;
            case R.id.submit_couple_bug_sp_phone_type:      //手机类型选择
                showPhoneTypeDialog();

                break;
            case R.id.submit_couple_bug_sp_phone_rom:       //ROM类型选择
                // While the model view still shows its initial prompt, no model has been picked
                // and the ROM lists do not belong to a chosen model yet, so the ROM dialog is
                // refused.
                if(phoneTypeView.getText().toString().equals("选择手机型号")){
                    toast("请先选择手机型号");
                }else{
                    showRomDialog();

                }

                break;
            case R.id.submit_couple_bug_tv_prob:           //复现概率
                showProbabilityDialog();
                break;
            case R.id.submit_couple_bug_tv_grade:         //影响等级
                showGradeDialog();
                break;
            case R.id.submit_couple_bug_ll_add:          //添加图片
                // Runtime permissions exist from API 23. Older platforms grant them at install
                // time, so the picker opens directly with the same extras.
                if (Build.VERSION.SDK_INT >= 23) {
                    checkPermissionAndPickImages(useCamera);
                } else {
                    Intent add = new Intent(this, MultiImageSelectorActivity.class);
                    add.putExtra("show_camera", true);
                    add.putExtra("max_select_count", 9);
                    add.putExtra("select_count_mode", 1);
                    startActivityForResult(add, pickRequestCode);
                }
                break;
            case R.id.submit_couple_tv_sub:            //提交发布
                // Title, description, steps, a chosen model and the category name are required.
                // ROM, contacts and extra notes may be left empty.
                if (titleEdit.getText().toString().equals("")||describeEdit.getText().toString().equals("")||stepEdit.getText().toString().equals("")||phoneTypeValue.equals("")||typeName.equals("")) {
                    toast("必填项不能为空");
                }else{
                    // A phone entry of exactly one character is rejected. An empty phone field and
                    // any longer value pass this check.
                    if (telEdit.getText().toString().length()==1) {
                        toast("电话格式不正确");
                    }else{
                        // The busy state is cleared by message 6 on a reply or by message 3 on
                        // failure.
                        codingTo(true);
                        submitFeedback();

                    }



                }
                break;

            default:
                break;
        }
    }

    /**
     * 检查权限
     *
     * @param camera
     */
    public void checkPermissionAndPickImages(boolean camera) {
        // The picker opens only when camera, read storage and write storage are all granted.
        // Otherwise all three are requested together under code 88, and
        // `onRequestPermissionsResult` continues from there.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            useCamera = camera;
            Intent add = new Intent(this, MultiImageSelectorActivity.class);
            add.putExtra("show_camera", true);
            add.putExtra("max_select_count", 9);
            add.putExtra("select_count_mode", 1);
            startActivityForResult(add, pickRequestCode);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 88);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the current images alone.
        if (resultCode == RESULT_OK && requestCode == pickRequestCode) {
            try {
                codingTo(true);
                // The whole batch is replaced by the new selection. Message 44 then makes sure OSS
                // credentials exist before uploading.
                selectedPaths = data.getStringArrayListExtra("select_result");
                handler.sendEmptyMessage(44);
            } catch (Exception e) {
                System.out.println("异常");

            }

        }
    }

    /**
     * 删除图片
     *
     * @param i
     */
    public void removeAttachment(int i) {
        // Removes the image at position i from both index-aligned lists and rebuilds
        // `attachmentsString` from what remains. It relies on `pictureAdapter`, which message 33
        // creates after the first finished upload.
        if (uploadedUrls.size() > 0 && uploadedUrls.size() >= i) {
            uploadedUrls.remove(i);
            attachmentsArray.remove(i);
            attachmentsString = "";
            // For keys ["a","b"] this loop yields "a,b,", with one comma after every entry,
            // matching the format built in message 33.
            for (int j = 0; j < attachmentsArray.length(); j++) {
                try {
                    attachmentsString = attachmentsString + attachmentsArray.get(j) + ",";
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            pictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lists the model names loaded by message 1. Tapping a model clears any previous ROM choice,
     * because ROM ids only make sense for the model they came from.
     */
    private void showPhoneTypeDialog() {
        if (phoneTypeDialog != null) {
            phoneTypeDialog.show();
        } else {
            phoneTypeDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_couple_phone_type, null);
            phoneTypeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            phoneTypeDialog.setContentView(view);
            phoneTypeDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = phoneTypeDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            phoneTypeDialog.show();
            LinearLayout all = (LinearLayout) phoneTypeDialog.findViewById(R.id.dialog_couple_phone_ll_type);

            ListView phoneList = (ListView) phoneTypeDialog.findViewById(R.id.dialog_couple_phone_type_lv);
            // When `AppUtil.getIsnotifynew` is true, the dialog gets the same alternate background
            // used by the message-101 styling.
            if(AppUtil.getIsnotifynew(getApplicationContext())){
                NightModeUtils.setBackGroundColor(getApplicationContext(),all,2);
                NightModeUtils.setBackGroundColor(getApplicationContext(),phoneList,2);
            }
            // The adapter wraps the `phoneTypeNames` list itself, so names added by message 1
            // after the list is built are part of the data it serves.
            phoneTypeAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, phoneTypeNames);
            phoneList.setAdapter(phoneTypeAdapter);
            phoneList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The name and id are read with the same index from the parallel lists. The
                    // ROM name and id are blanked so a ROM from the previous model cannot be
                    // submitted.
                    phoneTypeValue = phoneTypeNames.get(i);
                    phoneTypeId = phoneTypeIds.get(i);
                    romValue = "";
                    romId = "";
                    selectedPhoneIndex = i;
                    // Message 2 rebuilds the ROM lists for `selectedPhoneIndex` on the main thread
                    // before the user can open the ROM dialog again.
                    handler.sendEmptyMessage(2);
                    phoneTypeView.setText(phoneTypeValue);
                    romView.setText("请选择系统版本");
                    phoneTypeDialog.dismiss();
                }
            });
        }
    }

    /**
     * Reuses the phone-type layout with a different title, listing `romNames`. The ROM lists are
     * cleared and refilled in place by message 2, so the adapter built here keeps pointing at the
     * current model's ROMs.
     */
    private void showRomDialog() {
        if (romDialog != null) {
            romDialog.show();
        } else {
            romDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_couple_phone_type, null);
            romDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            romDialog.setContentView(view);
            romDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = romDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            romDialog.show();
            LinearLayout all = (LinearLayout) romDialog.findViewById(R.id.dialog_couple_phone_ll_type);

            ListView phoneList = (ListView) romDialog.findViewById(R.id.dialog_couple_phone_type_lv);
            TextView title = (TextView) romDialog.findViewById(R.id.dialog_couple_phone_type_title);
            title.setText("选择版本号");
            if (AppUtil.getIsnotifynew(getApplicationContext())) {
                NightModeUtils.setText1Color(getApplicationContext(), title, 2);
            }
            if(AppUtil.getIsnotifynew(getApplicationContext())){
                NightModeUtils.setBackGroundColor(getApplicationContext(),all,2);
                NightModeUtils.setBackGroundColor(getApplicationContext(),title,2);
                NightModeUtils.setBackGroundColor(getApplicationContext(),phoneList,2);
            }

            romAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, romNames);
            phoneList.setAdapter(romAdapter);
            phoneList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    System.out.println("分类====:" + i);
                    // The same index picks the display name and its id from the parallel ROM
                    // lists. The name is sent as "version".
                    romValue = romNames.get(i);
                    romId = romIds.get(i);
                    romView.setText(romValue);
                    romDialog.dismiss();
                }
            });
        }
    }

    /**
     * 显示 出现概率对话框
     */
    private void showProbabilityDialog() {
        // Built once over the fixed `probabilityOptions` array. The title and night-mode colours
        // are applied after `show()`, because the views are looked up from the shown dialog.
        if (probabilityDialog != null) {
            probabilityDialog.show();
        } else {
            probabilityDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_couple_phone_type, null);
            probabilityDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            probabilityDialog.setContentView(view);
            probabilityDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = probabilityDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            probabilityDialog.show();
            TextView title = (TextView) probabilityDialog.findViewById(R.id.dialog_couple_phone_type_title);
            ListView phoneList = (ListView) probabilityDialog.findViewById(R.id.dialog_couple_phone_type_lv);
            LinearLayout all = (LinearLayout) probabilityDialog.findViewById(R.id.dialog_couple_phone_ll_type);
            if(AppUtil.getIsnotifynew(getApplicationContext())) {
                NightModeUtils.setBackGroundColor(getApplicationContext(), all, 2);
                NightModeUtils.setBackGroundColor(getApplicationContext(), title, 2);
                NightModeUtils.setBackGroundColor(getApplicationContext(), phoneList, 2);
            }
            title.setText("复现概率");
            if (AppUtil.getIsnotifynew(getApplicationContext())) {
                NightModeUtils.setText1Color(getApplicationContext(), title, 2);
            }
            probabilityAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, probabilityOptions);
            phoneList.setAdapter(probabilityAdapter);
            phoneList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Tapping position 2 ("经常(50%-90%)") stores "3" and shows that label.
                    reproductionRate = String.valueOf(i + 1);
                    probabilityView.setText(probabilityOptions[i]);
                    probabilityDialog.dismiss();
                }
            });
        }
    }

    /**
     * 显示 影响等级对话框
     */
    private void showGradeDialog() {
        if (gradeDialog != null) {
            gradeDialog.show();
        } else {
            gradeDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_couple_phone_type, null);
            gradeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            gradeDialog.setContentView(view);
            gradeDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = gradeDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            gradeDialog.show();
            TextView title = (TextView) gradeDialog.findViewById(R.id.dialog_couple_phone_type_title);
            ListView phoneList = (ListView) gradeDialog.findViewById(R.id.dialog_couple_phone_type_lv);
            LinearLayout all = (LinearLayout) gradeDialog.findViewById(R.id.dialog_couple_phone_ll_type);
            if(AppUtil.getIsnotifynew(getApplicationContext())) {
                NightModeUtils.setBackGroundColor(getApplicationContext(), all, 2);
                NightModeUtils.setBackGroundColor(getApplicationContext(), title, 2);
                NightModeUtils.setBackGroundColor(getApplicationContext(), phoneList, 2);
            }

            title.setText("影响程度");

            gradeAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_couple_item, gradeOptions);
            phoneList.setAdapter(gradeAdapter);
            phoneList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Tapping position 0 ("建议") stores "1". Position 4 stores "5".
                    impactLevel = String.valueOf(i + 1);
                    gradeView.setText(gradeOptions[i]);
                    gradeDialog.dismiss();
                }
            });
        }
    }

    /**
     * 获取手机型号信息
     */
    private void fetchPhoneModels() {

        // Form request with mod=forum_section and act=product_model_base. On success the parsed
        // model list is handed to message 1. Any failure, including a non-"0" errCode or a parse
        // error, posts 3.
        Call request = okCall(new FormBody.Builder().add("mod", "forum_section").add("act", "product_model_base").build());
        request.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("请求失败----");
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Gson gson = new Gson();
                    phoneSelectResult = gson.fromJson(response.body().string(), CoupleBackSelectBean.class);
                    System.out.println(phoneSelectResult.toString());
                    // This bean carries errCode as a string and is compared with "0", while the
                    // OSS and submit beans compare a numeric errCode with 0.
                    if (phoneSelectResult.errCode.equals("0")) {
                        phoneList = phoneSelectResult.result.phone_list;
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(3);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }


    /**
     * 提交反馈
     */
    private void submitFeedback() {
        System.out.println("subject:" + titleEdit.getText().toString() + "  fid:" + typeId + " phone_type:" + phoneTypeId + " rom:" + romId + "  message:" + describeEdit.getText().toString() + "  sug_des:" + stepEdit.getText().toString() + "  sug_rate:" + reproductionRate + "  sug_level:" + impactLevel + "  sug_more:" + explainEdit.getText().toString() + "  mobile_number:" + telEdit.getText().toString() + "  qq_number:" + qqEdit.getText().toString()+"  images："+attachmentsString);


        if (attachmentsString != null) {
            if (attachmentsString != null && !attachmentsString.equals("")) {
                if (attachmentsString.substring(attachmentsString.length() - 1).equals(",")){
                    attachmentsString.substring(0, attachmentsString.length() - 1);

                }


            }
        }



        // Every form value is read from the views and fields when the request is built.
        // "attachments" is the JSON text of the uploaded object keys, for example ["k1","k2"], or
        // [] when no image was uploaded.
        Call request = okCall(new FormBody.Builder()
                .add("mod", "beta")
                .add("act", "feedback")
                .add("uid", getUid())
                .add("token", getToken())
                .add("id", bugId)
                .add("title", titleEdit.getText().toString())
                .add("model", phoneTypeValue)
                .add("version", romValue)
                .add("description", describeEdit.getText().toString())
                .add("reproduction", stepEdit.getText().toString())
                .add("reproduction_rate", reproductionRate)
                .add("additional", explainEdit.getText().toString())
                .add("mobile", telEdit.getText().toString())
                .add("qq", qqEdit.getText().toString())
                .add("attachments", attachmentsArray.toString())
                .add("we_beta_id", weEdit.getText().toString())
                .add("type", "bug")
                .add("module", moduleName)
                .add("category", typeName)
                .build());

        request.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("请求失败----");
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Gson gson = new Gson();
                    submitResult = gson.fromJson(response.body().string(), BaseBean.class);
                    System.out.println(submitResult.toString());

                    // Message 6 is posted whatever errCode the server returned. The handler shows
                    // `errMsg` and decides on errCode there. Network or parse errors post 3
                    // instead.
                    handler.sendEmptyMessage(6);

                } catch (Exception e) {
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }

    /**
     * 网络请求，获取OSS上传凭证
     */
    private void fetchOssToken(final int index) {
        // Asks for temporary OSS credentials with the user token, using "?mod=upload" as the extra
        // path argument of `okCall`. `index` names the caller: 0 for the startup prefetch and 2
        // for the fetch made by message 44.
        Call request = okCall(new FormBody.Builder().add("act", "ossToken").add("token", getToken()).build(), "?mod=upload");
        request.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only the fetch made during an upload reports failure. The startup prefetch fails
                // quietly and is retried when an upload needs credentials.
                if (index == 2) {
                    handler.sendEmptyMessage(3);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Gson gson = new Gson();
                    ossInfo = gson.fromJson(response.body().string(), OssInfoBean.class);
                    // `ossResult` is set only on errCode 0. Case 44 tests it for null to decide
                    // between uploading and fetching again.
                    if (ossInfo.errCode == 0) {
                        ossResult = ossInfo.result;
                        System.out.println("oss bucket:" + ossResult.bucket);
                        // With index 2 a successful fetch posts 44 again, so the upload that was
                        // waiting for credentials resumes. The startup call (0) only stores them.
                        switch (index) {
                            case 2:
                                handler.sendEmptyMessage(44);
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    // Parse errors here are only logged, so `ossResult` stays as it was.
                    System.out.println("dddd:" + response.body());
                }
            }
        });
    }
    /**
     * 上传照片
     */
    private void uploadImage(final int index, final File img) {
        // Object key made of "forum/", three `baseUtil.getDateStr` parts and the file name. The
        // same expression is passed again below as the upload key.
        final String remotePath = "forum/" + baseUtil.getDateStr(1) + "/" + baseUtil.getDateStr(2) + "/" + baseUtil.getDateStr(3) + img.getName();
        new OssUploader(new OssUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                System.out.println("furl::::" + url);
                // Replaces placeholder `index` with the real key, and appends the URL and key to
                // the shared lists in completion order, which can differ from selection order.
                remotePaths.set(index, remotePath);
                uploadedUrls.add(url);

                attachmentsArray.put(remotePath);

                // 占位项（单字符索引）仍存在时说明还有图片未上传完成
                boolean flag = true;
                for (int i = 0; i < remotePaths.size(); i++) {
                    if (remotePaths.get(i).length() == 1) {
                        flag = false;
                    }
                }

                // Example with three images: `remotePaths` starts as ["0","1","2"]. After two
                // successes one single-character placeholder is left, so nothing is posted. After
                // the third success no placeholder remains and the sizes match (3 == 3), so
                // message 33 is posted.
                if (remotePaths.size() == selectedPaths.size() && flag) {
                    System.out.println("UP_LOAD");

                    handler.sendEmptyMessage(uploadDoneWhat);
                } else {
                    System.out.println("少");
                }
            }

            @Override
            public void onFailure(String url) {
                System.out.println("error::::" + url);
                handler.sendEmptyMessage(3);
            }
        }).upload(getApplicationContext(), ossResult.AccessKeyId, ossResult.AccessKeySecret, ossResult.SecurityToken, ossResult.endpoint, ossResult.bucket, "forum/" + baseUtil.getDateStr(1) + "/" + baseUtil.getDateStr(2) + "/" + baseUtil.getDateStr(3) + img.getName(), String.valueOf(img));

    }



    /**
     * Created in a field initializer, so it is bound to the thread that builds the activity, which
     * is the main thread. That lets background callbacks hand UI work over by message code.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Runs once the model list arrives. The busy state from `loadInitialData` is
                // cleared first, so it ends even if building the lists throws.
                case 1:     //加载获取到的手机及ROM列表数据
                    try {
                        codingTo(false);
                        // An empty model list adds nothing, and the model dialog then shows no
                        // entries.
                        if (phoneList.size() > 0) {
                            for (int i = 0; i < phoneList.size(); i++) {
                                phoneTypeNames.add(phoneList.get(i).phone_type);
                                phoneTypeIds.add(phoneList.get(i).phone_type_id);
                            }
                            // Preloads the ROMs of the first model. The ROM dialog itself stays
                            // blocked until a model is chosen.
                            for (int i = 0; i < phoneList.get(0).rom_list.size(); i++) {
                                romNames.add(phoneList.get(0).rom_list.get(i).rom);
                                romIds.add(phoneList.get(0).rom_list.get(i).rom_id);
                            }
                        }
                    } catch (Exception e) {

                    }

                    break;
                case 2:     //选择手机型号后刷新ROM列表
                    try {
                        // Clearing and refilling in place, rather than assigning new lists, keeps
                        // the existing `romAdapter` pointing at current data.
                        romNames.clear();
                        romIds.clear();
                        for (int i = 0; i < phoneList.get(selectedPhoneIndex).rom_list.size(); i++) {
                            romNames.add(phoneList.get(selectedPhoneIndex).rom_list.get(i).rom);
                            romIds.add(phoneList.get(selectedPhoneIndex).rom_list.get(i).rom_id);
                        }

                    } catch (Exception e) {

                    }

                    break;
                case 6:     //提交反馈返回
                    // Always shows the server's message. Only errCode 0 broadcasts and closes the
                    // screen, so a rejected report keeps the user's input.
                    codingTo(false);
                    toast(submitResult.errMsg);
            if (submitResult.errCode == 0) {
                // Local broadcast with the action
                // "android.intent.action.CART_BROADCAST_FINISH_CUOPLE", delivered only inside this
                // app's process.
                Intent broadcast_lable = new Intent("android.intent.action.CART_BROADCAST_FINISH_CUOPLE");
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadcast_lable);
                //注销本activity
                finish();
            }
                    break;
                case 3:
                    // Shared failure path for model loading, OSS fetch, image upload and submit.
                    // It ends the busy state and shows a generic toast.
                    codingTo(false);
                    toast("请求失败");
                    break;
                case 33:
                    try {
                        // All images of the batch are uploaded. The comma-joined key string is
                        // rebuilt, for example "k1,k2,", and a fresh grid adapter is bound over
                        // `uploadedUrls`.
                        codingTo(false);
                        attachmentsString = "";
                        for (int i = 0; i < attachmentsArray.length(); i++) {
                            attachmentsString += attachmentsArray.get(i) + ",";
                        }
                        System.out.println("pic:" + attachmentsString);
                        // A new adapter is bound on each finished batch, and `removeAttachment`
                        // notifies this one when an image is removed.
                        pictureAdapter = new PictureGridAdapter(SubBetaCoupBugActivity.this, uploadedUrls);
                        imageGridView.setAdapter(pictureAdapter);
                    } catch (Exception e) {
                        System.out.println("UP_LPAD" + e.toString());
                    }
                    break;
                // Uploading needs the OSS credentials. If the token has not arrived yet,
                // fetchOssToken(2) posts 44 again after a successful fetch, which resumes this
                // step. A failed request posts 3.
                case 44:
                    if (ossResult != null) {
                        uploadSelectedImages();
                    } else {
                        fetchOssToken(2);
                    }
                    break;
                case 101:   //夜间模式
                    try {
                        // Applies the alternate colours to every label and input when
                        // `AppUtil.getIsnotifynew` is true. Any exception is swallowed, so the
                        // screen keeps its default look.
                        if (AppUtil.getIsnotifynew(getApplicationContext())) {

                            setNaviColor(0xff3c3c3f);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),rootLayout,2);
                            NightModeUtils.setTitleBackGroundColor(getApplicationContext(),titleBar,2);
                            NightModeUtils.setText1Color(getApplicationContext(),titleLabel,2);
                            NightModeUtils.setText1Color(getApplicationContext(),describeLabel,2);
                            NightModeUtils.setText1Color(getApplicationContext(),phoneTypeLabel,2);
                            NightModeUtils.setText1Color(getApplicationContext(),stepLabel,2);
                            NightModeUtils.setText1Color(getApplicationContext(),titleProbLabel,2);
                            NightModeUtils.setText1Color(getApplicationContext(),explainLabel,2);
                            NightModeUtils.setText1Color(getApplicationContext(),addLabel,2);
                            NightModeUtils.setText1Color(getApplicationContext(),telLabel,2);
                            NightModeUtils.setText1Color(getApplicationContext(),qqLabel,2);
                            NightModeUtils.setText1Color(getApplicationContext(),weLabel,2);
                            NightModeUtils.setText1Color(getApplicationContext(),titleEdit,2);
                            NightModeUtils.setText1Color(getApplicationContext(),describeEdit,2);
                            NightModeUtils.setText1Color(getApplicationContext(),stepEdit,2);
                            NightModeUtils.setText1Color(getApplicationContext(),explainEdit,2);
                            NightModeUtils.setText1Color(getApplicationContext(),telEdit,2);
                            NightModeUtils.setText1Color(getApplicationContext(),qqEdit,2);
                            NightModeUtils.setText1Color(getApplicationContext(),weEdit,2);


                            // The toolbar is only installed as the action bar on this branch,
                            // together with the status-bar colour and icon mode.
                            toolbar = (Toolbar) findViewById(R.id.toolbar);
                            StatusBarUtil.setColor(SubBetaCoupBugActivity.this, getResources().getColor(R.color.night_title_color), 0);
                            setSupportActionBar(toolbar);
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            }


                            StatusBarUtil2.setStatusBarMode(SubBetaCoupBugActivity.this, false);
                        }
                    } catch (Exception e) {

                    }
                    break;

            }

        }

    };

    /**
     * Compresses each selected image and starts its upload. `remotePaths` is reset so completion
     * is judged only against the current batch.
     */
    private void uploadSelectedImages() {
        try {
            remotePaths = new ArrayList<String>();
            for (int i = 0; i < selectedPaths.size(); i++) {
                // `ImageCompressor.compress` returns the path of the file that is uploaded in
                // place of the original.
                String filename = ImageCompressor.compress(selectedPaths.get(i), getApplicationContext());
                uploadImage(i, new File(filename));
                // The placeholder is the index as a string, which stays one character long because
                // the picker allows at most 9 images. `uploadImage` counts single-character
                // entries as not yet uploaded.
                remotePaths.add(i + "");
            }

        } catch (Exception e) {
            // If compressing or starting any image throws, the loop stops, and message 3 ends the
            // busy state set in `onActivityResult`.
            handler.sendEmptyMessage(3);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 88:
                try {
                    // All three permissions are checked again instead of reading `grantResults`,
                    // so the picker opens only when every one is now granted.
                    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        useCamera = true;
                        Intent add = new Intent(this, MultiImageSelectorActivity.class);
                        add.putExtra("show_camera", true);
                        add.putExtra("max_select_count", 9);
                        add.putExtra("select_count_mode", 1);
                        startActivityForResult(add, pickRequestCode);

                    } else {
                        // If any permission is missing, a toast from R.string.base_camera_save is
                        // shown and the picker is not opened.
                        ToastUtil.show(getApplicationContext(), String.valueOf(getResources().getText(R.string.base_camera_save)));
                    }
                } catch (Exception e) {

                    System.out.println("MultiImageSelectorActivity+onRequestPermissionsResult:" + e.toString());

                }
                break;
        }
    }
}
