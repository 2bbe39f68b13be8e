/*
 * Shared base for feed rows that show a forwarded item. Its row layout holds the forwarder's text,
 * an original-author strip and a stub that each subclass fills with its own content layout through
 * getLayoutResId. bindData binds the forward text, then either a deleted-content notice or the
 * original author and type label, and then hands the item to the subclass's bindContent. Taps lead
 * to navigateToDetail or to jumpToOrigin. jumpToOrigin reads the parent's flow, position and
 * actions fields at tap time rather than the item passed to bindData.
 */
package forward;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import cn.talletia.home.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespOriginUserInfo;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.common.widget.expand.ExpandableTextView;

import app.home.feed.FocusFlowViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import resource.ResourceUtils;
import app.support.UserMentionParser;

import java.util.concurrent.TimeUnit;

/**
 * 描述：关注转发基类
 */
public abstract class FocusForwardHolder extends FocusFlowViewHolder {
    public ExpandableTextView content;
    public Group contentGroup;
    public TextView deleteText;
    public ConstraintLayout originLayout;
    public ImageView originAvatar;
    public TextView originNickname;
    public TextView forwardTypeText;

    /**
     * Item type codes compared in bindData to pick the type label. They match the 9, 10 and 11
     * cases in jumpToOrigin, which uses the literal values instead.
     */
    public int posterType = 9;
    public int videoType = 10;
    public int articleType = 11;

    /**
     * initContentStub runs inside this constructor, before the subclass constructor body.
     * getLayoutResId therefore must not depend on subclass fields. Subclasses can look up their
     * own views only after super returns.
     */
    public FocusForwardHolder(Context context, ViewGroup parent, int viewType) {
        super(context, parent, viewType);
        initContentStub();
    }

    private void initContentStub() {
        contentGroup = (Group) findView(R.id.g_forward_content_group);
        deleteText = (TextView) findView(R.id.tv_forward_delete_text);
        content = (ExpandableTextView) findView(R.id.tv_forward_content);
        originLayout = (ConstraintLayout) findView(R.id.cl_forward_original_layout);
        originAvatar = (ImageView) findView(R.id.iv_forward_original_avatar);
        originNickname = (TextView) findView(R.id.tv_forward_original_nickname);
        forwardTypeText = (TextView) findView(R.id.tv_forward_type);

        // The stub is replaced by the subclass layout once, here. A ViewStub cannot be inflated a
        // second time, so this step must stay in construction and not move into binding.
        ViewStub stub = (ViewStub) findView(R.id.vs_forward_content_layout);
        stub.setLayoutResource(getLayoutResId());
        stub.inflate();
    }

    public abstract int getLayoutResId();

    @Override
    public int getContentLayoutId() {
        return R.layout.home_item_focus_list_base_forward;
    }

    @Override
    public void bindData(RespFocusFlow item) {
        super.bindData(item);
        if (item == null) {
            return;
        }

        // Empty forward text is hidden. Otherwise the text is cleaned, parsed for user mentions
        // and laid out for the screen width minus 32 dp: a 1080 px screen at density 3 gives 984
        // px.
        if (!TextUtils.isEmpty(item.getTitle())) {
            content.setVisibility(View.VISIBLE);
            String text = item.getTitle();
            // When the text starts or ends with a line break, every line break is removed, not
            // only the outer ones: "\nhi\nthere" becomes "hithere". Text with only inner breaks is
            // kept as is.
            if (text.startsWith("\n") || text.endsWith("\n") || text.startsWith("\r\n") || text.endsWith("\r\n")) {
                text = text.replace("\r\n", "").replace("\n", "");
            }
            SpannableStringBuilder spannableText = UserMentionParser.toSpannableText(text, 1);
            int width = DeviceUtils2.getScreenWidth() - DeviceUtils2.dpToPx(32.0F);
            content.updateForRecyclerView(spannableText, width);
            // Expanding the text opens the forward's detail page through navigateToDetail;
            // shrinking does nothing.
            content.setExpandListener(new ExpandableTextView.OnExpandListener() {
                @Override
                public void onExpand(ExpandableTextView view) {
                    expandContent(FocusForwardHolder.this);
                }

                @Override
                public void onShrink(ExpandableTextView view) {

                }
            });
        } else {
            content.setVisibility(View.GONE);
        }

        // Without origin content the method stops here. bindContent is not called, so the subclass
        // views keep what they showed before.
        if (item.getOrigin_content() == null) {
            return;
        }
        // 原内容已删除
        if (TextUtils.equals("1", item.getOrigin_content().getIs_del())) {
            if (UserManager.getInstance().getAppInfo() != null) {
                deleteText.setText(UserManager.getInstance().getAppInfo().getOrigin_content_desc());
                deleteText.setVisibility(View.VISIBLE);
                contentGroup.setVisibility(View.GONE);
                // A tap on the original area opens the forward's own detail, throttled to the
                // first tap per second.
                RxView.clicks(originLayout)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(this::onDeleteClick);
            }
        } else {
            deleteText.setVisibility(View.GONE);
            contentGroup.setVisibility(View.VISIBLE);
            RespOriginUserInfo userInfo = item.getOrigin_userinfo();
            if (userInfo != null) {
                ImageLoaderHelper.loadAvatar(userInfo.getProfile_image(), originAvatar, null, true);
                if (!TextUtils.isEmpty(userInfo.getNickname())) {
                    originNickname.setVisibility(View.VISIBLE);
                    forwardTypeText.setVisibility(View.VISIBLE);
                    originNickname.setText(userInfo.getNickname());
                    // Any item type other than 9, 10 or 11 falls back to the dynamic label.
                    if (item.getItemType() == posterType) {
                        forwardTypeText.setText(ResourceUtils.getString(R.string.who_is_poster));
                    } else if (item.getItemType() == videoType) {
                        forwardTypeText.setText(ResourceUtils.getString(R.string.who_is_video));
                    } else if (item.getItemType() == articleType) {
                        forwardTypeText.setText(ResourceUtils.getString(R.string.who_is_article));
                    } else {
                        forwardTypeText.setText(ResourceUtils.getString(R.string.who_is_dynamic));
                    }
                } else {
                    forwardTypeText.setVisibility(View.GONE);
                    originNickname.setVisibility(View.GONE);
                }
            }
            // A tap on a live original goes through jumpToOrigin, throttled to the first tap per
            // second.
            RxView.clicks(originLayout)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(this::onOriginClick);
        }
        // This is reached for both deleted and live originals, so subclasses bind their views even
        // when the content group is hidden.
        bindContent(item);
    }

    public static void expandContent(FocusForwardHolder holder) {
        holder.navigateToDetail();
    }

    public abstract void bindContent(RespFocusFlow item);

    private void onDeleteClick(Object o) throws Exception {
        navigateToDetail();
    }

    private void onOriginClick(Object o) throws Exception {
        jumpToOrigin();
    }

    /**
     * Routes by the row's item type and passes the origin content id each time. Types 10 and 19
     * first report the click at this position. Type 9 opens the recommend-video page. Types 18, 19
     * and 20 open the dynamic detail flagged as a forward. Any other type does nothing.
     */
    public void jumpToOrigin() {
        if (flow != null && flow.getOrigin_content() != null) {
            switch (flow.getItemType()) {
                case 10:
                    actions.reportClick(position);
                    ARouter.getInstance().build("/home/WorkDetailVideoActivity")
                            .withString("key_content_id", flow.getOrigin_content().getId())
                            .navigation();
                    break;
                case 9:
                    ARouter.getInstance().build("/home/RecommendVideoActivity")
                            .withString("key_content_id", flow.getOrigin_content().getId())
                            .navigation();
                    break;
                case 11:
                    ARouter.getInstance().build("/home/WorkDetailArticleActivity")
                            .withString("key_content_id", flow.getOrigin_content().getId())
                            .navigation();
                    break;
                case 18:
                case 20:
                    ARouter.getInstance().build("/home/DynamicDetailActivity")
                            .withString("key_content_id", flow.getOrigin_content().getId())
                            .withBoolean("key_is_forward", true)
                            .navigation();
                    break;
                case 19:
                    actions.reportClick(position);
                    ARouter.getInstance().build("/home/DynamicDetailActivity")
                            .withString("key_content_id", flow.getOrigin_content().getId())
                            .withBoolean("key_is_forward", true)
                            .navigation();
                    break;
            }
        }
    }
}
