/*
 * Runs a drawing screen built around a CanvesImageView. The bottom bar clears the canvas, opens a
 * pen-color popup, picks and crops a background picture, or commits the drawing. Two handlers
 * carry the work. messageHandler, driven by small integer codes, swaps the pen icon, sets the
 * background and applies the day or night theme. The static finishHandler, on code 3, takes the
 * canvas bitmap, halves it, encodes it to Base64 and returns it under "canvasImage" with
 * RESULT_OK. Storage permission is checked before committing or picking, and a picked image passes
 * through request codes 0 and then 200.
 */
package cn.talletia.bbs.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.talletia.bbs.R;
import cn.talletia.bbs.ui.view.CanvesImageView;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.ToastUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class CanvesActivity extends Activity implements View.OnClickListener {
    private CanvesImageView canvasView = null; // 自定义View类
    private ImageView clearButton,backgroundButton,commitButton,colorButton,backButton;//清除、背景、提交、颜色、返回按钮
    private RelativeLayout titleLayout; // 有三个按钮的那个布局
    private LinearLayout actionBarLayout ; // 底部操作栏布局
    private Toolbar toolbar;//标准actionbar
    private String imageBase64;//base64格式图片
    private ArrayList<String> pathList = new ArrayList<>();
    private PopupWindow colorPopup;
    private Bitmap sourceBitmap = null; // 用于保存用户选择的背景图片

    /**
     * Public and static so code outside this activity can post to it. initResultHandler replaces
     * it on every onCreate, so it refers to the most recently created instance.
     */
    public static Handler finishHandler ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canvas);

        canvasView = (CanvesImageView) findViewById(R.id.handwriteview);
        clearButton = (ImageView) findViewById(R.id.canvas_iv_clear);
        backgroundButton = (ImageView) findViewById(R.id.canvas_iv_bg);
        commitButton = (ImageView) findViewById(R.id.canves_iv_commit);
        colorButton = (ImageView) findViewById(R.id.canvas_iv_color);
        backButton = (ImageView) findViewById(R.id.canvas_iv_back);
        titleLayout = (RelativeLayout) findViewById(R.id.canves_rl_title);
        actionBarLayout = (LinearLayout) findViewById(R.id.canvas_ll_ab);

        clearButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        backgroundButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Code 101 is queued rather than run inline, so the theme work happens after onCreate
        // returns. By then titleLayout, actionBarLayout and backButton, bound above, are ready.
        messageHandler.sendEmptyMessage(101);
        // Installs finishHandler, the only code shown that turns a code 3 into a returned image.
        initResultHandler();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.canvas_iv_clear://检查清楚按钮是否被点击
                canvasView.clearCanvas();
                break;
            case R.id.canves_iv_commit://检查OK按钮是否被点击

                // Both read and write must be granted. If either is missing, the request is made
                // and nothing is captured. Because onRequestPermissionsResult only reports a
                // denial, the user has to tap commit again after granting.
                if (ContextCompat.checkSelfPermission(CanvesActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(CanvesActivity.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        //已有存储权限，通知画布截取图片
                    Message msg = new Message();
                    // Message.obtain binds the target handler and code 2 in one step and replaces
                    // the object created just above. The canvas view handles the capture on its
                    // own handler.
                    msg = Message.obtain(canvasView.captureHandler, 2);
                    canvasView.captureHandler.sendMessage(msg);
                } else {
                    // 申请存储读写权限
                    ActivityCompat.requestPermissions(CanvesActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            88);
                }


                break;
            case R.id.canvas_iv_color://检查颜色按钮是否被点击
                // 颜色面板pop
                showColorPopup();
                // showColorPopup builds a new popup on each call, so colorPopup is non-null here.
                // The popup is anchored at the window's bottom-right, offset 190 pixels from the
                // bottom edge.
                colorPopup.showAtLocation(v, Gravity.BOTTOM|Gravity.RIGHT, 0, 190);
                break;

            case R.id.canvas_iv_back://点击返回按钮后执行的方法
                finish();
                break;

            case R.id.canvas_iv_bg:
                if (Build.VERSION.SDK_INT >= 23){//多窗口模式下禁止选图
                    // isInMultiWindowMode exists only from API 24, hence the second check. On API
                    // 23 this branch always goes to pickImage.
                    if (Build.VERSION.SDK_INT >= 24 && isInMultiWindowMode()){
                        ToastUtil.showToast(getApplicationContext(), String.valueOf(getResources().getText(R.string.base_no_pic)));
                    }else {
                        pickImage();
                    }
                }else {
                    // Below API 23 runtime permissions are not requested, so the gallery picker
                    // starts directly. It uses request code 0, the same code pickImage uses.
                    Intent sIntent = new Intent();
                    sIntent.setAction(Intent.ACTION_PICK); // 启动Action_pick活动
                    sIntent.setType("image/*"); // 选择图片
                    startActivityForResult(sIntent, 0); // 采用消息对的方法启动相册
                }
                break;
            default:
                break;
        }
    }
    /*
     * 接收到3的时候，取出画布图片，缩小一半后转成base64返回给调用方并关闭页面
     */
    public void initResultHandler() {
        // Created on the main thread, so handleMessage runs on the UI thread and may read
        // canvasView and finish the activity. Every code other than 3 is ignored apart from the
        // base handler call.
        finishHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 3:
                        //生成bitmap的base64格式图片，可返回此格式图片备用
                        Bitmap resultImg = canvasView.getCanvasBitmap();
                        // For a 1080x1920 canvas, scaleToHalf yields 540x960 before encoding,
                        // which is a quarter of the pixel count.
                        resultImg = scaleToHalf(resultImg);
                        imageBase64 = AppUtil.bitmapToBase64(resultImg);

                        Intent intent = new Intent();
                        intent.putExtra("canvasImage",imageBase64);
                        // setResult comes before finish so the caller's onActivityResult receives
                        // RESULT_OK with the string in the canvasImage extra.
                        setResult(RESULT_OK,intent);
                        finish();

                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    //将截取到的图片压缩为原来的一半
    private Bitmap scaleToHalf(Bitmap originBitmap){
        Matrix resizeMatrix = new Matrix();
        resizeMatrix.setScale(0.5f,0.5f);
        // The 0.5 matrix sets the output size from the scaled bounds. The trailing true requests
        // pixel filtering while shrinking.
        Bitmap scaledBitmap = Bitmap.createBitmap(originBitmap,0,0,
                originBitmap.getWidth(),originBitmap.getHeight(),
                resizeMatrix,true);

        return scaledBitmap;
    }

    public void pickImage() {//选择背景图或者照片
        // Only the write permission is tested before opening the picker, but both permissions are
        // requested when it is missing. As with commit, a grant does not reopen the picker, so the
        // button must be tapped again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 0);
        } else {
            // 若无存储设备访问权限,会弹出权限申请框
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    88);
        }
    }

    //选图及图片裁剪完成后返回执行如下方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or crop returns a different result code and is skipped, leaving the
        // current background unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 0:
                    try {
                        // Whichever installed app handles this action performs the crop. If none
                        // does, startActivityForResult throws ActivityNotFoundException and the
                        // catch shows a toast instead.
                        Intent rIntent = new Intent("com.android.camera.action.CROP");

                        if (Build.VERSION.SDK_INT >= 24){//Android N 需要授予读取uri的权限
                            rIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        rIntent.setDataAndType(data.getData(),"image/*");
                        rIntent.putExtra("crop","true");
                        // aspectX and aspectY of 1 ask for a square crop. return-data asks the
                        // cropper to put the bitmap itself into the result extras, which case 200
                        // reads.
                        rIntent.putExtra("aspectX",1);
                        rIntent.putExtra("aspectY",1);
                        rIntent.putExtra("scale",true);
                        rIntent.putExtra("return-data",true);
                        startActivityForResult(rIntent,200);

                    } catch (Exception ex) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                String.valueOf(getResources().getText(R.string.base_select_pic)),
                                Toast.LENGTH_SHORT);
                        toast.show();
                        ex.printStackTrace();
                    }

                    break;

                case 200://裁剪图片返回，得到图片。
                    // The bitmap is read from the "data" extra. It is scaled later, on
                    // messageHandler code 10, so sourceBitmap must be assigned before that message
                    // is sent.
                    sourceBitmap = (Bitmap) data.getExtras().get("data");
                    messageHandler.sendEmptyMessage(10);

                    break;
            }
        }
    }

    /**
     * Scales each axis independently by target size over source size. For a 160x160 crop enlarged
     * to 480x480, both factors are 480/160 = 3.0. Unequal ratios would stretch the image.
     */
    public Bitmap resizeBitmap(Bitmap sourceBitmap, int targetWidth,
                               int targetHeight) {
        //获取原图片的宽高
        int sourceBitmapWidth = sourceBitmap.getWidth();
        int sourceBitmapHeight = sourceBitmap.getHeight();
        // 创建一个Matrix变换类
        Matrix matrix = new Matrix();
        // 按照目标图片大小进行宽高缩放比例的设置
        matrix.postScale((float) targetWidth / sourceBitmapWidth,
                (float) targetHeight / sourceBitmapHeight);
        Bitmap targetBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
                sourceBitmapWidth, sourceBitmapHeight, matrix, true);//方法创建自定义大小的Bitmap对象

        return targetBitmap;
    }

    @SuppressLint("WrongConstant")
    private void showColorPopup() {//选择画笔颜色的弹窗
        // Inflated anew on each call, so every opening gets fresh swatch listeners and a new
        // PopupWindow stored in colorPopup.
        View contentView = getLayoutInflater().inflate(R.layout.popuowindow_item_color,null,true);

        // 设置弹出框内容及宽高
        colorPopup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        colorPopup.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        colorPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 窗口保持不透明
        WindowManager.LayoutParams lp1 = getWindow().getAttributes();
        lp1.alpha = 1.0f;
        getWindow().setAttributes(lp1);

        // 触摸弹出框时取消popuwindow
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The null and showing checks matter because a swatch click may already have
                // dismissed and nulled the popup. Returning false leaves the touch event
                // unconsumed.
                if (colorPopup != null && colorPopup.isShowing()) {
                    colorPopup.dismiss();
                    colorPopup = null;

                    WindowManager.LayoutParams lp2 = getWindow().getAttributes();
                    lp2.alpha = 1.0f;
                    getWindow().setAttributes(lp2);
                }
                return false;
            }
        });

        // 获取布局内各View对象
        final ImageView redImg = (ImageView) contentView.findViewById(R.id.pop_iv_red);
        final ImageView blueImg = (ImageView) contentView.findViewById(R.id.pop_iv_blue);
        final ImageView pinkImg = (ImageView) contentView.findViewById(R.id.pop_iv_pink);
        final ImageView purpleImg = (ImageView) contentView.findViewById(R.id.pop_iv_purple);
        final ImageView greenImg = (ImageView) contentView.findViewById(R.id.pop_iv_green);
        final ImageView orangeImg = (ImageView) contentView.findViewById(R.id.pop_iv_orange);
        final ImageView blackImg = (ImageView) contentView.findViewById(R.id.pop_iv_black);
        final ImageView grayImg = (ImageView) contentView.findViewById(R.id.pop_iv_gray);

        // 设置点击事件
        redImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canvasView.setColor(1);
                colorPopup.dismiss();
                colorPopup = null;
                messageHandler.sendEmptyMessage(1);
            }
        });

        blueImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canvasView.setColor(2);
                colorPopup.dismiss();
                colorPopup = null;
                messageHandler.sendEmptyMessage(2);
            }
        });

        pinkImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canvasView.setColor(3);
                colorPopup.dismiss();
                colorPopup = null;
                messageHandler.sendEmptyMessage(3);
            }
        });

        purpleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canvasView.setColor(4);
                colorPopup.dismiss();
                colorPopup = null;
                messageHandler.sendEmptyMessage(4);
            }
        });

        greenImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canvasView.setColor(5);
                colorPopup.dismiss();
                colorPopup = null;
                messageHandler.sendEmptyMessage(5);
            }
        });

        orangeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canvasView.setColor(6);
                colorPopup.dismiss();
                colorPopup = null;
                messageHandler.sendEmptyMessage(6);
            }
        });

        blackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canvasView.setColor(7);
                colorPopup.dismiss();
                colorPopup = null;
                messageHandler.sendEmptyMessage(7);
            }
        });

        grayImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canvasView.setColor(8);
                colorPopup.dismiss();
                colorPopup = null;
                messageHandler.sendEmptyMessage(8);
            }
        });


    }

    /**
     * As an instance field it exists before onCreate posts code 101. Codes 1 to 8 come from the
     * swatches, 10 from a finished crop and 101 from onCreate; any other code does nothing.
     */
    Handler messageHandler = new Handler(){//更新画笔图标、背景图和夜间模式界面

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    colorButton.setImageDrawable(getResources().getDrawable(R.mipmap.canvas_pen_red));break;
                case 2:
                    colorButton.setImageDrawable(getResources().getDrawable(R.mipmap.canvas_pen_blue));break;
                case 3:
                    colorButton.setImageDrawable(getResources().getDrawable(R.mipmap.canvas_pen_pink));break;
                case 4:
                    colorButton.setImageDrawable(getResources().getDrawable(R.mipmap.canvas_pen_purple));break;
                case 5:
                    colorButton.setImageDrawable(getResources().getDrawable(R.mipmap.canvas_pen_green));break;
                case 6:
                    colorButton.setImageDrawable(getResources().getDrawable(R.mipmap.canvas_pen_orange));break;
                case 7:
                    colorButton.setImageDrawable(getResources().getDrawable(R.mipmap.canvas_pen_black));break;
                case 8:
                    colorButton.setImageDrawable(getResources().getDrawable(R.mipmap.canvas_pen_gray));break;
                case 10:
                    // Enlarges the cropped image three times per side before giving it to the
                    // canvas, so 200x200 becomes 600x600. This relies on case 200 having stored a
                    // bitmap in sourceBitmap.
                    canvasView.setBg(resizeBitmap(sourceBitmap, sourceBitmap.getWidth() * 3, sourceBitmap.getHeight() * 3));break;
                case 101:
                    // When the AppUtil flag is true, the status bar, navigation bar, title bar,
                    // bottom bar and back icon all switch to night colors. Otherwise only the
                    // status bar is recolored.
                    if (AppUtil.getIsnotifynew(getApplicationContext())) {
                        StatusBarUtil.setColor(CanvesActivity.this, getResources().getColor(R.color.night_title_color), 0);//夜间模式
                        setNavBarColor(0xff3c3c3f);
                        StatusBarUtil2.setLightStatusBar(CanvesActivity.this, false);
                        NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(),actionBarLayout,2);
                        backButton.setImageResource(R.mipmap.nav_but_back2_default);
                    } else {
                        StatusBarUtil.setColor(CanvesActivity.this, getResources().getColor(R.color.base_bar_fa), 0);//日间模式
                    }
                    break;
            }
        }
    };

    // 设置导航栏颜色，传入的颜色未被使用，始终使用固定颜色
    public void setNavBarColor(int color) {
        try {
            // API 29 and later use the platform setter. Other levels look up the vendor method
            // below by reflection, and its absence throws into the catch.
            if (Build.VERSION.SDK_INT>=29){
                getWindow().setNavigationBarColor(0xff2c2c2f);
            }else {
                // 通过反射调用厂商定制的导航栏颜色方法
                Method this_getWindow = getWindow().getClass().getMethod("setNavigationBarColorOfNubia", int.class);
                this_getWindow.invoke(getWindow(), 0xff2c2c2f);
            }
        } catch (Exception e) {
            // Any failure, such as NoSuchMethodException when the looked-up method is absent, is
            // printed and swallowed. Theming then continues with the navigation bar left as it
            // was.
            System.out.println("bar：：：:"+e.toString());
        }
    }


    //动态获取权限后执行如下方法
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 88:
                try {
                    // Rechecks the live permission state instead of reading grantResults, so the
                    // settings hint appears if either permission is still missing. A full grant
                    // shows nothing and runs no pending action.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED||ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showToast(getApplicationContext(),"请在设置中手动开启应用外置内存读写权限");
                    }
                } catch (Exception e) {
                    System.out.println("NavActivity+onRequestPermissionsResult:" + e.toString());
                }
                break;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
