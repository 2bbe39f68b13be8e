/*
 * Shows and edits the signed-in user's profile: avatar, nickname, region, gender, and a
 * verification status read from shared preferences. Each edit ends in updateProfile, which posts
 * one field group to the server. OkHttp callbacks never touch views; they post a code to
 * uiHandler, which updates the screen on the main thread and, after a successful update, reloads
 * the whole profile through fetchUserInfo. A new avatar goes from gallery or camera to a square
 * crop, then to a base64 upload whose returned address is saved with updateProfile(2). The fields
 * nickname, avatarUrl, province, city and gender are shared by the dialogs, the callbacks and the
 * handler, and hold the last loaded or chosen values.
 */
package cn.talletia.bbs.ui.activity.me;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.FormBody;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.EditUserBean;
import cn.talletia.bbs.bean.OssInfoBean;
import cn.talletia.bbs.bean.UpLoadPicBean;
import cn.talletia.bbs.bean.UserInfoBean;
import cn.talletia.bbs.permission.BasePermissionListener;
import cn.talletia.bbs.permission.PermissionHelper;
import cn.talletia.bbs.ui.activity.AuthenticationWebToolActivity;
import cn.talletia.bbs.ui.view.dialog.RegionPickerDialog;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.BitMapInfo;
import cn.talletia.bbs.utils.LogUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.OssUploader;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.baseUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the click listener for the editable profile rows and for the nickname
 * dialog's buttons, so those taps are routed through the one onClick switch by view id.
 */
public class MeDataActivity extends BaseActivity implements BasePermissionListener {
    private Toolbar toolbar;
    private RelativeLayout titleLayout;
    private RelativeLayout backgroundLayout;

    private RelativeLayout avatarRowLayout;
    private RelativeLayout accountRowLayout;
    private RelativeLayout nicknameRowLayout;
    private RelativeLayout extraRowLayout;
    private RelativeLayout cityRowLayout;
    private RelativeLayout authRowLayout;
    private RelativeLayout genderRowLayout;

    private ImageView avatarImage;
    private ImageView avatarArrow;
    private TextView accountText;

    private ImageView accountArrow;
    private TextView nicknameText;
    private ImageView nicknameArrow;
    private ImageView extraRowArrow;
    private TextView cityText;
    private ImageView cityArrow;
    private TextView authText;
    private ImageView authArrow;
    private TextView titleText;
    private TextView genderText;

    private View titleDivider;
    private View iconDivider;
    private View nicknameDivider;
    private View cityDivider;
    private View authDivider;
    private View genderDivider;

    private TextView iconLabel;
    private TextView nicknameLabel;
    private TextView cityLabel;
    private TextView authLabel;
    private TextView genderLabel;
    /**dialog*/
    private Dialog avatarDialog;
    private Dialog genderDialog;
    private Dialog nicknameDialog;

    /**popwindow*/
    private EditText nicknameEdit;
    private TextView popDescriptionText;
    private LinearLayout popDismissLayout;
    private RelativeLayout popConfirmLayout;

    private LinearLayout popBgLayout;
    private LinearLayout popInnerBgLayout;
    private View popDivider1;
    private View popDivider2;
    private View popDivider3;
    private TextView popCancelText;

    private String regionText;
    private String regionType;
    private String gender;
    /**
     * Choice made in the gender dialog before submit. The empty string means nothing is chosen,
     * and it is restored every time the dialog opens.
     */
    private String selectedGender = "";

    /**
     * Value sent by updateProfile(2). It is first loaded from the profile, then replaced either by
     * the uri returned from uploadBase64Image or by the object key built in uploadAvatarFile.
     */
    private String avatarUrl;
    private String nickname;
    private String province;
    private String city;
    private UserInfoBean userInfo;
    private UserInfoBean.Result userResult;
    /**
     * Upload credentials from requestOssToken. ossResult stays null until a reply with errCode 0
     * arrives, which is why a tap on the avatar row asks for them again while it is null.
     */
    private OssInfoBean ossInfo;
    private OssInfoBean.Result ossResult;
    private UpLoadPicBean uploadPicBean;
    private EditUserBean editUserBean;
    /**
     * Shared by both picture paths. It is set to the capture target before the camera starts and
     * read back on result 1001, but a gallery pick also overwrites it with the chosen image.
     */
    private Uri cameraFileUri;

    private List<String> pictureList = new ArrayList<>();
    private List<String> pictureBackupList = new ArrayList<>();
    private int lastState = 0;
    private int readyState = 1;

    /**
     * When true, the matching picker shows a toast pointing to the system settings instead of
     * asking for the permission again. Both flags start false.
     */
    private boolean storagePermissionDenied = false;
    private boolean cameraPermissionDenied = false;

    /**
     * Path of output_image.jpg at the root of external storage, computed once when the activity
     * instance is built.
     */
    private final String outputImagePath = Environment.getExternalStorageDirectory() + File.separator + "output_image.jpg";
    @Override
    protected int getContentViewId() {
        return R.layout.activity_me_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before the fetch starts, because its reply reaches case 2, which
        // writes into them. Message 101 is only queued here, so the night colours are applied
        // after onCreate returns and the views already exist.
        super.onCreate(savedInstanceState);
        initViews();
        initUserInfo();
        uiHandler.sendEmptyMessage(101);
    }
    private void initUserInfo() {
        fetchUserInfo();
    }

    /**
     * Network callbacks report back here by message code instead of touching views themselves. The
     * codes are: 1 update succeeded, 2 profile loaded, 3 update rejected, 4 load rejected, 5
     * request failed or unreadable, 7 upload request failed, 8 new avatar address ready, 67 upload
     * rejected, 101 apply night colours.
     */
    @SuppressLint("HandlerLeak")
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Runs on the thread that built the activity, the main thread, because the handler was
            // created without an explicit looper. Callbacks on OkHttp threads therefore only set
            // fields and send codes, and the view work happens here.
            switch (message.what) {
                case 1:
                    try {
                        if (nicknameDialog != null && nicknameDialog.isShowing()) {
                            nicknameDialog.dismiss();
                        }
                        // A successful update is followed by a full reload, so the screen shows
                        // what the server stored rather than the local edit. An open nickname
                        // dialog is closed first.
                        fetchUserInfo();
                    } catch (Exception e) {

                    }
                    break;
                case 2:
                    // Closes the codingTo(true) made when the request started; every network
                    // method in this class makes that opening call.
                    codingTo(false);
                    if (userResult != null) {
                        try {
                            // Glide shows the placeholder until the avatar address loads, then
                            // crops the picture into a circle. Errors while starting the load are
                            // ignored so that the text fields below still update.
                            Glide.with(getApplicationContext()).load(userResult.avatar).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.base_user_ic_rv)).into(avatarImage);
                        }catch (Exception e){

                        }

                        // After each load the avatar row gets the night background again when
                        // night mode is on.
                        if (AppUtil.getIsnotifynew(getApplicationContext()) == true) { NightModeUtils.setBackGroundColor(getApplicationContext(),avatarRowLayout, 2);  }
                        nicknameText.setText(userResult.nickname);
                        cityText.setText(userResult.province + userResult.city);
                        // Server gender codes: "0" shows the female label and "1" the male label.
                        // Any other value leaves the text as it was.
                        switch (userResult.gender) {
                            case "0":
                                genderText.setText("女");
                                break;
                            case "1":
                                genderText.setText("男");
                                break;
                            default:
                                break;
                        }
                        // These copies are what updateProfile sends, so each field holds the
                        // server's value until the user changes it.
                        nickname = userResult.nickname;
                        avatarUrl = userResult.avatar;
                        province = userResult.province;
                        city = userResult.city;
                        gender = userResult.gender;
                    }
                    break;
                case 3:
                    try {
                        codingTo(false);
                        // editUserBean was filled by the updateProfile callback before it sent
                        // code 3, so this toast shows the server's own rejection message.
                        toast(editUserBean.errMsg);
                    } catch (Exception e) {
                    }
                    break;
                case 4:
                    codingTo(false);
                    // userInfo was filled by the fetchUserInfo callback before code 4 was sent;
                    // its errMsg explains the rejection.
                    toast(userInfo.errMsg);
                    break;
                case 5:
                    codingTo(false);
                    // Shared by every request's network failure and unreadable reply, except
                    // uploadBase64Image, which uses 7.
                    toast("请求失败");
                    break;
                case 67:
                    // Only ends the wait. The rejection message was already shown by the upload
                    // callback before this code was sent.
                    codingTo(false);
                    break;
                case 7:
                    toast(String.valueOf(getResources().getText(R.string.base_up_pic)));
                    break;
                case 8:
                    // Sent by either upload path once avatarUrl holds the new address. Saving it
                    // leads on success to code 1 and a reload.
                    updateProfile(2);
                    break;
                case 101:
                    try {
                        // Night colours are applied only when AppUtil.getIsnotifynew reports true;
                        // otherwise the layout's own colours stay.
                        if (AppUtil.getIsnotifynew(getApplicationContext()) == true) {
                            setNaviColor(0xFF3C3C3F);
                            NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleLayout, 2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(), backgroundLayout, 2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(), avatarRowLayout, 2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(), nicknameRowLayout, 2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(), cityRowLayout, 2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(), authRowLayout, 2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(), genderRowLayout, 2);

                            NightModeUtils.setViewGroundColor(getApplicationContext(), titleDivider, 2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(), iconDivider, 2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(), nicknameDivider, 2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(), cityDivider, 2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(), authDivider, 2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(), genderDivider, 2);

                            NightModeUtils.setText1Color(getApplicationContext(), iconLabel, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), nicknameLabel, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), cityLabel, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), authLabel, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), genderLabel, 2);

                            // In night mode the toolbar is bound here and set as the action bar
                            // with an up arrow. The status bar gets the night title colour and
                            // light icons.
                            toolbar = (Toolbar) findViewById(R.id.toolbar);
                            StatusBarUtil.setColor(MeDataActivity.this, getResources().getColor(R.color.night_title_color), 0);
                            setSupportActionBar(toolbar);
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            }
                            StatusBarUtil2.setDarkIcons(MeDataActivity.this, false);
                        }
                    }catch (Exception e){

                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Binds the rows, arrows, labels and dividers by id. Only the avatar, nickname, region,
     * verification and gender rows get this activity as click listener; the account row and the
     * fourth row get none here.
     */
    private void initViews(){
        commonTitle("个人资料");
        codingInit();
        avatarRowLayout = (RelativeLayout) findViewById(R.id.data_rl_next1);
        avatarImage = (ImageView) findViewById(R.id.data_rv_user);
        avatarArrow = (ImageView) findViewById(R.id.data_next_1);

        accountRowLayout = (RelativeLayout) findViewById(R.id.data_rl_next2);
        accountText = (TextView) findViewById(R.id.data_tv_2);
        accountArrow = (ImageView) findViewById(R.id.data_next_2);

        nicknameRowLayout = (RelativeLayout) findViewById(R.id.data_rl_next3);
        nicknameText = (TextView) findViewById(R.id.data_tv_3);
        nicknameArrow = (ImageView) findViewById(R.id.data_next_3);

        extraRowLayout = (RelativeLayout) findViewById(R.id.data_rl_next4);
        extraRowArrow = (ImageView) findViewById(R.id.data_next_4);

        cityRowLayout = (RelativeLayout) findViewById(R.id.data_rl_next5);
        cityText = (TextView) findViewById(R.id.data_tv_5);
        cityArrow = (ImageView) findViewById(R.id.data_next_5);

        authRowLayout = (RelativeLayout) findViewById(R.id.data_rl_next6);
        authText = (TextView) findViewById(R.id.data_tv_6);
        authArrow = (ImageView) findViewById(R.id.data_next_6);

        genderLabel = (TextView) findViewById(R.id.data_tv_title_gender);
        genderRowLayout = (RelativeLayout) findViewById(R.id.data_rl_gender);

        // These five ids are the row cases handled in onClick; a row without a listener here
        // produces no tap.
        avatarRowLayout.setOnClickListener(this);
        nicknameRowLayout.setOnClickListener(this);
        cityRowLayout.setOnClickListener(this);
        authRowLayout.setOnClickListener(this);
        genderRowLayout.setOnClickListener(this);

        titleLayout = (RelativeLayout) findViewById(R.id.base_rl_title);
        backgroundLayout = (RelativeLayout) findViewById(R.id.me_data_rl_bg);
        titleDivider = findViewById(R.id.data_view_title);
        iconDivider = findViewById(R.id.data_view_ic);
        nicknameDivider = findViewById(R.id.data_view_nc);
        cityDivider = findViewById(R.id.data_view_city);
        authDivider = findViewById(R.id.data_view_auth);
        genderDivider = findViewById(R.id.data_view_gender);

        iconLabel = (TextView)findViewById(R.id.data_tv_ic);
        nicknameLabel = (TextView)findViewById(R.id.data_tv_nc);
        cityLabel = (TextView)findViewById(R.id.data_tv_city);
        authLabel = (TextView)findViewById(R.id.data_tv_auth);
        genderText = (TextView) findViewById(R.id.data_tv_gender);

        titleText = (TextView) findViewById(R.id.title_tv_center);
        titleText.setText(R.string.me_user_info_title);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so the label also follows a stored value that changed while
        // the verification page opened from onClick was in front.
        updateAuthStatus();
    }

    @Override
    @TargetApi(23)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_back:
                try {
                    back();
                } catch (Exception e) {

                }
                break;
            case R.id.data_rl_next1:
                if (baseUtil.isNetworkAvailable(this)) {
                    // Credentials are fetched in the background with upload false, so they are
                    // only stored. The dialog opens at once without waiting for them.
                    if (ossResult == null) {
                    requestOssToken(false);
                    }
                    showAvatarDialog(); //弹出头像选择框
                } else {
                    toast(String.valueOf(getResources().getText(R.string.no_internet)));
                }
                break;
            case R.id.data_rl_next3:
                if (baseUtil.isNetworkAvailable(this)) {
                    try {
                        // The dialog opens only for a loaded profile whose attr.allowModNickname
                        // is 1. If userResult or attr is missing, the exception is swallowed and
                        // the tap does nothing.
                        if (userInfo != null && userResult.attr.allowModNickname == 1) {
                            showNicknameDialog();
                        }
                    } catch (Exception e) { }
                } else {
                    toast(String.valueOf(getResources().getText(R.string.no_internet)));
                }
                break;
            case R.id.data_rl_next5:
                if (baseUtil.isNetworkAvailable(this)) {
                    try {
                        showRegionDialog();
                    } catch (Exception e) {

                    }
                } else{
                    toast(String.valueOf(getResources().getText(R.string.no_internet)));
                }
                break;
            case R.id.data_rl_next6:
                if (baseUtil.isNetworkAvailable(this)) {
                    Intent intent = new Intent(getApplicationContext(), AuthenticationWebToolActivity.class);
                    // The verification web page receives page_type "1".
                    intent.putExtra("page_type","1");
                    startActivity(intent);
                } else {
                    toast(String.valueOf(getResources().getText(R.string.no_internet)));
                }
                break;
            case R.id.data_rl_gender:
                showGenderDialog();
                break;
            // pop_ll_1 and pop_rl_2 are the cancel and confirm areas of the nickname dialog;
            // showNicknameDialog wires them to this listener.
            case R.id.pop_ll_1:
                try {
                    if (nicknameDialog.isShowing()) {
                        nicknameDialog.dismiss();
                    }
                } catch (Exception e) {

                }
                break;
            case R.id.pop_rl_2:
                try {
                    if (baseUtil.isNetworkAvailable(this)) {
                        // The typed text becomes nickname before updateProfile(1) reads it. The
                        // dialog stays open until the update succeeds, when handler code 1
                        // dismisses it; a rejection leaves it open with the toast.
                        nickname = nicknameEdit.getText().toString();
                        updateProfile(1);
                    } else {
                        toast(String.valueOf(getResources().getText(R.string.no_internet)));
                    }
                }catch (Exception e){}
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh centred dialog on every call and rebinds the pop fields to its views, so
     * those fields always refer to the latest dialog. The hint text comes from the loaded
     * profile's attr.description when it exists.
     */
    private void showNicknameDialog() {
        nicknameDialog = new Dialog(MeDataActivity.this, R.style.ActionSheetDialogStyle2); //从样式表获取
        View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwindow_me_data, null);
        nicknameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nicknameDialog.setContentView(v);
        nicknameDialog.setCanceledOnTouchOutside(true);
        nicknameEdit = (EditText) v.findViewById(R.id.pop_et_1);
        popDescriptionText = (TextView) v.findViewById(R.id.pop_tv_ms);
        popDismissLayout = (LinearLayout) v.findViewById(R.id.pop_ll_1);
        popConfirmLayout = (RelativeLayout) v.findViewById(R.id.pop_rl_2);
        popBgLayout = (LinearLayout) v.findViewById(R.id.pop_ll_bg);
        popInnerBgLayout = (LinearLayout) v.findViewById(R.id.pop_ll_er_bg);
        popDivider1 = v.findViewById(R.id.pop_nc_view1);
        popDivider2 = v.findViewById(R.id.pop_nc_view2);
        popDivider3 = v.findViewById(R.id.pop_nc_view3);
        popCancelText = (TextView) v.findViewById(R.id.pop_nc_tv_qx);

        try{ popDescriptionText.setText(userResult.attr.description); }catch (Exception e){}
        popDismissLayout.setOnClickListener(this);
        popConfirmLayout.setOnClickListener(this);
        // The dialog's backgrounds, dividers and cancel text follow the same night setting as the
        // main screen.
        if (AppUtil.getIsnotifynew(getApplicationContext()) == true) {
            NightModeUtils.setBackGroundColor(getApplicationContext(), popBgLayout, 2);
            NightModeUtils.setBackGroundColor(getApplicationContext(), popInnerBgLayout, 2);
            NightModeUtils.setBackGroundColor(getApplicationContext(), popDismissLayout, 2);
            NightModeUtils.setBackGroundColor(getApplicationContext(), popConfirmLayout, 2);
            NightModeUtils.setViewGroundColor(getApplicationContext(), popDivider1, 2);
            NightModeUtils.setViewGroundColor(getApplicationContext(), popDivider2, 2);
            NightModeUtils.setViewGroundColor(getApplicationContext(), popDivider3, 2);
            NightModeUtils.setText1Color(getApplicationContext(), popCancelText, 2);
        }
        Window dialogWindow = nicknameDialog.getWindow(); //对话框外层window
        dialogWindow.setGravity(Gravity.CENTER);
        nicknameDialog.show();
    }

    /**
     * Opens the region picker preset to a fixed province, city and district rather than the loaded
     * region. A pick stores province and city and sends them with updateProfile(3); the district
     * is only logged, never sent.
     */
    private void showRegionDialog() {
        RegionPickerDialog dialog = new RegionPickerDialog(this);
        dialog.setRegion("广东省", "深圳市", "南山区");
        dialog.show();
        dialog.setRegionPickListener(new RegionPickerDialog.RegionPickListener() {
            @Override
            public void onRegionPicked(String selectedProvince, String selectedCity, String district) {
                city = selectedCity;
                province = selectedProvince;
                regionText = province + city;
                System.out.println("content:" + regionText);
                LogUtil.log(province + city + district);
                regionType = "2";
                updateProfile(3);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1000 is a gallery pick, 1001 a camera capture, 200 the crop of a picked
        // image, 201 the crop of a captured photo. Any other code, including 1 from the settings
        // screen, and a cancelled capture land in the final else.
        if (requestCode == 1000) {
            //选择图片
            if (data != null) {
                try {
                    // For a gallery pick, the shared cameraFileUri is replaced by the chosen
                    // image. The crop request asks for the result inline as a bitmap extra,
                    // because return-data is true; that extra is where codes 200 and 201 read it.
                    cameraFileUri = data.getData();
                    System.out.println("url::"+cameraFileUri);
                    if (cameraFileUri != null){
                        Intent intent = new Intent("com.android.camera.action.CROP");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                            // From N the crop activity needs a read grant to open the content URI
                            // it is handed.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        intent.setDataAndType(data.getData(), "image/*");
                        intent.putExtra("crop", "true");// 进行修剪
                        // aspectX,aspectY 是宽高的比例
                        intent.putExtra("aspectX", 1);
                        intent.putExtra("aspectY", 1);
                        // outputX,outputY 是剪切图片的宽高
                        intent.putExtra("outputX", 200);
                        intent.putExtra("outputY", 200);
                        intent.putExtra("scale", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, 200);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("Exception e" + e.toString());
                }
            }
        }else if ( requestCode == 1001 && resultCode == RESULT_OK ){
            //直接拍照
            try {
                // A capture only counts with RESULT_OK. The crop then reads cameraFileUri, set
                // when the camera was launched, and gets read and write grants on it, which a
                // FileProvider URI needs from N on.
                System.out.println("cameraFileUri:"+cameraFileUri);
                        Intent intent = new Intent("com.android.camera.action.CROP");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                        intent.setDataAndType(cameraFileUri, "image/*");
                        // 进行修剪
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra("crop", "true");
                        // aspectX,aspectY 是宽高的比例
                        intent.putExtra("aspectX", 1);
                        intent.putExtra("aspectY", 1);
                        // outputX,outputY 是剪切图片的宽高
                        intent.putExtra("outputX", 200);
                        intent.putExtra("outputY", 200);
                        intent.putExtra("scale", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, 201);
                    } catch (Exception e) {
                        e.printStackTrace();
                        System.out.println("--"+e.toString());
                    }
        } else if (requestCode == 200){
            // A crop that returns no intent does nothing. Otherwise the bitmap under the data
            // extra is encoded and wrapped as a PNG data URI; any failure reading it, such as a
            // missing extras bundle, is caught and nothing is uploaded.
            if ( data != null){
                System.out.println("result:"+data.toString());
                try {
                    //上传裁剪好的图片-base64位
                    uploadBase64Image("data:image/png;base64," + BitMapInfo.bitmapToBase64((Bitmap) data.getExtras().get("data")), "0");
                }catch (Exception e){
                }
             }
        } else if (requestCode == 201){
            if (data != null){
                // Same upload as code 200, this time for a photo cropped after capture; both pass
                // thumb "0".
                System.out.println("210");
                uploadBase64Image("data:image/png;base64,"+BitMapInfo.bitmapToBase64((Bitmap) data.getExtras().get("data")), "0");
            }
        } else {
            System.out.println("eee取消截图");
        }
    }

    //通知服务器更新个人资料
    private void updateProfile( int type) {
        // Values are read from the fields when the form is built, so callers must set nickname,
        // avatarUrl, province and city, or gender first. The callers in this class pass only 1 to
        // 4.
        codingTo(true);
        FormBody request = null;
        switch(type){
            case 1: //更新昵称
                request = new FormBody.Builder().
                        add("mod", "profile").
                        add("act", "update").
                        add("token", getToken()).
                        add("nickname", nickname).build();
                break;
            case 2: //更新头像
                request = new FormBody.Builder().
                        add("mod", "profile").
                        add("act", "update").
                        add("token", getToken()).
                        add("avatar", avatarUrl).build();
                break;
            case 3: //更新地区
                request = new FormBody.Builder().
                        add("mod", "profile").
                        add("act", "update").
                        add("token", getToken()).
                        add("province", province).
                        add("city", city).build();
                break;
            case 4: //更新性别
                request = new FormBody.Builder().
                        add("mod", "profile").
                        add("act", "update").
                        add("token", getToken()).
                        add("gender", gender).build();
                break;
        }
        // The reply decides the code. errCode 0 sends 1 for dismiss and reload; any other errCode
        // sends 3 and keeps editUserBean for its message; a network or parse failure sends 5.
        okCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uiHandler.sendEmptyMessage(5);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Gson gson = new Gson();
                    editUserBean = gson.fromJson(response.body().string(), EditUserBean.class);
                    System.out.println(editUserBean.errMsg);
                    if (editUserBean.errCode == 0) {
                        uiHandler.sendEmptyMessage(1);
                    } else {
                        uiHandler.sendEmptyMessage(3);
                    }
                } catch (Exception e) {
                    uiHandler.sendEmptyMessage(5);
                }
            }
        });
    }

    //刷新个人信息/进行网络访问的方法
    private void fetchUserInfo() {
        codingTo(true);
        // Unlike the other requests, this one posts through the client held by MainApplication to
        // a fixed address, not through okCall.
        FormBody request = new FormBody.Builder().
                add("mod", "profile").
                add("act", "get").
                add("token", getToken()).build();
        //获取okhttpclient
        Request req = new Request.Builder().url("https://forum.example/webapp.php").post(request).build();
        MainApplication.getHttpClient().newCall(req).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uiHandler.sendEmptyMessage(5);
            }
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Gson gson = new Gson();
                    userInfo = gson.fromJson(response.body().string(), UserInfoBean.class);  //从数据串中提取数据
                    // userResult is set on the callback thread before code 2 is sent, so the
                    // handler reads the new value. A non-zero errCode leaves userResult as it was
                    // and sends 4.
                    if (userInfo.errCode == 0) {
                        userResult = userInfo.result;
                        uiHandler.sendEmptyMessage(2);
                    } else {
                        uiHandler.sendEmptyMessage(4);
                    }
                } catch (Exception e) {
                    uiHandler.sendEmptyMessage(5);
                }
            }
        });
    }

    private void uploadAvatarFile(File file) {
        // The object key is avatar/, then getDateStr(1), a slash, getDateStr(2), a slash,
        // getDateStr(3) joined to AppUtil.getRandom(10), then .png. It is final so the success
        // callback can store it.
        final String objectKey = "avatar/" + baseUtil.getDateStr(1) + "/" + baseUtil.getDateStr(2) + "/" + baseUtil.getDateStr(3) + AppUtil.getRandom(10) + ".png";
        OssUploader ossUploader = new OssUploader(new OssUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                System.out.println("furl::::" + url);
                // The key, not the returned url, becomes avatarUrl before code 8 saves it in the
                // profile. Errors only toast and log.
                avatarUrl = objectKey;
                uiHandler.sendEmptyMessage(8);
            }

            @Override
            public void onError(String error) {
                toast("error:" + error);
                System.out.println("error::::" + error);

            }
        });
        // Needs ossResult set by requestOssToken. The file is passed on as its path string.
        ossUploader.upload(getApplicationContext(), ossResult.AccessKeyId, ossResult.AccessKeySecret, ossResult.SecurityToken, ossResult.endpoint, ossResult.bucket, objectKey,String.valueOf(file));
    }

    /**
     * Fetches temporary upload credentials. When upload is true and the reply is accepted, it then
     * uploads small.jpg from the external storage root; the one call in this class passes false,
     * so it only stores ossResult.
     */
    private void requestOssToken( final boolean upload) {
        codingTo(true);
        FormBody request = new FormBody.Builder().add("act", "ossToken").add("token", getToken()).build();
        okCall(request,"?mod=upload").enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uiHandler.sendEmptyMessage(5);
            }
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Gson gson = new Gson();
                    ossInfo = gson.fromJson(response.body().string(), OssInfoBean.class);
                        // A rejected reply leaves ossResult null without a message, so the next
                        // avatar tap asks again.
                        if (ossInfo.errCode == 0) {
                            ossResult = ossInfo.result;
                                if (upload) {
                                    uploadAvatarFile(new File("/" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg"));
                                }
                        }
                    codingTo(false);
                } catch (Exception e) {}
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void updateAuthStatus() {
        // Maps the stored Authentication value to a label: 0 under review, 1 verified, -1 not
        // verified, -2 failed. An empty or unknown value leaves the label as laid out.
        String authStatus = SpUtil.getString(getApplicationContext(), "Authentication", "");
        switch (authStatus) {
            case "0":
                authText.setText("审核中");
                break;
            case "1":
                authText.setText("已认证");
                break;
            case "-1":
                authText.setText("未认证");
                break;
            case "-2":
                authText.setText("认证失败");
                break;
            default:
                break;
        }
    }

    /**
     * Shows the gallery, camera and cancel choices. From API 23 the gallery opens only when both
     * storage permissions are held; otherwise it asks for them with request code 1, and a grant
     * reopens this dialog. Below 23 the crop library's picker is used with code 1000, so both
     * pickers return to the same branch of onActivityResult.
     */
    protected void showAvatarDialog() {
        avatarDialog = new Dialog(MeDataActivity.this,R.style.ActionSheetDialogStyle2);
        View v = LayoutInflater.from(MeDataActivity.this).inflate(R.layout.dialog_ic_me,null);
        avatarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        avatarDialog.setContentView(v); //加入刚刚定义的界面
        avatarDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = avatarDialog.getWindow(); //对话框外层window
        dialogWindow.setGravity(Gravity.CENTER);
        avatarDialog.show();

        LinearLayout background = (LinearLayout) v.findViewById(R.id.dialog_ic_ll);
        TextView photoText = (TextView) v.findViewById(R.id.dialog_ic_tv_photo);
        TextView cameraText = (TextView) v.findViewById(R.id.dialog_ic_tv_camera);
        TextView cancelText = (TextView) v.findViewById(R.id.dialog_ic_tv_cancel);

        if (AppUtil.getIsnotifynew(getApplicationContext()) == true) {
            NightModeUtils.setPopGroundColor(getApplicationContext(), background, 2);
            NightModeUtils.setPopGroundColor(getApplicationContext(), cancelText, 2);
            NightModeUtils.setText1Color(getApplicationContext(), photoText, 2);
            NightModeUtils.setText1Color(getApplicationContext(), cameraText, 2);
        }
        photoText.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onClick(View v) {
                // Picking from the gallery is refused in multi-window mode and the dialog stays
                // open; every other path closes it afterwards.
                if (Build.VERSION.SDK_INT >= 24 && isInMultiWindowMode()){
                    toast(String.valueOf(getResources().getText(R.string.base_no_pic)));
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (getApplicationContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                && MeDataActivity.this.getApplicationContext().checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            if (Build.VERSION.SDK_INT >= 23) {
                                openGallery();
                            } else {
                                com.soundcloud.android.crop.Crop.pickImage(MeDataActivity.this, 1000);
                            }
                        } else {
                            //没有权限
                            System.out.println("1==fail");
                            // Once storagePermissionDenied is true, only the settings hint is
                            // shown and no new system request is made.
                            if (storagePermissionDenied) {
                                Toast.makeText(getApplicationContext(), "请在设置中手动开启应用存储权限", Toast.LENGTH_SHORT).show();
                            } else {
                                //请求存储权限
                                ActivityCompat.requestPermissions(MeDataActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            }
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 23) {
                            openGallery();
                        } else {
                            com.soundcloud.android.crop.Crop.pickImage(MeDataActivity.this, 1000);
                        }
                    }
                    avatarDialog.dismiss();
                }
            }
        });
        cameraText.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onClick(View v) {
                // The camera is also refused in multi-window mode. Otherwise openCamera handles
                // permissions and the dialog closes at once.
                if (Build.VERSION.SDK_INT >= 24 && isInMultiWindowMode()){
                    toast("分屏模式下，不支持拍照");
                } else {
                    openCamera();
                    avatarDialog.dismiss();
                }
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatarDialog.dismiss();
            }
        });
    }

    /**
     * selectedGender is cleared on every open, so submitting without a choice just closes the
     * dialog. A choice turns its label red_ee and the other base_4a, and the last tap wins.
     */
    protected void showGenderDialog() {
        selectedGender = "";
        genderDialog = new Dialog(MeDataActivity.this,R.style.ActionSheetDialogStyle2);
        View v = LayoutInflater.from(MeDataActivity.this).inflate(R.layout.dialog_me_data_gender,null);
        genderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        genderDialog.setContentView(v); //加入刚刚定义的界面
        genderDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = genderDialog.getWindow(); //对话框外层window
        dialogWindow.setGravity(Gravity.CENTER);
        genderDialog.show();

        LinearLayout background = (LinearLayout) v.findViewById(R.id.dialog_gender_ll);
        TextView manText = (TextView) v.findViewById(R.id.dialog_gender_tv_man);
        TextView womanText = (TextView) v.findViewById(R.id.dialog_gender_tv_woman);
        TextView cancelText = (TextView) v.findViewById(R.id.dialog_gender_tv_cancel);
        TextView submitText = (TextView) v.findViewById(R.id.dialog_gender_tv_sub);

        if (AppUtil.getIsnotifynew(getApplicationContext()) == true) {
            NightModeUtils.setPopGroundColor(getApplicationContext(), background, 2);
            NightModeUtils.setPopGroundColor(getApplicationContext(), cancelText, 2);
            NightModeUtils.setPopGroundColor(getApplicationContext(), submitText, 2);
            NightModeUtils.setText1Color(getApplicationContext(), manText, 2);
            NightModeUtils.setText1Color(getApplicationContext(), womanText, 2);
        }
        manText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    selectedGender = "1";
                    manText.setTextColor(getResources().getColor(R.color.red_ee));
                    womanText.setTextColor(getResources().getColor(R.color.base_4a));
                }catch (Exception e){}
            }
        });
        womanText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    selectedGender = "0";
                    womanText.setTextColor(getResources().getColor(R.color.red_ee));
                    manText.setTextColor(getResources().getColor(R.color.base_4a));
                }catch (Exception e){}
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                genderDialog.dismiss();
            }
        });
        submitText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (selectedGender.equals("")) {
                    genderDialog.dismiss();
                } else {
                    // gender changes before the server answers; a successful update reloads the
                    // profile and rewrites it from the server.
                    gender = selectedGender;
                    updateProfile(4);
                    genderDialog.dismiss();
                }

            }
        });
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void openGallery() {
        // ACTION_PICK for any image type. The chosen item comes back under request code 1000.
        Intent getAlbum = new Intent();
        getAlbum.setAction(Intent.ACTION_PICK);
        getAlbum.setType("image/*");
        startActivityForResult(getAlbum, 1000);
    }

    private void openCamera() {
        // Unless cameraPermissionDenied is set, this asks PermissionHelper for the camera and both
        // storage permissions under code 101. The capture itself is started by the result callback
        // that reports the grant.
        if (cameraPermissionDenied) {
            Toast.makeText(getApplicationContext(), "请在设置中手动开启应用相机权限", Toast.LENGTH_SHORT).show();
        } else {
            //动态权限申请
            String[] strings = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionHelper.with(MeDataActivity.this)
                    .requestCode(101)
                    .permissions(strings)
                    .request();
        }
    }

    @Override
    @RequiresApi(api = 23)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 comes from the storage request in showAvatarDialog and reopens the dialog when
        // granted, so the user taps again. Code 101 matches openCamera's request and starts a
        // capture only when all three permissions are held.
        System.out.println("code：" + permissions.length);
        switch (requestCode) {
            case 1:
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    showAvatarDialog();
                } else {
                    Toast.makeText(getApplicationContext(), "请在设置中手动开启应用存储权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case 101:
                if ((checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                        && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        && (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                    //拍照和存储权限均已开启，启动相机
                    File path = new File(Environment.getExternalStorageDirectory(), "Pictures");
                    if(!path.exists()){
                        path.mkdir();
                    }
                    String discardPath = path.getAbsolutePath()+"/IMG_"+System.currentTimeMillis()+".jpg";
                    Intent it = new Intent("android.media.action.IMAGE_CAPTURE");
                    // From N on the file is shared through FileProvider, and the authority
                    // getPackageName() + ".provider" must match the provider declared in the
                    // manifest. Below N, a plain file URI is used.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        cameraFileUri = FileProvider.getUriForFile(MeDataActivity.this, getPackageName() + ".provider", new File(discardPath));
                    }else{
                       cameraFileUri = Uri.fromFile(new File(discardPath));
                    }

                    // The camera writes the full image to cameraFileUri and returns code 1001,
                    // where the same URI is handed to the crop.
                    it.putExtra(MediaStore.EXTRA_OUTPUT, cameraFileUri);
                    startActivityForResult(it, 1001);
                } else {
                    Toast.makeText(getApplicationContext(), "请在设置中手动开启应用相机和存储权限", Toast.LENGTH_SHORT).show();
                }
        }
    }
    @Override
    public void onBasicPermissionSuccess() {
        // Starts the same capture as code 101 in onRequestPermissionsResult, with the same
        // Pictures target and request code 1001.
        File path = new File(Environment.getExternalStorageDirectory(), "Pictures");
        if(!path.exists()){
            path.mkdir();
        }
        String discardPath = path.getAbsolutePath()+"/IMG_"+System.currentTimeMillis()+".jpg";
        Intent it = new Intent("android.media.action.IMAGE_CAPTURE");
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            cameraFileUri = FileProvider.getUriForFile(MeDataActivity.this, getPackageName() + ".provider", new File(discardPath));
        }else{
            cameraFileUri = Uri.fromFile(new File(discardPath));
        }

        it.putExtra(MediaStore.EXTRA_OUTPUT, cameraFileUri);  //输出的图像将被写入 URI 的位置
        startActivityForResult(it, 1001);
    }

    @Override
    public void onBasicPermissionFailed() {

    }

    @Override
    public void onBasicPermissionFailedNeedRational() {
        ContextCompat.checkSelfPermission(getApplicationContext(), String.valueOf(PackageManager.PERMISSION_GRANTED));
        // Offers to open this app's details page in system settings, where the permission can be
        // granted by hand. The negative button only closes the dialog.
        new AlertDialog.Builder(MeDataActivity.this)
                .setTitle("请前往应用授权设置中添加授权")
                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, 1);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * dataUri is the whole image as a data URI. On success the returned uri becomes avatarUrl
     * and code 8 stores it in the profile. On rejection the server message is shown and code 67
     * follows.
     */
    private void uploadBase64Image(String dataUri,String thumb) {
        System.out.println("base64:"+dataUri);
        // Sends the data URI as the file field, with type base64, dir avatar, an empty water value
        // and th set to thumb.
        codingTo(true);
        FormBody request = new FormBody.Builder().add("mod", "upload")
                .add("type", "base64")
                .add( "dir","avatar")
                .add("water", "")
                .add("token", getToken())
                .add("file", dataUri)
                .add("th", thumb)
                .build();
        okCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("onFailure");
                // A network failure sends 7, which shows the base_up_pic string.
                uiHandler.sendEmptyMessage(7);
            }
            @Override
            public void onResponse(Call call, Response response) {
                Gson gson = new Gson();
                try {
                    uploadPicBean = gson.fromJson(response.body().string(), UpLoadPicBean.class);
                    System.out.println(uploadPicBean.errMsg);
                    // errCode 0 stores result.uri as avatarUrl and sends 8. An unreadable reply is
                    // caught and sends nothing.
                    if (uploadPicBean.errCode == 0) {
                        System.out.println(uploadPicBean.result.path);
                        avatarUrl= uploadPicBean.result.uri;
                        uiHandler.sendEmptyMessage(8);
                    } else {
                        toast(uploadPicBean.errMsg);
                        uiHandler.sendEmptyMessage(67);
                    }
                } catch (Exception e) {

                }
            }
        });
    }
}
