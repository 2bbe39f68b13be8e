/*
 * Inflates or wraps the name-editing layout and keeps typed references to its RelativeLayout root,
 * a keyboard image, a bottom bar and two edit fields. It also keeps the root a second time under
 * the field root. bind resolves the four children by id before building the instance, and both
 * inflate overloads finish through bind.
 */
package com.dorlenia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.user.R;

public final class MyActivityModifyNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView keyboardUp;

  /**
   * 底部
   */
  @NonNull
  public final RelativeLayout myEditBottom;

  /**
   * 输入姓名
   */
  @NonNull
  public final EditText myEditName;

  @NonNull
  public final EditText myEditNum;

  /**
   * This is the same object as rootView and getRoot(); it is the layout's top element, not a
   * looked-up child.
   */
  @NonNull
  public final RelativeLayout root;

  private MyActivityModifyNameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView keyboardUp, @NonNull RelativeLayout myEditBottom,
      @NonNull EditText myEditName, @NonNull EditText myEditNum, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.keyboardUp = keyboardUp;
    this.myEditBottom = myEditBottom;
    this.myEditName = myEditName;
    this.myEditNum = myEditNum;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityModifyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityModifyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation. Attaching happens in
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_activity_modify_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityModifyNameBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.keyboard_up;
      ImageView keyboardUp = ViewBindings.findChildViewById(rootView, id);
      if (keyboardUp == null) {
        break missingId;
      }

      id = R.id.my_edit_bottom;
      RelativeLayout myEditBottom = ViewBindings.findChildViewById(rootView, id);
      if (myEditBottom == null) {
        break missingId;
      }

      id = R.id.my_edit_name;
      EditText myEditName = ViewBindings.findChildViewById(rootView, id);
      if (myEditName == null) {
        break missingId;
      }

      id = R.id.my_edit_num;
      EditText myEditNum = ViewBindings.findChildViewById(rootView, id);
      if (myEditNum == null) {
        break missingId;
      }

      // root needs no lookup because it is the passed view cast to RelativeLayout. It can never be
      // missing, only of the wrong type, which throws ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      return new MyActivityModifyNameBinding((RelativeLayout) rootView, keyboardUp, myEditBottom,
          myEditName, myEditNum, root);
    }
    // Only ids from the four lookups can reach this point. For example, a missing my_edit_name
    // leaves id at R.id.my_edit_name, and my_edit_num is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
