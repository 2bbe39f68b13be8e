/*
 * Binds the views of the edit_activity_article layout into one object with a final field per child
 * view, so callers reach each view without their own id lookups. An instance comes from one of the
 * inflate methods, which inflate the layout and hand its root to bind, or from bind called
 * directly on an already inflated view. bind resolves every id in a fixed order and builds the
 * instance only when all are found; otherwise it throws, naming the first absent id. The fields
 * never change after construction.
 */
package com.norberex.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.norberex.edit.R;
import com.dorlenia.edit.widget.WorkEditText;

/**
 * Implements ViewBinding so generic code can reach the layout through getRoot; instances come only
 * from the static factories because the constructor is private.
 */
public final class EditActivityArticleBinding implements ViewBinding {
  /**
   * Set from the view given to bind, which casts it to RelativeLayout and so throws
   * ClassCastException for a root of any other type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that positions against the edge of the views it
   * references rather than drawing anything itself.
   */
  @NonNull
  public final Barrier bTopicChildBarrier;

  @NonNull
  public final ConstraintLayout clEditArticleTopicLayout;

  /**
   * Typed as WorkEditText, so the view with id et_edit_article_content must be that class or a
   * subclass; a plain EditText there makes bind throw ClassCastException.
   */
  @NonNull
  public final WorkEditText etEditArticleContent;

  @NonNull
  public final EditText etEditArticleTitle;

  @NonNull
  public final FrameLayout flEditArticleCoverLayout;

  @NonNull
  public final ImageView ivArticleCover;

  @NonNull
  public final ImageView ivEditArticleDrop;

  @NonNull
  public final ImageView ivEditArticleFont;

  @NonNull
  public final ImageView ivEditArticleLine;

  @NonNull
  public final ImageView ivEditArticleLink;

  @NonNull
  public final ImageView ivEditArticlePicture;

  @NonNull
  public final ImageView ivEditArticleShop;

  @NonNull
  public final LinearLayout llEditArticleAdd;

  @NonNull
  public final LinearLayout llEditArticleBottomView;

  @NonNull
  public final NestedScrollView nsvEditArticleScroll;

  @NonNull
  public final NestedScrollView nsvEditContentLayout;

  @NonNull
  public final TextView tvArticleCoverText;

  @NonNull
  public final TextView tvEditArticleAddTopic;

  @NonNull
  public final TextView tvEditArticleAddTopicHint;

  @NonNull
  public final TextView tvEditArticleOriginal;

  @NonNull
  public final View vEmptyLayout;

  /**
   * The four ViewStub fields hold placeholders that inflate their layout only on demand; after
   * inflate() a stub removes itself from the hierarchy, so these fields then refer to detached
   * views and the inflated view must be used instead.
   */
  @NonNull
  public final ViewStub vsActivityLayoutStub;

  @NonNull
  public final ViewStub vsFontSelectorStub;

  @NonNull
  public final ViewStub vsOriginalCardStub;

  @NonNull
  public final ViewStub vsTopicChildLayoutStub;

  /**
   * Called only from bind, after every lookup succeeded, so no argument is null; it stores each
   * view as given with no further checks.
   */
  private EditActivityArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier bTopicChildBarrier, @NonNull ConstraintLayout clEditArticleTopicLayout,
      @NonNull WorkEditText etEditArticleContent, @NonNull EditText etEditArticleTitle,
      @NonNull FrameLayout flEditArticleCoverLayout, @NonNull ImageView ivArticleCover,
      @NonNull ImageView ivEditArticleDrop, @NonNull ImageView ivEditArticleFont,
      @NonNull ImageView ivEditArticleLine, @NonNull ImageView ivEditArticleLink,
      @NonNull ImageView ivEditArticlePicture, @NonNull ImageView ivEditArticleShop,
      @NonNull LinearLayout llEditArticleAdd, @NonNull LinearLayout llEditArticleBottomView,
      @NonNull NestedScrollView nsvEditArticleScroll, @NonNull NestedScrollView nsvEditContentLayout,
      @NonNull TextView tvArticleCoverText, @NonNull TextView tvEditArticleAddTopic,
      @NonNull TextView tvEditArticleAddTopicHint, @NonNull TextView tvEditArticleOriginal,
      @NonNull View vEmptyLayout, @NonNull ViewStub vsActivityLayoutStub,
      @NonNull ViewStub vsFontSelectorStub, @NonNull ViewStub vsOriginalCardStub,
      @NonNull ViewStub vsTopicChildLayoutStub) {
    this.rootView = rootView;
    this.bTopicChildBarrier = bTopicChildBarrier;
    this.clEditArticleTopicLayout = clEditArticleTopicLayout;
    this.etEditArticleContent = etEditArticleContent;
    this.etEditArticleTitle = etEditArticleTitle;
    this.flEditArticleCoverLayout = flEditArticleCoverLayout;
    this.ivArticleCover = ivArticleCover;
    this.ivEditArticleDrop = ivEditArticleDrop;
    this.ivEditArticleFont = ivEditArticleFont;
    this.ivEditArticleLine = ivEditArticleLine;
    this.ivEditArticleLink = ivEditArticleLink;
    this.ivEditArticlePicture = ivEditArticlePicture;
    this.ivEditArticleShop = ivEditArticleShop;
    this.llEditArticleAdd = llEditArticleAdd;
    this.llEditArticleBottomView = llEditArticleBottomView;
    this.nsvEditArticleScroll = nsvEditArticleScroll;
    this.nsvEditContentLayout = nsvEditContentLayout;
    this.tvArticleCoverText = tvArticleCoverText;
    this.tvEditArticleAddTopic = tvEditArticleAddTopic;
    this.tvEditArticleAddTopicHint = tvEditArticleAddTopicHint;
    this.tvEditArticleOriginal = tvEditArticleOriginal;
    this.vEmptyLayout = vEmptyLayout;
    this.vsActivityLayoutStub = vsActivityLayoutStub;
    this.vsFontSelectorStub = vsFontSelectorStub;
    this.vsOriginalCardStub = vsOriginalCardStub;
    this.vsTopicChildLayoutStub = vsTopicChildLayoutStub;
  }

  /**
   * Returns the root bind received, typed as RelativeLayout rather than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; without a parent, the root's XML
   * layout params are not resolved against a container.
   */
  @NonNull
  public static EditActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself when asked, so bind gets the
   * layout root rather than the parent that inflate returns after attaching. A parent with
   * attachToParent false still supplies layout params; attachToParent true with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static EditActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_activity_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in field order, storing the id before each lookup
   * so the failure path knows which one was absent.
   */
  @NonNull
  public static EditActivityArticleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and reaches the error
    // code below.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the remaining lookups and the
    // return, so only the success path leaves by return and every failure falls through to the
    // throw.
    missingId: {
      id = R.id.b_topic_child_barrier;
      // findChildViewById returns null when no descendant has this id; a view of the wrong class
      // under the id fails the implicit cast with ClassCastException rather than yielding null.
      Barrier bTopicChildBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bTopicChildBarrier == null) {
        break missingId;
      }

      id = R.id.cl_edit_article_topic_layout;
      ConstraintLayout clEditArticleTopicLayout = ViewBindings.findChildViewById(rootView, id);
      if (clEditArticleTopicLayout == null) {
        break missingId;
      }

      id = R.id.et_edit_article_content;
      WorkEditText etEditArticleContent = ViewBindings.findChildViewById(rootView, id);
      if (etEditArticleContent == null) {
        break missingId;
      }

      id = R.id.et_edit_article_title;
      EditText etEditArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (etEditArticleTitle == null) {
        break missingId;
      }

      id = R.id.fl_edit_article_cover_layout;
      FrameLayout flEditArticleCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (flEditArticleCoverLayout == null) {
        break missingId;
      }

      id = R.id.iv_article_cover;
      ImageView ivArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleCover == null) {
        break missingId;
      }

      id = R.id.iv_edit_article_drop;
      ImageView ivEditArticleDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivEditArticleDrop == null) {
        break missingId;
      }

      id = R.id.iv_edit_article_font;
      ImageView ivEditArticleFont = ViewBindings.findChildViewById(rootView, id);
      if (ivEditArticleFont == null) {
        break missingId;
      }

      id = R.id.iv_edit_article_line;
      ImageView ivEditArticleLine = ViewBindings.findChildViewById(rootView, id);
      if (ivEditArticleLine == null) {
        break missingId;
      }

      id = R.id.iv_edit_article_link;
      ImageView ivEditArticleLink = ViewBindings.findChildViewById(rootView, id);
      if (ivEditArticleLink == null) {
        break missingId;
      }

      id = R.id.iv_edit_article_picture;
      ImageView ivEditArticlePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivEditArticlePicture == null) {
        break missingId;
      }

      id = R.id.iv_edit_article_shop;
      ImageView ivEditArticleShop = ViewBindings.findChildViewById(rootView, id);
      if (ivEditArticleShop == null) {
        break missingId;
      }

      id = R.id.ll_edit_article_add;
      LinearLayout llEditArticleAdd = ViewBindings.findChildViewById(rootView, id);
      if (llEditArticleAdd == null) {
        break missingId;
      }

      id = R.id.ll_edit_article_bottom_view;
      LinearLayout llEditArticleBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llEditArticleBottomView == null) {
        break missingId;
      }

      id = R.id.nsv_edit_article_scroll;
      NestedScrollView nsvEditArticleScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsvEditArticleScroll == null) {
        break missingId;
      }

      id = R.id.nsv_edit_content_layout;
      NestedScrollView nsvEditContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsvEditContentLayout == null) {
        break missingId;
      }

      id = R.id.tv_article_cover_text;
      TextView tvArticleCoverText = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCoverText == null) {
        break missingId;
      }

      id = R.id.tv_edit_article_add_topic;
      TextView tvEditArticleAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvEditArticleAddTopic == null) {
        break missingId;
      }

      id = R.id.tv_edit_article_add_topic_hint;
      TextView tvEditArticleAddTopicHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEditArticleAddTopicHint == null) {
        break missingId;
      }

      // Example: if tv_edit_article_original is absent, the nineteen earlier lookups succeed, id
      // now holds this id, the null check breaks, and the five remaining lookups (v_empty_layout
      // and the four stubs) never run.
      id = R.id.tv_edit_article_original;
      TextView tvEditArticleOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvEditArticleOriginal == null) {
        break missingId;
      }

      id = R.id.v_empty_layout;
      View vEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyLayout == null) {
        break missingId;
      }

      // Stubs are looked up like other views, so each must still be present in the hierarchy as a
      // ViewStub when bind runs.
      id = R.id.vs_activity_layout_stub;
      ViewStub vsActivityLayoutStub = ViewBindings.findChildViewById(rootView, id);
      if (vsActivityLayoutStub == null) {
        break missingId;
      }

      id = R.id.vs_font_selector_stub;
      ViewStub vsFontSelectorStub = ViewBindings.findChildViewById(rootView, id);
      if (vsFontSelectorStub == null) {
        break missingId;
      }

      id = R.id.vs_original_card_stub;
      ViewStub vsOriginalCardStub = ViewBindings.findChildViewById(rootView, id);
      if (vsOriginalCardStub == null) {
        break missingId;
      }

      id = R.id.vs_topic_child_layout_stub;
      ViewStub vsTopicChildLayoutStub = ViewBindings.findChildViewById(rootView, id);
      if (vsTopicChildLayoutStub == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; many neighbours share a type,
      // so a swap would compile and bind the wrong views.
      return new EditActivityArticleBinding((RelativeLayout) rootView, bTopicChildBarrier,
          clEditArticleTopicLayout, etEditArticleContent, etEditArticleTitle,
          flEditArticleCoverLayout, ivArticleCover, ivEditArticleDrop, ivEditArticleFont,
          ivEditArticleLine, ivEditArticleLink, ivEditArticlePicture, ivEditArticleShop,
          llEditArticleAdd, llEditArticleBottomView, nsvEditArticleScroll, nsvEditContentLayout,
          tvArticleCoverText, tvEditArticleAddTopic, tvEditArticleAddTopicHint,
          tvEditArticleOriginal, vEmptyLayout, vsActivityLayoutStub, vsFontSelectorStub,
          vsOriginalCardStub, vsTopicChildLayoutStub);
    }
    // Reached only through a break. It turns the numeric id into its resource name so the error
    // names the view, e.g. "Missing required view with ID: com.norberex.edit:id/iv_article_cover".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this NullPointerException for any absent required view, whether they came
    // through bind or through either inflate method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
