/*
 * Gives typed access to the views of the home_activity_dynamic_detail layout, whose root is a
 * LinearLayout. The layout shows text, location and phone-name labels, a goods card with image,
 * price, score and title, a recycler list, a vote widget and a buy label. Two included sub-layouts
 * get their own nested bindings, built inside bind as soon as each include is found. bind walks
 * the lookups in a fixed order and stops at the first id that is absent. One field,
 * layoutJudgeScrollTop, is the root itself, not a looked-up child.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

import com.dorlenia.common.databinding.CommonItemContentPraiseListBinding;
import com.dorlenia.common.widget.VoteView;

public final class HomeActivityDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout goodsContent;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsScore;

  @NonNull
  public final TextView goodsTitle;

  @NonNull
  public final CommonItemContentPraiseListBinding includePraiseList;

  @NonNull
  public final HomeLayoutDetailTopicBinding includeTopicContent;

  @NonNull
  public final TextView infoLocation;

  @NonNull
  public final TextView infoPhoneName;

  @NonNull
  public final LinearLayout layoutJudgeScrollTop;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout mLayout;

  @NonNull
  public final RecyclerView nineGridRv;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final VoteView voteView;

  /**
   * Private, so instances come only from bind; seventeen references are passed in, each checked
   * for null or derived from a checked view.
   */
  private HomeActivityDynamicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout goodsContent, @NonNull ImageView goodsImg,
      @NonNull TextView goodsPrice, @NonNull TextView goodsScore, @NonNull TextView goodsTitle,
      @NonNull CommonItemContentPraiseListBinding includePraiseList,
      @NonNull HomeLayoutDetailTopicBinding includeTopicContent, @NonNull TextView infoLocation,
      @NonNull TextView infoPhoneName, @NonNull LinearLayout layoutJudgeScrollTop,
      @NonNull View line, @NonNull LinearLayout mLayout, @NonNull RecyclerView nineGridRv,
      @NonNull TextView textContent, @NonNull TextView tvBuy, @NonNull VoteView voteView) {
    this.rootView = rootView;
    this.goodsContent = goodsContent;
    this.goodsImg = goodsImg;
    this.goodsPrice = goodsPrice;
    this.goodsScore = goodsScore;
    this.goodsTitle = goodsTitle;
    this.includePraiseList = includePraiseList;
    this.includeTopicContent = includeTopicContent;
    this.infoLocation = infoLocation;
    this.infoPhoneName = infoPhoneName;
    this.layoutJudgeScrollTop = layoutJudgeScrollTop;
    this.line = line;
    this.mLayout = mLayout;
    this.nineGridRv = nineGridRv;
    this.textContent = textContent;
    this.tvBuy = tvBuy;
    this.voteView = voteView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so only layout parameters come from the parent; with attachToParent
    // true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.home_activity_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order; when more than one view is absent, the message names the first
    // in this sequence.
    missingId: {
      id = R.id.goods_content;
      ConstraintLayout goodsContent = ViewBindings.findChildViewById(rootView, id);
      if (goodsContent == null) {
        break missingId;
      }

      id = R.id.goods_img;
      ImageView goodsImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.goods_score;
      TextView goodsScore = ViewBindings.findChildViewById(rootView, id);
      if (goodsScore == null) {
        break missingId;
      }

      id = R.id.goods_title;
      TextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitle == null) {
        break missingId;
      }

      id = R.id.include_praise_list;
      View includePraiseList = ViewBindings.findChildViewById(rootView, id);
      if (includePraiseList == null) {
        break missingId;
      }
      // The nested bind runs right after its include is found; an exception from it propagates out
      // before the later lookups are tried.
      CommonItemContentPraiseListBinding binding_includePraiseList = CommonItemContentPraiseListBinding.bind(includePraiseList);

      id = R.id.include_topic_content;
      View includeTopicContent = ViewBindings.findChildViewById(rootView, id);
      if (includeTopicContent == null) {
        break missingId;
      }
      HomeLayoutDetailTopicBinding binding_includeTopicContent = HomeLayoutDetailTopicBinding.bind(includeTopicContent);

      id = R.id.info_location;
      TextView infoLocation = ViewBindings.findChildViewById(rootView, id);
      if (infoLocation == null) {
        break missingId;
      }

      id = R.id.info_phone_name;
      TextView infoPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (infoPhoneName == null) {
        break missingId;
      }

      // No lookup is needed because the root itself fills this field; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout layoutJudgeScrollTop = (LinearLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.m_layout;
      LinearLayout mLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLayout == null) {
        break missingId;
      }

      id = R.id.nine_grid_rv;
      RecyclerView nineGridRv = ViewBindings.findChildViewById(rootView, id);
      if (nineGridRv == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.vote_view;
      VoteView voteView = ViewBindings.findChildViewById(rootView, id);
      if (voteView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, because many neighbouring
      // parameters share a type, such as the several TextViews, and a swap would still compile.
      return new HomeActivityDynamicDetailBinding((LinearLayout) rootView, goodsContent, goodsImg,
          goodsPrice, goodsScore, goodsTitle, binding_includePraiseList, binding_includeTopicContent,
          infoLocation, infoPhoneName, layoutJudgeScrollTop, line, mLayout, nineGridRv, textContent,
          tvBuy, voteView);
    }
    // id still holds the first id whose lookup returned null; getResourceName gives its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
