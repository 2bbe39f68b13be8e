/*
 * Shared base for the app's fragments. On attach it keeps the application context and builds the
 * login helper, which later receives activity results. Visibility hint changes drive onVisible and
 * onInvisible, so subclasses reload through loadData each time the fragment becomes visible. The
 * no-data and progress helpers look views up in the host activity, so each init method must run
 * before its matching setter. Other helpers build POST calls to one fixed forum endpoint on the
 * app-wide HTTP client, read the stored token and uid, and show toasts.
 */
package cn.talletia.bbs.base;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Call;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.SpUtil;

import com.baidu.mobstat.StatService;
import com.talletia.account.ZTEAuthUtil;

import java.lang.reflect.Method;

/**
 * Fragment的基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Application context, not the activity itself; null until onAttach has run.
     */
    protected Context context;
    private Toast toast;
    /** 当前Fragment是否可见 */
    protected boolean userVisible;
    /**
     * Set by initNoData; setNoDataVisible throws NullPointerException if called first.
     */
    private RelativeLayout noDataLayout;
    private TextView noDataText;
    /**
     * Set by initLoadProgress; null until then.
     */
    private ProgressBar loadProgress;
    /**
     * 登录工具
     */
    private ZTEAuthUtil authUtil;
    /**
     * Set by initLoadProgress2; null until then.
     */
    private ProgressBar loadProgress2;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity.getApplicationContext();
        // A new helper is built on each attach, so it exists before onActivityResult forwards to
        // it.
        authUtil = new ZTEAuthUtil(MainApplication.getAppKey(), context);
    }

    protected void navigateTo(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
        // The transition is set right after startActivity so it applies to this launch.
        getActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    protected void navigateTo(Intent intent) {
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back the hint just stored, so userVisible mirrors it. Each true call reloads data
        // again.
        if (getUserVisibleHint()) {
            userVisible = true;
            onVisible();
        } else {
            userVisible = false;
            onInvisible();
        }
    }

    /**
     * Fragment变为可见时加载数据
     */
    protected void onVisible() {
        // Default reloads on every visible switch; subclasses override to change that.
        loadData();
    }

    protected void onInvisible() {

    }

    protected abstract void loadData();

    protected void trackEvent(String id, String clickName) {
        StatService.onEvent(getActivity(), id, clickName);
    }

    protected void initNoData() {
        noDataLayout = (RelativeLayout) getActivity().findViewById(R.id.common_rl_nodata);
        noDataText = (TextView) getActivity().findViewById(R.id.common_tv_nodata);
        TextView reload = (TextView) getActivity().findViewById(R.id.common_reload);
        // The night mode colours apply only when this flag is true.
        if (AppUtil.getIsnotifynew(getActivity())) {
            NightModeUtils.setText1Color(getActivity(), noDataText, 2);
            NightModeUtils.setBackGroundColor(getActivity(), noDataLayout, 2);
        }
        // Reload clicks go to onClick, which is empty here; subclasses override it to retry.
        reload.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

    }

    protected void setNoDataVisible(boolean visible) {
        if (visible) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    protected void initLoadProgress() {
        loadProgress = (ProgressBar) getActivity().findViewById(R.id.load_pb);
    }

    protected void setLoadProgressVisible(boolean visible) {
        if (visible) {
            loadProgress.setVisibility(View.VISIBLE);
        } else {
            loadProgress.setVisibility(View.GONE);
        }
    }

    protected void initLoadProgress2() {
        loadProgress2 = (ProgressBar) getActivity().findViewById(R.id.load_pb2);
    }

    protected void setLoadProgress2Visible(boolean visible) {
        if (visible) {
            loadProgress2.setVisibility(View.VISIBLE);
        } else {
            loadProgress2.setVisibility(View.GONE);
        }
    }

    protected Call sendRequest(RequestBody body) {
        // The Call is returned unexecuted; the caller must enqueue or execute it.
        Request request = new Request.Builder().url("https://forum.example/webapp.php").post(body).build();
        Call call = MainApplication.getHttpClient().newCall(request);
        return call;
    }

    protected String getToken() {
        String token = "";
        try {
            // Any exception, for example with no attached activity, leaves the empty default.
            token = SpUtil.getString(getActivity(), "zte_token", "");
        } catch (Exception e) {
        }
        return token;
    }

    protected String getUid() {
        String uid = "";
        try {
            // Same fallback as getToken: an empty string when nothing is stored or the read fails.
            uid = SpUtil.getString(getActivity(), "zte_uid", "");
        } catch (Exception e) {
        }
        return uid;
    }

    protected void showToast(String content) {
        try {
            // The last toast is kept in a field until onDestroy clears it.
            toast = Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Forwards results to the login tool. If processing throws, the user is told that
            // login failed.
            authUtil.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            showToast("登录失败");
        }
    }

    public void setNaviColor(int color) {
        try {
            // Vendor-specific navigation bar API, looked up reflectively
            Method method = getActivity().getWindow().getClass().getMethod("setNavigationBarColorOfNubia", int.class);
            method.invoke(getActivity().getWindow(), color);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the toast reference so it does not outlive the fragment.
        toast = null;
    }

}
