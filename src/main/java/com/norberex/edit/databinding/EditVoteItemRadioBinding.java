/*
 * Binds a row layout whose RelativeLayout root holds an ImageView, a TextView and an EditText,
 * exposed as final fields. inflate builds the row without attaching it, optionally adds it to the
 * parent, and delegates to bind. bind looks up the three children by ID and either returns a
 * complete binding or throws naming the first one absent.
 */
package com.norberex.edit.databinding;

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

import com.norberex.edit.R;

public final class EditVoteItemRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mDelRadioBtn;

  @NonNull
  public final TextView mNewRadioTxt;

  @NonNull
  public final EditText mRadioEdit;

  private EditVoteItemRadioBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mDelRadioBtn, @NonNull TextView mNewRadioTxt,
      @NonNull EditText mRadioEdit) {
    this.rootView = rootView;
    this.mDelRadioBtn = mDelRadioBtn;
    this.mNewRadioTxt = mNewRadioTxt;
    this.mRadioEdit = mRadioEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditVoteItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditVoteItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is the separate addView step, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.edit_vote_item_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditVoteItemRadioBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in the order delete image, text, edit field, and a null result breaks
    // out with id set to that child. For example, if only the EditText is absent, id is
    // R.id.m_radio_edit when the block exits.
    missingId: {
      id = R.id.m_del_radio_btn;
      ImageView mDelRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (mDelRadioBtn == null) {
        break missingId;
      }

      id = R.id.m_new_radio_txt;
      TextView mNewRadioTxt = ViewBindings.findChildViewById(rootView, id);
      if (mNewRadioTxt == null) {
        break missingId;
      }

      id = R.id.m_radio_edit;
      EditText mRadioEdit = ViewBindings.findChildViewById(rootView, id);
      if (mRadioEdit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new EditVoteItemRadioBinding((RelativeLayout) rootView, mDelRadioBtn, mNewRadioTxt,
          mRadioEdit);
    }
    // The exception message carries the resolved resource name of whichever ID ended the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
