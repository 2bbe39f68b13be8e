/*
 * Binds the common_layout_insert_coins layout, a ConstraintLayout root with eleven required
 * children. They are a title bar and a bottom section (both ConstraintLayouts), a close image, a
 * checkbox, a RecyclerView, a commit button and five text views. The inflate overloads hand the
 * inflated root to bind, which looks up the children in declaration order and builds the object
 * only when all are present. The first absent child ends the search with a NullPointerException
 * naming its ID.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.common.R;

public final class CommonLayoutInsertCoinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView imgClose;

  /**
   * Declared as a CheckBox even though the name starts with rb; the lookup for rb_praise is typed
   * to CheckBox.
   */
  @NonNull
  public final CheckBox rbPraise;

  @NonNull
  public final RecyclerView rvInsertCoins;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCoinsNum;

  @NonNull
  public final TextView tvDecs;

  @NonNull
  public final TextView tvQuestionWhat;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so none
   * of these fields is ever null.
   */
  private CommonLayoutInsertCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCommit, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView imgClose, @NonNull CheckBox rbPraise,
      @NonNull RecyclerView rvInsertCoins, @NonNull TextView tvCoins,
      @NonNull TextView tvCoinsNum, @NonNull TextView tvDecs, @NonNull TextView tvQuestionWhat,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.clBottom = clBottom;
    this.clTitle = clTitle;
    this.imgClose = imgClose;
    this.rbPraise = rbPraise;
    this.rvInsertCoins = rvInsertCoins;
    this.tvCoins = tvCoins;
    this.tvCoinsNum = tvCoinsNum;
    this.tvDecs = tvDecs;
    this.tvQuestionWhat = tvQuestionWhat;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutInsertCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root detached, so the caller must place it in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutInsertCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the ConstraintLayout as the returned root while
    // still applying the parent's layout params; the optional addView follows and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_layout_insert_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutInsertCoinsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, and a null result breaks out of this block, so the throw below
    // always reports the most recently tried ID; success returns from inside.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rb_praise;
      // The lookup's generic result is assigned to CheckBox, so the view with ID rb_praise must be
      // a CheckBox.
      CheckBox rbPraise = ViewBindings.findChildViewById(rootView, id);
      if (rbPraise == null) {
        break missingId;
      }

      id = R.id.rv_insert_coins;
      RecyclerView rvInsertCoins = ViewBindings.findChildViewById(rootView, id);
      if (rvInsertCoins == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_coins_num;
      TextView tvCoinsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsNum == null) {
        break missingId;
      }

      id = R.id.tv_decs;
      TextView tvDecs = ViewBindings.findChildViewById(rootView, id);
      if (tvDecs == null) {
        break missingId;
      }

      id = R.id.tv_question_what;
      TextView tvQuestionWhat = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionWhat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, so bind only suits views inflated from
      // this layout.
      return new CommonLayoutInsertCoinsBinding((ConstraintLayout) rootView, btnCommit, clBottom,
          clTitle, imgClose, rbPraise, rvInsertCoins, tvCoins, tvCoinsNum, tvDecs,
          tvQuestionWhat, tvTitle);
    }
    // The message carries the full resource name of the missing view; for example, a layout
    // lacking tv_coins_num but holding all earlier IDs reports a name ending in id/tv_coins_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
