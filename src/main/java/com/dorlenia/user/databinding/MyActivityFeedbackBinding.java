/*
 * Holds the views of the my_activity_feedback layout, whose root is a NestedScrollView, as typed
 * public fields. inflate builds the tree and passes its root to bind. bind looks up seven ids in
 * order. For the included my_feedback_layout, bind wraps the found view in a nested
 * MyItemEditContentBinding instead of storing the bare view. A missing id stops the lookup and
 * raises a NullPointerException naming that id.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.user.R;

public final class MyActivityFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot with the NestedScrollView type that bind casts it to.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText myFeedbackEmail;

  @NonNull
  public final TextView myFeedbackEmailTip;

  /**
   * Holds the binding of an included layout rather than a view, so that layout's children are
   * reached through this object's fields.
   */
  @NonNull
  public final MyItemEditContentBinding myFeedbackLayout;

  @NonNull
  public final Button myFeedbackSubmit;

  @NonNull
  public final TextView myFeedbackTip;

  @NonNull
  public final RecyclerView myFeedbackTypeRv;

  @NonNull
  public final TextView myFeedbackTypeTip;

  private MyActivityFeedbackBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText myFeedbackEmail, @NonNull TextView myFeedbackEmailTip,
      @NonNull MyItemEditContentBinding myFeedbackLayout, @NonNull Button myFeedbackSubmit,
      @NonNull TextView myFeedbackTip, @NonNull RecyclerView myFeedbackTypeRv,
      @NonNull TextView myFeedbackTypeTip) {
    this.rootView = rootView;
    this.myFeedbackEmail = myFeedbackEmail;
    this.myFeedbackEmailTip = myFeedbackEmailTip;
    this.myFeedbackLayout = myFeedbackLayout;
    this.myFeedbackSubmit = myFeedbackSubmit;
    this.myFeedbackTip = myFeedbackTip;
    this.myFeedbackTypeRv = myFeedbackTypeRv;
    this.myFeedbackTypeTip = myFeedbackTypeTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment is done by addView below, so bind receives
    // the inflated root rather than parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.my_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block and skips the return, leaving id set for the
    // exception below.
    missingId: {
      id = R.id.my_feedback_email;
      EditText myFeedbackEmail = ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackEmail == null) {
        break missingId;
      }

      id = R.id.my_feedback_email_tip;
      TextView myFeedbackEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackEmailTip == null) {
        break missingId;
      }

      id = R.id.my_feedback_layout;
      // The include's root is fetched as a plain View and null-checked here before it is handed to
      // MyItemEditContentBinding.bind. If that nested call throws, its exception leaves this
      // method directly.
      View myFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackLayout == null) {
        break missingId;
      }
      MyItemEditContentBinding binding_myFeedbackLayout =
          MyItemEditContentBinding.bind(myFeedbackLayout);

      id = R.id.my_feedback_submit;
      Button myFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.my_feedback_tip;
      TextView myFeedbackTip = ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackTip == null) {
        break missingId;
      }

      id = R.id.my_feedback_type_rv;
      RecyclerView myFeedbackTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackTypeRv == null) {
        break missingId;
      }

      id = R.id.my_feedback_type_tip;
      TextView myFeedbackTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackTypeTip == null) {
        break missingId;
      }

      // Runs only after every lookup and the nested bind have completed. A root that is not a
      // NestedScrollView fails the cast with ClassCastException.
      return new MyActivityFeedbackBinding((NestedScrollView) rootView, myFeedbackEmail,
          myFeedbackEmailTip, binding_myFeedbackLayout, myFeedbackSubmit, myFeedbackTip,
          myFeedbackTypeRv, myFeedbackTypeTip);
    }
    // Converting the numeric id to its resource name lets the message identify which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
