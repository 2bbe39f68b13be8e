/*
 * Runs a bug-report form: the category comes from intent extras, phone models and their system
 * versions are loaded from the forum_section/product_model_base request, and reproduction rate and
 * severity are picked from list dialogs. Up to nine picked images are compressed and uploaded to
 * object storage with credentials from the ossToken request. Their remote names are then joined
 * into the attachment field of the post_bug request. OkHttp and uploader callbacks only store
 * results in fields and post numeric messages to the handler, which updates views and carries on
 * the flow. Uploading needs ossResult to be set first, so message 44 fetches credentials before
 * uploading whenever they are absent.
 */
package cn.talletia.bbs.ui.activity.couple;

import okhttp3.Response;
import okhttp3.Callback;
import okhttp3.FormBody;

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

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.ImageGridAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.BaseBean;
import cn.talletia.bbs.bean.CoupleBackSelectBean;
import cn.talletia.bbs.bean.OssInfoBean;
import cn.talletia.bbs.ui.view.multi_image_selector.MultiImageSelectorActivity;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.ImageCompressor;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.OssUploader;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.ToastUtil;
import cn.talletia.bbs.utils.baseUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Passing this to setOnClickListener means BaseActivity gives this class the View.OnClickListener
 * role, so every tap on the form is routed through onClick below.
 */
public class SubmitCoupleBugActivity extends BaseActivity {
    private RelativeLayout titleBar;
    private LinearLayout rootLayout;
    private TextView titleView;
    private TextView describeView;
    private TextView phoneTypeLabel;
    private TextView stepView;
    private TextView titleProbView;
    private TextView explainView;
    private TextView addView;
    private TextView telView;
    private TextView qqView;
    private EditText titleEdit;
    private EditText describeEdit;
    private EditText stepEdit;
    private EditText explainEdit;
    private EditText telEdit;
    private EditText qqEdit;
    private BaseBean submitResult;
    private CoupleBackSelectBean backSelectResult;
    /**
     * Written on an OkHttp callback thread just before message 1 is posted, so the handler reads
     * it only after it has been assigned.
     */
    private ArrayList<CoupleBackSelectBean.PhoneList> phoneList;
    /**
     * Names and ids are kept as parallel lists: index i in phoneTypeNames and phoneTypeIds
     * describes the same model, and the same pairing holds for romNames and romIds.
     */
    private ArrayList<String> phoneTypeNames = new ArrayList<>();
    private ArrayList<String> phoneTypeIds = new ArrayList<>();
    private ArrayList<String> romNames = new ArrayList<>();
    private ArrayList<String> romIds = new ArrayList<>();
    private TextView nextTitleView;
    private TextView phoneTypeView;
    private TextView romView;
    private TextView probView;
    private TextView gradeView;
    private String dataModeName;
    private String dataModeId;
    private String dataTypeName;
    private String dataTypeId;
    private LinearLayout addLayout;
    private GridView imageGrid;
    private Dialog phoneTypeDialog;
    private Dialog romDialog;
    private Dialog probDialog;
    private Dialog gradeDialog;
    private ArrayAdapter<String> phoneTypeAdapter;
    private ArrayAdapter<String> romAdapter;
    private ArrayAdapter<String> probAdapter;
    private ArrayAdapter<String> gradeAdapter;
    /**
     * List position maps to the submitted sug_rate value as position + 1, so these four labels
     * produce "1" to "4".
     */
    private String[] probLabels = {"个例(小于10%)", "偶尔(10%-50%)", "经常(50%-90%)", "必现(90%-100%)"};
    /**
     * List position maps to the submitted sug_level value as position + 1, so these five labels
     * produce "1" to "5".
     */
    private String[] gradeLabels = {"建议", "轻微", "中等", "严重", "紧张"};
    private Toolbar toolbar;
    private OssInfoBean ossInfo;
    private OssInfoBean.Result ossResult;
    private ImageGridAdapter imageAdapter;
    private TextView submitView;
    /**
     * Shared by every picker launch and checked in onActivityResult, so all three launch sites
     * must keep using this value.
     */
    public final int requestCodeImage = 21;
    private List<String> selectedPaths = new ArrayList<>();
    /**
     * One slot per image of the current batch; each slot holds the index as a string until that
     * image's upload succeeds, and then the remote object name.
     */
    private List<String> uploadProgress = new ArrayList<>();
    /**
     * Filled in upload-completion order, always together with remoteNames, so the two lists stay
     * index-aligned for removeImage.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    private List<String> remoteNames = new ArrayList<>();
    private boolean showCamera = true;
    private final int uploadDoneWhat = 33;
    /**
     * Comma-terminated list of remote names, for example "x.jpg,y.jpg,"; submitBug strips the
     * final comma before sending.
     */
    private String imagesJoined = "";
    /**
     * Defaults to "1", the value of the first option, so a report sent without opening the dialog
     * still carries a rate and a level.
     */
    private String rateValue = "1";
    private String levelValue = "1";
    private String phoneType = "";
    private String phoneTypeId = "";
    private String romName = "";
    private String romId = "";
    /**
     * Index into phoneList of the chosen model; it starts at 0, matching the ROM lists that
     * message 1 seeds from the first model.
     */
    private int selectedPhoneIndex = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_submit_couple_bug;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        initData();
        // Queued rather than applied inline, so the night-mode recolouring runs after onCreate
        // returns, when initViews has already bound every view it touches.
        handler.sendEmptyMessage(101);
    }

    /**
     * Message codes: 1 phone models loaded, 2 phone model chosen, 3 request failed, 6 submit answered, 33 all images
     * of the batch uploaded, 44 start uploading the picked images, 101 apply night mode. Network
     * callbacks hand their results to the screen only through these messages.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Names and ids are appended together so their indices line up. The ROM lists are
                // seeded from the first model. An empty phoneList leaves all four lists empty.
                case 1:
                    codingTo(false);
                    if (phoneList.size() > 0) {
                        for (int i = 0; i < phoneList.size(); i++) {
                            phoneTypeNames.add(phoneList.get(i).phone_type);
                            phoneTypeIds.add(phoneList.get(i).phone_type_id);
                        }

                        for (int i = 0; i < phoneList.get(0).rom_list.size(); i++) {
                            romNames.add(phoneList.get(0).rom_list.get(i).rom);
                            romIds.add(phoneList.get(0).rom_list.get(i).rom_id);
                        }
                    }
                    break;
                // Refills the ROM lists in place for the model at selectedPhoneIndex; if the ROM
                // dialog was already built, its adapter wraps this same romNames list object.
                case 2:
                    romNames.clear();
                    romIds.clear();
                    for (int i = 0; i < phoneList.get(selectedPhoneIndex).rom_list.size(); i++) {
                        romNames.add(phoneList.get(selectedPhoneIndex).rom_list.get(i).rom);
                        romIds.add(phoneList.get(selectedPhoneIndex).rom_list.get(i).rom_id);
                    }
                    break;
                case 3:
                    codingTo(false);
                    toast("请求失败");
                    break;
                case 6:
                    codingTo(false);
                    // The server message is shown whatever the outcome; only errCode 0 broadcasts
                    // the finish action and closes the screen, so a failed post leaves the form
                    // filled in.
                    toast(submitResult.errMsg);
                    if (submitResult.errCode == 0) {
                        Intent intent = new Intent("android.intent.action.CART_BROADCAST_FINISH_CUOPLE");
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                        finish();
                    }
                    break;
                // Rebuilds imagesJoined from every remote name uploaded so far, not just this
                // batch; for example "a.jpg" and "b.jpg" give "a.jpg,b.jpg,". The grid then gets a
                // new adapter over uploadedUrls.
                case 33:
                    try {
                        codingTo(false);
                        imagesJoined = "";
                        for (int i = 0; i < remoteNames.size(); i++) {
                            imagesJoined += remoteNames.get(i) + ",";
                        }
                        System.out.println("pic:" + imagesJoined);
                        imageAdapter = new ImageGridAdapter(SubmitCoupleBugActivity.this, uploadedUrls);
                        imageGrid.setAdapter(imageAdapter);
                    } catch (Exception e) {
                        System.out.println("UP_LPAD" + e.toString());
                    }
                    break;
                // Sent after the picker returns and again once fetchOssToken(2) succeeds, so the
                // second pass finds ossResult set and goes straight to uploading.
                case 44:
                    if (ossResult != null) {
                        uploadPendingImages();
                    } else {
                        fetchOssToken(2);
                    }
                    break;
                case 101:
                    try {
                        // Colours are changed only when the night flag is set; in day mode the
                        // layout's own colours stay, and any exception in the recolouring is
                        // swallowed.
                        if (AppUtil.getIsnotifynew(getApplicationContext())) {//夜间
                            setNaviColor(0xff3c3c3f);
                            NightModeUtils.setBackGroundColor(getApplicationContext(), rootLayout, 2);
                            NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleBar, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), titleView, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), describeView, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), phoneTypeLabel, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), stepView, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), titleProbView, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), explainView, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), addView, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), telView, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), qqView, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), titleEdit, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), describeEdit, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), stepEdit, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), explainEdit, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), telEdit, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), qqEdit, 2);
                            toolbar = (Toolbar) findViewById(R.id.toolbar);
                            StatusBarUtil.setColor(SubmitCoupleBugActivity.this, getResources().getColor(R.color.night_title_color), 0);
                            setSupportActionBar(toolbar);
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            }
                            StatusBarUtil2.setStatusBarMode(SubmitCoupleBugActivity.this, false);
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    };

    private void initViews() {
        codingInit();
        commonTitle(getResources().getString(R.string.submit_couple_bug_title));
        // The type id is later sent as fid, and the type name is part of the required-field check
        // on submit.
        dataModeName = getIntent().getStringExtra("DataModeName");
        dataModeId = getIntent().getStringExtra("DataModeId");
        dataTypeName = getIntent().getStringExtra("DataTypeName");
        dataTypeId = getIntent().getStringExtra("DataTypeId");
        titleBar = (RelativeLayout) findViewById(R.id.base_rl_title);
        rootLayout = (LinearLayout) findViewById(R.id.submit_couple_bug_ll_all);
        nextTitleView = (TextView) findViewById(R.id.submit_couple_bug_tv_next_title);
        phoneTypeView = (TextView) findViewById(R.id.submit_couple_bug_sp_phone_type);
        romView = (TextView) findViewById(R.id.submit_couple_bug_sp_phone_rom);
        probView = (TextView) findViewById(R.id.submit_couple_bug_tv_prob);
        gradeView = (TextView) findViewById(R.id.submit_couple_bug_tv_grade);
        titleView = (TextView) findViewById(R.id.submit_couple_bug_tv_title);
        describeView = (TextView) findViewById(R.id.submit_couple_bug_tv_describe);
        phoneTypeLabel = (TextView) findViewById(R.id.submit_couple_bug_tv_phone_type);
        stepView = (TextView) findViewById(R.id.submit_couple_bug_tv_step);
        titleProbView = (TextView) findViewById(R.id.submit_couple_bug_tv_title_prob);
        explainView = (TextView) findViewById(R.id.submit_couple_bug_tv_explain);
        addView = (TextView) findViewById(R.id.submit_couple_bug_tv_add);
        telView = (TextView) findViewById(R.id.submit_couple_bug_tv_tel);
        qqView = (TextView) findViewById(R.id.submit_couple_bug_tv_qq);
        titleEdit = (EditText) findViewById(R.id.submit_couple_bug_et_title);
        describeEdit = (EditText) findViewById(R.id.submit_couple_bug_et_describe);
        stepEdit = (EditText) findViewById(R.id.submit_couple_bug_et_step);
        explainEdit = (EditText) findViewById(R.id.submit_couple_bug_et_explain);
        telEdit = (EditText) findViewById(R.id.submit_couple_bug_et_tel);
        qqEdit = (EditText) findViewById(R.id.submit_couple_bug_et_qq);
        submitView = (TextView) findViewById(R.id.submit_couple_tv_sub);
        addLayout = (LinearLayout) findViewById(R.id.submit_couple_bug_ll_add);
        imageGrid = (GridView) findViewById(R.id.submit_couple_bug_gv);

        // Shows the path of the chosen category above the form, built from the two names received
        // in the intent.
        nextTitleView.setText("BUG反馈>" + dataModeName + ">" + dataTypeName);
        phoneTypeView.setOnClickListener(this);
        romView.setOnClickListener(this);
        probView.setOnClickListener(this);
        gradeView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        addLayout.setOnClickListener(this);
    }

    private void initData() {
        codingTo(true);
        fetchOssToken(0);
        loadPhoneModels();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_back:
                back();
                break;
            case R.id.submit_couple_bug_sp_phone_type:
                showPhoneTypeDialog();
                break;
            case R.id.submit_couple_bug_sp_phone_rom:
                // The ROM dialog is blocked only while the model label still reads exactly this
                // prompt text; picking a model replaces the label with that model's name.
                if (phoneTypeView.getText().toString().equals("选择手机型号")) {
                    toast("请先选择手机型号");
                } else {
                    showRomDialog();
                }
                break;
            case R.id.submit_couple_bug_tv_prob:
                showProbDialog();
                break;
            case R.id.submit_couple_bug_tv_grade:
                showGradeDialog();
                break;
            case R.id.submit_couple_bug_ll_add:
                // Before Android 6.0 permissions are granted at install time, so the picker opens
                // directly; from 6.0 on, openImagePicker checks the runtime permissions first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    openImagePicker(showCamera);
                } else {
                    Intent intent = new Intent(SubmitCoupleBugActivity.this, MultiImageSelectorActivity.class);
                    intent.putExtra("show_camera", true);
                    intent.putExtra("max_select_count", 9);
                    intent.putExtra("select_count_mode", 1);
                    startActivityForResult(intent, requestCodeImage);
                }
                break;
            case R.id.submit_couple_tv_sub:
                // Title, description, steps, a chosen phone model and the category name are
                // required; the ROM, the contact fields and the images are optional.
                if (titleEdit.getText().toString().equals("") || describeEdit.getText().toString().equals("")
                        || stepEdit.getText().toString().equals("") || phoneType.equals("")
                        || dataTypeName.equals("")) {
                    toast("必填项不能为空");
                } else if (telEdit.getText().toString().length() == 1) {
                    toast("电话格式不正确");
                } else {
                    codingTo(true);
                    submitBug();
                }
                break;
        }
    }

    //打开图像选择器
    public void openImagePicker(boolean isCamera) {
        // All three permissions must already be granted to open the picker; if any one is missing,
        // all three are requested together.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, Manifest
                .permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            // Request code 88 is the case handled in onRequestPermissionsResult, which opens the
            // picker once the grants are in place.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 88);
        } else {
            showCamera = isCamera;
            Intent intent = new Intent(SubmitCoupleBugActivity.this, MultiImageSelectorActivity.class);
            intent.putExtra("show_camera", true);
            intent.putExtra("max_select_count", 9);
            intent.putExtra("select_count_mode", 1);
            startActivityForResult(intent, requestCodeImage);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an unrelated request leaves selectedPaths and the uploads
        // untouched.
        if (resultCode == RESULT_OK && requestCode == requestCodeImage) {
            try {
                codingTo(true);
                // 获取返回的图片列表
                selectedPaths = data.getStringArrayListExtra("select_result");
                handler.sendEmptyMessage(44);
            } catch (Exception e) {
                System.out.println("异常");
            }
        }
    }

    /**
     * Removes the same index from both parallel lists and rebuilds imagesJoined, so the next
     * submit leaves that image out. For example, removing index 0 from names a, b gives "b,".
     */
    public void removeImage(int index) {
        if (uploadedUrls.size() <= 0 || uploadedUrls.size() < index) {
            return;
        }
        uploadedUrls.remove(index);
        remoteNames.remove(index);
        this.imagesJoined = "";
        for (int i = 0; i < this.remoteNames.size(); i++) {
            this.imagesJoined += this.remoteNames.get(i) + ",";
        }
        this.imageAdapter.notifyDataSetChanged();
    }

    private void showPhoneTypeDialog() {
        // Each dialog is built once and then reused, so its adapter and click listener are set up
        // only on the first open.
        if (phoneTypeDialog != null) {
            phoneTypeDialog.show();
            return;
        }
        phoneTypeDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_couple_phone_type, null);
        phoneTypeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        phoneTypeDialog.setContentView(view);
        phoneTypeDialog.setCanceledOnTouchOutside(true);
        Window window = phoneTypeDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        phoneTypeDialog.show();

        LinearLayout layout = (LinearLayout) phoneTypeDialog.findViewById(R.id.dialog_couple_phone_ll_type);
        ListView listView = (ListView) phoneTypeDialog.findViewById(R.id.dialog_couple_phone_type_lv);

        //夜间
        if (AppUtil.getIsnotifynew(getApplicationContext())) {//夜间
            NightModeUtils.setBackGroundColor(getApplicationContext(), layout, 2);
            NightModeUtils.setBackGroundColor(getApplicationContext(), listView, 2);
        }

        // Wraps the phoneTypeNames list that message 1 filled, so the dialog lists whatever models
        // had arrived by the time it was first built.
        phoneTypeAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, phoneTypeNames);
        listView.setAdapter(phoneTypeAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a model clears the earlier ROM choice, because ROM ids belong to one
                // model. Message 2 then reloads the ROM lists for the new index.
                phoneType = phoneTypeNames.get(position);
                phoneTypeId = phoneTypeIds.get(position);
                romName = "";
                romId = "";
                selectedPhoneIndex = position;
                handler.sendEmptyMessage(2);
                phoneTypeView.setText(phoneType);
                romView.setText("请选择系统版本");
                phoneTypeDialog.dismiss();
            }
        });
    }

    private void showRomDialog() {
        if (romDialog != null) {
            romDialog.show();
            return;
        }
        romDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_couple_phone_type, null);
        romDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        romDialog.setContentView(view);
        romDialog.setCanceledOnTouchOutside(true);
        Window window = romDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        romDialog.show();

        LinearLayout layout = (LinearLayout) romDialog.findViewById(R.id.dialog_couple_phone_ll_type);
        ListView listView = (ListView) romDialog.findViewById(R.id.dialog_couple_phone_type_lv);
        TextView title = (TextView) romDialog.findViewById(R.id.dialog_couple_phone_type_title);
        title.setText("选择版本号");

        //夜间
        if (AppUtil.getIsnotifynew(getApplicationContext())) {//夜间
            NightModeUtils.setBackGroundColor(getApplicationContext(), layout, 2);
            NightModeUtils.setBackGroundColor(getApplicationContext(), title, 2);
            NightModeUtils.setBackGroundColor(getApplicationContext(), listView, 2);
        }

        // Wraps the romNames list object that message 2 clears and refills, so this adapter reads
        // that same list whenever the model changes.
        romAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, romNames);
        listView.setAdapter(romAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("分类====:" + position);
                romName = romNames.get(position);
                romId = romIds.get(position);
                romView.setText(romName);
                romDialog.dismiss();
            }
        });
    }

    private void showProbDialog() {
        if (probDialog != null) {
            probDialog.show();
            return;
        }
        probDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_couple_phone_type, null);
        probDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        probDialog.setContentView(view);
        probDialog.setCanceledOnTouchOutside(true);
        Window window = probDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        probDialog.show();

        TextView titleView = (TextView) probDialog.findViewById(R.id.dialog_couple_phone_type_title);
        ListView listView = (ListView) probDialog.findViewById(R.id.dialog_couple_phone_type_lv);
        LinearLayout layout = (LinearLayout) probDialog.findViewById(R.id.dialog_couple_phone_ll_type);
        //夜间
        if (AppUtil.getIsnotifynew(getApplicationContext())) {//夜间
            NightModeUtils.setBackGroundColor(getApplicationContext(), layout, 2);
            NightModeUtils.setBackGroundColor(getApplicationContext(), titleView, 2);
            NightModeUtils.setBackGroundColor(getApplicationContext(), listView, 2);
        }
        titleView.setText("复现概率");
        if (AppUtil.getIsnotifynew(getApplicationContext())) {//夜间
            NightModeUtils.setText1Color(getApplicationContext(), titleView, 2);
        }


        probAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, probLabels);
        listView.setAdapter(probAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored as a 1-based string; for example, tapping the third entry sets rateValue
                // to "3".
                rateValue = String.valueOf(position + 1);
                probView.setText(probLabels[position]);
                probDialog.dismiss();
            }
        });
    }

    private void showGradeDialog() {
        if (gradeDialog != null) {
            gradeDialog.show();
            return;
        }
        gradeDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_couple_phone_type, null);
        gradeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        gradeDialog.setContentView(view);
        gradeDialog.setCanceledOnTouchOutside(true);
        Window window = gradeDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        gradeDialog.show();

        TextView titleView = (TextView) gradeDialog.findViewById(R.id.dialog_couple_phone_type_title);
        ListView listView = (ListView) gradeDialog.findViewById(R.id.dialog_couple_phone_type_lv);
        LinearLayout layout = (LinearLayout) gradeDialog.findViewById(R.id.dialog_couple_phone_ll_type);

        //夜间
        if (AppUtil.getIsnotifynew(getApplicationContext())) {//夜间
            NightModeUtils.setBackGroundColor(getApplicationContext(), layout, 2);
            NightModeUtils.setBackGroundColor(getApplicationContext(), titleView, 2);
            NightModeUtils.setBackGroundColor(getApplicationContext(), listView, 2);
        }

        titleView.setText("影响程度");

        //夜间
        if (AppUtil.getIsnotifynew(getApplicationContext())) {//夜间
            NightModeUtils.setText1Color(getApplicationContext(), titleView, 2);
        }

        gradeAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_couple_item, gradeLabels);
        listView.setAdapter(gradeAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same 1-based mapping as the rate: the fourth severity entry sends sug_level "4".
                levelValue = String.valueOf(position + 1);
                gradeView.setText(gradeLabels[position]);
                gradeDialog.dismiss();
            }
        });
    }

    /**
     * Called once, from initData; each success appends to the name and id lists, so a second call
     * would add duplicate entries.
     */
    private void loadPhoneModels() {
        okCall(new FormBody.Builder()
                .add("mod", "forum_section")
                .add("act", "product_model_base")
                .build()).enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                System.out.println("请求失败----");
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {
                try {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    backSelectResult = gson.fromJson(response.body().string(), CoupleBackSelectBean.class);
                    System.out.println(backSelectResult.toString());
                    // errCode is compared as the string "0" here, while the BaseBean and
                    // OssInfoBean responses are checked against the integer 0.
                    if (backSelectResult.errCode.equals("0")) {
                        phoneList = backSelectResult.result.phone_list;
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

    private void submitBug() {
        System.out.println("subject:" + titleEdit.getText().toString() + "  fid:" + dataTypeId + " phone_type:" + phoneTypeId + " rom:" + romId + "  message:" + describeEdit.getText().toString() + "  sug_des:" + stepEdit.getText().toString() + "  sug_rate:" + rateValue + "  sug_level:" + levelValue + "  sug_more:" + explainEdit.getText().toString() + "  mobile_number:" + telEdit.getText().toString() + "  qq_number:" + qqEdit.getText().toString() + "  images：" + imagesJoined);
        String joined = "";
        // Strips the trailing comma that message 33 and removeImage leave; for example
        // "a.jpg,b.jpg," becomes "a.jpg,b.jpg". With no images the attachment is an empty string.
        if (imagesJoined != null && !imagesJoined.equals("")) {
            joined = imagesJoined.substring(imagesJoined.length() - 1).equals(",") ? imagesJoined.substring(0, imagesJoined.length() - 1) : "";
        }
        // The user id and token come from BaseActivity. The ROM, contact and attachment fields may
        // be empty strings.
        okCall(new FormBody.Builder()
                .add("mod", "forum_section")
                .add("act", "post_bug")
                .add("uid", getUid())
                .add("token", getToken())
                .add("subject", titleEdit.getText().toString())
                .add("fid", dataTypeId)
                .add("phone_type", phoneTypeId)
                .add("rom", romId)
                .add("message", describeEdit.getText().toString())
                .add("sug_des", stepEdit.getText().toString())
                .add("sug_rate", rateValue)
                .add("sug_level", levelValue)
                .add("sug_more", explainEdit.getText().toString())
                .add("mobile_number", telEdit.getText().toString())
                .add("qq_number", qqEdit.getText().toString())
                .add("attachment", joined)
                .build()).enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                System.out.println("请求失败----");
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {
                try {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    // Any parse failure, including a missing body, is reported as message 3;
                    // message 6 is posted only when a BaseBean has been built.
                    submitResult = gson.fromJson(response.body().string(), BaseBean.class);
                    System.out.println(submitResult.toString());
                    handler.sendEmptyMessage(6);
                } catch (Exception e) {
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }

    /**
     * The tp argument sets the caller's mode: 0 at startup only prefetches, and failures are
     * ignored. 2 comes from message 44: failure posts message 3, and success posts 44 again so the
     * upload starts.
     */
    private void fetchOssToken(final int tp) {
        okCall(new FormBody.Builder().add("act", "ossToken").add("token", getToken()).build(),
                "?mod=upload")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        if (tp == 2) {
                            handler.sendEmptyMessage(3);
                        }
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response response) {
                        try {
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            ossInfo = gson.fromJson(response.body().string(), OssInfoBean.class);
                            // A nonzero errCode leaves ossResult as it was and posts nothing, for
                            // either mode.
                            if (ossInfo.errCode == 0) {
                                ossResult = ossInfo.result;
                                System.out.println(ossResult.toString());
                                // do upload
                                switch (tp) {
                                    case (2):
                                        handler.sendEmptyMessage(44);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            System.out.println("dddd:" + response.body());
                        }
                    }
                });
    }

    //上传图片
    private void uploadPendingImages() {
        try {
            // Reset for each batch so its size and slots describe only the images just picked,
            // which the completion check in uploadImage compares against selectedPaths.
            uploadProgress = new ArrayList<>();
            for (int i = 0; i < selectedPaths.size(); i++) {
                String farr = selectedPaths.get(i);
                // Each picked path is compressed first, and the compressed file is what gets
                // uploaded; an exception on any image stops the loop and posts message 3.
                String comp = ImageCompressor.compress(farr, getApplicationContext());
                uploadImage(i, new File(comp));
                // The placeholder for index i is added right after that image's upload is started;
                // the success callback later overwrites the same slot with its remote name.
                uploadProgress.add("" + i);
            }
        } catch (Exception e) {
            handler.sendEmptyMessage(3);
        }
    }

    //具体上传
    private void uploadImage(final int index, File file) {
        // Object key made of "forum/" and three date parts from baseUtil, with the third part and
        // the file name joined without a separator; the same expression is rebuilt for the upload
        // call below.
        final String remoteName = "forum/" + baseUtil.getDateStr(1)
                + "/" + baseUtil.getDateStr(2)
                + "/" + baseUtil.getDateStr(3)
                + file.getName();

        OssUploader uploader = new OssUploader(new OssUploader.UploadCallback() {
            @Override
            public void onSuccess(String furl) {
                System.out.println("furl::::" + furl);
                // Marks this batch slot as done. The URL and the name are appended together so
                // uploadedUrls and remoteNames keep matching indices.
                uploadProgress.set(index, remoteName);
                uploadedUrls.add(furl);
                remoteNames.add(remoteName);
                // Placeholders are the digits "0" to "8", always one character long, while remote
                // names are longer. Any slot of length 1 therefore still marks a pending upload,
                // for example ["forum/…a.jpg", "1"] is not done.
                boolean isDone = true;
                for (int i = 0; i < uploadProgress.size(); i++) {
                    if (uploadProgress.get(i).length() == 1) {
                        isDone = false;
                    }
                }
                // Message 33 fires only when every picked image has a slot and none is still a
                // placeholder. Earlier completions just log and wait.
                if (uploadProgress.size() == selectedPaths.size() && isDone) {
                    System.out.println("UP_LOAD");
                    handler.sendEmptyMessage(33);
                } else {
                    System.out.println("少");
                }
            }

            @Override
            public void onFailure(String error) {
                System.out.println("error::::" + error);
                // A single failed image posts message 3, but the other uploads in the batch are
                // not cancelled and may still complete.
                handler.sendEmptyMessage(3);
            }
        });
        // Uses the temporary credentials, endpoint and bucket from ossResult, so this must run
        // only after fetchOssToken has stored them, which message 44 ensures.
        uploader.upload(getApplicationContext(), ossResult.AccessKeyId, ossResult.AccessKeySecret, ossResult.SecurityToken, ossResult.endpoint, ossResult.bucket, "forum/" + baseUtil.getDateStr(1) + "/" + baseUtil.getDateStr(2) + "/" + baseUtil.getDateStr(3) + file.getName(), String.valueOf(file));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 88, sent by openImagePicker, is handled; other codes go only to the
        // superclass.
        switch (requestCode) {
            case 88://读取设备外部储存
                try {
                    //权限
                    if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) && (ContextCompat
                                                                                                                                             .checkSelfPermission(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                        showCamera = true;
                        Intent intent = new Intent(SubmitCoupleBugActivity.this, MultiImageSelectorActivity.class);
                        intent.putExtra("show_camera", true);
                        intent.putExtra("max_select_count", 9);
                        intent.putExtra("select_count_mode", 1);
                        startActivityForResult(intent, requestCodeImage);
                    } else {
                        // If any permission is still missing, only a message is shown, and the
                        // user must tap the add area again to retry.
                        ToastUtil.show(getApplicationContext(), String.valueOf(getResources().getText(R.string.base_camera_save)));
                    }
                } catch (Exception ep) {
                    System.out.println("MultiImageSelectorActivity+onRequestPermissionsResult:" + ep.toString());
                }
                break;
        }
    }
}
