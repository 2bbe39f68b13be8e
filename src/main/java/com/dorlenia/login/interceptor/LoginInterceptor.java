/*
 * Gates ARouter navigation on the stored "is_login" flag. For each route request, process reads
 * the flag and either stops navigation with onInterrupt or passes the Postcard on with onContinue.
 * Value 0 blocks the union of two path lists, value 2 blocks only the second list, and any other
 * value lets every path through.
 */
package com.dorlenia.login.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.norberex.basecore.util.DataSaveUtils;

@Interceptor(name = "login", priority = 1)
public class LoginInterceptor implements IInterceptor {
    public Context context;
    public String[] paths = {"", "", ""};

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        // A missing flag reads as 0, so a fresh install is treated as not logged in.
        switch (DataSaveUtils.getInstance().getIntOrDefault("is_login", 0)) {
            case 0:
                //未登录时更改拦截页面
                switch (path) {
                    case "/edit/EditSelectorActivity":
                    case "/user/MyOtherAccountActivity":
                    case "/user/OldPhoneActivity":
                    case "/edit/EditDynamicActivity":
                    case "/edit/PublishCommentsActivity":
                        callback.onInterrupt(null);
                        return;
                    // There is no break here, so an unlisted path falls into the case 2 list.
                    // Under flag 0, "/active/MyJoinActivity" is still interrupted there, while
                    // "/user/OldPhoneActivity" is blocked only under flag 0.
                    default:
                }
                //不中断，继续执行下面的检查

            case 2:
                //先登录，后访问
                switch (path) {
                    case "/active/MyJoinActivity":
                    case "/edit/EditSelectorActivity":
                    case "/active/CircleInfoFormActivity":
                    case "/edit/EditDynamicActivity":
                    case "/edit/PublishCommentsActivity":
                        callback.onInterrupt(null);
                        break;
                    default:
                        // Any path outside the second list continues, for flag 2 and for flag 0
                        // after the fall-through.
                        callback.onContinue(postcard);
                }
                break;

            default:
                //正常访问，放行
                callback.onContinue(postcard);
                break;
        }
    }
}
