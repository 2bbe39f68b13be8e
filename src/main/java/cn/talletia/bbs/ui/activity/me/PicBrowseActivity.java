/*
 * Lets the user pick one of three picture modes, stores the choice in shared preferences under
 * "PIC_MODEL", and shows a check mark beside the current mode.
 */
package cn.talletia.bbs.ui.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.utils.SpUtil;

/**
 * Picture mode of thread lists and pages, stored as "PIC_MODEL": "1" smart (pictures on Wi-Fi),
 * "2" always, "3" never.
 */
public class PicBrowseActivity extends BaseActivity {

    /**
     * Order matters here: index i in this array and in CHECK_IDS stands for mode i + 1. So the
     * smart row at index 0 stores "1" and the none row at index 2 stores "3".
     */
    private static final int[] ROW_IDS = {R.id.pic_rl_smart, R.id.pic_rl_big, R.id.pic_rl_none};
    private static final int[] CHECK_IDS = {R.id.pic_iv_smart, R.id.pic_iv_big, R.id.pic_iv_none};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pic_browse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonTitle("图片浏览");
        for (int id : ROW_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        showMode(SpUtil.getString(getApplicationContext(), "PIC_MODEL", "1"));
    }

    /**
     * Shows only the check whose mode number equals the string; a stored value other than "1" to
     * "3" shows no check at all.
     */
    private void showMode(String mode) {
        for (int i = 0; i < CHECK_IDS.length; i++) {
            find(ImageView.class, CHECK_IDS[i]).setVisibility(mode.equals(String.valueOf(i + 1)) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The back arrow of the title bar reaches this same listener, so it is handled before the
        // rows.
        if (v.getId() == R.id.title_iv_back) {
            back();
            return;
        }
        for (int i = 0; i < ROW_IDS.length; i++) {
            if (v.getId() == ROW_IDS[i]) {
                SpUtil.putString(getApplicationContext(), "PIC_MODEL", String.valueOf(i + 1));
                showMode(String.valueOf(i + 1));
            }
        }
    }
}
