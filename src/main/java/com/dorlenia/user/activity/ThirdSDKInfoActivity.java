/*
 * Shows a screen listing the third-party SDKs the app includes, with a fixed policy text in which
 * each listed link becomes tappable. initView first writes the text into the shared policyText
 * builder. It then calls addLinkSpans once per link to mark that link's first occurrence with a
 * click span and a colour span. Only after that does it hand the finished builder to the text
 * view. Tapping a marked link routes through ARouter to a web view screen that receives the link
 * as its URL.
 */
package com.dorlenia.user.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.common.base.ui.BaseUIActivity;
import com.dorlenia.user.R;
import com.dorlenia.user.databinding.ActivityThirdSdkInfoBinding;
import resource.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this route path so other modules open it through ARouter rather than by class
 * reference.
 */
@Route(path = "/user/ThirdSDKInfoActivity")
public class ThirdSDKInfoActivity extends BaseUIActivity<ActivityThirdSdkInfoBinding> {


    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // The title text comes from a string resource via ResourceUtils.
        setTitleSubject(ResourceUtils.getString(R.string.about_nubia_sdk));


    }

    @Override
    public void initView() {
        super.initView();
        // Each entry must match a link in the text below character for character, or addLinkSpans
        // finds no match and leaves that link plain.
        List<String> linkList = new ArrayList<>();
        linkList.add("https://open.weixin.qq.com/");
        linkList.add("https://support.weixin.qq.com/cgi-bin/mmsupportacctnodeweb-bin/pages/ONwPihxKd82RAkIJ");
        linkList.add("http://wiki.connect.qq.com/");
        linkList.add("https://wiki.connect.qq.com/qq%e4%ba%92%e8%81%94sdk%e9%9a%90%e7%a7%81%e4%bf%9d%e6%8a%a4%e5%a3%b0%e6%98%8e");
        linkList.add("https://open.weibo.com/");
        linkList.add("https://weibo.com/signup/v5/privacy");
        linkList.add("https://x5.tencent.com/");
        linkList.add("https://x5.tencent.com/tbs/guide/develop.html#5");
        policyText.append("""
                我们的产品/服务中可能会包含第三方SDK或其他类似的应用程序，您在我们的应用程序上使用这类由第三方提供的服务时，代表您同意其由其收集和处理您的信息。目前我们产品/服务中包含的第三方SDK包括下列:
                
                （1） 微信功能/服务：帮助用户登录微信，并使用微信分享功能
                官网链接：https://open.weixin.qq.com/
                隐私政策链接：https://support.weixin.qq.com/cgi-bin/mmsupportacctnodeweb-bin/pages/ONwPihxKd82RAkIJ
                申请调用的权限：查看WLAN连接；读取外置存储卡；读取手机状态和身份；写入外部存储卡；检索正在运行的应用收集个人信息类型：设备信息（IMEI、IMSI、MAC等信息）；Wi-Fi地址
                
                （2） QQ功能/服务：帮助用户登录QQ，并使用QQ分享功能
                官网链接：http://wiki.connect.qq.com/
                隐私政策链接：https://wiki.connect.qq.com/qq%e4%ba%92%e8%81%94sdk%e9%9a%90%e7%a7%81%e4%bf%9d%e6%8a%a4%e5%a3%b0%e6%98%8e
                申请调用的权限：查看WLAN连接；粗略获取位置；获取精确位置；读取外置存储卡；读取手机状态和身份；写入外部存储卡收集个人信息类型：设备信息（IMEI、IMSI、MAC等信息）；Wi-Fi地址；位置信息
                
                （3） 新浪微博功能/服务：帮助用户登录微博，并使用微博分享功能
                官网链接：https://open.weibo.com/
                隐私政策链接：https://weibo.com/signup/v5/privacy
                申请调用的权限：查看WLAN连接；读取外置存储卡；读取手机状态和身份；写入外部存储卡；检索正在运行的应用收集个人信息类型：设备信息（IMEI、IMSI、MAC等信息）；Wi-Fi地址
                
                （4） 腾讯浏览服务功能/服务：腾讯浏览服务，依托X5内核强大的能力，致力于提供优化移动端浏览体验的整套解决方案。
                官网链接：https://x5.tencent.com/
                隐私政策链接：https://x5.tencent.com/tbs/guide/develop.html#5
                申请调用的权限：查看WLAN连接；读取手机状态和身份；检索正在运行的应用收集个人信息类型：设备信息（IMEI、IMSI、MAC等信息）；Wi-Fi地址""");
        // Runs only after the text is appended, because addLinkSpans searches policyText and would
        // find nothing in an empty builder.
        for (String url : linkList) {
            addLinkSpans(url);
        }
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        binding.tvSdk.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvSdk.setText(policyText);
    }


    @Override
    public ActivityThirdSdkInfoBinding createContentBinding() {
        return ActivityThirdSdkInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * Created at construction, so it already exists when initView appends to it and when
     * addLinkSpans searches it.
     */
    public final SpannableStringBuilder policyText = new SpannableStringBuilder();

    /**
     * 设置部分文字点击事件
     *
     * @param bindingItem 要操作的内容
     */
    public final void addLinkSpans(String bindingItem) {
        try {
            int linkTextLength = bindingItem.length();

            // indexOf returns the first match only, so a link whose text also appeared earlier,
            // for example as the start of a longer link, would be marked there instead; in the
            // current text each link's first match is on its own line.
            int strFirstNum = policyText.toString().indexOf(bindingItem);
            int strCut = strFirstNum;
            // A negative index means the link is absent from the text, so nothing is marked.
            if (strCut < 0 || (strCut + linkTextLength > policyText.length())) {
                return;
            }
            // The span captures bindingItem, so each link opens its own URL; the delayed flag is
            // always passed as false.
            ClickableSpan mLClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ARouter.getInstance().build("/reuse/WVJBWebViewActivity")
                            .withBoolean("common_web_delayed", false)
                            .withString("common_web_url", bindingItem)
                            .navigation();
                }
            };
            int textColor = Color.parseColor("#4D80EA");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);


            // Both spans cover the same range, from the found index to that index plus the link
            // length; for example, a 20-character link found at 100 spans 100 to 120.
            policyText.setSpan(mLClickableSpan, strCut, strCut + linkTextLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            policyText.setSpan(colorSpan, strCut, strCut + linkTextLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception e) {

        }
    }

}
