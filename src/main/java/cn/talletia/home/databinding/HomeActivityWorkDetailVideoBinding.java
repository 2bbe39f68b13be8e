/*
 * Binds the views of the home_activity_work_detail_video layout to typed final fields, so callers
 * can reach them without repeated id lookups. A caller either inflates the layout through one of
 * the two inflate methods, both of which end in bind, or passes an already inflated root straight
 * to bind. bind looks up fourteen child views by id in a fixed order. It stops at the first view
 * it cannot find and throws with that view's resource name, and it calls the private constructor
 * only when every lookup succeeds. Each instance holds its own views and shares no state with
 * other instances.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.talletia.home.R;

import com.google.android.material.tabs.TabLayout;
import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;
import com.dorlenia.common.jsbridge.WVJBWebView;

public final class HomeActivityWorkDetailVideoBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot. bind casts the root it receives to FrameLayout,
   * so a layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clUserLayout;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView ivBack01;

  @NonNull
  public final ImageView ivWorksArticleRefinement;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final LinearLayout moreBtnLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as the player view class. The layout element with id superPlayerView must be of this
   * class or a subclass, or the typed local in bind fails with ClassCastException.
   */
  @NonNull
  public final AliyunVodPlayerView superPlayerView;

  @NonNull
  public final TabLayout tbComment;

  @NonNull
  public final TextView tvRomName;

  @NonNull
  public final TextView tvWorksArticleFocus;

  @NonNull
  public final ViewPager2 vpComment;

  @NonNull
  public final WVJBWebView webView;

  private HomeActivityWorkDetailVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clUserLayout, @NonNull FrameLayout flHeader,
      @NonNull ImageView ivBack01, @NonNull ImageView ivWorksArticleRefinement,
      @NonNull LinearLayout llContent, @NonNull ImageView moreBtn,
      @NonNull LinearLayout moreBtnLayout, @NonNull NestedScrollView scrollView,
      @NonNull AliyunVodPlayerView superPlayerView, @NonNull TabLayout tbComment,
      @NonNull TextView tvRomName, @NonNull TextView tvWorksArticleFocus,
      @NonNull ViewPager2 vpComment, @NonNull WVJBWebView webView) {
    this.rootView = rootView;
    this.clUserLayout = clUserLayout;
    this.flHeader = flHeader;
    this.ivBack01 = ivBack01;
    this.ivWorksArticleRefinement = ivWorksArticleRefinement;
    this.llContent = llContent;
    this.moreBtn = moreBtn;
    this.moreBtnLayout = moreBtnLayout;
    this.scrollView = scrollView;
    this.superPlayerView = superPlayerView;
    this.tbComment = tbComment;
    this.tvRomName = tvRomName;
    this.tvWorksArticleFocus = tvWorksArticleFocus;
    this.vpComment = vpComment;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root object that bind received, so changes made through it apply to the
    // views on screen.
    return rootView;
  }

  @NonNull
  public static HomeActivityWorkDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // turned into layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityWorkDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the returned view is the
    // layout's own root rather than parent. The parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.home_activity_work_detail_video, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Both inflate paths finish here, so a missing view fails the same way whether the layout was
    // inflated here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static HomeActivityWorkDetailVideoBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each step sets id before it searches, so after a break, id names exactly the first view not
    // found. If both tb_comment and vp_comment are absent, only tb_comment is reported, because it
    // is checked first.
    missingId: {
      id = R.id.cl_user_layout;
      // Searches among rootView's descendants for the id, so a view elsewhere in the window is not
      // found.
      ConstraintLayout clUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (clUserLayout == null) {
        break missingId;
      }

      id = R.id.fl_header;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.iv_back01;
      ImageView ivBack01 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack01 == null) {
        break missingId;
      }

      id = R.id.iv_works_article_refinement;
      ImageView ivWorksArticleRefinement = ViewBindings.findChildViewById(rootView, id);
      if (ivWorksArticleRefinement == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.more_btn_layout;
      LinearLayout moreBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreBtnLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.superPlayerView;
      AliyunVodPlayerView superPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (superPlayerView == null) {
        break missingId;
      }

      id = R.id.tb_comment;
      TabLayout tbComment = ViewBindings.findChildViewById(rootView, id);
      if (tbComment == null) {
        break missingId;
      }

      id = R.id.tv_rom_name;
      TextView tvRomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRomName == null) {
        break missingId;
      }

      id = R.id.tv_works_article_focus;
      TextView tvWorksArticleFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksArticleFocus == null) {
        break missingId;
      }

      id = R.id.vp_comment;
      ViewPager2 vpComment = ViewBindings.findChildViewById(rootView, id);
      if (vpComment == null) {
        break missingId;
      }

      id = R.id.webView;
      WVJBWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong type is detected only after all
      // fourteen lookups have passed.
      return new HomeActivityWorkDetailVideoBinding((FrameLayout) rootView, clUserLayout, flHeader,
          ivBack01, ivWorksArticleRefinement, llContent, moreBtn, moreBtnLayout, scrollView,
          superPlayerView, tbComment, tvRomName, tvWorksArticleFocus, vpComment, webView);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing fl_header
    // produces a message ending in id/fl_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
