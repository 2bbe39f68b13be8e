/*
 * Screen for forwarding a post, opened by route with a ForwardInfoEntity that initView injects and
 * that initData and the publish handler both read. initData shows the original's cover, title and
 * name. When the post is itself a forward, initData also prefills the input with "//" plus the
 * previous author tag and text. A TextWatcher mirrors the input into inputText, and the toolbar's
 * publish button sends it through the presenter, either rebuilding the forward chain or as a plain
 * forward. The presenter answers through showForward, which may open a level dialog and then
 * closes the screen.
 */
package cn.talletia.home.content.ui.activity;

import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;

import app.input.filter.MaxLengthFilter;
import app.support.UserMentionParser;

import skin.support.content.res.SkinCompatResources;

import cn.talletia.home.R;
import cn.talletia.home.content.contract.ForwardContracts;
import cn.talletia.home.content.presenter.ForwardPresenter;
import cn.talletia.home.databinding.HomeActivityForwardBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.reuse.share.bean.ForwardInfoEntity;
import com.dorlenia.basebean.resp.RespForward;
import com.dorlenia.common.base.ui.BaseBindingActivity;

import resource.ResourceUtils;

import log.Logger2;

/**
 * 转发页面
 */

@Route(path = "/home/ForwardActivity")
public class ForwardActivity extends BaseBindingActivity<HomeActivityForwardBinding, ForwardContracts.IView, ForwardPresenter> implements ForwardContracts.IView {

    /**
     * Filled from the "key_common_forward_info" extra by the injector; it stays null when the
     * extra or the serialization service is missing.
     */
    @Autowired(name = "key_common_forward_info")
    public ForwardInfoEntity forwardInfo;
    /**
     * Replaced by the full input text on every change and null until the first change; the publish
     * handler turns null into an empty string only in the re-forward branch.
     */
    public String   inputText;//输入框实时内容

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();
        //输入框监听
        binding.contentEt.setFilters(new InputFilter[]{
                new MaxLengthFilter(getCreatedPresenter().getShareSizeMax()).setListener(
                        new MaxLengthFilter.OnLimitListener() {
                            @Override
                            public void onLimitReached() {
                                // The string resource takes the presenter's share size limit as
                                // its format argument, so the toast names the current maximum.
                                ToastUtils.showShort(String.format(ResourceUtils.getString(R.string.supports_up_to_characters),getCreatedPresenter().getShareSizeMax()));
                            }
                        })
        });

        binding.contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger2.d(s.toString());
            }
        });
    }


    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleSubject(ResourceUtils.getString(R.string.common_forward));
        setToolbarRightText(ResourceUtils.getString(R.string.common_publish), ResourceUtils.getColor(R.color.c10_fixed), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(ResourceUtils.getString(R.string.forwarding_please_wait));
                if (forwardInfo.isForward) {
                    //只保留用户自己输入的部分，再拼接上一条转发内容
                    String inputStr = inputText == null ? "" : inputText.split("//")[0];
                    // The tag is escaped for replaceFirst; in a plain text it goes without the escapes.
                    String userStr = UserMentionParser.buildUserTag(forwardInfo.user_uid, forwardInfo.user_name).replace("\\", "");
                    // Example: input "nice//old", tag T and forwardContent "hi" give inputStr
                    // "nice" and send "nice//T:hi"; any "//" the user typed also cuts their own
                    // text at that point.
                    getCreatedPresenter().submitForward(forwardInfo.origin_id, forwardInfo.cid, String.format("%s//%s:%s", inputStr, userStr, forwardInfo.forwardContent));
                } else {
                    // A plain forward sends inputText unchanged, which is null if the input never
                    // changed.
                    getCreatedPresenter().forwardContent(forwardInfo.cid, inputText);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Runs ForwardActivity$$ARouter$$Autowired, which sets forwardInfo; the reads in initData
        // and the publish handler depend on this having run.
        ARouter.getInstance().inject(this);
        // A missing entity leaves nothing to forward, so the screen closes.
        if (forwardInfo == null) {
            finish();
            return;
        }
        // TextView.setTextCursorDrawable exists only from Android 10 (API 29); older versions keep
        // the default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.contentEt.setTextCursorDrawable(SkinCompatResources.getDrawable(activity,R.drawable.common_cursor_color));
        }
    }

    @Override
    public void initData() {
        super.initData();
        //高亮显示用户名
        if (forwardInfo.isForward && !TextUtils.isEmpty(forwardInfo.forwardContent)) {
            String replay = "//%s:%s";//转发留言
            String forwardText = String.format(replay, UserMentionParser.buildUserTag(forwardInfo.user_uid, forwardInfo.user_name).replace("\\", ""), forwardInfo.forwardContent);
            SpannableStringBuilder msg = UserMentionParser.toSpannableText(forwardText, 4);
            binding.contentEt.setText(msg);
            // Lets taps reach any clickable spans in the prefilled text.
            binding.contentEt.setMovementMethod(LinkMovementMethod.getInstance());
        }
        //封面
        if (!TextUtils.isEmpty(forwardInfo.origin_cover)) {
            ImageLoaderHelper.loadImage(forwardInfo.origin_cover, binding.image);
        }
        //标题
        if (!TextUtils.isEmpty(forwardInfo.origin_title)) {
            binding.titleTv.setText(UserMentionParser.toPlainText(forwardInfo.origin_title));
        }
        //原内容名称
        if (!TextUtils.isEmpty(forwardInfo.origin_name)) {
            // Formatting with a single "%s" shows origin_name as it is.
            binding.timeTv.setText(String.format("%s", forwardInfo.origin_name));
        }
    }

    @Override
    public ForwardPresenter getPresenter() {
        return new ForwardPresenter();
    }

    @Override
    public ForwardContracts.IView getMvpView() {
        return this;
    }

    @Override
    public HomeActivityForwardBinding createContentBinding() {
        return HomeActivityForwardBinding.inflate(getLayoutInflater());
    }


    @Override
    public void showForward(RespForward data) {
        // The level dialog opens only when both score and level icon are positive, and it receives
        // the user's level under "/common/userLevel".
        if (data.getScore() > 0 && data.getLevel_icon() > 0) {
            ARouter.getInstance()
                    .build("/reuse/levelDialogActivity")
                    .withInt("/common/userLevel", data.getUser_level())
                    .navigation();
        } else if (data.getScore() > 0) {
        }
        // Closes the screen after every forward result, whether or not the dialog opened.
        finish();
    }
}
