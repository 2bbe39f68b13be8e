/*
 * Runs a form screen that collects a requirement report and posts it to the forum service as a
 * "post_suggest" request. The report holds a title, description, steps, phone model and ROM,
 * probability and grade levels, contact numbers and up to nine images. On start it fetches
 * image-upload credentials and the phone-model list. Network and upload callbacks store parsed
 * results in fields and post message codes to handler, which updates the lists and views. Picked
 * images are compressed and uploaded one by one, and their object keys become a comma list that is
 * sent with the form. On a zero errCode the screen sends a local broadcast and closes.
 */
package cn.talletia.bbs.ui.activity.couple;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import cn.talletia.bbs.adapter.ImageGridAdapter;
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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
     * 提交需求反馈
     */

    public class SubmitCoupleNeedsActivity extends BaseActivity {
        /**
         * Each dialog is built on its first open and then reused with show(), so its list adapter
         * is bound only once, to whichever backing list or array it was given then.
         */
        private Dialog phoneTypeDialog, romDialog, levelDialog, gradeDialog;
        private Toolbar toolbar;
        private RelativeLayout titleLayout;
        private LinearLayout rootLayout;
        private TextView nextTitleView;
        private TextView phoneTypeView;
        private TextView romView;
        private TextView probView;
        private TextView gradeView;
        private EditText titleEdit;
        private EditText describeEdit;
        private EditText stepEdit;
        private EditText explainEdit;
        private EditText telEdit;
        private EditText qqEdit;
        private TextView submitView;
        private LinearLayout addImageLayout;
        private GridView imageGrid;


        private TextView titleTextView;
        private TextView phoneTypeTextView;
        private TextView describeTextView;
        private TextView stepTextView;
        private TextView titleProbView;
        private TextView explainTextView;
        private TextView titleGradeView;
        private TextView addTextView;
        private TextView telTextView;
        private TextView qqTitleView;

        /**
         * Parallel lists that are filled together in handler case 1, so the same index gives a
         * model's display name and its id.
         */
        private ArrayList<String> phoneTypeNames = new ArrayList<>();
        private ArrayList<String> phoneTypeIds = new ArrayList<>();
        /**
         * A pick at index i is stored and sent as i+1, so probabilities map to "1".."4" and grades
         * to "1".."5".
         */
        private String[] probLevels = {"个例(小于10%)", "偶尔(10%-50%)", "经常(50%-90%)", "必现(90%-100%)"};
        private String[] gradeLevels = {"建议", "轻微", "中等", "严重", "紧张"};

        /**
         * An empty string means no model has been picked yet, and the submit check rejects the
         * form in that state.
         */
        private String phoneTypeValue = "", phoneTypeIdValue = "";

        private ArrayList<String> romNames = new ArrayList<>();
        private ArrayList<String> romIds = new ArrayList<>();
        /**
         * The ROM choice is cleared whenever the phone model changes. It is sent as "rom" even
         * when empty, because ROM is not a required field.
         */
        private String romValue = "", romIdValue = "";

        private ArrayAdapter<String> phoneTypeAdapter;
        private ArrayAdapter<String> romAdapter;
        private ArrayAdapter<String> levelAdapter;
        private ArrayAdapter<String> gradeAdapter;

        /**
         * Passed to MultiImageSelectorActivity; onActivityResult handles only results that carry
         * this code.
         */
        public final int imageRequestCode = 21;
        private List<String> selectedPaths = new ArrayList<>();  // 用户选中的原图
        /**
         * Holds one entry per image of the current batch. Each entry starts as the index string
         * "0", "1" and so on, and is replaced by the object key once that image uploads.
         */
        private List<String> uploadedKeys = new ArrayList<>();   // 已经上传的图片名
        private List<String> imageUrls = new ArrayList<>();      // 已经上传到oss的图片url
        private List<String> objectKeys = new ArrayList<>();     //  图片名
        private boolean enabled = true;

        /**
         * Written on OkHttp callback threads before the matching message is posted, then read by
         * handler when it handles that message.
         */
        private CoupleBackSelectBean phoneListResult;
        private ArrayList<CoupleBackSelectBean.PhoneList> phoneList;
        private BaseBean submitResult;


        /**
         * Taken from the launching intent. typeId is sent as "fid", and typeName must be non-empty
         * to submit.
         */
        private String modeName, modeId, typeName, typeId;
        private ImageGridAdapter imageGridAdapter;

        /**
         * Index into phoneList, which lines up with phoneTypeNames because case 1 builds the names
         * from phoneList in the same order.
         */
        private int selectedPhoneIndex;

        /**
         * Stays null until a token request succeeds. Case 44 checks it before starting any upload.
         */
        private OssInfoBean ossInfo;
        private OssInfoBean.Result ossResult;

        /**
         * Message code for "every image of the current batch has uploaded". It must not clash with
         * the other codes handled in handler: 1, 2, 3, 6, 44 and 101.
         */
        private  final int uploadDoneWhat = 33;      // 上传完成的线程结束掉标识
        /**
         * Each key is followed by a comma, for example "a.jpg,b.jpg,". submitSuggestion strips the
         * last comma before sending.
         */
        private String imageKeysCsv = "";            // 存储图片名
        /**
         * Stays "1" unless the user picks another item in the matching dialog.
         */
        private String probLevelValue = "1";         // 出现概率
        private String gradeLevelValue = "1";        // 需求等级


        @Override
        protected int getContentViewId() {
            return R.layout.activity_submit_couple_need;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Views must be looked up before initData, because the handler cases it triggers write
            // to them. Message 101 is queued, so the night colours are applied after onCreate
            // returns and the layout is in place.
            super.onCreate(savedInstanceState);
            initViews();
            initData();
            handler.sendEmptyMessage(101);
        }

        /**
         * Reads the four intent extras and looks up every view. The header line is built as a
         * breadcrumb from modeName and typeName. Each clickable view routes to onClick.
         */
        private void initViews() {
            codingInit();
            commonTitle(getResources().getString(R.string.submit_couple_need_title));
            modeName = getIntent().getStringExtra("DataModeName");
            modeId = getIntent().getStringExtra("DataModeId");
            typeName = getIntent().getStringExtra("DataTypeName");
            typeId = getIntent().getStringExtra("DataTypeId");
            titleLayout = (RelativeLayout) findViewById(R.id.base_rl_title);
            rootLayout = (LinearLayout) findViewById(R.id.submit_couple_bug_ll_all);
            nextTitleView = (TextView) findViewById(R.id.submit_couple_bug_tv_next_title);
            phoneTypeView = (TextView) findViewById(R.id.submit_couple_bug_sp_phone_type);
            romView = (TextView) findViewById(R.id.submit_couple_bug_sp_phone_rom);
            probView = (TextView) findViewById(R.id.submit_couple_bug_tv_prob);
            gradeView = (TextView) findViewById(R.id.submit_couple_bug_tv_grade);
            titleEdit = (EditText) findViewById(R.id.submit_couple_bug_et_title);
            describeEdit = (EditText) findViewById(R.id.submit_couple_bug_et_describe);
            stepEdit = (EditText) findViewById(R.id.submit_couple_bug_et_step);
            explainEdit = (EditText) findViewById(R.id.submit_couple_bug_et_explain);
            telEdit = (EditText) findViewById(R.id.submit_couple_bug_et_tel);
            qqEdit = (EditText) findViewById(R.id.submit_couple_bug_et_qq);
            submitView = (TextView) findViewById(R.id.submit_couple_tv_sub);
            addImageLayout = (LinearLayout) findViewById(R.id.submit_couple_bug_ll_add);
            imageGrid = (GridView) findViewById(R.id.submit_couple_bug_gv);
            titleTextView = (TextView) findViewById(R.id.submit_couple_bug_tv_title);
            describeTextView = (TextView) findViewById(R.id.submit_couple_bug_tv_describe);
            phoneTypeTextView = (TextView) findViewById(R.id.submit_couple_bug_tv_phone_type);
            stepTextView = (TextView) findViewById(R.id.submit_couple_bug_tv_step);
            titleProbView = (TextView) findViewById(R.id.submit_couple_bug_tv_title_prob);
            explainTextView = (TextView) findViewById(R.id.submit_couple_bug_tv_explain);
            titleGradeView = (TextView) findViewById(R.id.submit_couple_bug_tv_title_grade);
            addTextView = (TextView) findViewById(R.id.submit_couple_bug_tv_add);
            telTextView = (TextView) findViewById(R.id.submit_couple_bug_tv_tel);
            qqTitleView = (TextView) findViewById(R.id.submit_couple_bug_tv_qq);

            nextTitleView.setText("需求反馈>" + modeName + ">" + typeName);
            phoneTypeView.setOnClickListener(this);
            romView.setOnClickListener(this);
            probView.setOnClickListener(this);
            gradeView.setOnClickListener(this);
            submitView.setOnClickListener(this);
            addImageLayout.setOnClickListener(this);
        }

        private void initData() {
            // The codingTo(true) here is matched by codingTo(false) in handler case 1 or 3.
            // getOssToken(0) only stores the credentials and posts nothing afterwards.
            codingTo(true);
            getOssToken(0);
            loadProductModels();
        }

        @Override
        public void onClick(View view) {
            // Sends each clickable view to its dialog, the image picker, or the submit path.
            switch (view.getId()) {
                case R.id.title_iv_back:
                    back();
                    break;
                case R.id.submit_couple_bug_sp_phone_type:
                    showPhoneTypeDialog();
                    break;
                case R.id.submit_couple_bug_sp_phone_rom:
                    // The ROM dialog needs a chosen model. The label still holds its initial text
                    // until the model dialog overwrites it with a model name.
                    if(phoneTypeView.getText().toString().equals("选择手机型号")){
                        toast("请先选择手机型号");
                    }else{
                        showRomDialog();
                    }
                    break;
                case R.id.submit_couple_bug_tv_prob:
                    showLevelDialog();
                    break;
                case R.id.submit_couple_bug_tv_grade:
                    showGradeDialog();
                    break;
                case R.id.submit_couple_bug_ll_add:
                    // Opens the picker with the camera shown and a limit of nine images. The
                    // chosen paths come back in onActivityResult.
                    Intent intent = new Intent(SubmitCoupleNeedsActivity.this, MultiImageSelectorActivity.class);
                    // 是否显示拍摄图片
                    intent.putExtra("show_camera", true);
                    // 最大可选择图片数量
                    intent.putExtra("max_select_count", 9);
                    // 选择模式
                    intent.putExtra("select_count_mode", 1);
                    startActivityForResult(intent, imageRequestCode);
                    break;
                case R.id.submit_couple_tv_sub:
                    // Title, description, steps, phone model and typeName are required. ROM, extra
                    // notes, phone number and QQ number may be left empty.
                    if (titleEdit.getText().toString().equals("") || describeEdit.getText().toString().equals("")
                            || stepEdit.getText().toString().equals("") || phoneTypeValue.equals("") || typeName.equals("")){
                        toast("必填项不能为空");
                    }else  if (telEdit.getText().toString().length() == 1) {
                        // Reached only when the phone number is exactly one character. For
                        // example, "1" is rejected here, while an empty number passes because the
                        // field is optional.
                        toast("电话格式不正确");
                    } else {
                        // Matched by codingTo(false) in handler case 6 on a parsed reply, or in
                        // case 3 on failure.
                        codingTo(true);
                        submitSuggestion();
                    }
                    break;
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Replaces selectedPaths with the new batch and defers the upload to message 44, which
            // first makes sure upload credentials exist.
            if (resultCode == RESULT_OK && requestCode == imageRequestCode) {
                //获取选择器返回的数据
                try {
                    codingTo(true);
                    selectedPaths = data.getStringArrayListExtra("select_result");
                    handler.sendEmptyMessage(44);
                } catch (Exception e) {
                    System.out.println("异常");
                }
            }
        }

        /**
         * imageUrls and objectKeys are appended in pairs in onSuccess, so removing index i from
         * both keeps them aligned. Afterwards the comma list is rebuilt. Example: keys [a, b, c]
         * and i = 1 leave "a,c,".
         */
        public void removeImage(int i) {
            if (imageUrls.size() > 0 && imageUrls.size() >= i) {
                imageUrls.remove(i);
                objectKeys.remove(i);
                imageKeysCsv = "";
                for(int j = 0;j < objectKeys.size();j++){
                    imageKeysCsv += objectKeys.get(j) + ",";
                }
                imageGridAdapter.notifyDataSetChanged();
            }
        }

        /**
         * Created without an explicit Looper while the activity is being built, so it runs on the
         * main thread. Every view change from network or upload callbacks goes through it. Codes:
         * 1 model list loaded, 2 refresh ROMs, 3 failure, 44 start upload, 33 upload done, 6
         * submit reply, 101 night colours.
         */
        @SuppressLint("HandlerLeak")
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // 获取机型名的json后解析
                    case 1:
                        // The ROM lists start from the first model's rom_list. Picking a model
                        // later replaces them through case 2.
                        codingTo(false);
                        // 如果机型名的数量大于0,添加进集合中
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
                    // 更改rom版本
                    case 2:
                        // The ROM lists are cleared and refilled rather than replaced, so an
                        // ArrayAdapter already built over romNames keeps reading the same list
                        // object.
                        romNames.clear();
                        romIds.clear();
                        for (int i = 0; i < phoneList.get(selectedPhoneIndex).rom_list.size(); i++) {
                            romNames.add(phoneList.get(selectedPhoneIndex).rom_list.get(i).rom);
                            romIds.add(phoneList.get(selectedPhoneIndex).rom_list.get(i).rom_id);
                        }
                        break;
                    case 3:
                        // This is the single failure path for loading, uploading and submitting:
                        // it hides the indicator and shows a toast, and it retries nothing.
                        codingTo(false);
                        toast("请求失败");
                        break;
                    // 获取缓存名解析、上传图片
                    case 44:
                        // Without credentials it asks for them with what = 2. Success then posts
                        // 44 again so the upload resumes, and a request failure posts 3.
                        if(ossResult != null){
                            uploadSelectedImages();
                        }else{
                            getOssToken(2);
                        }
                        break;
                    // 成功上传后添加进展示gridView
                    case uploadDoneWhat:
                        try {
                            // Rebuilds the comma list from every key in objectKeys and binds a new
                            // ImageGridAdapter over imageUrls each time a batch completes.
                            codingTo(false);
                            imageKeysCsv = "";
                            for(int j = 0;j < objectKeys.size();j++){
                                imageKeysCsv += objectKeys.get(j) + ",";
                            }
                            System.out.println("pic:" + imageKeysCsv);
                            imageGridAdapter = new ImageGridAdapter(SubmitCoupleNeedsActivity.this, imageUrls);
                            imageGrid.setAdapter(imageGridAdapter);
                        }catch (Exception e){
                            System.out.println("UP_LPAD" + e.toString());
                        }
                        break;
                    // 提交完后解析数据
                    case 6:
                        // The server message is shown in every case. Only errCode 0 sends the
                        // finish broadcast and closes the screen, so on any other code the form
                        // stays filled for another try.
                        codingTo(false);
                        toast(submitResult.errMsg);
                        if (submitResult.errCode == 0) {
                            Intent intent = new Intent("android.intent.action.CART_BROADCAST_FINISH_CUOPLE");
                            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                            finish();
                        }
                        break;
                    case 101:
                        try {
                            // Runs only when AppUtil.getIsnotifynew is true. It recolours the
                            // labels, inputs, title area and status bar and sets the toolbar as
                            // the action bar with an up button. Any exception is swallowed so the
                            // form still works in its default colours.
                            if (AppUtil.getIsnotifynew(getApplicationContext())) {
                                setNaviColor(0xFF3C3C3F);
                                NightModeUtils.setBackGroundColor(getApplicationContext(), rootLayout, 2);
                                NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleLayout, 2);
                                NightModeUtils.setText1Color(getApplicationContext(), titleTextView,2);
                                NightModeUtils.setText1Color(getApplicationContext(), describeTextView,2);
                                NightModeUtils.setText1Color(getApplicationContext(), phoneTypeTextView,2);
                                NightModeUtils.setText1Color(getApplicationContext(), stepTextView,2);
                                NightModeUtils.setText1Color(getApplicationContext(), titleProbView,2);
                                NightModeUtils.setText1Color(getApplicationContext(), explainTextView,2);
                                NightModeUtils.setText1Color(getApplicationContext(), titleGradeView,2);
                                NightModeUtils.setText1Color(getApplicationContext(), addTextView,2);
                                NightModeUtils.setText1Color(getApplicationContext(), telTextView,2);
                                NightModeUtils.setText1Color(getApplicationContext(), qqTitleView,2);
                                NightModeUtils.setText1Color(getApplicationContext(), titleEdit,2);
                                NightModeUtils.setText1Color(getApplicationContext(), describeEdit,2);
                                NightModeUtils.setText1Color(getApplicationContext(), stepEdit,2);
                                NightModeUtils.setText1Color(getApplicationContext(), explainEdit,2);
                                NightModeUtils.setText1Color(getApplicationContext(), telEdit,2);
                                NightModeUtils.setText1Color(getApplicationContext(), qqEdit,2);
                                toolbar = (Toolbar) findViewById(R.id.toolbar);
                                StatusBarUtil.setColor(SubmitCoupleNeedsActivity.this, getResources().getColor(R.color.night_title_color), 0);
                                setSupportActionBar(toolbar);
                                if (getSupportActionBar() != null)
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                StatusBarUtil2.setLightStatusBar(SubmitCoupleNeedsActivity.this, false);
                            }
                        }catch (Exception e){
                        }
                        break;
                }
            }

            // 上传图片
            private void uploadSelectedImages() {
                // uploadedKeys is reset for each batch, but imageUrls and objectKeys are not, so
                // images from an earlier batch stay in the grid and in the comma list. Each path
                // is compressed by ImageCompressor before its upload starts, and then the index
                // placeholder is appended. With at most nine picks, the indices 0 to 8 are all one
                // character long.
                try {
                    uploadedKeys = new ArrayList<>();
                    for (int i = 0; i < selectedPaths.size(); i++) {
                        String newFileName = ImageCompressor.compress(selectedPaths.get(i),getApplicationContext());
                        uploadFile(i, new File(newFileName));
                        uploadedKeys.add("" + i);
                    }
                }catch (Exception e){
                    // An exception while compressing or starting an upload stops the loop, but
                    // uploads already started still run.
                    handler.sendEmptyMessage(3);
                }
            }
        };

        /**
         * 更改手机型号
         */
        private void showPhoneTypeDialog() {
            // Binds the list to phoneTypeNames when first opened. Case 1 fills that same list
            // object, so names loaded after the first open still belong to it.
            if (phoneTypeDialog != null) {
                phoneTypeDialog.show();
            } else {
                phoneTypeDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
                // 填充对话框的布局
                View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_couple_phone_type, null);
                phoneTypeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // 将布局设置给Dialog
                phoneTypeDialog.setContentView(inflate);
                phoneTypeDialog.setCanceledOnTouchOutside(true);// 点击加载框以外的区域
                Window dialogWindow = phoneTypeDialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);  /*设置弹窗出现的位置在中间*/
                phoneTypeDialog.show();

                ListView phoneTypeLv = (ListView) phoneTypeDialog.findViewById(R.id.dialog_couple_phone_type_lv);
                LinearLayout titleType =  (LinearLayout) phoneTypeDialog.findViewById(R.id.dialog_couple_phone_ll_type);
                if ( AppUtil.getIsnotifynew(getApplicationContext())) {
                    NightModeUtils.setBackGroundColor(getApplicationContext(), titleType, 2);
                    NightModeUtils.setBackGroundColor(getApplicationContext(), phoneTypeLv, 2);
                }
                phoneTypeAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, phoneTypeNames);
                phoneTypeLv.setAdapter(phoneTypeAdapter);
                phoneTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Stores the picked name and id, clears any earlier ROM pick, and posts 2
                        // so the ROM lists are rebuilt for this model before the ROM dialog is
                        // next opened.
                        phoneTypeValue = phoneTypeNames.get(i);
                        phoneTypeIdValue = phoneTypeIds.get(i);
                        romValue = "";
                        romIdValue = "";
                        selectedPhoneIndex = i;
                        handler.sendEmptyMessage(2);
                        phoneTypeView.setText(phoneTypeValue);
                        romView.setText("请选择系统版本");
                        phoneTypeDialog.dismiss();
                    }
                });
            }
        }

        /**
         * 更改手机版本
         */
        private void showRomDialog() {

            // Reuses the model dialog layout with a different title and binds it to romNames,
            // which case 2 refills in place.
            if (romDialog != null) {
                romDialog.show();
            } else {
                romDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
                // 填充对话框的布局
                View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_couple_phone_type, null);
                romDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // 将布局设置给Dialog
                romDialog.setContentView(inflate);
                romDialog.setCanceledOnTouchOutside(true);// 点击加载框以外的区域
                Window dialogWindow = romDialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);  /*设置弹窗出现的位置在中间*/
                romDialog.show();
                TextView romTitle = (TextView) romDialog.findViewById(R.id.dialog_couple_phone_type_title);
                ListView romLv = (ListView) romDialog.findViewById(R.id.dialog_couple_phone_type_lv);
                LinearLayout titleType =  (LinearLayout) romDialog.findViewById(R.id.dialog_couple_phone_ll_type);
                if ( AppUtil.getIsnotifynew(getApplicationContext())) {
                    NightModeUtils.setBackGroundColor(getApplicationContext(), titleType, 2);
                    NightModeUtils.setBackGroundColor(getApplicationContext(), romTitle, 2);
                    NightModeUtils.setBackGroundColor(getApplicationContext(), romLv, 2);
                }
                romTitle.setText("选择版本号");
                if ( AppUtil.getIsnotifynew(getApplicationContext())) {
                    NightModeUtils.setText1Color(getApplicationContext(), romTitle, 2);
                }
                romAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, romNames);
                romLv.setAdapter(romAdapter);
                romLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        System.out.println("分类====:" + i);
                        // romNames and romIds are filled together, so the same index gives the
                        // ROM's label and its id.
                        romValue = romNames.get(i);
                        romIdValue = romIds.get(i);
                        romView.setText(romValue);
                        romDialog.dismiss();
                    }
                });
            }
        }

        /**
         * 选择出现概率
         */
        private void showLevelDialog() {
            // Lists probLevels. For example, picking the third item "经常(50%-90%)" stores "3" in
            // probLevelValue and shows that text on probView.
            if (levelDialog != null) {
                levelDialog.show();
            } else {
                levelDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
                // 填充对话框的布局
                View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_couple_phone_type, null);
                levelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // 将布局设置给Dialog
                levelDialog.setContentView(inflate);
                levelDialog.setCanceledOnTouchOutside(true);// 点击加载框以外的区域
                Window dialogWindow = levelDialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);  /*设置弹窗出现的位置在中间*/
                levelDialog.show();
                TextView typeTitle = (TextView) levelDialog.findViewById(R.id.dialog_couple_phone_type_title);
                ListView typeLv = (ListView) levelDialog.findViewById(R.id.dialog_couple_phone_type_lv);
                LinearLayout  titleType=  (LinearLayout) levelDialog.findViewById(R.id.dialog_couple_phone_ll_type);
                if ( AppUtil.getIsnotifynew(getApplicationContext())) {
                    NightModeUtils.setBackGroundColor(getApplicationContext(), titleType, 2);
                    NightModeUtils.setBackGroundColor(getApplicationContext(), typeTitle, 2);
                    NightModeUtils.setBackGroundColor(getApplicationContext(), typeLv, 2);
                }
                typeTitle.setText("需求等级");
                if ( AppUtil.getIsnotifynew(getApplicationContext())) {
                    NightModeUtils.setText1Color(getApplicationContext(), typeTitle, 2);
                }
                levelAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, probLevels);
                typeLv.setAdapter(levelAdapter);
                typeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                        probLevelValue = String.valueOf(i+1);
                        probView.setText(probLevels[i]);
                        levelDialog.dismiss();
                    }
                });
            }
        }

        /**
         * 选择需求等级
         */
        private void showGradeDialog() {
            // Lists gradeLevels using the spinner_couple_item row layout. For example, picking
            // "严重" at index 3 stores "4" in gradeLevelValue.
            if (gradeDialog != null) {
                gradeDialog.show();
            } else {
                gradeDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
                // 填充对话框的布局
                View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_couple_phone_type, null);
                gradeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // 将布局设置给Dialog
                gradeDialog.setContentView(inflate);
                gradeDialog.setCanceledOnTouchOutside(true);// 点击加载框以外的区域
                Window dialogWindow = gradeDialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);  /*设置弹窗出现的位置在中间*/
                gradeDialog.show();
                TextView typeTitle = (TextView) gradeDialog.findViewById(R.id.dialog_couple_phone_type_title);
                ListView typeLv = (ListView) gradeDialog.findViewById(R.id.dialog_couple_phone_type_lv);
                LinearLayout  titleType=  (LinearLayout) gradeDialog.findViewById(R.id.dialog_couple_phone_ll_type);
                if ( AppUtil.getIsnotifynew(getApplicationContext())) {
                    NightModeUtils.setBackGroundColor(getApplicationContext(), titleType, 2);
                    NightModeUtils.setBackGroundColor(getApplicationContext(), typeTitle, 2);
                    NightModeUtils.setBackGroundColor(getApplicationContext(), typeLv, 2);
                }
                typeTitle.setText("需求等级");
                gradeAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_couple_item, gradeLevels);
                typeLv.setAdapter(gradeAdapter);
                typeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        gradeLevelValue = String.valueOf(i+1);
                        gradeView.setText(gradeLevels[i]);
                        gradeDialog.dismiss();
                    }
                });
            }
        }

        /**
         * 获取所有机型
         */
        private void loadProductModels() {
            // Fetches the model list without user credentials. Here errCode is compared as the
            // string "0", while the submit and token replies are checked against the number 0. Any
            // other code, a parse exception or a network failure posts 3.
            okCall(new FormBody.Builder().add("mod", "forum_section")
                    .add("act", "product_model_base")
                    .build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    System.out.println("请求失败----");
                    handler.sendEmptyMessage(3);
                }

                @Override
                public void onResponse(Call call, Response response) {

                    try {
                        Gson gson = new Gson();
                        phoneListResult = gson.fromJson(response.body().string(), CoupleBackSelectBean.class);
                        System.out.println(phoneListResult.toString());
                        if (phoneListResult.errCode.equals("0")) {
                            phoneList = phoneListResult.result.phone_list;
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
         * 提交信息
         */
        private void submitSuggestion() {
            // Sends the form with the user's uid and token, mapping probability-free fields only:
            // gradeLevelValue goes out as "sug_level", and probLevelValue is not part of the
            // request. The reply is parsed into submitResult and handled by case 6.
            System.out.println("subject:" + titleEdit.getText().toString()
                    + "  fid:" + typeId
                    + " phone_type:" + phoneTypeIdValue
                    + " rom:" + romIdValue
                    + "  message:" + describeEdit.getText().toString()
                    + "  sug_des:" + stepEdit.getText().toString()
                    + "  sug_level:" + gradeLevelValue
                    + "  sug_more:" + explainEdit.getText().toString()
                    + "  mobile_number:" + telEdit.getText().toString()
                    + "  qq_number:" + qqEdit.getText().toString()
                    + "  images："+ imageKeysCsv);

            String imagesUrl = "";
            // Strips the one trailing comma. For example, "k1,k2," becomes "k1,k2", and an empty
            // list stays "".
            if(imageKeysCsv != null && !imageKeysCsv.equals("") && imageKeysCsv.substring(imageKeysCsv.length() - 1).equals(",")){
                imagesUrl = imageKeysCsv.substring(0, imageKeysCsv.length() - 1);
            }else{
                imagesUrl = "";
            }

            okCall(new FormBody.Builder().add("mod", "forum_section")
                    .add("act", "post_suggest")
                    .add("uid", getUid())
                    .add("token", getToken())
                    .add("subject", titleEdit.getText().toString())
                    .add("fid", typeId)
                    .add("phone_type", phoneTypeIdValue)
                    .add("rom", romIdValue)
                    .add("message", describeEdit.getText().toString())
                    .add("sug_des", stepEdit.getText().toString())
                    .add("sug_level", gradeLevelValue)
                    .add("sug_more", explainEdit.getText().toString())
                    .add("mobile_number", telEdit.getText().toString())
                    .add("qq_number", qqEdit.getText().toString())
                    .add("attachment", imagesUrl)
                    .build()).enqueue(new Callback() {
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
                        handler.sendEmptyMessage(6);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(3);
                    }

                }
            });
        }

        /**
         * 获取图片上传秘钥
         */
        private void getOssToken(final int what) {
            // The what argument picks the follow-up. With 0 the credentials are only stored, and
            // failures are silent. With 2 a success posts 44 to continue the upload and a request
            // failure posts 3.
            okCall(new FormBody.Builder().add("act", "ossToken")
                    .add("token", getToken())
                    .build(), "?mod=upload").enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (what == 2) {
                        handler.sendEmptyMessage(3);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        Gson gson = new Gson();
                        ossInfo = gson.fromJson(response.body().string(), OssInfoBean.class);
                        // Credentials are kept only when errCode is 0. A non-zero reply leaves
                        // ossResult as it was.
                        if (ossInfo.errCode == 0) {
                            ossResult = ossInfo.result;
                            switch (what) {
                                case 2:
                                    handler.sendEmptyMessage(44);
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        System.out.println("dddd:" + response.body());
                    }
                }
            });
        }

        /**
         * 上传文件到OSS
         */
        private void uploadFile(final int index, final File file) {
            // Builds the object key from three baseUtil.getDateStr parts and the compressed file's
            // name. The same string is passed to upload, so the recorded key matches the stored
            // object.
            final String key = "forum/" + baseUtil.getDateStr(1) + "/" + baseUtil.getDateStr(2) + "/" + baseUtil.getDateStr(3) + file.getName();

            OssUploader ossUploader = new OssUploader(new OssUploader.UploadCallback() {
                @Override
                public void onSuccess(String furl) {
                    System.out.println("furl::::" + furl);
                    // Replaces this index's placeholder with the key. URL and key are appended in
                    // completion order, not selection order, but always as a pair.
                    uploadedKeys.set(index, key);
                    imageUrls.add(furl);
                    objectKeys.add(key);


                    // 是否都上传完
                    boolean done = true;
                    // The batch counts as done once no one-character placeholder is left and the
                    // list size matches selectedPaths. Keys always start with "forum/", so they
                    // are never one character. Example: with three images and entries [key, "1",
                    // key], nothing is posted until index 1 succeeds.
                    for (int i = 0; i < uploadedKeys.size(); i++) {
                        if (uploadedKeys.get(i).length() == 1) {
                            done = false;
                        }
                    }
                    if(uploadedKeys.size() == selectedPaths.size() && done) {
                        System.out.println("UP_LOAD");
                        handler.sendEmptyMessage(uploadDoneWhat);     //图片上传完成
                    }else{
                        System.out.println("少");
                    }
                }

                @Override
                public void onError(String error) {
                    // A failed image posts 3 and its placeholder stays, so uploadDoneWhat is never
                    // posted for this batch.
                    System.out.println("error::::" + error);
                    handler.sendEmptyMessage(3);
                }
            });
            // Uses the credentials stored from the token reply. String.valueOf(file) yields the
            // File's path, which the uploader reads as the local source.
            ossUploader.upload(getApplicationContext(),
                    ossResult.AccessKeyId,
                    ossResult.AccessKeySecret,
                    ossResult.SecurityToken,
                    ossResult.endpoint,
                    ossResult.bucket,
                    "forum/" + baseUtil.getDateStr(1) + "/" + baseUtil.getDateStr(2) + "/" + baseUtil.getDateStr(3) + file.getName(),
                    String.valueOf(file)
            );
        }
    }
