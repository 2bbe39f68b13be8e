/*
 * Binds the layout home_item_focus_list_bottom_tools, a ConstraintLayout holding four count text
 * views. The inflate overloads build the tree and pass the root to bind. bind resolves the four
 * views in a fixed order and stops at the first missing one. The root is exposed both as getRoot
 * and as rlBottomToolsLayout, so the two fields are one object.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

public final class HomeItemFocusListBottomToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rlBottomToolsLayout;

  @NonNull
  public final TextView tvToolsFavoritesNum;

  @NonNull
  public final TextView tvToolsLetterNum;

  @NonNull
  public final TextView tvToolsLoveNum;

  @NonNull
  public final TextView tvToolsShareNum;

  private HomeItemFocusListBottomToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlBottomToolsLayout, @NonNull TextView tvToolsFavoritesNum,
      @NonNull TextView tvToolsLetterNum, @NonNull TextView tvToolsLoveNum,
      @NonNull TextView tvToolsShareNum) {
    this.rootView = rootView;
    this.rlBottomToolsLayout = rlBottomToolsLayout;
    this.tvToolsFavoritesNum = tvToolsFavoritesNum;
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
  public static HomeItemFocusListBottomToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root's layout_ attributes stay unapplied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListBottomToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens afterwards, so a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_item_focus_list_bottom_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListBottomToolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // rlBottomToolsLayout is the root itself, not a child found by id. The cast throws
      // ClassCastException before any lookup runs if the root is not a ConstraintLayout.
      ConstraintLayout rlBottomToolsLayout = (ConstraintLayout) rootView;

      // Lookups go favorites, letter, love, share. If favorites and letter are found but love is
      // missing, id holds R.id.tv_tools_love_num at the break, share is never searched, and the
      // message names tv_tools_love_num.
      id = R.id.tv_tools_favorites_num;
      TextView tvToolsFavoritesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsFavoritesNum == null) {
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

      // The root is cast a second time here. It is the same object passed as rlBottomToolsLayout,
      // so both fields point at one view.
      return new HomeItemFocusListBottomToolsBinding((ConstraintLayout) rootView,
          rlBottomToolsLayout, tvToolsFavoritesNum, tvToolsLetterNum, tvToolsLoveNum,
          tvToolsShareNum);
    }
    // Reached only through a break, when id holds the first id that could not be found.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
