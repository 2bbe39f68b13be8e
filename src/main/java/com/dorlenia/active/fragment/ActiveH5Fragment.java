/*
 * Shows an activity's rules either as plain text or in a WebView, depending on
 * ruleContentFromType. Routing injects the fields before initView chooses the mode. In web mode
 * the fragment builds an ActiveH5Bean holding the content, the type and a theme name, turns it
 * into JSON and passes it to the page through WebViewManager. onDarkModeChanged sends the same
 * bean again with the new theme name.
 */
package com.dorlenia.active.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.active.databinding.ActivityFragmentActiveH5Binding;
import com.dorlenia.basebean.bean.ActiveH5Bean;
import com.dorlenia.common.base.BaseUiFragment;
import com.dorlenia.common.jsbridge.WebViewManager;

import app.support.JsonUtils;

@Route(path = "/active/ActiveH5Fragment")
public class ActiveH5Fragment extends BaseUiFragment<ActivityFragmentActiveH5Binding> {

    @Autowired(name = "rule_content_from_type")
    public int ruleContentFromType;
    @Autowired(name = "rule_content")
    public String ruleContent;
    @Autowired(name = "key_topic_detail_type")
    public String topicDetailType = "";
    @Autowired(name = "active_h5_content")
    public String activeH5Content = "";

    @Override
    public boolean isArouterEnabled() {
        return true;
    }

    @Override
    public ActivityFragmentActiveH5Binding createBinding(LayoutInflater inflater) {
        return ActivityFragmentActiveH5Binding.inflate(inflater);
    }

    @Override
    public void initView(View view) {

        // A value of 3 puts the rule text into tvRule and hides the WebView. Any other value,
        // including the default 0, takes the web path.
        if(ruleContentFromType == 3) {
            binding.webView.setVisibility(View.GONE);
            binding.tvRule.setVisibility(View.VISIBLE);
            binding.tvRule.setText(ruleContent);
        }else {
            binding.webView.setVisibility(View.VISIBLE);
            binding.tvRule.setVisibility(View.GONE);

            //2.初始化WebView
            WebViewManager.getInstance().init(binding.webView);
            //3.加载h5
            WebViewManager.getInstance().loadUrl(binding.webView);
            // A fresh bean is built on each send, so nothing carries over from an earlier send.
            ActiveH5Bean bean = new ActiveH5Bean();
            //加载数据
            bean.setContent(activeH5Content);
            // The bean's source type is fixed at 3 whatever ruleContentFromType holds.
            bean.setSourceType(3);
            bean.setType(topicDetailType);
            // Here the theme name comes from the device. onDarkModeChanged sends "white" when lightMode
            // is true and "black" otherwise.
            bean.setThemestyle(DeviceUtils2.getThemeColorName());
            if (binding != null) {
                //设置背景透明
                binding.webView.setBackgroundColor(0);
                WebViewManager.getInstance().transFerInfoCall(binding.webView, JsonUtils.toJson(bean));
            }
        }
    }

    @Override
    public void onDarkModeChanged(boolean lightMode) {
        // Text mode has no web page to update, so only web mode sends the bean again on a theme
        // change.
        if(ruleContentFromType != 3 && binding != null) {
            ActiveH5Bean bean = new ActiveH5Bean();
            //加载数据
            bean.setContent(activeH5Content);
            bean.setSourceType(3);
            bean.setType(topicDetailType);
            String styleStr = "";
            if(lightMode) {
                styleStr = "white";
            } else {
                styleStr = "black";
            }
            bean.setThemestyle(styleStr);
            if (binding != null) {
                //设置背景透明
                binding.webView.setBackgroundColor(0);
                WebViewManager.getInstance().transFerInfoCall(binding.webView, JsonUtils.toJson(bean));
            }

        }
    }
}
