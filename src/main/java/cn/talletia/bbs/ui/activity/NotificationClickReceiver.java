/*
 * Responds to any broadcast it receives by logging the intent and opening NavActivity, adding
 * FLAG_ACTIVITY_NEW_TASK because the receiver's context is not an activity.
 */
package cn.talletia.bbs.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("userClick:我被点击啦！！！ " + intent.getData() + "   :" + intent.toString());
        Intent intent1 = new Intent(context, NavActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent1);

    }


}
