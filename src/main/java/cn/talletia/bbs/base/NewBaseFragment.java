/*
 * Abstract fragment base that ties data loading to visibility hints: setUserVisibleHint records
 * userVisible and calls either onUserVisible, which by default runs the subclass's loadData, or
 * onUserHidden. onAttach keeps the application context and creates a ZTEAuthUtil that receives
 * forwarded activity results. Other helpers act on the host activity: animated navigation,
 * analytics events, progress and footer toggles found by id, POST calls through the shared
 * MainApplication client, stored token and uid reads, and broadcasts that close login screens or
 * request refreshes.
 */
package cn.talletia.bbs.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Call;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.utils.LogUtil;
import cn.talletia.bbs.utils.SpUtil;

import com.baidu.mobstat.StatService;
import com.talletia.account.ZTEAuthUtil;

import java.lang.reflect.Method;

/**
 * Fragment基类
 * <p>
 * 实现了onUserVisible方法，可用作延时加载数据
 */
public abstract class NewBaseFragment extends Fragment implements View.OnClickListener {

    /**
     * This holds the application context, not the activity, so it outlives the host; it stays null
     * until onAttach.
     */
    protected Context context;
    protected boolean userVisible;
    protected abstract void loadData();
    private Toast toast;
    //进度条
    private ProgressBar progressBar;
    //foot
    private TextView noDataFooter, loadingFooter, noDataFooter2, loadingFooter2;
    private ZTEAuthUtil authUtil;

    private Handler handler = new Handler() {

        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showToast("登录失败，请重试！");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Using the application context keeps the fragment from holding the activity, and
        // ZTEAuthUtil gets the same context.
        this.context = activity.getApplicationContext();
        authUtil = new ZTEAuthUtil(MainApplication.getAppKey(), context);
    }

    /**
     * contains view只代表着视图的存在，并不代表用户能看到这个视图。
     * (例当ViewPager包含五个Fragment的时候，由于预加载机制的存在onCreateView()会执行5次，而对于用户，只能看到一个界面)
     * <p>
     * 为了保证用户可见的时候再加载数据，所以设置加载数据的时机为这个方法返回true的时候
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super has stored it, so userVisible always matches
        // getUserVisibleHint. This can run before the fragment's views exist, so loadData must not
        // assume them.
        if (getUserVisibleHint()) {
            userVisible = true;
            onUserVisible();
        } else {
            userVisible = false;
            onUserHidden();
        }

    }

    /**
     * 若希望在view还没初始化的时候就知道用户可见情况请重写这个方法
     */
    protected void onUserVisible() {
        loadData();
    }

    /**
     * 用户不可见时调用
     */
    protected void onUserHidden() {
    }

    protected void startActivityWithAnimation(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        this.startActivity(intent);
        // getActivity must be non-null, so these navigation helpers work only while the fragment
        // is attached.
        getActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    protected void startIntentWithAnimation(Intent intent) {
        this.startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }


    /**
     * 百度自定义事件统计
     *
     * @param id    事件id
     * @param title 自定义属性值
     */
    protected void recordEvent(String id, String title) {
        StatService.onEvent(getActivity(), id, title);

    }

    protected void initProgressBar() {
        // The bar is found in the host activity's layout, not the fragment's view, so the activity
        // must contain R.id.load_pb, and this has to run before setProgressVisible.
        progressBar = (ProgressBar) getActivity().findViewById(R.id.load_pb);
    }

    protected void setProgressVisible(boolean bl) {
        if (bl) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden bar also gives up its layout space.
            progressBar.setVisibility(View.GONE);
        }
    }

    public void initFooter() {
        // Both footers are looked up in the activity. toLoading and toNodata need this call first,
        // and they always switch the pair so that one is visible and the other gone.
        noDataFooter = (TextView) getActivity().findViewById(R.id.quick_tv_footNodata);
        loadingFooter = (TextView) getActivity().findViewById(R.id.quick_tv_footLoading);
    }

    public void toLoading() {
        loadingFooter.setVisibility(View.VISIBLE);
        noDataFooter.setVisibility(View.GONE);
    }

    public void toNodata() {
        loadingFooter.setVisibility(View.GONE);
        noDataFooter.setVisibility(View.VISIBLE);

    }

    public void initFooter2() {

    }

    public void toLoading2() {
        loadingFooter2.setVisibility(View.VISIBLE);
        noDataFooter2.setVisibility(View.GONE);
    }

    public void toNodata2() {
        loadingFooter2.setVisibility(View.GONE);
        noDataFooter2.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a POST to the fixed forum endpoint and returns the Call without running it; the
     * caller decides whether to execute or enqueue it.
     */
    protected Call request(RequestBody requestBody) {
        Request httpRequest = new Request.Builder()
                .url("http://forum.example/webapp.php")
                .post(requestBody)
                .build();

        return MainApplication.getHttpClient().newCall(httpRequest);
    }

    protected String getToken() {
        String token = "";
        // Any exception from the lookup, such as one raised while the fragment is detached, leaves
        // the empty-string default in place.
        try {
            token = SpUtil.getString(getActivity(), "zte_token", "");
        } catch (Exception e) {
        }
        return token;
    }

    protected String getUid() {
        String uid = "";
        try {
            uid = SpUtil.getString(getActivity(), "zte_uid", "");
        } catch (Exception e) {
        }
        return uid;
    }

    protected void showToast(String content) {
        try {
            toast = Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
        }
    }

    public void closeLogin() {

        Intent intent = new Intent();

        // This matches the receiver in BaseLoginActivity, so open login screens finish; then the
        // host activity finishes as well.
        intent.setAction("exitLogin");

        getActivity().sendBroadcast(intent);


        super.getActivity().finish();
    }

    public void closeLoginFirst() {

        Intent intent = new Intent();

        // Works the same as closeLogin but broadcasts the "exitLoginFirst" action.
        intent.setAction("exitLoginFirst");

        getActivity().sendBroadcast(intent);


        super.getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // 登录授权回调注册
            authUtil.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {

        }
    }

    public void refreshLogin() {

        // Only logs and broadcasts "refreshLogin"; unlike closeLogin, nothing is finished.
        LogUtil.log("refreshLogin");

        Intent intent = new Intent();

        intent.setAction("refreshLogin");

        getActivity().sendBroadcast(intent);

    }

    public void toH5Refresh() {

        Intent intent = new Intent();

        intent.setAction("refresh");

        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onClick(View v) {

    }

    public void setNaviColor(int color) {

        try {

            // This tries only the vendor setter by reflection, with no API-level branch; when the
            // method is missing, nothing happens.
            Class barClass = getActivity().getWindow().getClass();

            Method method = barClass.getMethod("setNavigationBarColorOfNubia", Integer.TYPE);

            method.invoke(getActivity().getWindow(), color);

        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the reference lets the last toast be collected along with this fragment.
        toast = null;
    }
}
