/*
 * Lets the user choose a personal cover background from a server list, or add a new one from the
 * gallery or camera. OkHttp callbacks run off the main thread, store the parsed beans in fields
 * and post what-codes to the Handler, which updates the views on the main thread. A new image goes
 * through four steps in order: pick or capture (1000/1001), a 400x400 crop (200), a base64 upload
 * that returns a uri, and a personal_bgimg upload call that triggers a reload of the list.
 * Deletion uses the delbg call and clears the stored "MSTRING_BG" value. Leaving by either back
 * control sends a local broadcast before finishing.
 */
package cn.talletia.bbs.ui.activity.me;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.BgGridAdapter;
import cn.talletia.bbs.permission.BasePermissionListener;
import cn.talletia.bbs.permission.PermissionHelper;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.PersonalBgImgBean;
import cn.talletia.bbs.bean.PersonalBgImgToBean;
import cn.talletia.bbs.bean.ReBackgroundDelBean;
import cn.talletia.bbs.bean.UpLoadPicBean;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.BitMapInfo;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.ToastUtil;
import cn.talletia.bbs.utils.baseUtil;

import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料 - 封面背景
 * */
public class MeRebackgroundActivity extends BaseActivity implements BasePermissionListener {

    private GridView gridView;
    private ImageView backImageView, deleteImageView;
    private TextView pcTextView;
    /**
     * List from the last getbg response. It is assigned on an OkHttp thread before what-code 1 is
     * posted, so the Handler always reads the list of the response that triggered it.
     */
    private ArrayList<PersonalBgImgBean.BgBean> backgrounds;
    private PersonalBgImgBean backgroundInfo;
    private PersonalBgImgToBean saveResult;
    private ReBackgroundDelBean deleteResult;
    private UpLoadPicBean uploadResult;
    private BgGridAdapter adapter;
    /**
     * These values match the literal case labels in the Handler (1, 2, 4, 5). The switch does not
     * read these fields, so changing a value here without changing the case label breaks the link.
     */
    private int loadedWhat = 1,
            refreshWhat = 2,
            clearedWhat = 4,
            deleteFailedWhat = 5;
    private ArrayList<String> imagePaths = new ArrayList<>();
    private Dialog actionDialog;
    private TextView titleTextView;
    private List<String> selectedPaths = new ArrayList<>();
    private List<String> uploadPaths = new ArrayList<>();
    private int selectedIndex = -1;
    private ProgressBar loadProgressBar;
    private LinearLayout contentLayout;
    private RelativeLayout titleBgLayout;
    private Toolbar toolbar;
    /**
     * Both are read from SharedPreferences key "MSTRING_BG" in loadBackgrounds. currentBg is
     * compared with each entry's bgimg to find the highlighted cell; an empty string matches only
     * an entry whose bgimg is also empty.
     */
    private String savedBg, currentBg;
    private int zeroFlag = 0, oneFlag = 1;
    /**
     * Passed unchanged into every BgGridAdapter built by the Handler.
     */
    private boolean editable = true;
    /**
     * Shared between steps: the camera path sets it to the output file before capture and code
     * 1001 reads it back. The gallery result in code 1000 overwrites it with the picked uri.
     */
    private Uri cameraUri;
    /**
     * These become true once the user refuses the permission. After that the dialog buttons only
     * show a toast and do not ask the system again.
     */
    private boolean storageDenied=false,cameraDenied=false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_me_rebackground;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound first because loadBackgrounds shows loadProgressBar, and the Handler
        // later uses gridView.
        initViews();
        loadBackgrounds();
    }

    /**
     * Without a network connection no request is sent and the grid stays empty, because nothing
     * else posts what-code 1.
     */
    private void loadBackgrounds() {
        currentBg = savedBg = SpUtil.getString(getApplicationContext(), "MSTRING_BG", "");
        if (baseUtil.isNetworkAvailable(this)) {
            loadProgressBar.setVisibility(View.VISIBLE);
            requestBackgrounds();
        } else {
            ToastUtil.show(this, String.valueOf(getResources().getText(R.string.no_internet)));
        }
    }

    /**
     * Only the back arrow and the delete icon are handled. The delete icon opens the image source
     * dialog and does not delete anything.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reback_iv_back:
                sendBgChangedAndFinish();
                break;
            case R.id.reback_iv_del:
                showPickDialog();
                break;
        }
    }

    /**
     * Used by both the toolbar back arrow and the hardware back key, so listeners of this action
     * are notified whether or not the background changed.
     */
    private void sendBgChangedAndFinish() {
        Intent intent = new Intent("android.intent.action.SET_BG_BROADCAST");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        finish();
    }

    private void initViews() {
        gridView = (GridView) findViewById(R.id.reback_gv_1);
        backImageView = (ImageView) findViewById(R.id.reback_iv_back);
        deleteImageView = (ImageView) findViewById(R.id.reback_iv_del);
        pcTextView = (TextView) findViewById(R.id.reback_tv_pc);
        titleBgLayout = (RelativeLayout) findViewById(R.id.collect_rl_title_bg);
        contentLayout = (LinearLayout) findViewById(R.id.reback_ll_bg);
        loadProgressBar = (ProgressBar) findViewById(R.id.load_pb);
        titleTextView = (TextView) findViewById(R.id.title_tv_center);

        backImageView.setOnClickListener(this);
        pcTextView.setOnClickListener(this);
        deleteImageView.setOnClickListener(this);

        // The message is queued on the main looper, so the night-mode styling in case 101 runs
        // after onCreate returns and all views here are already bound.
        handler.sendEmptyMessage(101);
    }

    /**
     * Every UI change after a network call goes through this Handler. Most cases catch and ignore
     * all exceptions, so a failure leaves the screen as it was with no message.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Hides the spinner, marks the current background and rebuilds the adapter from
                // scratch on every load. A refresh therefore shows new server data without any
                // diffing.
                case 1:
                    try {
                        loadProgressBar.setVisibility(View.GONE);
                        // mark the background currently in use
                        for (int i = 0; i < backgrounds.size(); i++) {
                            // Later matches overwrite earlier ones, so the last entry equal to
                            // currentBg wins. selectedIndex is not reset before the loop, so when
                            // nothing matches it keeps the value from an earlier load, or -1 on
                            // the first load.
                            if (currentBg.equals(backgrounds.get(i).bgimg)) {
                                selectedIndex = i;
                            }
                        }
                        if (adapter != null) {
                            adapter = null;
                        }
                        adapter = new BgGridAdapter(MeRebackgroundActivity.this, backgrounds, selectedIndex, editable);
                        gridView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                    break;
                // Posted after submitBackground gets a response, whatever that response contains.
                // The list is then fetched again and case 1 redraws it.
                case 2:
                    try {
                        requestBackgrounds();
                    } catch (Exception e) {
                    }
                    break;
                case 4:
                    try {
                        // A successful delete blanks the stored background before reloading.
                        // currentBg itself is not changed here.
                        SpUtil.putString(getApplicationContext(), "MSTRING_BG", "");
                        requestBackgrounds();
                    } catch (Exception e) {
                    }
                    break;
                case 5:
                    try {
                        toast(String.valueOf(getResources().getText(R.string.base_dle_bg_pic)));
                    } catch (Exception e) {
                    }
                    break;
                // Shared failure code for a network error in getbg, upload or attachment
                // registration, and for a non-zero upload errCode. It always hides the spinner.
                case 67:
                    loadProgressBar.setVisibility(View.GONE);
                    toast("请求失败");
                    break;
                // Runs only when AppUtil.getIsnotifynew returns true. It switches the toolbar,
                // status bar, navigation bar (0xFF3C3C3F) and the grid and title colors to the
                // dark palette, and uses the back icon variant that suits it.
                case 101:
                    if (AppUtil.getIsnotifynew(getApplicationContext())) {

                        toolbar = (Toolbar) findViewById(R.id.toolbar);
                        StatusBarUtil.setColor(MeRebackgroundActivity.this, getResources().getColor(R.color.night_title_color), 0);
                        setSupportActionBar(toolbar);
                        if (getSupportActionBar() != null)
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                        setNaviColor(0xFF3C3C3F);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), gridView, 2);
                        NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleBgLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), contentLayout, 2);
                        NightModeUtils.setViewGroundColor(getApplicationContext(), pcTextView, 2);
                        NightModeUtils.setText1Color(getApplicationContext(),pcTextView, 2);
                        NightModeUtils.setText1Color(getApplicationContext(), titleTextView, 2);
                        backImageView.setImageResource(R.mipmap.nav_but_back2_default);

                        StatusBarUtil2.setStatusBarLightMode(MeRebackgroundActivity.this, false);

                    }
                    break;
            }
        }
    };

    /**
     * Public entry point for deleting one background by its img_id. The result comes back through
     * Handler code 4 or 5.
     */
    public void deleteBackground(String imgId) {
        requestDeleteBackground(imgId);
    }

    /**
     * Request codes form a chain: 1000 (gallery pick) and 1001 (camera capture) both start the
     * system crop with 200, and 200 uploads the cropped bitmap. Any non-OK result only hides the
     * spinner, so cancelling at any step ends the flow.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                if (data != null) {

                    loadProgressBar.setVisibility(View.VISIBLE);
                    try {
                        // The gallery returns the picked image uri in the intent data and it
                        // replaces cameraUri. If data is null the spinner stays visible, because
                        // no branch hides it.
                        cameraUri = data.getData();
                        System.out.println("url::" + cameraUri);
                        if (cameraUri != null) {
                            // Both read and write uri grants are added so the crop app can open
                            // the picked content uri.
                            Intent intent = new Intent("com.android.camera.action.CROP");
                            intent.setDataAndType(cameraUri, "image/*");
//                        / 是否具有临时操作权限
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                            intent.putExtra("crop", "true");// 可裁剪
                            intent.putExtra("aspectX", 1); // 是的比例为1：1，可以随意设定，我这里设定的比例为1：1
                            intent.putExtra("aspectY", 1);
                            intent.putExtra("outputX", 400);
                            intent.putExtra("outputY", 400);
                            intent.putExtra("scale", true);
                            // The crop app must return the bitmap in extras because code 200 reads
                            // it from the "data" extra instead of from a file.
                            intent.putExtra("return-data", true);// 若为false则表示不返回数据
                            intent.putExtra("noFaceDetection", true);
                            startActivityForResult(intent, 200);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        System.out.println("Exception e" + e.toString());
                    }
                }
            } else if (requestCode == 1001 && resultCode == RESULT_OK) {
                try {
                    loadProgressBar.setVisibility(View.VISIBLE);
                    System.out.println("cameraFileUri:" + cameraUri);
                    if (cameraUri != null) {
                        Intent intent = new Intent();
                        intent.setAction("com.android.camera.action.CROP");
                        intent.setDataAndType(cameraUri, "image/*");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra("crop", "true");
                        intent.putExtra("aspectX", 1); // 是的比例为1：1，可以随意设定，我这里设定的比例为1：1
                        intent.putExtra("aspectY", 1);

                        intent.putExtra("outputX", 400);
                        intent.putExtra("outputY", 400);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, 200);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 200) {

                if (data != null) {

                    if (data.getExtras() != null) {
                        try {
                            // The 400x400 cropped bitmap is sent as a PNG data URI string, for
                            // example "data:image/png;base64,iVBOR...", with th fixed to "0". If
                            // the extras hold no bitmap, the exception is caught and the spinner
                            // stays on.
                            Bitmap photo = (Bitmap) data.getExtras().get("data");
                            uploadImage("data:image/png;base64," + BitMapInfo.bitmapToBase64(photo), "0");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                } else {
                    loadProgressBar.setVisibility(View.GONE);
                }

            } else if (requestCode == 2) {
                loadProgressBar.setVisibility(View.GONE);
            }

        } else {
            try {
                loadProgressBar.setVisibility(View.GONE);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Fetches the user's background list. The "base64" field is sent with a fixed literal value.
     * If the body fails to parse, the exception is swallowed and no what-code is posted, so the
     * spinner stays visible.
     */
    private void requestBackgrounds() {

        Call call = okCall(new FormBody.Builder
                ().add("mod", "personal_bgimg")
                .add("act", "getbg")
                .add("uid", getUid())
                .add("token", getToken())
                .add("base64", "base64图片")
                .build());

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(67);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {

                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    backgroundInfo = gson.fromJson(response.body().string(), PersonalBgImgBean.class);
                    backgrounds = backgroundInfo.result;
                    handler.sendEmptyMessage(loadedWhat);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * First of two network steps for a new background. The image goes to the forum upload endpoint
     * with water "1", and a zero errCode leads straight into submitBackground with the returned
     * uri.
     */
    private void uploadImage(final String path, String th) {

        loadProgressBar.setVisibility(View.VISIBLE);
        Call call = okCall(new FormBody.Builder()
                .add("mod", "upload")
                .add("type", "base64")
                .add("dir", "forum")
                .add("water", "1")
                .add("token", getToken())
                .add("file", path)
                .add("th", th)
                .build());


        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //失败
                System.out.println("onFailure");
                handler.sendEmptyMessage(67);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                com.google.gson.Gson gson = new com.google.gson.Gson();
                // Runs on the OkHttp thread and has no try/catch, so an unparsable body or a null
                // result throws out of the callback and no what-code is posted.
                uploadResult = gson.fromJson(response.body().string(), UpLoadPicBean.class);
                System.out.println(uploadResult.errMsg);
                if (uploadResult.errCode == 0) {
                    System.out.println(uploadResult.result.path);
                    submitBackground(uploadResult.result.uri);
                } else {
                    // A non-zero errCode shows the server's errMsg and then posts 67, which hides
                    // the spinner.
                    toast(uploadResult.errMsg);
                    handler.sendEmptyMessage(67);
                }
            }
        });
    }


    /**
     * Second step: registers the uploaded attachment uri as a personal background. saveResult is
     * stored but not checked before the refresh is requested.
     */
    private void submitBackground(String uri) {

        okCall(new FormBody.Builder
                ().add("mod", "personal_bgimg")
                .add("act", "upload")
                .add("uid", getUid())
                .add("token", getToken())
                .add("attachment", uri)
                .build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        System.out.println("upload:" + call.toString());
                        handler.sendEmptyMessage(67);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {

                        try {
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            saveResult = gson.fromJson(response.body().string(), PersonalBgImgToBean.class);

                            handler.sendEmptyMessage(refreshWhat);

                        } catch (Exception e) {

                        }

                    }
                });

    }

    /**
     * Sends act "delbg" for one image id.
     */
    private void requestDeleteBackground(String img_id) {

        okCall(new FormBody.Builder
                ().add("mod", "personal_bgimg")
                .add("act", "delbg")
                .add("uid", getUid())
                .add("token", getToken())
                .add("img_id", img_id)
                .build())
                .enqueue(new Callback() {
                    // A network failure posts nothing, so the user gets no message and the list is
                    // not reloaded.
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) {

                        try {
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            deleteResult = gson.fromJson(response.body().string(), ReBackgroundDelBean.class);

                            // errCode is compared as a string, so only a body whose errCode is
                            // exactly "0" counts as success. Any other value shows the
                            // delete-failed toast through code 5.
                            if (deleteResult.errCode.equals("0"))
                                handler.sendEmptyMessage(clearedWhat);
                            else
                                handler.sendEmptyMessage(deleteFailedWhat);

                        } catch (Exception e) {

                        }
                    }
                });

    }


    /**
     * After super.onDestroy the grid field is nulled and the content view is replaced. Any
     * exception in this step is ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            gridView = null;
            setContentView(R.layout.activity_view);
            System.gc();
        } catch (Exception e) {

        }
    }


    /**
     * The back key is consumed here so that it goes through the same broadcast-then-finish path as
     * the toolbar arrow. Other keys keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendBgChangedAndFinish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Builds a centered action sheet with gallery, camera and cancel choices. On a successful
     * storage grant this method is called again so the user can pick once more.
     */
    protected void showPickDialog() {
        actionDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
        View inflatedView = LayoutInflater.from(this).inflate(R.layout.dialog_ic_me, null);
        actionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        actionDialog.setContentView(inflatedView);
        actionDialog.setCanceledOnTouchOutside(true);
        actionDialog.getWindow().setGravity(Gravity.CENTER);

        actionDialog.show();

        LinearLayout llItem = (LinearLayout) inflatedView.findViewById(R.id.dialog_ic_ll);
        TextView photoTextView = (TextView) inflatedView.findViewById(R.id.dialog_ic_tv_photo);
        TextView cameratextView = (TextView) inflatedView.findViewById(R.id.dialog_ic_tv_camera);
        TextView cancelTextView = (TextView) inflatedView.findViewById(R.id.dialog_ic_tv_cancel);

        if (AppUtil.getIsnotifynew(getApplicationContext())) {
            NightModeUtils.setPopGroundColor(getApplicationContext(), llItem, 2);
            NightModeUtils.setPopGroundColor(getApplicationContext(), cancelTextView, 2);
            NightModeUtils.setText1Color(getApplicationContext(), photoTextView, 2);
            NightModeUtils.setText1Color(getApplicationContext(), cameratextView, 2);
        }

        photoTextView.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onClick(View v) {
                try {
                    // From API 24, picking is refused while the activity is in multi-window mode.
                    // In that case the dialog is not dismissed.
                    if (Build.VERSION.SDK_INT >= 24 && isInMultiWindowMode()) {
                        toast(String.valueOf(getResources().getText(R.string.base_no_pic)));
                    } else {
                        // On API 23 and later READ_EXTERNAL_STORAGE is checked at runtime. The
                        // inner version checks repeat the outer one, so Crop.pickImage is reached
                        // only below 23, and it uses the same 1000 code as openGallery.
                        if (Build.VERSION.SDK_INT >= 23) {
                            int currentapiVersion = Build.VERSION.SDK_INT;
                            if (currentapiVersion >= 23) {
                                if (getApplicationContext().checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    System.out.println("1==fail");
                                    // After an earlier refusal the system prompt is not shown
                                    // again; the user is told to enable storage access in
                                    // settings.
                                    if(storageDenied){
                                        Toast.makeText(getApplicationContext(),"请在设置中手动开启应用存储权限",Toast.LENGTH_SHORT).show();
                                    }else{
                                        // Request code 1 is handled in onRequestPermissionsResult,
                                        // which reopens this dialog when the permission is
                                        // granted.
                                        ActivityCompat.requestPermissions(MeRebackgroundActivity.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                                    }
                                } else {
                                    if (Build.VERSION.SDK_INT >= 23) {
                                        openGallery();
                                    } else {
                                        Crop.pickImage(MeRebackgroundActivity.this, 1000);
                                    }
                                }
                            }
                        } else {
                            if (Build.VERSION.SDK_INT >= 23) {
                                openGallery();
                            } else {
                                Crop.pickImage(MeRebackgroundActivity.this, 1000);
                            }
                        }

                        // The dialog is dismissed even when a permission prompt was started. The
                        // grant path therefore builds a fresh dialog instead of reusing this one.
                        actionDialog.dismiss();
                    }
                } catch (Exception e) {

                }
            }
        });

        // Capture is refused in multi-window mode from API 24. Otherwise the permission flow
        // starts and the dialog closes right away.
        cameratextView.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onClick(View v) {
                try {
                    if (Build.VERSION.SDK_INT >= 24 && isInMultiWindowMode()) {
                        toast("分屏模式下，不支持拍照");
                    } else {
                        openCamera();
                        actionDialog.dismiss();
                    }
                } catch (Exception e) {

                }
            }
        });

        cancelTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                actionDialog.dismiss();
            }
        });

    }

    /**
     * ACTION_PICK with an image type lets the system picker choose. The result arrives as request
     * code 1000.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void openGallery() {
        Intent intent;

        intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1000);

    }

    /**
     * Camera permission is requested through PermissionHelper with code 101. A grant can then
     * arrive either in onRequestPermissionsResult case 101 or in onBasicPermissionSuccess; both
     * start the same capture.
     */
    private void openCamera() {
        String[] permissions = {android.Manifest.permission.CAMERA};
        if(cameraDenied){
            Toast.makeText(getApplicationContext(),"请在设置中手动开启应用相机权限",Toast.LENGTH_SHORT).show();
        }else {
            PermissionHelper.with(this).requestCode(101).permissions(permissions).request();
        }
    }


    /**
     * Handles both permission codes. The grant test maps "non-empty and first result granted" to 0
     * and anything else, including an empty result array, to 1. Only permissions[0] is checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        System.out.println("code：" + requestCode);
        switch (requestCode) {
            case 1: {
                switch (permissions[0]) {
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                        switch (grantResults.length > 0
                                && grantResults[0] == PackageManager.PERMISSION_GRANTED ? 0 : 1) {
                            case 0: {
                                showPickDialog();
                                break;
                            }
                            case 1: {
                                storageDenied=true;
                              Toast.makeText(this,"请在设置中手动开启应用存储权限",Toast.LENGTH_SHORT).show();
                                break;
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            // On a grant this builds a new timestamped output file and starts capture with 1001.
            // On a refusal it sets cameraDenied so that later taps only show a toast.
            case 101: {
                switch (permissions[0]) {
                    case Manifest.permission.CAMERA:
                        switch (grantResults.length > 0
                                && grantResults[0] == PackageManager.PERMISSION_GRANTED ? 0 : 1) {
                            case 0: {

                                // The file name comes from System.currentTimeMillis() plus ".jpg"
                                // in the external storage root, so each capture normally gets a
                                // new file. From N on it is shared through FileProvider.
                                File photo = new File(Environment.getExternalStorageDirectory(),
                                        System.currentTimeMillis() + ".jpg");
                                cameraUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                        ? FileProvider.getUriForFile(this, getPackageName() + ".provider", photo)
                                        : Uri.fromFile(photo);
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                                // Request code 1001 leads into the crop step in onActivityResult,
                                // which reads the cameraUri set just above.
                                startActivityForResult(intent, 1001);

                                break;
                            }
                            case 1: {
                                cameraDenied=true;
                                Toast.makeText(this,"请在设置中打开相机",Toast.LENGTH_SHORT).show();
                                break;
                            }
                        }
                        break;
                    default:
                        break;

                }
                break;
            }
        }
    }

    /**
     * Same capture start as case 101 in onRequestPermissionsResult. The timestamp file name gives
     * each capture its own file in the external storage root.
     */
    @Override
    public void onBasicPermissionSuccess() {
        File photo = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");
        cameraUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".provider", photo)
                : Uri.fromFile(photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onBasicPermissionFailed() {
    }

    /**
     * Shown when the permission needs a rationale. It offers to open this app's system settings
     * page; status is computed but not read afterwards.
     */
    @Override
    public void onBasicPermissionFailedNeedRational() {
        int status = ContextCompat.checkSelfPermission(getApplicationContext(),
                String.valueOf(zeroFlag));
         new AlertDialog.Builder(this)
                .setTitle("请前往应用授权设置中添加授权")
                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        // The settings screen returns with request code 1, which has no branch of
                        // its own in onActivityResult. A non-OK result there only hides the
                        // spinner.
                        startActivityForResult(intent, 1);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();


    }
}
