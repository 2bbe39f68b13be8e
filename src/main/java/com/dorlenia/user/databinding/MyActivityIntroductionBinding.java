/*
 * Inflates or wraps the introduction-editing layout and holds typed references to its
 * RelativeLayout root and five children: an image, a bottom RelativeLayout, two edit fields and a
 * text view. Both inflate overloads end in bind. bind looks up each child by id in a fixed order
 * and builds the instance only once every lookup has succeeded. All fields are final and set once
 * in the private constructor, so callers obtain a binding through inflate or bind and then read
 * the views directly.
 */
package com.dorlenia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.user.R;

import skin.support.widget.SkinCompatEditText;

public final class MyActivityIntroductionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView keyboardManage;

  @NonNull
  public final RelativeLayout myEditBottom;

  @NonNull
  public final EditText myEditNum;

  @NonNull
  public final TextView myIntroduction;

  @NonNull
  public final SkinCompatEditText myIntroductionEdit;

  private MyActivityIntroductionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView keyboardManage, @NonNull RelativeLayout myEditBottom,
      @NonNull EditText myEditNum, @NonNull TextView myIntroduction,
      @NonNull SkinCompatEditText myIntroductionEdit) {
    this.rootView = rootView;
    this.keyboardManage = keyboardManage;
    this.myEditBottom = myEditBottom;
    this.myEditNum = myEditNum;
    this.myIntroduction = myIntroduction;
    this.myIntroductionEdit = myIntroductionEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that the root gets layout params matching that
    // parent. Attaching happens separately below, so attachToParent set to true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.my_activity_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityIntroductionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The labeled block turns any failed lookup into a jump past the constructor call. For
    // example, if my_edit_num is absent, keyboardManage and myEditBottom have already been found,
    // and id holds R.id.my_edit_num for the message. my_introduction and my_introduction_edit are
    // then never looked up.
    missingId: {
      id = R.id.keyboard_manage;
      ImageView keyboardManage = ViewBindings.findChildViewById(rootView, id);
      if (keyboardManage == null) {
        break missingId;
      }

      id = R.id.my_edit_bottom;
      RelativeLayout myEditBottom = ViewBindings.findChildViewById(rootView, id);
      if (myEditBottom == null) {
        break missingId;
      }

      id = R.id.my_edit_num;
      EditText myEditNum = ViewBindings.findChildViewById(rootView, id);
      if (myEditNum == null) {
        break missingId;
      }

      id = R.id.my_introduction;
      TextView myIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (myIntroduction == null) {
        break missingId;
      }

      id = R.id.my_introduction_edit;
      SkinCompatEditText myIntroductionEdit = ViewBindings.findChildViewById(rootView, id);
      if (myIntroductionEdit == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // raises ClassCastException here.
      return new MyActivityIntroductionBinding((RelativeLayout) rootView, keyboardManage,
          myEditBottom, myEditNum, myIntroduction, myIntroductionEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
