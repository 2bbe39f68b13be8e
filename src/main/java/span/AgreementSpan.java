package span;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import android.text.style.ClickableSpan;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.util.DataSaveUtils;

/**
 * Link in the "agree to the user agreement and privacy policy" line of the login screens: type 1
 * opens the user agreement, type 2 the privacy policy (the address the app settings give, as the
 * privacy dialog of MainActivity uses), in the web screen.
 */
public class AgreementSpan extends ClickableSpan {

    public final Context context;
    public final int type;

    public AgreementSpan(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void onClick(@NonNull View widget) {
        String url;
        if (type == 1) {
            url = "https://www.vendor.example/cn/Privacy-Policy/forum-agreement";
        } else {
            url = DataSaveUtils.getInstance().getStringOrDefault("key_app_policy_agreement", "https://www.vendor.example/cn/Privacy-Policy/forum");
        }
        ARouter.getInstance().build("/reuse/WVJBWebViewActivity")
                .withBoolean("common_web_delayed", false)
                .withString("common_web_url", url)
                .navigation(context);
    }
}
