/*
 * Binds the my_item_edit_content layout: a RelativeLayout root holding an EditText, a RecyclerView
 * and a TextView, exposed as final fields so callers skip their own view lookups. Both inflate
 * overloads inflate the layout and hand the root to bind. bind resolves the three children by id
 * in field order and builds the instance only when all are found; otherwise it throws with the
 * first missing id's resource name. getRoot returns the same view that bind received.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.user.R;

public final class MyItemEditContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText myFeedbackContent;

  @NonNull
  public final RecyclerView myFeedbackImgRv;

  @NonNull
  public final TextView myFeedbackNum;

  private MyItemEditContentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText myFeedbackContent, @NonNull RecyclerView myFeedbackImgRv,
      @NonNull TextView myFeedbackNum) {
    this.rootView = rootView;
    this.myFeedbackContent = myFeedbackContent;
    this.myFeedbackImgRv = myFeedbackImgRv;
    this.myFeedbackNum = myFeedbackNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no parent-derived LayoutParams for the root, so the
    // root's layout_ attributes take effect only once a container the caller picks holds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed, with false, so the inflater can build LayoutParams matching the
    // parent's type while attaching is done by hand below. A true attachToParent with a null
    // parent reaches parent.addView and throws.
    View root = inflater.inflate(R.layout.my_item_edit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemEditContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.my_feedback_content;
      EditText myFeedbackContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackContent == null) {
        break missingId;
      }

      id = R.id.my_feedback_img_rv;
      RecyclerView myFeedbackImgRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackImgRv == null) {
        break missingId;
      }

      id = R.id.my_feedback_num;
      TextView myFeedbackNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackNum == null) {
        break missingId;
      }

      return new MyItemEditContentBinding((RelativeLayout) rootView, myFeedbackContent,
          myFeedbackImgRv, myFeedbackNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
