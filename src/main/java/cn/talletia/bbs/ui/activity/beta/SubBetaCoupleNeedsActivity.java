/*
 * Collects a beta-test feedback form, uploads up to nine chosen images to object storage, and
 * posts the form to the server. onCreate binds the views, starts two parallel requests for the
 * phone model list and the upload credentials, and queues the night-mode styling. OkHttp callbacks
 * run on background threads; they store parsed results in fields and post a numbered message, and
 * the Handler then updates lists, views and the picture grid on the main thread. Four lazily built
 * dialogs fill the model, ROM, reproduction-rate and level selections that the submit request
 * reads. Images go from the picker result to message 44, then compression and upload, then message
 * 33 once every slot holds a remote path.
 */
package cn.talletia.bbs.ui.activity.beta;

import okhttp3.Response;
import okhttp3.Callback;
import okhttp3.FormBody;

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
import cn.talletia.bbs.utils.baseUtil;

import com.google.gson.JsonArray;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SubBetaCoupleNeedsActivity extends BaseActivity {
  /**
   * Parallel with phoneTypeIds. Message 1 appends the name and id of each phone_list entry at the
   * same position, so one dialog position indexes both lists.
   */
  private ArrayList<String> phoneTypes = new ArrayList();

  private ArrayList<String> phoneTypeIds = new ArrayList();

  /**
   * Parallel with romIds, holding one model's ROMs. Message 2 clears and refills both in place for
   * selectedIndex, and this is the same list object romAdapter is built on.
   */
  private ArrayList<String> romList = new ArrayList();

  private ArrayList<String> romIds = new ArrayList();

  /**
   * These five are read from the launching intent's extras in initViews. modelName and typeName
   * head the breadcrumb and are sent as module and category, betaId is sent as id, and typeId
   * appears only in the log line.
   */
  private String modelName;

  private String modelId;

  private String typeName;

  private String typeId;

  private String betaId;

  /**
   * Written on an OkHttp thread just before message 6 is posted, and read by that case on the main
   * thread.
   */
  private BaseBean submitResult;

  /**
   * Set only when the model-list response has errCode "0". Otherwise it stays null, and the try
   * blocks in messages 1 and 2 swallow the resulting exception.
   */
  private ArrayList<CoupleBackSelectBean.PhoneList> phoneList;

  private RelativeLayout titleLayout;

  private LinearLayout contentLayout;

  private Toolbar toolbar;

  private TextView nextTitleView;

  private TextView phoneTypeView;

  private TextView romView;

  private TextView reproductionView;

  private TextView severityView;

  private EditText titleEdit;

  private EditText describeEdit;

  private EditText stepEdit;

  private EditText explainEdit;

  private EditText telEdit;

  private EditText qqEdit;

  private EditText weEdit;

  private TextView submitView;

  private LinearLayout addLayout;

  private GridView picGrid;

  private ImageGridAdapter picAdapter;

  private CoupleBackSelectBean backSelectResult;

  /**
   * Each dialog is built on its first open and only shown again afterwards, so its adapter and
   * item listener are set up once.
   */
  private Dialog phoneTypeDialog;

  private Dialog romDialog;

  private Dialog reproductionDialog;

  private Dialog severityDialog;

  private ArrayAdapter<String> phoneTypeAdapter;

  private ArrayAdapter<String> romAdapter;

  private ArrayAdapter<String> reproductionAdapter;

  private ArrayAdapter<String> severityAdapter;

  /**
   * Position p in this array is sent as reproduction_rate p+1; picking the third entry sends "3".
   */
  private String[] reproductionRates = new String[]{"个例(小于10%)", "偶尔(10%-50%)", "经常(50%-90%)", "必现(90%-100%)"};
  /**
   * Position p becomes severityLevel p+1, a value from "1" to "5".
   */
  private String[] severityLevels = new String[]{"建议", "轻微", "中等", "严重", "紧张"};
  /**
   * Equals the literal 21 that onClick passes to startActivityForResult and that onActivityResult
   * checks.
   */
  public final int requestCode = 21;

  /**
   * Replaced by each picker result. Its size is the count the upload completion check compares
   * uploadedUrls against.
   */
  private List<String> selectedPaths = new ArrayList();

  /**
   * ossResult is non-null only after a token response with errCode 0. Message 44 checks it to
   * decide between uploading now and fetching a token first.
   */
  private OssInfoBean ossInfo;

  private OssInfoBean.Result ossResult;

  // One entry per selected image: its index as placeholder until the upload finishes, then the remote path
  private List<String> uploadedUrls = new ArrayList();

  /**
   * URLs returned by each successful upload, in completion order. It is the data for the picture
   * grid and stays index-aligned with attachments because both are appended in the same callback.
   */
  private List<String> imageUrls = new ArrayList();

  private TextView titleLabel;
  private TextView phoneTypeLabel;
  private TextView describeLabel;
  private TextView problemLabel;
  private TextView stepLabel;
  private TextView explainLabel;
  private TextView gradeLabel;
  private TextView addLabel;
  private TextView telLabel;
  private TextView qqLabel;
  private TextView weLabel;
  /**
   * Remote paths of uploaded images. Its JSON text is sent as the attachments field. Neither this
   * nor imageUrls is cleared when a new batch starts, so a second batch appends after the first.
   */
  private JsonArray attachments = new JsonArray();

  private boolean canUpload = true;
  /**
   * Matches the literal 33 that the upload callback posts and the handler switches on.
   */
  private final int uploadDoneWhat = 33;
  /**
   * Comma-joined attachments with a trailing comma. Gson prints each string element quoted, so one
   * path forum/a.jpg gives "forum/a.jpg", including the quotes.
   */
  private String imageList = "";
  /**
   * Both default to "1" when the user never opens the matching dialog.
   */
  private String reproductionRate = "1";
  private String severityLevel = "1";
  /**
   * Submit requires selectedModel to be non-empty but not the version. Picking a new model resets
   * the version pair to "".
   */
  private String selectedModel = "";
  private String selectedModelId = "";
  private String selectedVersion = "";
  private String selectedVersionId = "";
  /**
   * Index into phoneList of the chosen model, read by message 2.
   */
  private int selectedIndex = 0;

  /**
   * Created while the activity is constructed on the main thread, so the no-argument Handler binds
   * to the main looper and every case runs there.
   */
  @SuppressLint("HandlerLeak")
  Handler handler = new Handler() {
    // Message codes: 1 model list loaded, 2 rebuild ROMs, 3 any request or upload failure, 6
    // submit answered, 33 uploads done, 44 start uploads, 101 night-mode styling.
    public void handleMessage(Message msg) {
      super.handleMessage(msg);

      switch (msg.what) {
        case 1:

          try {
            SubBetaCoupleNeedsActivity.this.codingTo(false);

            // Appends without clearing. It relies on message 1 being posted once, by the single
            // loadPhoneList call in onCreate.
            if (SubBetaCoupleNeedsActivity.this.phoneList.size() > 0) {
              for (int i = 0; i < SubBetaCoupleNeedsActivity.this.phoneList.size(); i++) {
                SubBetaCoupleNeedsActivity.this.phoneTypes.add(SubBetaCoupleNeedsActivity.this.phoneList.get(i).phone_type);
                SubBetaCoupleNeedsActivity.this.phoneTypeIds.add(SubBetaCoupleNeedsActivity.this.phoneList.get(i).phone_type_id);
              }

              // Seeds the ROM lists from the first model. onClick blocks the ROM picker until a
              // model is chosen, and choosing one posts message 2, which replaces these entries.
              for (int i = 0; i < SubBetaCoupleNeedsActivity.this.phoneList.get(0).rom_list.size(); i++) {
                SubBetaCoupleNeedsActivity.this.romList.add(SubBetaCoupleNeedsActivity.this.phoneList.get(0).rom_list.get(i).rom);
                SubBetaCoupleNeedsActivity.this.romIds.add(SubBetaCoupleNeedsActivity.this.phoneList.get(0).rom_list.get(i).rom_id);
              }
            }
          } catch (Exception e) {
          }
          break;
        case 2:
          try {
            // Cleared and refilled rather than reassigned, so romAdapter, which was built on this
            // list, keeps pointing at current data.
            SubBetaCoupleNeedsActivity.this.romList.clear();
            SubBetaCoupleNeedsActivity.this.romIds.clear();
            for (int i = 0; i < SubBetaCoupleNeedsActivity.this.phoneList.get(SubBetaCoupleNeedsActivity.this.selectedIndex).rom_list.size(); i++) {
              SubBetaCoupleNeedsActivity.this.romList.add(SubBetaCoupleNeedsActivity.this.phoneList.get(SubBetaCoupleNeedsActivity.this.selectedIndex).rom_list.get(i).rom);
              SubBetaCoupleNeedsActivity.this.romIds.add(SubBetaCoupleNeedsActivity.this.phoneList.get(SubBetaCoupleNeedsActivity.this.selectedIndex).rom_list.get(i).rom_id);
            }
          } catch (Exception e) {
          }
          break;
        case 6:
          SubBetaCoupleNeedsActivity.this.codingTo(false);
          // The server's message is shown whether or not the submit succeeded. On a non-zero code
          // the form stays open with its input for another try.
          SubBetaCoupleNeedsActivity.this.toast(SubBetaCoupleNeedsActivity.this.submitResult.errMsg);
          if (SubBetaCoupleNeedsActivity.this.submitResult.errCode == 0) {
            // A local broadcast with this action is sent on success, then the activity closes.
            Intent intent = new Intent("android.intent.action.CART_BROADCAST_FINISH_CUOPLE");
            LocalBroadcastManager.getInstance(SubBetaCoupleNeedsActivity.this.getApplicationContext()).sendBroadcast(intent);
            SubBetaCoupleNeedsActivity.this.finish();
          }
          break;
        case 3:
          SubBetaCoupleNeedsActivity.this.codingTo(false);
          SubBetaCoupleNeedsActivity.this.toast("请求失败");
          break;
        case 33:
          try {
            SubBetaCoupleNeedsActivity.this.codingTo(false);

            // Rebuilt from scratch each time, so removals done by removeImage are not duplicated.
            SubBetaCoupleNeedsActivity.this.imageList = "";
            for (int i = 0; i < SubBetaCoupleNeedsActivity.this.attachments.size(); i++) {
              SubBetaCoupleNeedsActivity.this.imageList += SubBetaCoupleNeedsActivity.this.attachments.get(i) + ",";
            }

            System.out.println("pic:" + SubBetaCoupleNeedsActivity.this.imageList);
            // A new adapter is created over imageUrls rather than notifying the old one, so
            // picAdapter always refers to the grid's current adapter, which removeImage notifies.
            SubBetaCoupleNeedsActivity.this.picAdapter = new ImageGridAdapter(SubBetaCoupleNeedsActivity.this, SubBetaCoupleNeedsActivity.this.imageUrls);
            SubBetaCoupleNeedsActivity.this.picGrid.setAdapter(SubBetaCoupleNeedsActivity.this.picAdapter);
          } catch (Exception e) {
            System.out.println("UP_LPAD" + e.toString());
          }
          break;
        case 44:
          // Without credentials, loadOssToken(2) fetches them and its success posts 44 again,
          // which then takes the upload branch.
          if (SubBetaCoupleNeedsActivity.this.ossResult != null) {
            uploadImages();
          } else {
            SubBetaCoupleNeedsActivity.this.loadOssToken(2);
          }
          break;
        case 101:
          try {
            // Styling is applied only when AppUtil.getIsnotifynew returns true. Otherwise the
            // layout's own colors stay.
            if (AppUtil.getIsnotifynew(SubBetaCoupleNeedsActivity.this.getApplicationContext())) {
              SubBetaCoupleNeedsActivity.this.setNaviColor(-12829633);
              NightModeUtils.setBackGroundColor(SubBetaCoupleNeedsActivity.this.getApplicationContext(), SubBetaCoupleNeedsActivity.this.contentLayout, 2);
              NightModeUtils.setTitleBackGroundColor(SubBetaCoupleNeedsActivity.this.getApplicationContext(), SubBetaCoupleNeedsActivity.this.titleLayout, 2);
              NightModeUtils.setText1Color(SubBetaCoupleNeedsActivity.this.getApplicationContext(), SubBetaCoupleNeedsActivity.this.titleLabel, 2);
              NightModeUtils.setText1Color(SubBetaCoupleNeedsActivity.this.getApplicationContext(), SubBetaCoupleNeedsActivity.this.describeLabel, 2);
              NightModeUtils.setText1Color(SubBetaCoupleNeedsActivity.this.getApplicationContext(), SubBetaCoupleNeedsActivity.this.phoneTypeLabel, 2);
              NightModeUtils.setText1Color(SubBetaCoupleNeedsActivity.this.getApplicationContext(), SubBetaCoupleNeedsActivity.this.stepLabel, 2);
              NightModeUtils.setText1Color(SubBetaCoupleNeedsActivity.this.getApplicationContext(), SubBetaCoupleNeedsActivity.this.problemLabel, 2);
              NightModeUtils.setText1Color(SubBetaCoupleNeedsActivity.this.getApplicationContext(), SubBetaCoupleNeedsActivity.this.explainLabel, 2);
              NightModeUtils.setText1Color(SubBetaCoupleNeedsActivity.this.getApplicationContext(), SubBetaCoupleNeedsActivity.this.gradeLabel, 2);
              NightModeUtils.setText1Color(SubBetaCoupleNeedsActivity.this.getApplicationContext(), SubBetaCoupleNeedsActivity.this.addLabel, 2);
              NightModeUtils.setText1Color(SubBetaCoupleNeedsActivity.this.getApplicationContext(), SubBetaCoupleNeedsActivity.this.telLabel, 2);
              NightModeUtils.setText1Color(SubBetaCoupleNeedsActivity.this.getApplicationContext(), SubBetaCoupleNeedsActivity.this.qqLabel, 2);
              NightModeUtils.setText1Color(SubBetaCoupleNeedsActivity.this.getApplicationContext(), SubBetaCoupleNeedsActivity.this.weLabel, 2);
              NightModeUtils.setText1Color(SubBetaCoupleNeedsActivity.this.getApplicationContext(), SubBetaCoupleNeedsActivity.this.titleEdit, 2);
              NightModeUtils.setText1Color(SubBetaCoupleNeedsActivity.this.getApplicationContext(), SubBetaCoupleNeedsActivity.this.describeEdit, 2);
              NightModeUtils.setText1Color(SubBetaCoupleNeedsActivity.this.getApplicationContext(), SubBetaCoupleNeedsActivity.this.stepEdit, 2);
              NightModeUtils.setText1Color(SubBetaCoupleNeedsActivity.this.getApplicationContext(), SubBetaCoupleNeedsActivity.this.explainEdit, 2);
              NightModeUtils.setText1Color(SubBetaCoupleNeedsActivity.this.getApplicationContext(), SubBetaCoupleNeedsActivity.this.telEdit, 2);
              NightModeUtils.setText1Color(SubBetaCoupleNeedsActivity.this.getApplicationContext(), SubBetaCoupleNeedsActivity.this.qqEdit, 2);
              NightModeUtils.setText1Color(SubBetaCoupleNeedsActivity.this.getApplicationContext(), SubBetaCoupleNeedsActivity.this.weEdit, 2);

              SubBetaCoupleNeedsActivity.this.toolbar = ((Toolbar) SubBetaCoupleNeedsActivity.this.findViewById(R.id.toolbar));
              StatusBarUtil.setColor(SubBetaCoupleNeedsActivity.this, SubBetaCoupleNeedsActivity.this.getResources().getColor(R.color.night_title_color), 0);
              SubBetaCoupleNeedsActivity.this.setSupportActionBar(SubBetaCoupleNeedsActivity.this.toolbar);
              if (SubBetaCoupleNeedsActivity.this.getSupportActionBar() != null) SubBetaCoupleNeedsActivity.this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
              StatusBarUtil2.setLightStatusBar(SubBetaCoupleNeedsActivity.this, false);
            }
          } catch (Exception e) {
          }
          break;
      }
    }

    // Runs on the main thread from message 44. Compression happens here for every image before its
    // upload starts.
    private void uploadImages() {
      try {
        // A fresh list per batch, so placeholders from an earlier batch cannot satisfy the
        // completion check.
        SubBetaCoupleNeedsActivity.this.uploadedUrls = new ArrayList();
        for (int i = 0; i < SubBetaCoupleNeedsActivity.this.selectedPaths.size(); i++) {
          String compressedPath = ImageCompressor.compress(SubBetaCoupleNeedsActivity.this.selectedPaths.get(i), SubBetaCoupleNeedsActivity.this.getApplicationContext());
          // uploadImage's success callback overwrites slot i of uploadedUrls. The placeholder
          // added next creates that slot.
          SubBetaCoupleNeedsActivity.this.uploadImage(i, new File(compressedPath));
          // The index string is the placeholder. With at most nine images the indices run 0 to 8,
          // so every placeholder is one character long.
          SubBetaCoupleNeedsActivity.this.uploadedUrls.add(i + "");
        }
      } catch (Exception e) {
        // A compression or upload-start error posts message 3. Uploads already started for earlier
        // images are not stopped.
        SubBetaCoupleNeedsActivity.this.handler.sendEmptyMessage(3);
      }
    }
  };

  protected int getContentViewId()
  {
    // Layout resource for this screen.
    return R.layout.activity_submit_couple_need;
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Views are bound before loadData so the first handler messages find them set.
    initViews();
    loadData();
    // Posted, not run inline, so the styling runs after onCreate returns, with the views already
    // bound.
    this.handler.sendEmptyMessage(101);
  }

  /**
   * Missing extras leave the matching fields null.
   */
  private void initViews() {
    codingInit();
    commonTitle(getResources().getString(R.string.submit_couple_need_title));
    this.modelName = getIntent().getStringExtra("DataModeName");
    this.modelId = getIntent().getStringExtra("DataModeId");
    this.typeName = getIntent().getStringExtra("DataTypeName");
    this.typeId = getIntent().getStringExtra("DataTypeId");
    this.betaId = getIntent().getStringExtra("bId");

    this.titleLayout = ((RelativeLayout)findViewById(R.id.base_rl_title));
    this.contentLayout = ((LinearLayout)findViewById(R.id.submit_couple_bug_ll_all));
    this.nextTitleView = ((TextView)findViewById(R.id.submit_couple_bug_tv_next_title));
    this.phoneTypeView = ((TextView)findViewById(R.id.submit_couple_bug_sp_phone_type));
    this.romView = ((TextView)findViewById(R.id.submit_couple_bug_sp_phone_rom));
    this.reproductionView = ((TextView)findViewById(R.id.submit_couple_bug_tv_prob));
    this.severityView = ((TextView)findViewById(R.id.submit_couple_bug_tv_grade));
    this.titleEdit = ((EditText)findViewById(R.id.submit_couple_bug_et_title));
    this.describeEdit = ((EditText)findViewById(R.id.submit_couple_bug_et_describe));
    this.stepEdit = ((EditText)findViewById(R.id.submit_couple_bug_et_step));
    this.explainEdit = ((EditText)findViewById(R.id.submit_couple_bug_et_explain));
    this.telEdit = ((EditText)findViewById(R.id.submit_couple_bug_et_tel));
    this.qqEdit = ((EditText)findViewById(R.id.submit_couple_bug_et_qq));
    this.weEdit = ((EditText)findViewById(R.id.submit_couple_bug_et_we));
    this.submitView = ((TextView)findViewById(R.id.submit_couple_tv_sub));
    this.addLayout = ((LinearLayout)findViewById(R.id.submit_couple_bug_ll_add));
    this.picGrid = ((GridView)findViewById(R.id.submit_couple_bug_gv));

    this.titleLabel = ((TextView)findViewById(R.id.submit_couple_bug_tv_title));
    this.describeLabel = ((TextView)findViewById(R.id.submit_couple_bug_tv_describe));
    this.phoneTypeLabel = ((TextView)findViewById(R.id.submit_couple_bug_tv_phone_type));
    this.stepLabel = ((TextView)findViewById(R.id.submit_couple_bug_tv_step));
    this.problemLabel = ((TextView)findViewById(R.id.submit_couple_bug_tv_title_prob));
    this.explainLabel = ((TextView)findViewById(R.id.submit_couple_bug_tv_explain));
    this.gradeLabel = ((TextView)findViewById(R.id.submit_couple_bug_tv_title_grade));
    this.addLabel = ((TextView)findViewById(R.id.submit_couple_bug_tv_add));
    this.telLabel = ((TextView)findViewById(R.id.submit_couple_bug_tv_tel));
    this.qqLabel = ((TextView)findViewById(R.id.submit_couple_bug_tv_qq));
    this.weLabel = ((TextView)findViewById(R.id.submit_couple_bug_tv_we));

    // Breadcrumb built from the two names passed in the intent.
    this.nextTitleView.setText("需求反馈>" + this.modelName + ">" + this.typeName);
    // The activity itself is passed as the click listener, so all six views route their clicks to
    // onClick.
    this.phoneTypeView.setOnClickListener(this);
    this.romView.setOnClickListener(this);
    this.reproductionView.setOnClickListener(this);
    this.severityView.setOnClickListener(this);
    this.submitView.setOnClickListener(this);
    this.addLayout.setOnClickListener(this);
  }

  private void loadData() {
    // codingTo(true) here is matched by codingTo(false) in message 1 or 3 when the model list
    // request ends. The token request with task 0 posts nothing.
    codingTo(true);
    loadOssToken(0);
    loadPhoneList();
  }

  public void onClick(View v)
  {
    switch (v.getId()) {
      case R.id.title_iv_back:
        back();
        break;
      case R.id.submit_couple_bug_sp_phone_type:
        showPhoneTypeDialog();
        break;
      case R.id.submit_couple_bug_sp_phone_rom:
        // The gate compares against the placeholder text literally. If the layout's initial text
        // for this view changes, this check must change with it.
        if (this.phoneTypeView.getText().toString().equals("选择手机型号")) {
          toast("请先选择手机型号");
        } else {
          showRomDialog();
        }break;
      case R.id.submit_couple_bug_tv_prob:
        showReproductionDialog();
        break;
      case R.id.submit_couple_bug_tv_grade:
        showSeverityDialog();
        break;
      case R.id.submit_couple_bug_ll_add:
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);

        // Opens the multi-image picker with the camera allowed and at most nine images. That cap
        // keeps every upload placeholder a single character.
        intent.putExtra("show_camera", true);

        intent.putExtra("max_select_count", 9);

        intent.putExtra("select_count_mode", 1);

        startActivityForResult(intent, 21);
        break;
      case R.id.submit_couple_tv_sub:
        // Title, description, steps, a chosen model and the category name are required. ROM and
        // contact fields are not.
        if ((this.titleEdit.getText().toString().equals("")) || (this.describeEdit.getText().toString().equals("")) || (this.stepEdit.getText().toString().equals("")) || (this.selectedModel.equals("")) || (this.typeName.equals(""))) {
          toast("必填项不能为空");
        } else if (this.telEdit.getText().toString().length() == 1) {
          toast("电话格式不正确");
        } else {
          codingTo(true);
          submitFeedback();
        }
        break;
    }
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The 21 must match the code passed to startActivityForResult in
    // onClick. A null data intent is caught below.
    if ((resultCode == RESULT_OK) && (requestCode == 21)) {
      try {
        codingTo(true);

        // Replaces the previous selection entirely. Message 44, posted next, uploads this list.
        this.selectedPaths = data.getStringArrayListExtra("select_result");

        this.handler.sendEmptyMessage(44);
      } catch (Exception e) {
        System.out.println("异常");
      }
    }
  }

  /**
   * Removes the image at position from both imageUrls and attachments, relying on the two being
   * index-aligned, then rebuilds imageList from what remains. selectedPaths and uploadedUrls are
   * left unchanged.
   */
  public void removeImage(int position) {
    if ((this.imageUrls.size() > 0) && (this.imageUrls.size() >= position)) {
      this.imageUrls.remove(position);

      this.attachments.remove(position);
      this.imageList = "";
      for (int i = 0; i < this.attachments.size(); i++) {
        this.imageList += this.attachments.get(i) + ",";
      }

      // Notifies the adapter that was built over imageUrls in message 33.
      this.picAdapter.notifyDataSetChanged();
    }
  }

  private void showPhoneTypeDialog() {
    if (this.phoneTypeDialog != null) {
      this.phoneTypeDialog.show();
    }
    else {
      this.phoneTypeDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);

      View view = LayoutInflater.from(this).inflate(R.layout.dialog_couple_phone_type, null);
      // Android requires the feature to be requested before setContentView.
      this.phoneTypeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

      this.phoneTypeDialog.setContentView(view);

      this.phoneTypeDialog.setCanceledOnTouchOutside(true);

      // The picker sits in the middle of the screen.
      this.phoneTypeDialog.getWindow().setGravity(Gravity.CENTER);

      this.phoneTypeDialog.show();

      ListView typeList = (ListView)this.phoneTypeDialog.findViewById(R.id.dialog_couple_phone_type_lv);
      LinearLayout layout = (LinearLayout)this.phoneTypeDialog.findViewById(R.id.dialog_couple_phone_ll_type);
      if (AppUtil.getIsnotifynew(getApplicationContext())) {
        NightModeUtils.setBackGroundColor(getApplicationContext(), layout, 2);
        NightModeUtils.setBackGroundColor(getApplicationContext(), typeList, 2);
      }
      // The adapter is built on the phoneTypes list itself. Message 1 fills that list, and the
      // dialog is built once.
      this.phoneTypeAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, this.phoneTypes);

      typeList.setAdapter(this.phoneTypeAdapter);
      typeList.setOnItemClickListener(new AdapterView.OnItemClickListener()
      {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
          SubBetaCoupleNeedsActivity.this.selectedModel = SubBetaCoupleNeedsActivity.this.phoneTypes.get(position);
          SubBetaCoupleNeedsActivity.this.selectedModelId = SubBetaCoupleNeedsActivity.this.phoneTypeIds.get(position);
          // Changing the model clears the version choice, so a ROM from the previous model cannot
          // be submitted with the new one.
          SubBetaCoupleNeedsActivity.this.selectedVersion = "";
          SubBetaCoupleNeedsActivity.this.selectedVersionId = "";
          SubBetaCoupleNeedsActivity.this.selectedIndex = position;
          // The rebuild runs later on the handler, after this listener returns. romList is
          // refreshed before the user can open the ROM dialog again.
          SubBetaCoupleNeedsActivity.this.handler.sendEmptyMessage(2);
          SubBetaCoupleNeedsActivity.this.phoneTypeView.setText(SubBetaCoupleNeedsActivity.this.selectedModel);
          // Resets the ROM view to its prompt text, which differs from the model placeholder that
          // the ROM gate checks.
          SubBetaCoupleNeedsActivity.this.romView.setText("请选择系统版本");
          SubBetaCoupleNeedsActivity.this.phoneTypeDialog.dismiss();
        }
      });
    }
  }

  /**
   * Reuses the model dialog layout and only changes its title. Positions index romList and romIds
   * together.
   */
  private void showRomDialog()
  {
    if (this.romDialog != null) {
      this.romDialog.show();
    }
    else {
      this.romDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);

      View view = LayoutInflater.from(this).inflate(R.layout.dialog_couple_phone_type, null);
      this.romDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

      this.romDialog.setContentView(view);

      this.romDialog.setCanceledOnTouchOutside(true);

      this.romDialog.getWindow().setGravity(Gravity.CENTER);

      this.romDialog.show();

      TextView title = (TextView)this.romDialog.findViewById(R.id.dialog_couple_phone_type_title);
      ListView typeList = (ListView)this.romDialog.findViewById(R.id.dialog_couple_phone_type_lv);
      LinearLayout layout = (LinearLayout)this.romDialog.findViewById(R.id.dialog_couple_phone_ll_type);
      if (AppUtil.getIsnotifynew(getApplicationContext())) {
        NightModeUtils.setBackGroundColor(getApplicationContext(), layout, 2);
        NightModeUtils.setBackGroundColor(getApplicationContext(), title, 2);
        NightModeUtils.setBackGroundColor(getApplicationContext(), typeList, 2);
      }
      title.setText("选择版本号");
      // Built on romList, whose contents message 2 replaces in place when the model changes.
      this.romAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, this.romList);

      typeList.setAdapter(this.romAdapter);
      typeList.setOnItemClickListener(new AdapterView.OnItemClickListener()
      {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
          System.out.println("分类====:" + position);
          SubBetaCoupleNeedsActivity.this.selectedVersion = SubBetaCoupleNeedsActivity.this.romList.get(position);
          SubBetaCoupleNeedsActivity.this.selectedVersionId = SubBetaCoupleNeedsActivity.this.romIds.get(position);
          // Only the view and the version pair change; the model selection stays as it was.
          SubBetaCoupleNeedsActivity.this.romView.setText(SubBetaCoupleNeedsActivity.this.selectedVersion);
          SubBetaCoupleNeedsActivity.this.romDialog.dismiss();
        }
      });
    }
  }

  /**
   * Same lazy dialog pattern, listing reproductionRates.
   */
  private void showReproductionDialog()
  {
    if (this.reproductionDialog != null) {
      this.reproductionDialog.show();
    }
    else {
      this.reproductionDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);

      View view = LayoutInflater.from(this).inflate(R.layout.dialog_couple_phone_type, null);
      this.reproductionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

      this.reproductionDialog.setContentView(view);

      this.reproductionDialog.setCanceledOnTouchOutside(true);

      this.reproductionDialog.getWindow().setGravity(Gravity.CENTER);

      this.reproductionDialog.show();

      TextView title = (TextView)this.reproductionDialog.findViewById(R.id.dialog_couple_phone_type_title);
      ListView typeList = (ListView)this.reproductionDialog.findViewById(R.id.dialog_couple_phone_type_lv);
      LinearLayout layout = (LinearLayout)this.reproductionDialog.findViewById(R.id.dialog_couple_phone_ll_type);
      if (AppUtil.getIsnotifynew(getApplicationContext())) {
        NightModeUtils.setBackGroundColor(getApplicationContext(), layout, 2);
        NightModeUtils.setBackGroundColor(getApplicationContext(), title, 2);
        NightModeUtils.setBackGroundColor(getApplicationContext(), typeList, 2);
      }
      title.setText("需求等级");
      this.reproductionAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, this.reproductionRates);

      typeList.setAdapter(this.reproductionAdapter);
      typeList.setOnItemClickListener(new AdapterView.OnItemClickListener()
      {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
          // One-based: the first row yields "1" and the fourth "4".
          SubBetaCoupleNeedsActivity.this.reproductionRate = String.valueOf(position + 1);
          SubBetaCoupleNeedsActivity.this.reproductionView.setText(SubBetaCoupleNeedsActivity.this.reproductionRates[position]);
          SubBetaCoupleNeedsActivity.this.reproductionDialog.dismiss();
        }
      });
    }
  }

  /**
   * Same lazy dialog pattern, listing severityLevels with its own item layout.
   */
  private void showSeverityDialog()
  {
    if (this.severityDialog != null) {
      this.severityDialog.show();
    }
    else {
      this.severityDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);

      View view = LayoutInflater.from(this).inflate(R.layout.dialog_couple_phone_type, null);
      this.severityDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

      this.severityDialog.setContentView(view);

      this.severityDialog.setCanceledOnTouchOutside(true);

      this.severityDialog.getWindow().setGravity(Gravity.CENTER);

      this.severityDialog.show();

      TextView title = (TextView)this.severityDialog.findViewById(R.id.dialog_couple_phone_type_title);
      ListView typeList = (ListView)this.severityDialog.findViewById(R.id.dialog_couple_phone_type_lv);
      LinearLayout layout = (LinearLayout)this.severityDialog.findViewById(R.id.dialog_couple_phone_ll_type);
      if (AppUtil.getIsnotifynew(getApplicationContext())) {
        NightModeUtils.setBackGroundColor(getApplicationContext(), layout, 2);
        NightModeUtils.setBackGroundColor(getApplicationContext(), title, 2);
        NightModeUtils.setBackGroundColor(getApplicationContext(), typeList, 2);
      }
      title.setText("需求等级");
      this.severityAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_couple_item, this.severityLevels);

      typeList.setAdapter(this.severityAdapter);
      typeList.setOnItemClickListener(new AdapterView.OnItemClickListener()
      {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
          // One-based level, "1" for the first row up to "5" for the last.
          SubBetaCoupleNeedsActivity.this.severityLevel = String.valueOf(position + 1);
          SubBetaCoupleNeedsActivity.this.severityView.setText(SubBetaCoupleNeedsActivity.this.severityLevels[position]);
          SubBetaCoupleNeedsActivity.this.severityDialog.dismiss();
        }
      });
    }
  }

  /**
   * Runs on OkHttp's threads. Each outcome ends in message 1 or 3, and both call codingTo(false).
   */
  private void loadPhoneList() {
    okhttp3.Call call = okCall(new FormBody.Builder().add("mod", "forum_section").add("act", "product_model_base").build());
    call.enqueue(new Callback()
      {
        public void onFailure(okhttp3.Call call, IOException e)
        {
          System.out.println("请求失败----");
          SubBetaCoupleNeedsActivity.this.handler.sendEmptyMessage(3);
        }

        public void onResponse(okhttp3.Call call, Response response) {
          try {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // A parse failure or a non-zero errCode posts message 3. The model and ROM lists then
            // stay empty.
            SubBetaCoupleNeedsActivity.this.backSelectResult = gson.fromJson(response.body().string(), CoupleBackSelectBean.class);
            System.out.println(SubBetaCoupleNeedsActivity.this.backSelectResult.toString());
            // This bean's errCode is compared as a string, while BaseBean and OssInfoBean compare
            // errCode as an integer.
            if (SubBetaCoupleNeedsActivity.this.backSelectResult.errCode.equals("0")) {
              SubBetaCoupleNeedsActivity.this.phoneList = SubBetaCoupleNeedsActivity.this.backSelectResult.result.phone_list;
              SubBetaCoupleNeedsActivity.this.handler.sendEmptyMessage(1);
            } else {
              SubBetaCoupleNeedsActivity.this.handler.sendEmptyMessage(3);
            }
          } catch (Exception e) {
            SubBetaCoupleNeedsActivity.this.handler.sendEmptyMessage(3);
          }
        }
      });
  }

  /**
   * Sends the form as one POST. The model and version are sent by name, not by their ids, and
   * attachments goes as the JSON text of the array, for example ["forum/a.jpg","forum/b.jpg"].
   */
  private void submitFeedback() {
    System.out.println("subject:" + this.titleEdit.getText().toString() + "  fid:" + this.typeId + " phone_type:" + this.selectedModelId + " rom:" + this.selectedVersionId + "  message:" + this.describeEdit.getText().toString() + "  sug_des:" + this.stepEdit.getText().toString() + "  sug_level:" + this.severityLevel + "  sug_more:" + this.explainEdit.getText().toString() + "  mobile_number:" + this.telEdit.getText().toString() + "  qq_number:" + this.qqEdit.getText().toString() + "  images：" + this.imageList);
    if ((this.imageList != null) && (!this.imageList.equals("")) && (this.imageList.substring(this.imageList.length() - 1).equals(",")))
    {
      this.imageList.substring(0, this.imageList.length() - 1);
    }
    // The reproduction field carries the steps text, and reproduction_rate carries the one-based
    // dialog choice.
    okhttp3.Call call = okCall(new FormBody.Builder().add("mod", "beta").add("act", "feedback").add("uid", getUid()).add("token", getToken()).add("id", this.betaId).add("title", this.titleEdit.getText().toString()).add("model", this.selectedModel).add("version", this.selectedVersion).add("description", this.describeEdit.getText().toString()).add("reproduction", this.stepEdit.getText().toString()).add("reproduction_rate", this.reproductionRate).add("additional", this.explainEdit.getText().toString()).add("mobile", this.telEdit.getText().toString()).add("qq", this.qqEdit.getText().toString()).add("attachments", this.attachments.toString()).add("we_beta_id", this.weEdit.getText().toString()).add("type", "feedback").add("module", this.modelName).add("category", this.typeName).build());

    call.enqueue(new Callback()
      {
        public void onFailure(okhttp3.Call call, IOException e)
        {
          System.out.println("请求失败----");
          SubBetaCoupleNeedsActivity.this.handler.sendEmptyMessage(3);
        }

        public void onResponse(okhttp3.Call call, Response response) {
          try {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // Any parseable body goes to message 6, which decides on success by errCode. Network
            // or parse errors go to message 3.
            SubBetaCoupleNeedsActivity.this.submitResult = gson.fromJson(response.body().string(), BaseBean.class);
            System.out.println(SubBetaCoupleNeedsActivity.this.submitResult.toString());
            SubBetaCoupleNeedsActivity.this.handler.sendEmptyMessage(6);
          } catch (Exception e) {
            SubBetaCoupleNeedsActivity.this.handler.sendEmptyMessage(3);
          }
        }
      });
  }

  /**
   * task selects what a successful token fetch does: 0 only stores the credentials at startup, and
   * 2 posts message 44 to resume a pending upload.
   */
  private void loadOssToken(int task) {
    okhttp3.Call call = okCall(new FormBody.Builder().add("act", "ossToken").add("token", getToken()).build(), "?mod=upload");
    call.enqueue(new Callback()
      {
        // A failed token request is not retried. For task 2 it posts message 3.
        public void onFailure(okhttp3.Call call, IOException e)
        {
          if (task == 2) {
            SubBetaCoupleNeedsActivity.this.handler.sendEmptyMessage(3);
          }
        }

        public void onResponse(okhttp3.Call call, Response response)
        {
          try
          {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            SubBetaCoupleNeedsActivity.this.ossInfo = gson.fromJson(response.body().string(), OssInfoBean.class);
            // ossResult is updated only on errCode 0, so a later failed fetch leaves earlier
            // credentials in place.
            if (SubBetaCoupleNeedsActivity.this.ossInfo.errCode == 0) {
              SubBetaCoupleNeedsActivity.this.ossResult = SubBetaCoupleNeedsActivity.this.ossInfo.result;
              System.out.println(SubBetaCoupleNeedsActivity.this.ossResult.toString());
              // Only task 2 continues the flow; any other value just caches the result.
              switch (task)
              {
                case 2:
                  SubBetaCoupleNeedsActivity.this.handler.sendEmptyMessage(44);
              }

            }

          }
          catch (Exception e)
          {
            System.out.println("dddd:" + response.body());
          }
        }
      });
  }

  /**
   * Uploads one compressed file and records its paths. The batch is reported done only when every
   * slot of uploadedUrls has been replaced by a remote path.
   */
  private void uploadImage(final int index, File file)
  {
    // The remote key joins three baseUtil.getDateStr values under forum/ with the file name. The
    // upload call below builds the key with the same expression, so the stored path matches the
    // object only while both evaluations return the same values.
    final String remotePath = "forum/" + baseUtil.getDateStr(1) + "/" + baseUtil.getDateStr(2) + "/" + baseUtil.getDateStr(3) + file.getName();

    // String.valueOf(file) yields the file's path, which is the local source of the upload.
    new OssUploader(new OssUploader.UploadCallback()
      {
        @Override
        public void onSuccess(String lurl)
        {
          System.out.println("furl::::" + lurl);
          // Replaces this image's placeholder, which is the step the completion check counts.
          SubBetaCoupleNeedsActivity.this.uploadedUrls.set(index, remotePath);
          SubBetaCoupleNeedsActivity.this.imageUrls.add(lurl);

          // Appended in completion order, so attachments and imageUrls follow upload finish order,
          // not selection order.
          SubBetaCoupleNeedsActivity.this.attachments.add(remotePath);
          // Entries still holding a one-character index placeholder are not uploaded yet
          boolean isAllDown = true;
          // With three images the list starts as "0","1","2". After two successes it is two remote
          // paths and "2", so the check fails. After the third success no one-character entry
          // remains.
          for (int i = 0; i < SubBetaCoupleNeedsActivity.this.uploadedUrls.size(); i++) {
            if (SubBetaCoupleNeedsActivity.this.uploadedUrls.get(i).length() == 1) {
              isAllDown = false;
            }
          }
          // The size check also waits while uploadImages is still adding placeholders, so an early
          // callback cannot report the batch done.
          if ((SubBetaCoupleNeedsActivity.this.uploadedUrls.size() == SubBetaCoupleNeedsActivity.this.selectedPaths.size()) && (isAllDown))
          {
            System.out.println("UP_LOAD");
            SubBetaCoupleNeedsActivity.this.handler.sendEmptyMessage(33);
          } else {
            System.out.println("少");
          }
        }

        @Override
        public void onFailure(String error)
        {
          System.out.println("error::::" + error);
          // A failed upload keeps its placeholder, so message 33 is not posted for this batch,
          // while the other uploads go on.
          SubBetaCoupleNeedsActivity.this.handler.sendEmptyMessage(3);
        }
      }).upload(getApplicationContext(), this.ossResult.AccessKeyId, this.ossResult.AccessKeySecret, this.ossResult.SecurityToken, this.ossResult.endpoint, this.ossResult.bucket, "forum/" + baseUtil.getDateStr(1) + "/" + baseUtil.getDateStr(2) + "/" + baseUtil.getDateStr(3) + file.getName(), String.valueOf(file));
  }
}
