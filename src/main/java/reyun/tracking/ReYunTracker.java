/*
 * Collects analytics events, stores them and uploads them, and it also drives server-time and
 * upload-policy requests. Each tracked event goes through track(), which takes one of two paths.
 * In local-sender mode (sdk.isSendByNubia()), it hands the event straight to the analytic sendData
 * call. Otherwise it saves the event to EventDatabase and later uploads it in batches over
 * JsonHttpClient, with BatchSendHandler deleting rows on success. The policy response sets static
 * upload and policy flags on the core object, and storeAndUpload, sendBatchAsync and
 * scheduleBatchTimer read those flags to decide when to send. A separate urgent path reads rows
 * from a content provider and deletes them once the upload succeeds, and a "ds" preferences file
 * tracks per-id send state.
 */
package reyun.tracking;

import android.annotation.SuppressLint;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import app.deviceid.EventDatabase;
import app.deviceid.Logger2;
import app.deviceid.SdkConstants;
import crypto.CryptoUtil;

import cn.nubia.analytic.sdk.NubiaAnalytic;

import com.nubia.reyun.sdk.ReYunCore;
import com.nubia.reyun.sdk.ReYunSDK;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class ReYunTracker implements EventTracker {
    /**
     * The log tag is derived from the SDK class name, so every log line from this tracker carries
     * that short name.
     */
    public static final String TAG = ReYunSDK.class.getSimpleName();

    /**
     * The core object supplies the context, executors, URLs, request parameters, counters and
     * switches that every method here relies on.
     */
    public ReYunCore sdk;
    /**
     * This holds the interval upload timer; scheduleBatchTimer replaces it, and release() cancels
     * it and sets it to null.
     */
    public Timer timer=null;
    public int batchLimit = -1;
    public int intervalLimit = -1;
    public long lastPostTime = 0;
    /**
     * This is a running count of stored events. It is seeded from sdk.getEventCount() on the init
     * executor and written back after each stored event in track().
     */
    public AtomicInteger eventCounter;
    /**
     * This content provider URI is read by queryRemoteEvents and cleared row by row by
     * deleteRemoteIds; when it is empty, both methods do nothing.
     */
    public String reportUri = "content://cn.nubia.trafficpush/reportinfo";
    /**
     * While true, this flag blocks a second urgent upload. It is cleared only when the urgent
     * batch turns out empty or when its handler finishes.
     */
    public boolean sendingUrgent = false;
    /**
     * This records the time of the last urgent attempt, in wall-clock milliseconds, and drives the
     * 60-second gap in sendUrgentEvents.
     */
    public long lastUrgentTime = 0;

    /** Built anew by each scheduleBatchTimer, since a TimerTask can be scheduled only once. */
    public TimerTask batchTimerTask;

    /**
     * Work that needs storage is pushed onto the init executor, so the constructor returns without
     * touching the database or preferences.
     */
    public ReYunTracker(ReYunCore sdk) {
        this.sdk = sdk;
        eventCounter = new AtomicInteger(0);

        sdk.getInitExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The counter is loaded first, and then every per-id entry in the "ds" preferences
                // is wiped, so send state from a previous run does not carry over.
                eventCounter.set(sdk.getEventCount());
                ReYunTracker.this.clearLocalIds();
            }
        });
    }

    /**
     * This handles the fetchtime reply and records the server clock next to the monotonic clock
     * reading taken at the same moment.
     */
    public JsonHttpClient.ResponseHandler timeResponseHandler =
        new JsonHttpClient.ResponseHandler() {
 
            @Override
            public void onSuccess(int statusCode, JSONObject responseBody) {
                Logger2.logVerbose(TAG, "@[^_^]@ mTimeResponseHandler.onSuccess"
                        + "\nresponseBody=[" + responseBody.toString() + "]");

                JSONObject jData = responseBody.optJSONObject("data");
                Long now = System.currentTimeMillis();
                if (jData != null) {
                    Long sysTime = jData.optLong("sysTime");
                    // The server gives sysTime in seconds, so it is scaled to milliseconds; for
                    // example, 1000 becomes 1000000. A missing or zero value keeps the local
                    // clock.
                    now = sysTime != 0 ? sysTime * 1000 : now;
                }
                
                sdk.setServerTime(now);
                // elapsedRealtime is stored alongside the server time because it does not jump
                // when the user changes the wall clock.
                sdk.setLocalSyncTime(SystemClock.elapsedRealtime());
            }
 
            @Override
            public void onFailure(Throwable error, String content) {
                Logger2.logError(TAG, "mTimeResponseHandler.onFailure"
                        + "\nexception=[" + error.getMessage() + "]"
                        + "\nresponseBody=" + content);
            }
        };

    /**
     * This handles the fetchpolicy reply. Only the first entry whose app_key matches this app is
     * applied, because of the break at the end of the match, and the batch timer is rescheduled
     * afterwards.
     */
    public JsonHttpClient.ResponseHandler policyResponseHandler =
        new JsonHttpClient.ResponseHandler() {
 
            @Override
            public void onSuccess(int statusCode, JSONObject responseBody) {
                Logger2.logVerbose(TAG, "@[^_^]@ mPolicyResponseHandler.onSuccess"
                        + "\n[" + responseBody.toString() + "]");

                // 解析返回的数据
                JSONArray jData = responseBody.optJSONArray("data");
                // Any exception while parsing is caught below, including a missing "data" array,
                // so the timer scheduling after the try still runs.
                try {
                    int i;
                    int count;
                    
                    count = jData.length();
                    for (i = 0; i < count; i++) {
                        JSONObject obj = jData.getJSONObject(i);
                        
                        // 找到合适的 APP 策略设置
                        if (obj.optString("app_key").equals(sdk.getAppKey())) {
                            // 保存策略
                            int cache = obj.optInt("cache", 3);
                            
                            // The policy gives the cache in days, and it is stored in seconds; the
                            // default of 3 days becomes 3 * 24 * 3600 = 259200.
                            sdk.setCacheDays(cache * 24 * 3600);
                            // Both flag sets are cleared before being rebuilt, so flags from an
                            // earlier policy do not survive when the new policy leaves them out.
                            ReYunCore.resetUploadFlags();
                            ReYunCore.resetPolicyFlags();
                            
                            if (obj.optBoolean("whitelist", false)) {
                                // 白名单
                                ReYunCore.addUploadFlag(1);
                            }
                            if (obj.optBoolean("sdk_upload", true)) {
                                // sdk_flag
                                ReYunCore.addUploadFlag(2);
                            }
                            if (obj.optBoolean("cc_upload", true)) {
                                // cc_flag
                                ReYunCore.addUploadFlag(4);
                            }
                            if (obj.optBoolean("audit", true)) {
                                // audit_flag
                                ReYunCore.addUploadFlag(8);
                            }
                            // The upload switch is recomputed right after the upload flags change,
                            // because refreshUploadSwitch reads the audit and realtime state from
                            // them.
                            refreshUploadSwitch();

                            {
                                // 黑名单
                                JSONArray ds = obj.optJSONArray("disable_events");

                                // When "disable_events" is absent, the previously disabled list is
                                // left unchanged. Entries without a name are skipped.
                                if (ds != null) {
                                    List<String> list = new ArrayList<String>();

                                    for (int j = 0; j < ds.length(); j++) {
                                        JSONObject o;

                                        o = ds.getJSONObject(j);
                                        String name = o.optString("name");
                                        if (!TextUtils.isEmpty(name)) {
                                            list.add(name);
                                        }
                                    }
                                    sdk.setDisabledEvents(list);
                                }
                            }

                            {
                                // 上报策略
                                JSONArray ps = obj.optJSONArray("policys");

                                if (ps != null) {
                                    // Unknown keys are ignored. "batch" and "interval" also carry
                                    // a parameter, with defaults of 50 and 90000 when it is
                                    // missing.
                                    for (int j = 0, length = ps.length(); j < length; j++) {
                                        JSONObject o;
                                        String k;

                                        o = ps.getJSONObject(j);
                                        k = o.optString("key");
                                        if (k.equals("wifi")) {
                                            // 只在 WiFi 下发送
                                            ReYunCore.addPolicyFlag(1);
                                        } else if (k.equals("realtime")) {
                                            // 实时发送
                                            ReYunCore.addPolicyFlag(2);
                                        } else if (k.equals("batch")) {
                                            // 条数满批量发送
                                            ReYunCore.addPolicyFlag(8);
                                            sdk.setBatchLimit(o.optInt("count", 50));
                                        } else if (k.equals("startup")) {
                                            // 打开app时间发送
                                            ReYunCore.addPolicyFlag(4);
                                        } else if (k.equals("develop")) {
                                            // 调试模式发送
                                            ReYunCore.addPolicyFlag(64);
                                        } else if (k.equals("interval")) {
                                            // 间隔时间到发送
                                            ReYunCore.addPolicyFlag(16);
                                            sdk.setIntervalLimit(o.optInt("time", 90000));
                                        } else if (k.equals("quit")) {
                                            // 应用程序退出时发送
                                            ReYunCore.addPolicyFlag(32);
                                        }
                                    }
                                }
                                // 62 = 实时、启动、批量、间隔、退出
                                if (!ReYunCore.hasPolicyFlag(62)) {
                                    // 默认为实时发送
                                    ReYunCore.addPolicyFlag(2);
                                }
                            }

                            {
                                // DeviceID 优先级
                                String key;

                                // The device-id priority key defaults to "imei", and device info
                                // is re-initialised so that the new key takes effect.
                                key = obj.optString("deviceid", "imei");
                                sdk.setDeviceIdKey(key);
                                ReYunCore.initDeviceInfo(sdk.getContext());
                            }

                            {
                                // 密钥
                                int version;
                                
                                version = obj.optInt("version");
                                // A version of 0, which is also the value when the field is
                                // missing, leaves the stored key untouched. The version and public
                                // key are saved only when loadKey returns a non-empty array whose
                                // first byte is 0.
                                if (version != 0) {
                                    byte[] key;
                                    
                                    key = CryptoUtil.loadKey(version);
                                    if (key != null && key.length > 0 && key[0] == 0) {
                                        CryptoUtil.saveVersion(version);
                                        CryptoUtil.savePublicKey(obj.optString("pub_key"));
                                    }
                                }
                            }
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e){
                    e.printStackTrace();
                }
                // In local-sender mode no HTTP batches are sent, so the interval timer is not
                // needed.
                if (!sdk.isSendByNubia()) {
                    // set batch event timer
                    scheduleBatchTimer();
                }
            }
 
            @Override
            public void onFailure(Throwable error, String content) {
                Logger2.logError(TAG, "mPolicyResponseHandler.onFailure"
                        + "\nexception=[" + error.getMessage() + "]"
                        + "\nresponseBody=" + content);

                // 请求策略失败，仍然启用定时发送
                scheduleBatchTimer();
            };
        };

    /**
     * With a null context this returns 0, so the three-hour check in sendAuditEvents always
     * passes.
     */
    public final long getAuditTime(Context context) {
        if (context == null) {
            return 0;
        }

        SharedPreferences sp = context.getSharedPreferences("ry", Context.MODE_PRIVATE);

        return sp.getLong("audit_time", 0);
    }

    /**
     * Returns 0 when there is no context or no saved time, which makes the 60-second throttle in
     * sendBatchAsync pass immediately.
     */
    public final long getPostBatchTime(Context context) {
        if (context == null) {
            return 0;
        }

        SharedPreferences sp = context.getSharedPreferences("ry", Context.MODE_PRIVATE);

        return sp.getLong("post_batch_time", 0);
    }

    /**
     * Builds a batch from every row the content provider returns. Ids come from the "id" column
     * and payloads from decrypting the "value" blob, and extra is null. It returns null when the
     * provider is missing, the query fails or no rows come back.
     */
    public final EventBatch queryRemoteEvents() {
        if (!TextUtils.isEmpty(reportUri) && sdk.getContext() != null) {
            Cursor cur = null;
            try {
                Uri uri = Uri.parse(reportUri);
                ContentProviderClient cpc;
                PackageManager pm = sdk.getContext().getPackageManager();
                String authority = uri.getAuthority();
    
                // This returns early when no provider owns the authority, rather than letting the
                // acquire call fail.
                if (pm.resolveContentProvider(authority, 0) == null) {
                    Logger2.logVerbose(SdkConstants.sdkSimpleName, "resolveContentProvider return");
                    return null;
                }
                Logger2.logVerbose(SdkConstants.sdkSimpleName, "Build.VERSION.SDK_INT:" + Build.VERSION.SDK_INT);
                cpc = sdk.getContext().getContentResolver().
                        acquireUnstableContentProviderClient(uri);
                Logger2.logVerbose(SdkConstants.sdkSimpleName, "cpc:" + cpc);
                if (cpc != null) {
                    try {
                        cur = cpc.query(uri, null, null, null, null);
                    }catch (Exception e) {
                        Logger2.logVerbose(SdkConstants.sdkSimpleName, "Failed to query for remote ids " + e);
                    }
    
                    // ContentProviderClient.close() exists from API 24, and release() is used on
                    // older versions.
                    if (Build.VERSION.SDK_INT >= 24) {
                        cpc.close();
                    } else {
                        cpc.release();
                    }
                }
            } catch (Exception e) {
                Logger2.logVerbose(SdkConstants.sdkSimpleName, "Failed to get remote ids " + e);
            }

            try {
            if (cur != null && cur.getCount() > 0) {
                JSONArray dataArray = new JSONArray();
                ArrayList<String> idArrayList;
                EventDatabase db = EventDatabase.getInstance(sdk.getContext());
                idArrayList = new ArrayList<String>();
                
                while (cur.moveToNext()) {
                    String id;
                    byte[] data;
                    id = String.valueOf(cur.getInt(cur.getColumnIndex("id")));
                    data = cur.getBlob(cur.getColumnIndex("value"));
                    idArrayList.add(id);
                    dataArray.put(db.decryptRecord(data));
                }
                EventBatch batch = new EventBatch(idArrayList, dataArray, null);
                return batch;
            }
            } finally {
                if (cur != null) {
                    cur.close();
                }
            }
            Logger2.logVerbose(SdkConstants.sdkSimpleName, "cursor is null:");
        }
        return null;
    }

    /**
     * Queues one send task per 500 stored rows, rounding up. For example, 1201 rows gives 2 full
     * chunks plus a remainder of 201, so 3 tasks are queued, and 0 rows queues none.
     */
    public final void sendAllBatches(boolean closingApp, boolean sendChunked) {
        EventDatabase db = EventDatabase.getInstance(sdk.getContext());

        db.open();
        int count = db.count();
        db.close();
        // The row count is read in its own open/close pair, so each queued task reopens the
        // database itself.
        int chunks = count / 500;
        int extra = count % 500;

        if (extra > 0) {
            chunks = chunks + 1;
        }

        for (int i = 0; i < chunks; i++) {
            sendBatchAsync(closingApp, sendChunked);
        }
    }

    /**
     * Posts one batch, but only when it is non-empty, the device is online and networking is
     * enabled. Deletion of the sent rows is left to BatchSendHandler. sendChunked becomes the
     * handler's clearAfter, which makes it chain another full send on success.
     */
    public final void postBatch(final EventBatch lbatch, final boolean closingApp,
    final boolean sendChunked) throws JSONException {
        if (lbatch.ids.size() == 0) {
            Logger2.logInfo(TAG, "data size equals zero, so stop post");
            return;
        }
        if (!Logger2.isOnline(sdk.getContext())) {
            return;
        }

        if (!ReYunCore.getInstance().isNetworkEnabled()) {
            Logger2.logInfo(TAG, "sdk is not use net");
            return;
        }
        Logger2.logInfo(TAG, "postBatchToReYun, count = " + lbatch.ids.size());
        Logger2.logInfo(TAG, "postBatchToReYun, count = " + lbatch.payload);
        JsonHttpClient.ResponseHandler bHandler = new BatchSendHandler(lbatch, closingApp, sdk.getBatchFlag(), sendChunked);

        HashMap<String , String> tracInfo = new HashMap<String, String>();
        tracInfo.put("src", "sdk");
        JsonHttpClient.post(sdk.getContext(), sdk.getUrl("batch"),
                sdk.buildParams(tracInfo, lbatch.payload.toString()), bHandler, 2);
        // Audit events are checked after each post, and sendAuditEvents applies its own three-hour
        // limit.
        sendAuditEvents();
    }

    /**
     * This is synchronized so that two callers cannot both pass the in-flight check and start two
     * urgent uploads.
     */
    public final synchronized void sendUrgentEvents() {
        long curTime = System.currentTimeMillis();
        boolean isMostEffort;

        isMostEffort = sdk.isMostEffort();
        Logger2.logInfo(TAG, "postUgrentToReYun, isMostEffort = " + isMostEffort
        +",mIsSendingUrgent:"+sendingUrgent);
        // An attempt proceeds only in most-effort mode, when no urgent upload is in flight, and
        // when more than 60000 ms have passed since the last attempt; a second call 30 s after the
        // first returns here.
        if (!isMostEffort || sendingUrgent || (curTime - lastUrgentTime) <= 60000) {
            return;
        }
        // The attempt time is stamped before querying, so an empty or failed query still counts
        // toward the 60-second gap.
        lastUrgentTime = curTime;
        sendingUrgent = true;

        EventBatch batch;
        batch = queryRemoteEvents();
        // An empty result releases the in-flight flag right away, because no handler will run to
        // clear it.
        if (batch == null || batch.ids == null || batch.ids.size() == 0) {        // no event send
            Logger2.logInfo(TAG, "postUgrentToReYun, data is empty ");
            sendingUrgent = false;
            return;
        }

        JsonHttpClient.ResponseHandler bHandler = new UrgentSendHandler(batch);

        HashMap<String, String> tracInfo = new HashMap<String, String>();
        tracInfo.put("src", "sdk");
        // The urgent payload goes to the same "batch" endpoint as normal uploads, and only the
        // handler type differs.
        JsonHttpClient.post(sdk.getContext(), sdk.getUrl("batch"),
                sdk.buildParams(tracInfo, batch.payload.toString()),
                bHandler, 0);
    }

    /**
     * Deletes the per-id entries for the batch from the "ds" preferences after a successful
     * upload.
     */
    public final void removeLocalIds(EventBatch batch) {
        SharedPreferences sp = sdk.getContext().getSharedPreferences("ds", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        for (String id : batch.ids) {
            editor.remove(id);
        }
        // commit() writes synchronously, so the entries are gone before the handler continues.
        editor.commit();
    }

    /**
     * The stamp is written before the audit records are read, so the three-hour window restarts
     * even if sending them fails.
     */
    public final void saveAuditTime(Context context) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("ry", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();

            editor.putLong("audit_time", System.currentTimeMillis());
            editor.commit();
        }
    }

    public final void saveBatchTime(Context context) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("ry", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();

            editor.putLong("post_batch_time", System.currentTimeMillis());
            editor.commit();
        }
    }

    /**
     * Cancels any previous timer, then starts a new one only if policy flag 16 (interval sending)
     * is set.
     */
    public final void scheduleBatchTimer() {
        if (timer != null) {
            timer.cancel();
        }
        // 16: 间隔时间到发送
        if (ReYunCore.hasPolicyFlag(16)) {
            timer = new Timer();
            batchTimerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        ReYunTracker.this.trackEvent("batch", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            try {
                // The first run comes after 5 s, then it repeats every getUploadInterval()
                // seconds; for example, 90 gives 90000 ms. The try catches the exception
                // Timer.schedule throws for a period that is not positive.
                timer.schedule(batchTimerTask, 5 * 1000, sdk.getUploadInterval() * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-parses the payload into a JSONArray and hands each object's string to the analytic sender
     * in a single list.
     */
    public final void sendLocalBatch(EventBatch batch) throws JSONException {
        List<String> dataList = new ArrayList<String>();
        JSONArray jArray = new JSONArray(batch.payload.toString());

        for (int i = 0; i < jArray.length(); ++i) {
            dataList.add(jArray.getJSONObject(i).toString());
        }
        NubiaAnalytic.sendData(sdk.getContext(), dataList, false);
    }

    /**
     * Runs on the send executor and reads at most one batch from the database. In chunked mode it
     * posts only a full batch, and only if the last batch post was at least 60 s ago. Unchunked
     * mode posts whatever is stored.
     */
    public final void sendBatchAsync(final boolean closingApp, final boolean sendChunked) {
        Logger2.logInfo(SdkConstants.sdkSimpleName, "sendReyundata");
        sdk.getSendExecutor().execute(new Runnable() {
           @Override
           public void run() {
               try {
                   if (!sdk.isUploadEnabled()) {
                       Logger2.logInfo(SdkConstants.sdkSimpleName, "sendReyundata is upload false");
                       return;
                   }

                   EventDatabase db = EventDatabase.getInstance(sdk.getContext());

                   db.open();

                   int limit;
                   EventBatch lbatch = null;

                   limit = sdk.getBatchCount();
                   // Chunked mode asks for up to getBatchCount() rows, and otherwise -1 is passed
                   // in place of a count.
                   lbatch = db.queryBatch(sendChunked ? limit : -1, false);
                   db.close();
                   if (lbatch == null || lbatch.ids == null || lbatch.ids.size() == 0) {
                       Logger2.logVerbose(TAG, "there is no more data need to send in batch runnable");
                       return;
                   }

                   // The condition reduces to two cases. Unchunked always passes. Chunked needs
                   // size >= batchCount and at least 60000 ms since the last post. For example,
                   // with a batch count of 50, 40 rows are skipped, and 50 rows posted 30 s ago
                   // are skipped too.
                   if ((!sendChunked || lbatch.ids.size() >= sdk.getBatchCount())
                       && (!sendChunked || lbatch.ids.size() < sdk.getBatchCount()
                           || System.currentTimeMillis() - getPostBatchTime(sdk.getContext()) >= 60000)
                   ){
                       if (sdk.isSendByNubia()) {
                           sendLocalBatch(lbatch);
                           // In local mode the rows are deleted right after handing them over,
                           // because no HTTP response will confirm them.
                           deleteFromDb(lbatch);
                           sendAuditEvents();
                           if (closingApp) {
                               sdk.resetBatchCounter();
                           }
                       } else {
                           final boolean finalChunk;
                           // 1: 只在 WiFi 下发送
                           if (ReYunCore.hasPolicyFlag(1) &&
                               !Logger2.isWifiConnected(sdk.getContext()) &&
                               sdk.isWifiOnly()) {
                               return;
                           } else if (!Logger2.hasNetworkAccess(sdk.getContext())) {
                               return;
                           } else {
                               // finalChunk is true only for an unchunked send with a batch count
                               // above 500. postBatch passes it on as clearAfter, and
                               // BatchSendHandler then sends again on success.
                               finalChunk = !sendChunked && limit > 500;
                           }
                           // 8: 条数满批量发送
                           if (ReYunCore.hasPolicyFlag(8)) {
                               // With flag 8 (batch sending), the batch is re-read without a
                               // count, so everything stored goes in one post. The post time is
                               // saved first, which resets the 60-second throttle.
                               db.open();
                               lbatch = db.queryBatch(-1, false);
                               db.close();
                               saveBatchTime(sdk.getContext());
                           }
                           postBatch(lbatch, closingApp, finalChunk);
                       }
                   } else {
                       Logger2.logVerbose(TAG, "data.idList.size()=" + lbatch.ids.size()
                       + "   mSdk.getPostBatchCount()=" + sdk.getBatchCount());
                       return;
                   }
               } catch (Exception e) {
                   e.printStackTrace();
               }
           }
       });
    }

    /**
     * Writes 0 under each id in the "ds" preferences when an upload fails.
     */
    public void markLocalIdsUnsent(EventBatch batch) {
        SharedPreferences sp = sdk.getContext().getSharedPreferences("ds", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        for (String id : batch.ids) {
            editor.putInt(id, 0);
        }
        editor.commit();
    }

    /**
     * Sends one event through the analytic sender, with encryption when it is enabled. It also
     * drains up to 100 stored records, sends their extra strings, and deletes those rows before
     * sending them.
     */
    public final void sendEventNubia(String eventName, JSONObject ev, boolean isRealtime) {
        try {
            List<String> dataList = new ArrayList<String>();

            if (sdk.isEncryptEnabled()) {
                String key;
                byte[] data;

                key = getEncryptKey();
                data = CryptoUtil.encrypt(ev.toString(), key);
                // ISO-8859-1 maps each byte to exactly one char, so the encrypted bytes pass
                // through the String list without loss.
                dataList.add(new String(data, "iso-8859-1"));
            } else {
                dataList.add(ev.toString());
            }

            EventBatch lbatch = null;
            try {
                EventDatabase db = EventDatabase.getInstance(sdk.getContext());
                db.open();
                lbatch = db.queryBatch(100, true);
                if (lbatch != null && lbatch.ids != null && lbatch.ids.size() > 0) {
                    int count = lbatch.ids.size();
                    for (int i = 0; i < count; i++) {
                        // Queued rows are deleted before they are sent, so a sending failure below
                        // does not resend them.
                        db.deleteById(lbatch.ids.get(i));
                    }
                }
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (lbatch != null && lbatch.extra != null && lbatch.extra.size() > 0) {
                dataList.addAll(lbatch.extra);
            }

            int count = dataList.size();
            // Items are sent one list at a time, with a 2 ms pause after each item from the second
            // one on.
            for (int i = 0; i < count; i++) {
                List<String> sendingDataList = new ArrayList<String>();
                sendingDataList.add(dataList.get(i));
                NubiaAnalytic.sendData(sdk.getContext(), sendingDataList, isRealtime);
                if (i > 0) {
                    try {
                        Thread.sleep(2);
                    } catch (Exception e) {
                    }
                }
            }

            // Audit events are not counted in the statistics and do not trigger another audit
            // pass.
            if (!"audit".equals(eventName)) {
                saveEventStat(eventName);
                sendAuditEvents();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the event, raw or encrypted, and records its statistics. It then picks at most one
     * upload trigger in this order: realtime (2), then batch-with-limit (8), then startup (4), the
     * last only when neither quit (32) nor interval (16) is set.
     */
    public final void storeAndUpload(String eventName, JSONObject ev) {
        if (!sdk.isEncryptEnabled()) { 
            try {
                Logger2.saveData(sdk.getContext(), eventName, ev.toString().getBytes("utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            String key;
            byte[] data;

            key = getEncryptKey();
            data = CryptoUtil.encrypt(ev.toString(), key);
            Logger2.saveData(sdk.getContext(), eventName, data);
        }
        saveEventStat(eventName);

        // 1: 只在 WiFi 下发送
        if (ReYunCore.hasPolicyFlag(1) &&
            !Logger2.isWifiConnected(sdk.getContext()) &&
            sdk.isWifiOnly()) {
            Logger2.logInfo(SdkConstants.sdkSimpleName, "trackRun ONLY_WIFI eventName:" + eventName);
            return;
        }
        // 保存事件后 实时发送批量事件数据
        if (ReYunCore.hasPolicyFlag(2)) {
            Logger2.logInfo(SdkConstants.sdkSimpleName, "trackRun UPLOAD_IMMEDIATELY eventName:" + eventName);
            // The install event is stored but does not trigger the realtime batch send.
            if (eventName != "install") {
                trackEvent("batch", null);
            }
        } else if (ReYunCore.hasPolicyFlag(8)) {
            Logger2.logInfo(SdkConstants.sdkSimpleName, "trackRun UPLOAD_BATCH:");
            trackEvent("batchwithlimit", null);
        } else if (!ReYunCore.hasPolicyFlag(32)
            && !ReYunCore.hasPolicyFlag(16)) {
            if (eventName == "startup" && ReYunCore.hasPolicyFlag(4)) {
                Logger2.logInfo(SdkConstants.sdkSimpleName, "trackRun UPLOAD_WHEN_STARTUP eventName:" + eventName);
                trackEvent("batch", null);
            }
        }
    }

    /**
     * Enables upload only if the sdk is enabled and one of audit, realtime or HTTP mode is on, and
     * also either the device is ready or audit is on. For example, HTTP mode with the device not
     * ready and audit off gives false.
     */
    public final void refreshUploadSwitch() {
        boolean isSdkEnabled;
        boolean isRealtimeEnabled;
        boolean isAuditEnabled;
        boolean isDeviceReady;
        boolean isSendByNubia;

        isSdkEnabled = sdk.isSdkEnabled();
        isRealtimeEnabled = sdk.isRealtimeEnabled();
        isAuditEnabled = sdk.isAuditEnabled();
        isDeviceReady = sdk.isDeviceReady();
        isSendByNubia = sdk.isSendByNubia();
        if (!isSdkEnabled) {
            sdk.setUploadEnabled(false);
        } else if (isAuditEnabled || isRealtimeEnabled || !isSendByNubia) {
            if (isDeviceReady || isAuditEnabled) {
                sdk.setUploadEnabled(true);
            } else {
                sdk.setUploadEnabled(false);
            }
        } else {
            sdk.setUploadEnabled(false);
        }
    }

    @Override
    public void track(String eventName, JSONObject ev, boolean isRealtime) {
        Logger2.logInfo(SdkConstants.sdkSimpleName, "track event:" + eventName);

        // Control names such as "fetchpolicy" and "batch" are routed to their actions. Every other
        // name is treated as a real event.
        if (eventName == "fetchpolicy") {
            fetchPolicy();
        } else if (eventName == "fetchtime") {
            fetchTime();
        } else if (eventName == "batch") {
            Logger2.logInfo(SdkConstants.sdkSimpleName, "trackRun UPLOAD_BATCH "
            +"mSdk.getIsSendByNubia():"+sdk.isSendByNubia());
            if (!sdk.isSendByNubia()) {
                // All three batch commands do nothing in local-sender mode, where events never
                // reach the HTTP batch path.
                sendAllBatches(false, false);
            }
        } else if (eventName == "batchwithlimit") {
            if (!sdk.isSendByNubia()) {
                sendAllBatches(false, true);
            }
        } else if (eventName == "batchwhenquit") {
            if (!sdk.isSendByNubia()) {
                sendAllBatches(true, false);
            }
        } else {
            Logger2.logInfo(SdkConstants.sdkSimpleName, "track event:" + eventName
            +",mSdk.getIsSendByNubia():"+sdk.isSendByNubia());
            if (sdk.isSendByNubia()) {
                sendEventNubia(eventName, ev, isRealtime);
            } else {
                storeAndUpload(eventName, ev);
                // Only events stored for HTTP upload are counted, and the new total is pushed back
                // to the core.
                sdk.setEventCount(eventCounter.incrementAndGet());
            }
        }
    }

    @Override
    public void trackEvent(String eventName, JSONObject ev) {
        track(eventName, ev, false);
    }

    @Override
    public void release() {
        if (timer!=null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Records one statistic row for each tracked event, but only when audit policy 8 is on.
     * Session events store sdk.statCount, and other events store the audit window.
     */
    public final void saveEventStat(String eventName) {
        if (!ReYunCore.hasAuditPolicy(8)) {
            return;
        }
        if (!"audit".equals(eventName)) {
            EventDatabase db = EventDatabase.getInstance(sdk.getContext());
            db.open();
            if ("session".equals(eventName)) {
                db.insertStat(eventName, sdk.getStatTimestamp(), sdk.statCount);
            } else {
                db.insertStat(eventName, sdk.getStatTimestamp(), sdk.getAuditWindow());
            }
            db.close();
        }
    }

    public final void sendAuditEvents() {
        try {
            if (!ReYunCore.hasAuditPolicy(8)) {
                return;
            }
            // 每三小时上报一次
            if (System.currentTimeMillis() - getAuditTime(sdk.getContext()) >= 10800000L) {
                saveAuditTime(sdk.getContext());
                EventDatabase db = EventDatabase.getInstance(sdk.getContext());
                db.open();
                long aw = sdk.getAuditWindow();
                List<EventRecord> list = db.queryAuditEvents(aw);
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    EventRecord record = list.get(i);
                    // Each audit record is tracked again as an "audit" event, using its stored
                    // time and content. The rows are then deleted for the same audit window.
                    sdk.trackLocalEvent("audit", "audit", "1", record.time, record.content);
                }
                db.deleteAuditEvents(aw);
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes each row of the batch by id. Errors are logged, so a failure part way through leaves
     * the remaining rows stored.
     */
    public final void deleteFromDb(EventBatch batch) {
        try {
            EventDatabase db = EventDatabase.getInstance(sdk.getContext());
            db.open();
            int count = batch.ids.size();
            for (int i = 0; i < count; i++) {
                db.deleteById(batch.ids.get(i));
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void clearLocalIds() {
        try {
            SharedPreferences sp = sdk.getContext().getSharedPreferences("ds", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();

            editor.clear();
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the given ids from the content provider. It does nothing when the URI, the context
     * or the id list is missing or empty.
     */
    public final void deleteRemoteIds(ArrayList<String> idArray) {
        if (!TextUtils.isEmpty(reportUri) && sdk.getContext() != null
        && idArray != null && idArray.size() > 0) {
            try {
                ContentProviderClient cpc;
                Uri uri = Uri.parse(reportUri);
                PackageManager pm = sdk.getContext().getPackageManager();
                String authority = uri.getAuthority();
        
                if (pm.resolveContentProvider(authority, 0) == null) {
                    Logger2.logVerbose(SdkConstants.sdkSimpleName, "resolveContentProvider return");
                    return;
                }
                Logger2.logVerbose(SdkConstants.sdkSimpleName, "Build.VERSION.SDK_INT:" + Build.VERSION.SDK_INT);
                String[] ids = new String[idArray.size()];
                for (int i = 0; i < idArray.size(); i++) {
                    ids[i] = idArray.get(i);
                }
                cpc = sdk.getContext().getContentResolver().
                        acquireUnstableContentProviderClient(uri);
                Logger2.logVerbose(SdkConstants.sdkSimpleName, "cpc:" + cpc);
                if (cpc != null) {
                    try {
                        // One placeholder is built per id; for example, 3 ids give "id in
                        // (?,?,?)", and the ids are passed as selection arguments.
                        cpc.delete(uri, "id in (" + TextUtils.join(",", Collections.nCopies(ids.length, "?")) + ")", ids);
                    }catch (Exception e) {
                        Logger2.logVerbose(SdkConstants.sdkSimpleName, "Failed to query for remote ids " + e);
                    }

                    if (Build.VERSION.SDK_INT >= 24) {
                        cpc.close();
                    } else {
                        cpc.release();
                    }
                }
            } catch (Exception e) {
                Logger2.logVerbose(SdkConstants.sdkSimpleName, "Failed to get remote ids " + e);
            }
        }
    }

    /**
     * Asks the server for this app's policy, sending app_info as a one-element JSON array holding
     * the app key. The request time is recorded under the policy key after the request is issued.
     */
    public final void fetchPolicy() {
        if (!ReYunCore.getInstance().isNetworkEnabled()) {
            return;
        }
        HashMap<String, String> tracInfo = new HashMap<String, String>();
        try {
            JSONArray array = new JSONArray();
            JSONObject obj = new JSONObject();

            obj.put("app_key", sdk.getAppKey());
            Logger2.logError(TAG, "fetch policy app_key=" + obj.optString("app_key"));
            array.put(obj);
            tracInfo.put("app_info", array.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonHttpClient.post(sdk.getContext(), sdk.getUrl("fetchpolicy"),
                sdk.buildParams(tracInfo, null), policyResponseHandler, 0);
        Logger2.recordTime(sdk.getContext(), sdk.getPolicyKey());
    }
    
    /**
     * Requests server time with default parameters, and timeResponseHandler stores the result.
     */
    public final void fetchTime() {
        if (!ReYunCore.getInstance().isNetworkEnabled()) {
            return;
        }
        JsonHttpClient.post(sdk.getContext(), sdk.getUrl("fetchtime"), sdk.buildParams(null, null), timeResponseHandler, 0);
    }

    /**
     * 获取加密密钥
     */
    public final String getEncryptKey() {
        String key;

        // The key is cached on the core singleton, so every event in a process run is encrypted
        // with the same generated key.
        key = ReYunCore.getInstance().encryptKeyCache;
        if (TextUtils.isEmpty(key)) {
            key = CryptoUtil.generateKey();
            ReYunCore.getInstance().encryptKeyCache = key;
        }
        return key;
    }

    /**
     * Completes an HTTP batch post. Success deletes the rows and either chains another full send
     * or resets the batch counter. Failure marks the ids as unsent.
     */
    public class BatchSendHandler implements JsonHttpClient.ResponseHandler {
 
        public EventBatch batch;
        public boolean resetOnDone;
        public boolean clearAfter;
 
        public BatchSendHandler(EventBatch batch, boolean resetOnDone, int batchFlag, boolean clearAfter) {
            this.batch = batch;
            this.resetOnDone = resetOnDone;
            this.clearAfter = clearAfter;
        }
  
        @Override
        public void onSuccess( int statusCode, JSONObject responseBody) {
            try {
                Logger2.logVerbose(TAG, "@[^_^]@ BatchJsonHttpResponseHandler.onSuccess\nresponseBody="
                        + responseBody.toString());
                // The rows are deleted before any follow-up send, so the next sendAllBatches
                // counts only what is still waiting.
                deleteFromDb(batch);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // clearAfter takes priority. The chained send receives resetOnDone, and the counter is
            // reset there instead.
            if (clearAfter) {
                sendAllBatches(resetOnDone, false);
            } else if (resetOnDone) {
                sdk.resetBatchCounter();
            }
            removeLocalIds(batch);
            // An urgent provider upload is attempted after each successful batch, within that
            // method's own limits.
            sendUrgentEvents();
        }
 
        @Override
        public void onFailure(Throwable error, String content) {
            Logger2.logError(TAG, "BatchJsonHttpResponseHandler.onFailure"
                    + "\nexception=[" + error.getMessage() + "]"
                    + "\n responseBody=" + content);
            markLocalIdsUnsent(batch);
        }
    }

    /**
     * Completes an urgent upload. Both outcomes clear sendingUrgent so the next attempt can run.
     * Success also deletes the rows from the content provider.
     */
    public class UrgentSendHandler implements JsonHttpClient.ResponseHandler {
 
        public EventBatch batch;
 
        public UrgentSendHandler(EventBatch batch) {
            this.batch = batch;
        }
  
        @Override
        public void onSuccess( int statusCode, JSONObject responseBody) {
            try {
                Logger2.logVerbose(TAG, "@[^_^]@ BatchJsonHttpResponseHandler.onSuccess\nresponseBody="
                + responseBody.toString());
                // The in-flight flag is cleared before the remote delete, so a failing delete
                // cannot leave urgent uploads blocked.
                sendingUrgent = false;
                deleteRemoteIds(batch.ids);
            } catch (Exception e) {
                e.printStackTrace();
            }
            removeLocalIds(batch);
        }
 
        @Override
        public void onFailure(Throwable error, String content) {
            Logger2.logError(TAG, "BatchJsonHttpResponseHandler.onFailure"
                    + "\nexception=[" + error.getMessage() + "]"
                    + "\n responseBody=" + content);
            // A failed urgent upload keeps the provider rows, and the next attempt can send them
            // again after the 60-second gap.
            sendingUrgent = false;
            markLocalIdsUnsent(batch);
        }
    }

}
