/*
 * Receives callbacks from the Nubia NeoPush SDK and, apart from notification clicks, only logs
 * what arrives. Each override first passes the call to the SDK's own handler, then logs
 * registration results, the outcome of alias, topic and unregister commands, pass-through message
 * contents and topic lists. A notification click is the only callback that acts: it parses the
 * message content as JSON into RespPushData and asks the login service, looked up through ARouter,
 * to open the linked page.
 */
package com.dorlenia.common.push;

import android.text.TextUtils;

import cn.nubia.neopush.sdk.NeoPushCommandMessage;
import cn.nubia.neopush.sdk.NeoPushMessage;
import cn.nubia.neopush.sdk.PushMessageReceiver;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.dorlenia.basebean.resp.RespPushData;
import com.dorlenia.common.service.ILoginService;

import java.util.List;

import log.Logger2;

public class MyPushMessageReceiver extends PushMessageReceiver {

    private final String TAG = "NubiaPush";

    @Override
    public void onReceiveRegisterResult(NeoPushCommandMessage commandMessage) {
        super.onReceiveRegisterResult(commandMessage);
        Logger2.logObject(TAG, commandMessage);
        // isResult() is the success flag; on failure only the reason is logged, while on success
        // the whole message is logged at verbose level.
        if (commandMessage.isResult()) {
            Logger2.info(TAG, "register success");
            Logger2.verbose(TAG, "register message == " + commandMessage);
        } else {
            Logger2.info(TAG, "register fail ==== " + commandMessage.getReason());
        }
    }

    @Override
    public void onCommandResult(NeoPushCommandMessage commandMessage) {
        super.onCommandResult(commandMessage);
        Logger2.verbose(TAG, "message ====" + commandMessage.toString());
        // Each known command string is checked in turn; a command that matches none of them gets
        // only the verbose log above.
        if ("set_alias".equals(commandMessage.getCommand())) {
            if (commandMessage.isResult()) {
                Logger2.info(TAG, "set alias success");
            } else {
                Logger2.info(TAG, "set alias fail" + " Reason is " + commandMessage.getReason());
            }
        }
        if ("set_topic".equals(commandMessage.getCommand())) {
            if (commandMessage.isResult()) {
                Logger2.info(TAG, "set topic success");
            } else {
                Logger2.info(TAG, "set topic fail" + " Reason is " + commandMessage.getReason());
            }
        }
        if ("unregister_app".equals(commandMessage.getCommand())) {
            if (commandMessage.isResult()) {
                Logger2.info(TAG, "unregister app success");
            } else {
                Logger2.info(TAG, "unregister app fail" + " Reason is " + commandMessage.getReason());
            }
        }
        if ("unset_topic".equals(commandMessage.getCommand())) {
            if (commandMessage.isResult()) {
                Logger2.info(TAG, "unset topic success");
            } else {
                Logger2.info(TAG, "unset topic  fail" + " Reason is " + commandMessage.getReason());
            }
        }
    }

    @Override
    public void onNotificationMessageClick(NeoPushMessage neoPushMessage) {
        super.onNotificationMessageClick(neoPushMessage);
        try {
            // Empty or null content skips parsing and navigation, but the click is still logged
            // below.
            if (!TextUtils.isEmpty(neoPushMessage.getContent())) {
                RespPushData pushData = GsonUtils.fromJson(neoPushMessage.getContent(), RespPushData.class);
                // The service is obtained by its route path each time, not cached; the cast
                // assumes that route is bound to an ILoginService implementation.
                ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation(getContext());
                // The link type and link from the payload are forwarded with an empty string as
                // the third argument.
                loginService.goDetailNavigation(getContext(), pushData.getLink_type(), "", pushData.getLink());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger2.info(TAG, "I click message ,the content is" + neoPushMessage.getContent());
        Logger2.info(TAG, "I click message ,the message is" + neoPushMessage.toString());
    }

    @Override
    public void onReceivePassThroughMessage(List<NeoPushMessage> neoPushMessageList) {
        super.onReceivePassThroughMessage(neoPushMessageList);
        // An empty list logs nothing at all.
        if (neoPushMessageList.size() > 0) {
            Logger2.info(TAG, "I receive " + neoPushMessageList.size() + " message");
            // Messages are logged with zero-based numbers, so a list of three appears as NO.0,
            // NO.1 and NO.2.
            for (int i = 0; i < neoPushMessageList.size(); i++) {
                Logger2.info(TAG, "the NO." + i + " is" + neoPushMessageList.get(i).getContent());
                Logger2.verbose(TAG, "the NO." + i + " is" + neoPushMessageList.get(i).toString());
            }
        }
    }

    @Override
    public void onReceiveTopicsResult(List<String> topicList) {
        super.onReceiveTopicsResult(topicList);
        // Same pattern as the pass-through handler: an empty topic list logs nothing, otherwise
        // the count and then each topic by zero-based index.
        if (topicList.size() > 0) {
            Logger2.info(TAG, "I have set " + topicList.size() + " topics");

            for (int i = 0; i < topicList.size(); i++) {
                Logger2.info(TAG, "the NO." + i + " is" + topicList.get(i));
            }
        }
    }
}
