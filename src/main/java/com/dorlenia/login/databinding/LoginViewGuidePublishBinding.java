/*
 * Binds the login_view_guide_publish layout, whose ConstraintLayout root holds the
 * tv_bubble_content TextView, to typed fields. Both inflate overloads end in bind. bind checks for
 * that one child and wraps it with the root in an immutable holder that getRoot and the public
 * field expose.
 */
package com.dorlenia.login.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.login.R;

public final class LoginViewGuidePublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBubbleContent;

  private LoginViewGuidePublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBubbleContent) {
    this.rootView = rootView;
    this.tvBubbleContent = tvBubbleContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginViewGuidePublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes are not turned into params of any
    // container, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginViewGuidePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.login_view_guide_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginViewGuidePublishBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    missingId: {
      id = R.id.tv_bubble_content;
      TextView tvBubbleContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new LoginViewGuidePublishBinding((ConstraintLayout) rootView, tvBubbleContent);
    }
    // Only tv_bubble_content is looked up, so on this path id always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
