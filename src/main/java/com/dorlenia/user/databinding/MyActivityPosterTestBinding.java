/*
 * Gives typed access to the views of the my_activity_poster_test layout, whose root is a
 * ScrollView. inflate creates the tree and forwards the root to bind. bind finds the required
 * children by ID in a fixed order, turns the bottom child into a MyLayoutPosterScanBinding, and
 * hands everything to the private constructor. A binding therefore exists only when every child
 * was found; otherwise a NullPointerException names the first one missing.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.user.R;

public final class MyActivityPosterTestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgPosTestCover;

  /**
   * Not looked up by ID: bind assigns the root itself here, so lPosTest and getRoot are the same
   * ScrollView.
   */
  @NonNull
  public final ScrollView lPosTest;

  /**
   * A nested binding built from the bottom child view; that sub-layout's views are reached through
   * its fields, not through this class.
   */
  @NonNull
  public final MyLayoutPosterScanBinding llPosTestBottom;

  @NonNull
  public final RecyclerView rvPosTestComment;

  @NonNull
  public final TextView tvPosTestDesc;

  @NonNull
  public final TextView tvPosTestEndtime;

  @NonNull
  public final TextView tvPosTestPersonNum;

  @NonNull
  public final TextView tvPosTestPrice;

  @NonNull
  public final TextView tvPosTestRank;

  @NonNull
  public final TextView tvPosTestTitle;

  /**
   * Private, so construction happens only in bind once all lookups have succeeded.
   */
  private MyActivityPosterTestBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgPosTestCover, @NonNull ScrollView lPosTest,
      @NonNull MyLayoutPosterScanBinding llPosTestBottom, @NonNull RecyclerView rvPosTestComment,
      @NonNull TextView tvPosTestDesc, @NonNull TextView tvPosTestEndtime,
      @NonNull TextView tvPosTestPersonNum, @NonNull TextView tvPosTestPrice,
      @NonNull TextView tvPosTestRank, @NonNull TextView tvPosTestTitle) {
    this.rootView = rootView;
    this.imgPosTestCover = imgPosTestCover;
    this.lPosTest = lPosTest;
    this.llPosTestBottom = llPosTestBottom;
    this.rvPosTestComment = rvPosTestComment;
    this.tvPosTestDesc = tvPosTestDesc;
    this.tvPosTestEndtime = tvPosTestEndtime;
    this.tvPosTestPersonNum = tvPosTestPersonNum;
    this.tvPosTestPrice = tvPosTestPrice;
    this.tvPosTestRank = tvPosTestRank;
    this.tvPosTestTitle = tvPosTestTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityPosterTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityPosterTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters.
    // addView attaches afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_activity_poster_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityPosterTestBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing ID is reported.
    int id;
    // Each lookup first writes its ID into id, so a break leaves id naming the failed child.
    // Example: the cover and bottom views are found but rv_pos_test_comment is absent, so the
    // message names rv_pos_test_comment and the text views are never checked.
    missingId: {
      id = R.id.img_pos_test_cover;
      ImageView imgPosTestCover = ViewBindings.findChildViewById(rootView, id);
      if (imgPosTestCover == null) {
        break missingId;
      }

      // Needs a ScrollView root; any other type throws ClassCastException here, before the bottom
      // lookup runs.
      ScrollView lPosTest = (ScrollView) rootView;

      id = R.id.ll_pos_test_bottom;
      View llPosTestBottom = ViewBindings.findChildViewById(rootView, id);
      if (llPosTestBottom == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view.
      MyLayoutPosterScanBinding binding_llPosTestBottom = MyLayoutPosterScanBinding.bind(llPosTestBottom);

      id = R.id.rv_pos_test_comment;
      RecyclerView rvPosTestComment = ViewBindings.findChildViewById(rootView, id);
      if (rvPosTestComment == null) {
        break missingId;
      }

      id = R.id.tv_pos_test_desc;
      TextView tvPosTestDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPosTestDesc == null) {
        break missingId;
      }

      id = R.id.tv_pos_test_endtime;
      TextView tvPosTestEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvPosTestEndtime == null) {
        break missingId;
      }

      id = R.id.tv_pos_test_person_num;
      TextView tvPosTestPersonNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPosTestPersonNum == null) {
        break missingId;
      }

      id = R.id.tv_pos_test_price;
      TextView tvPosTestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPosTestPrice == null) {
        break missingId;
      }

      id = R.id.tv_pos_test_rank;
      TextView tvPosTestRank = ViewBindings.findChildViewById(rootView, id);
      if (tvPosTestRank == null) {
        break missingId;
      }

      id = R.id.tv_pos_test_title;
      TextView tvPosTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPosTestTitle == null) {
        break missingId;
      }

      return new MyActivityPosterTestBinding((ScrollView) rootView, imgPosTestCover, lPosTest,
          binding_llPosTestBottom, rvPosTestComment, tvPosTestDesc, tvPosTestEndtime,
          tvPosTestPersonNum, tvPosTestPrice, tvPosTestRank, tvPosTestTitle);
    }
    // Only reached through a break. getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
