/*
 * Binds the fixed variant of the recommend flow footer, a layout whose root is a LinearLayout
 * holding five text views. inflate expands R.layout.home_layout_recommend_flow_footer_fixed and
 * passes the root to bind, which finds each text view by id and builds the binding. Unlike the
 * full footer binding, it has no bubble view and no included energy layout. If any text view is
 * missing, bind throws a NullPointerException naming the first absent id.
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

import cn.talletia.home.R;

public final class HomeLayoutRecommendFlowFooterFixedBinding implements ViewBinding {
  /**
   * The layout's top LinearLayout. llRecommendFooterLayout refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRecommendFooterLayout;

  @NonNull
  public final TextView tvToolsCoinsNum;

  @NonNull
  public final TextView tvToolsInput;

  @NonNull
  public final TextView tvToolsLetterNum;

  @NonNull
  public final TextView tvToolsLoveNum;

  @NonNull
  public final TextView tvToolsShareNum;

  private HomeLayoutRecommendFlowFooterFixedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRecommendFooterLayout, @NonNull TextView tvToolsCoinsNum,
      @NonNull TextView tvToolsInput, @NonNull TextView tvToolsLetterNum,
      @NonNull TextView tvToolsLoveNum, @NonNull TextView tvToolsShareNum) {
    this.rootView = rootView;
    this.llRecommendFooterLayout = llRecommendFooterLayout;
    this.tvToolsCoinsNum = tvToolsCoinsNum;
    this.tvToolsInput = tvToolsInput;
    this.tvToolsLetterNum = tvToolsLetterNum;
    this.tvToolsLoveNum = tvToolsLoveNum;
    this.tvToolsShareNum = tvToolsShareNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutRecommendFlowFooterFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutRecommendFlowFooterFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_recommend_flow_footer_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutRecommendFlowFooterFixedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // This cast comes first, so a root that is not a LinearLayout fails with ClassCastException
      // before any lookup runs.
      LinearLayout llRecommendFooterLayout = (LinearLayout) rootView;

      // Lookups go in a fixed order and id is updated before each one, so a break leaves id naming
      // the first missing view.
      id = R.id.tv_tools_coins_num;
      TextView tvToolsCoinsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsCoinsNum == null) {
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

      return new HomeLayoutRecommendFlowFooterFixedBinding((LinearLayout) rootView,
          llRecommendFooterLayout, tvToolsCoinsNum, tvToolsInput, tvToolsLetterNum, tvToolsLoveNum,
          tvToolsShareNum);
    }
    // getResourceName turns that numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
