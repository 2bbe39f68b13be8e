/*
 * Binds the recommend flow footer layout, whose ConstraintLayout root holds a bubble view, an
 * included energy layout, a LinearLayout and six text views. inflate expands
 * R.layout.home_layout_recommend_flow_footer and hands its root to bind. bind looks up each child
 * by id in a fixed order and passes the results to the private constructor. The included layout is
 * not stored as a raw view: bind wraps it in a CommonLayoutEnergyBottomBinding, so callers reach
 * it through includeBaseEnergy. Any child that cannot be found stops bind with a
 * NullPointerException naming its id.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;

import com.dorlenia.common.databinding.CommonLayoutEnergyBottomBinding;
import com.dorlenia.common.widget.BubbleView;

public final class HomeLayoutRecommendFlowFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleView bubbleView;

  /**
   * Same object as rootView, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clBottomToolsLayout;

  /**
   * A nested binding built from the view found under include_base_energy, not that view itself.
   */
  @NonNull
  public final CommonLayoutEnergyBottomBinding includeBaseEnergy;

  @NonNull
  public final LinearLayout llRecommendFooterLayout;

  @NonNull
  public final TextView tvToolsCoinsNum;

  @NonNull
  public final TextView tvToolsCollectNum;

  @NonNull
  public final TextView tvToolsInput;

  @NonNull
  public final TextView tvToolsLetterNum;

  @NonNull
  public final TextView tvToolsLoveNum;

  @NonNull
  public final TextView tvToolsShareNum;

  private HomeLayoutRecommendFlowFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleView bubbleView, @NonNull ConstraintLayout clBottomToolsLayout,
      @NonNull CommonLayoutEnergyBottomBinding includeBaseEnergy,
      @NonNull LinearLayout llRecommendFooterLayout, @NonNull TextView tvToolsCoinsNum,
      @NonNull TextView tvToolsCollectNum, @NonNull TextView tvToolsInput,
      @NonNull TextView tvToolsLetterNum, @NonNull TextView tvToolsLoveNum,
      @NonNull TextView tvToolsShareNum) {
    this.rootView = rootView;
    this.bubbleView = bubbleView;
    this.clBottomToolsLayout = clBottomToolsLayout;
    this.includeBaseEnergy = includeBaseEnergy;
    this.llRecommendFooterLayout = llRecommendFooterLayout;
    this.tvToolsCoinsNum = tvToolsCoinsNum;
    this.tvToolsCollectNum = tvToolsCollectNum;
    this.tvToolsInput = tvToolsInput;
    this.tvToolsLetterNum = tvToolsLetterNum;
    this.tvToolsLoveNum = tvToolsLoveNum;
    this.tvToolsShareNum = tvToolsShareNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutRecommendFlowFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater returns the inflated root rather than parent because false is passed, while
   * parent still shapes the layout parameters. A true attachToParent needs a non-null parent for
   * the addView call.
   */
  @NonNull
  public static HomeLayoutRecommendFlowFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_recommend_flow_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutRecommendFlowFooterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The bubble view is checked before the root cast, so a missing bubble view is reported even
      // when the root has the wrong type.
      id = R.id.bubble_view;
      BubbleView bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      ConstraintLayout clBottomToolsLayout = (ConstraintLayout) rootView;

      id = R.id.include_base_energy;
      // Fetched as a plain View and handed to the nested binding's bind just below.
      View includeBaseEnergy = ViewBindings.findChildViewById(rootView, id);
      if (includeBaseEnergy == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind appears ahead of
      // the checks on the later views.
      CommonLayoutEnergyBottomBinding binding_includeBaseEnergy = CommonLayoutEnergyBottomBinding.bind(includeBaseEnergy);

      id = R.id.ll_recommend_footer_layout;
      LinearLayout llRecommendFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendFooterLayout == null) {
        break missingId;
      }

      // Each remaining lookup sets id first, so after a break id still names the view that was
      // absent.
      id = R.id.tv_tools_coins_num;
      TextView tvToolsCoinsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsCoinsNum == null) {
        break missingId;
      }

      id = R.id.tv_tools_collect_num;
      TextView tvToolsCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_tools_input;
      TextView tvToolsInput = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsInput == null) {
        break missingId;
      }

      id = R.id.tv_tools_letter_num;
      TextView tvToolsLetterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsLetterNum == null) {
        break missingId;
      }

      id = R.id.tv_tools_love_num;
      TextView tvToolsLoveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsLoveNum == null) {
        break missingId;
      }

      id = R.id.tv_tools_share_num;
      TextView tvToolsShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsShareNum == null) {
        break missingId;
      }

      return new HomeLayoutRecommendFlowFooterBinding((ConstraintLayout) rootView, bubbleView,
          clBottomToolsLayout, binding_includeBaseEnergy, llRecommendFooterLayout, tvToolsCoinsNum,
          tvToolsCollectNum, tvToolsInput, tvToolsLetterNum, tvToolsLoveNum, tvToolsShareNum);
    }
    // Turns the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
