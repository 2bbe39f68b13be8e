/*
 * Wraps home_item_recommend_list_base_work, a LinearLayout with an ExpandableTextView, a title
 * text and a ViewStub, in a typed holder. inflate builds the tree and passes it to bind. bind
 * checks the children in a fixed order and either returns the holder or throws a
 * NullPointerException naming the first missing id.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

import com.dorlenia.common.widget.expand.ExpandableTextView;

public final class HomeItemRecommendListBaseWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView tvWorksContent;

  @NonNull
  public final TextView tvWorksTitle;

  /**
   * This is the same object as rootView, because bind stores the root under this name too.
   */
  @NonNull
  public final LinearLayout vContentLayout;

  @NonNull
  public final ViewStub vsWorksContent;

  private HomeItemRecommendListBaseWorkBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView tvWorksContent, @NonNull TextView tvWorksTitle,
      @NonNull LinearLayout vContentLayout, @NonNull ViewStub vsWorksContent) {
    this.rootView = rootView;
    this.tvWorksContent = tvWorksContent;
    this.tvWorksTitle = tvWorksTitle;
    this.vContentLayout = vContentLayout;
    this.vsWorksContent = vsWorksContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRecommendListBaseWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecommendListBaseWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false applies parent's layout params but leaves attaching
    // to the next step. attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_item_recommend_list_base_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecommendListBaseWorkBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it
    int viewId;
    missingId: {
      viewId = R.id.tv_works_content;
      ExpandableTextView tvWorksContent = ViewBindings.findChildViewById(rootView, viewId);
      if (tvWorksContent == null) {
        break missingId;
      }

      viewId = R.id.tv_works_title;
      TextView tvWorksTitle = ViewBindings.findChildViewById(rootView, viewId);
      if (tvWorksTitle == null) {
        break missingId;
      }

      // The cast sits after the two text lookups. If either text is missing, the missing-view
      // error wins, and a root of the wrong type throws a ClassCastException only once both are
      // found.
      LinearLayout vContentLayout = (LinearLayout) rootView;

      viewId = R.id.vs_works_content;
      ViewStub vsWorksContent = ViewBindings.findChildViewById(rootView, viewId);
      if (vsWorksContent == null) {
        break missingId;
      }

      return new HomeItemRecommendListBaseWorkBinding((LinearLayout) rootView, tvWorksContent,
          tvWorksTitle, vContentLayout, vsWorksContent);
    }
    // For example, with only vs_works_content absent, both texts pass and the message names
    // vs_works_content.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
