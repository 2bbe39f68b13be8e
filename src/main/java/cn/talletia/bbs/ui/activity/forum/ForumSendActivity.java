/*
 * Composes and posts a new thread, uploading any chosen pictures and video first. send checks
 * section, title, text and network, sets sending, then posts at once when there are no attachments
 * or asks for upload credentials otherwise. requestOssToken hands those credentials to uploadAll,
 * which starts one upload per picture plus one for the video. Each success records its object key
 * and counts pendingUploads down, and the last one triggers postThread. Every failure path goes
 * through failed, which clears sending so the user can try again, while uploadBatch lets callbacks
 * from an earlier attempt be recognised and dropped.
 */
package cn.talletia.bbs.ui.activity.forum;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.BaseBean;
import cn.talletia.bbs.bean.OssInfoBean;
import cn.talletia.bbs.bean.SectionListBean;
import cn.talletia.bbs.ui.activity.VideoSelectorActivity;
import cn.talletia.bbs.ui.view.multi_image_selector.MultiImageSelectorActivity;
import cn.talletia.bbs.utils.ImageCompressor;
import cn.talletia.bbs.utils.OkHttpUtils;
import cn.talletia.bbs.utils.OssUploader;
import cn.talletia.bbs.utils.baseUtil;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Writes a new thread: section ("fid" extra, else picked from the user's sections), title and
 * text, with @-mentions (ForumMsgChooseActivity), pictures (MultiImageSelectorActivity) and a
 * video (VideoSelectorActivity). Pictures and video go to OSS first; the thread is sent with
 * mod=forum_section, act=post_thread. Sections showing threads are told by FORUM_REFRESH.
 */
public class ForumSendActivity extends BaseActivity {

    /**
     * The three request codes let onActivityResult tell which picker answered.
     */
    private static final int REQUEST_IMAGE = 21;
    private static final int REQUEST_AT = 31;
    private static final int REQUEST_VIDEO = 41;

    private TextView sectionText;
    private EditText subjectEdit;
    private EditText messageEdit;
    private TextView attachText;
    private String fid;
    /**
     * sectionNames and sectionIds are parallel: the same index holds one section's name and id,
     * and the dialog's chosen position indexes both.
     */
    private final List<String> sectionNames = new ArrayList<String>();
    private final List<String> sectionIds = new ArrayList<String>();
    /**
     * Starts empty and is replaced whole by each picture-picker result. It is read for the
     * attachment label, the no-attachment check and the upload count.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>();
    private String videoPath;
    /**
     * Object keys of pictures uploaded in the current batch, in completion order. postThread joins
     * them into "attachment".
     */
    private final List<String> imageKeys = new ArrayList<String>();
    /**
     * Stays empty unless a video upload succeeded, and is sent as the "video" parameter as is.
     */
    private String videoKey = "";
    /**
     * Uploads of the current batch that have not yet succeeded. The success that brings it to zero
     * posts the thread.
     */
    private int pendingUploads;
    /**
     * Incremented by each uploadAll call. Each upload captures the value it started with, so
     * callbacks from a previous attempt can tell they are stale.
     */
    private int uploadBatch;
    /**
     * Set by send and cleared only in failed, so repeated taps on send are ignored while an
     * attempt runs. After a successful post the screen goes back instead.
     */
    private boolean sending;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forum_send;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonTitle("发帖");
        codingInit();
        sectionText = find(TextView.class, R.id.forum_send_tv_section);
        subjectEdit = find(EditText.class, R.id.forum_send_et_subject);
        messageEdit = find(EditText.class, R.id.forum_send_et_message);
        attachText = find(TextView.class, R.id.forum_send_tv_attach);
        sectionText.setOnClickListener(this);
        find(TextView.class, R.id.forum_send_tv_send).setOnClickListener(this);
        findViewById(R.id.forum_send_iv_at).setOnClickListener(this);
        findViewById(R.id.forum_send_iv_pic).setOnClickListener(this);
        findViewById(R.id.forum_send_iv_video).setOnClickListener(this);
        fid = getIntent().getStringExtra("fid");
        // The section chooser is shown only when no "fid" extra was given. In that case the
        // section list is loaded; otherwise fid stays fixed.
        sectionText.setVisibility(fid == null ? View.VISIBLE : View.GONE);
        if (fid == null) {
            loadSections();
        }
    }

    /** The user's sections and every section that holds threads, for the section choice. */
    private void loadSections() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mod", "section_list");
        map.put("act", "list");
        map.put("uid", getUid());
        map.put("token", getToken());
        OkHttpUtils.build().postOkHttp("", map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    SectionListBean bean = new Gson().fromJson(response, SectionListBean.class);
                    if (bean.resultMySection != null) {
                        // The user's own sections are added first, then the sub-sections of every
                        // group, so own sections lead the chooser.
                        for (SectionListBean.MySectionBean section : bean.resultMySection) {
                            addSection(section.name, section.fid, section.sub_section);
                        }
                    }
                    if (bean.resultSection != null) {
                        for (SectionListBean.ListResultSectionBean group : bean.resultSection) {
                            // A group without sub-sections is skipped.
                            if (group.sub == null) {
                                continue;
                            }
                            for (SectionListBean.SectionBean section : group.sub) {
                                addSection(section.name, section.fid, section.sub_section);
                            }
                        }
                    }
                } catch (Exception e) {
                    toast("版块加载失败");
                }
            }
        });
    }

    private void addSection(String name, String id, String subSection) {
        // Only sections with sub_section "0" are offered, and an id already listed is skipped. A
        // section that appears in both lists therefore shows once, at its first position.
        if ("0".equals(subSection) && !sectionIds.contains(id)) {
            sectionNames.add(name);
            sectionIds.add(id);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_back:
                back();
                break;
            case R.id.forum_send_tv_section:
                // Shows whatever has been loaded so far; before the response arrives the list is
                // empty.
                new AlertDialog.Builder(this).setItems(sectionNames.toArray(new String[0]),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which indexes both parallel lists, keeping the stored fid and
                                // the label in step.
                                fid = sectionIds.get(which);
                                sectionText.setText(sectionNames.get(which));
                            }
                        }).show();
                break;
            case R.id.forum_send_iv_at:
                startActivityForResult(new Intent(this, ForumMsgChooseActivity.class), REQUEST_AT);
                break;
            case R.id.forum_send_iv_pic:
                Intent pick = new Intent(this, MultiImageSelectorActivity.class);
                pick.putExtra("show_camera", true);
                // Up to 9 pictures, with the camera offered in the picker.
                pick.putExtra("max_select_count", 9);
                pick.putExtra("select_count_mode", 1);
                startActivityForResult(pick, REQUEST_IMAGE);
                break;
            case R.id.forum_send_iv_video:
                startActivityForResult(new Intent(this, VideoSelectorActivity.class), REQUEST_VIDEO);
                break;
            case R.id.forum_send_tv_send:
                send();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data changes nothing, not even the attachment label.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_AT && resultCode == RESULT_OK) {
            // The chosen mention is appended at the end of the message text, not at the cursor.
            messageEdit.append(data.getStringExtra("user"));
        } else if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            imagePaths = data.getStringArrayListExtra("select_result");
        } else if (requestCode == REQUEST_VIDEO && resultCode == 23) {
            videoPath = data.getStringArrayListExtra("path").get(0);
        }
        // Rebuilt after every result. For example, 3 pictures and a video give "图片 3 张，视频 1 个".
        attachText.setText("图片 " + imagePaths.size() + " 张" + (videoPath == null ? "" : "，视频 1 个"));
    }

    private void send() {
        // Ignores taps while an earlier attempt is still running.
        if (sending) {
            return;
        }
        // Checks run in this order and only the first failing one is shown. A title or text made
        // only of whitespace counts as empty.
        if (fid == null) {
            toast("请选择版块");
        } else if (subjectEdit.getText().toString().trim().isEmpty()) {
            toast("请输入标题");
        } else if (messageEdit.getText().toString().trim().isEmpty()) {
            toast("请输入内容");
        } else if (!baseUtil.isNetworkAvailable(this)) {
            toast(String.valueOf(getResources().getText(R.string.no_internet)));
        } else {
            sending = true;
            codingTo(true);
            // With no attachments, no upload credentials are needed and the thread goes out
            // straight away.
            if (imagePaths.isEmpty() && videoPath == null) {
                postThread();
            } else {
                requestOssToken();
            }
        }
    }

    private void requestOssToken() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("act", "ossToken");
        map.put("token", getToken());
        OkHttpUtils.build().postOkHttp("?mod=upload", map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                failed(String.valueOf(getResources().getText(R.string.no_internet)));
            }

            @Override
            public void onResponse(String response) {
                try {
                    OssInfoBean bean = new Gson().fromJson(response, OssInfoBean.class);
                    // errCode 0 means result carries the upload credentials; otherwise the
                    // server's errMsg is shown through failed.
                    if (bean.errCode == 0) {
                        uploadAll(bean.result);
                    } else {
                        failed(bean.errMsg);
                    }
                } catch (Exception e) {
                    failed("上传失败");
                }
            }
        });
    }

    /** Uploads every picture (compressed) and the video; the thread goes out when all are up. */
    private void uploadAll(OssInfoBean.Result oss) {
        // A new batch number makes any callback still arriving from an earlier attempt return
        // early.
        uploadBatch++;
        // Keys from an earlier attempt are dropped, so "attachment" lists only this batch.
        imageKeys.clear();
        // For example, 3 pictures and a video make 4 pending uploads, and the fourth success posts
        // the thread.
        pendingUploads = imagePaths.size() + (videoPath == null ? 0 : 1);
        for (String path : imagePaths) {
            // Pictures are uploaded from the file that ImageCompressor.compress returns, not from
            // the picked path.
            upload(oss, new File(ImageCompressor.compress(path, getApplicationContext())), false);
        }
        if (videoPath != null) {
            upload(oss, new File(videoPath), true);
        }
    }

    private void upload(OssInfoBean.Result oss, File file, final boolean video) {
        // The object key is "forum/" followed by three baseUtil.getDateStr parts and the file
        // name. The same key is what gets recorded on success and sent with the thread.
        final String key = "forum/" + baseUtil.getDateStr(1) + "/" + baseUtil.getDateStr(2) + "/"
                + baseUtil.getDateStr(3) + file.getName();
        // Captures the batch this upload belongs to, for the checks in both callbacks.
        final int batch = uploadBatch;
        new OssUploader(new OssUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                // A callback from an earlier batch is ignored.
                if (batch != uploadBatch) {
                    return;
                }
                if (video) {
                    videoKey = key;
                } else {
                    imageKeys.add(key);
                }
                // Whichever upload finishes last posts the thread, so completion order does not
                // matter.
                if (--pendingUploads == 0) {
                    postThread();
                }
            }

            @Override
            public void onError(String error) {
                if (batch != uploadBatch) {
                    return;
                }
                // One failed upload ends the attempt through failed. A new send starts a fresh
                // batch.
                failed("上传失败");
            }
        }).upload(getApplicationContext(), oss.AccessKeyId, oss.AccessKeySecret, oss.SecurityToken,
                oss.endpoint, oss.bucket, key, file.getAbsolutePath());
    }

    private void postThread() {
        // Keys are joined with commas and no leading comma: keys a and b give "a,b", and no
        // pictures give "".
        StringBuilder attachment = new StringBuilder();
        for (String key : imageKeys) {
            attachment.append(attachment.length() == 0 ? "" : ",").append(key);
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mod", "forum_section");
        map.put("act", "post_thread");
        map.put("uid", getUid());
        map.put("token", getToken());
        map.put("fid", fid);
        map.put("subject", subjectEdit.getText().toString());
        map.put("message", messageEdit.getText().toString());
        map.put("attachment", attachment.toString());
        map.put("video", videoKey);
        OkHttpUtils.build().postOkHttp("", map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                failed(String.valueOf(getResources().getText(R.string.no_internet)));
            }

            @Override
            public void onResponse(String response) {
                // A response that cannot be parsed leaves result null and is reported as 发帖失败.
                BaseBean result = null;
                try {
                    result = new Gson().fromJson(response, BaseBean.class);
                } catch (Exception e) {
                }
                if (result != null && result.errCode == 0) {
                    // On success sending stays true, because the screen leaves right after.
                    codingTo(false);
                    toast("发帖成功");
                    // Broadcasts FORUM_REFRESH locally so registered screens can reload their
                    // threads.
                    LocalBroadcastManager.getInstance(getApplicationContext())
                            .sendBroadcast(new Intent("android.intent.action.FORUM_REFRESH"));
                    back();
                } else {
                    failed(result == null ? "发帖失败" : result.errMsg);
                }
            }
        });
    }

    private void failed(String message) {
        // Resets the attempt so send can run again.
        sending = false;
        codingTo(false);
        toast(message);
    }
}
