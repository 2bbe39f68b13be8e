/*
 * Base for platform Fragment subclasses. onCreateView inflates getLayoutId without attaching it to
 * the container, and helpers cover toasts, animated navigation, the saved user id and two progress
 * bars. The progress bars are looked up in the host activity's layout, not in this fragment's
 * view. initLoadPb or initLoadPb2 must therefore run after the activity's content is set, and
 * before the matching visibility setter.
 */
package cn.talletia.bbs.base;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.talletia.bbs.R;
import cn.talletia.bbs.utils.SpUtil;

public abstract class BaseFragment2 extends Fragment {

    private ProgressBar loadPb;
    private ProgressBar loadPb2;

    private Toast toast;
    private Dialog dialog = null;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    toast("登录失败，请重试！");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    protected abstract int getLayoutId();

    //绑定布局
    @Override
    public View onCreateView(LayoutInflater inflader, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflader.inflate(getLayoutId(), container, false);
        return view;
    }

    //从哪里跳转到哪里
    protected void goNextIntent(Intent intent) {
        startActivity(intent);
        // getActivity() returns null once the fragment is detached, so this call throws if it is
        // made after detach.
        getActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    //吐丝总结
    protected void toast(String message) {
        // Uses the host activity as the context; exceptions, including a detached fragment's null
        // context, are swallowed.
        try {
            toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
        }
    }

    //获取登录用户的ID
    protected String getUserId() {
        // Reads the zte_uid key the activities write at login; empty when no one is logged in.
        String id = SpUtil.get(getActivity(), "zte_uid", "");
        return id;
    }


    protected void initLoadPb() {
        // Searches the activity's whole view tree, so the id may sit outside this fragment's
        // layout.
        loadPb = (ProgressBar) getActivity().findViewById(R.id.load_pb);
    }

    protected void setLoadPbVisible(boolean show) {
        if (show) {
            loadPb.setVisibility(View.VISIBLE);
        } else {
            loadPb.setVisibility(View.GONE);
        }
    }

    protected void initLoadPb2() {
        loadPb2 = (ProgressBar) getActivity().findViewById(R.id.load_pb2);
    }

    protected void setLoadPb2Visible(boolean show) {
        if (show) {
            loadPb2.setVisibility(View.VISIBLE);
        } else {
            loadPb2.setVisibility(View.GONE);
        }
    }

    /**
     * Only the toast reference is cleared; the Handler and the progress bar fields stay as they
     * are.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        toast = null;
    }


}
