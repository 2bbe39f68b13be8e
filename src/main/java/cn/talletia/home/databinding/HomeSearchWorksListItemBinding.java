/*
 * Binds the search works list item layout to typed references for its expandable text, cover, love
 * icon, photo, love count and work nickname views. The two inflate methods create the LinearLayout
 * row from the layout resource and route it through bind. bind checks the six children in a fixed
 * order and throws on the first absent one; it can also wrap a root inflated elsewhere. The view
 * with the expandableTextView ID must be an ExpandableTextView or a subclass, or the assignment in
 * bind throws ClassCastException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

import com.dorlenia.common.widget.expand.ExpandableTextView;

public final class HomeSearchWorksListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView expandableTextView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvLoveNum;

  @NonNull
  public final TextView tvWorkNickname;

  private HomeSearchWorksListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView expandableTextView, @NonNull ImageView ivCover,
      @NonNull ImageView ivLove, @NonNull ImageView ivPhoto, @NonNull TextView tvLoveNum,
      @NonNull TextView tvWorkNickname) {
    this.rootView = rootView;
    this.expandableTextView = expandableTextView;
    this.ivCover = ivCover;
    this.ivLove = ivLove;
    this.ivPhoto = ivPhoto;
    this.tvLoveNum = tvLoveNum;
    this.tvWorkNickname = tvWorkNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchWorksListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached row with no layout params from a container, for
    // callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchWorksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_search_works_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchWorksListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit. Every null check breaks to the throw below, and
    // only a full match reaches the return.
    missingId: {
      id = R.id.expandableTextView;
      ExpandableTextView expandableTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandableTextView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_love;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_love_num;
      TextView tvLoveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveNum == null) {
        break missingId;
      }

      id = R.id.tv_work_nickname;
      TextView tvWorkNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkNickname == null) {
        break missingId;
      }

      // Binding a root that is not a LinearLayout fails here with ClassCastException, even after
      // all six lookups have succeeded.
      return new HomeSearchWorksListItemBinding((LinearLayout) rootView, expandableTextView, ivCover,
          ivLove, ivPhoto, tvLoveNum, tvWorkNickname);
    }
    // getResourceName turns the stored ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
