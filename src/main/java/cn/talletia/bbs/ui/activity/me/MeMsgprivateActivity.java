/*
 * Reuses CommonWebActivity to show the forum's private-message page, adding a "写私信" title action
 * that opens MeMsgChooseActivity to pick a contact.
 */
package cn.talletia.bbs.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.ui.activity.common.CommonWebActivity;

/**
 * Private messages: the forum's message page (forum.php?mod=app_pm); "写私信" picks a contact
 * for a new message (MeMsgChooseActivity).
 */
public class MeMsgprivateActivity extends CommonWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are put on the intent before super.onCreate runs, so they are already in
        // place for anything the parent reads during its onCreate.
        getIntent().putExtra("link", "forum.php?mod=app_pm");
        getIntent().putExtra("toptitle", "私信");
        super.onCreate(savedInstanceState);
        TextView writeText = getTitleRight();
        writeText.setText("写私信");
        writeText.setVisibility(View.VISIBLE);
        writeText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_tv_right) {
            openIntentWithAnim(new Intent(this, MeMsgChooseActivity.class));
        } else {
            // Every other click goes to CommonWebActivity's own handling.
            super.onClick(v);
        }
    }
}
