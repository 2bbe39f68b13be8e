/*
 * Binds R.layout.login_dialog_private, a LinearLayout root with four TextViews. inflate builds the
 * tree and forwards it to bind. bind requires every TextView to be present and stores them in
 * final fields, so the references stay fixed for the life of the binding. A missing view ends
 * binding with a NullPointerException that names its id.
 */
package com.dorlenia.login.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.login.R;

public final class LoginDialogPrivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Each link TextView is set once by the constructor and, being final, cannot be pointed at
   * another view later.
   */
  @NonNull
  public final TextView link1;

  @NonNull
  public final TextView link2;

  @NonNull
  public final TextView tvTips;

  private LoginDialogPrivateBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView link1, @NonNull TextView link2, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.content = content;
    this.link1 = link1;
    this.link2 = link2;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is hard-coded so that inflate returns the new view itself; attaching to the parent
    // happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.login_dialog_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogPrivateBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks out to the throw after it, while full success
    // returns from inside. The throw is therefore reached only on a miss.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.link1;
      TextView link1 = ViewBindings.findChildViewById(rootView, id);
      if (link1 == null) {
        break missingId;
      }

      id = R.id.link2;
      TextView link2 = ViewBindings.findChildViewById(rootView, id);
      if (link2 == null) {
        break missingId;
      }

      // Looked up last, so if both link2 and tv_tips are missing, the message names link2.
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new LoginDialogPrivateBinding((LinearLayout) rootView, content, link1, link2, tvTips);
    }
    // getResourceName works from the id left by the failed lookup, giving a name such as the entry
    // tv_tips instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
