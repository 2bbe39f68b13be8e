/*
 * Binds the works item layout to its works picture, read count and work description views.
 * Inflating creates the LinearLayout root and passes it to bind. bind finds the three children in
 * that order and builds the binding only if all of them exist; otherwise it throws, naming the
 * first absent ID.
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

public final class HomeTaWorksItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWorksPic;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvWorkDesc;

  private HomeTaWorksItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWorksPic,
      @NonNull TextView tvReadNum, @NonNull TextView tvWorkDesc) {
    this.rootView = rootView;
    this.ivWorksPic = ivWorksPic;
    this.tvReadNum = tvReadNum;
    this.tvWorkDesc = tvWorkDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTaWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTaWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take that parent's layout params,
    // while the add below happens only on request.
    View root = inflater.inflate(R.layout.home_ta_works_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTaWorksItemBinding bind(@NonNull View rootView) {
    int id;
    // The ID being looked up is kept in id so the throw after the block can report it. If
    // tv_read_num is missing, tv_work_desc is never checked.
    missingId: {
      id = R.id.iv_works_pic;
      ImageView ivWorksPic = ViewBindings.findChildViewById(rootView, id);
      if (ivWorksPic == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_work_desc;
      TextView tvWorkDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDesc == null) {
        break missingId;
      }

      return new HomeTaWorksItemBinding((LinearLayout) rootView, ivWorksPic, tvReadNum,
          tvWorkDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
