/*
 * Binds a one-view layout whose root is an EditText, so the root and etContent are the same
 * object. inflate creates it and delegates to bind. bind only rejects a null root and casts, with
 * no ID lookup that could fail.
 */
package com.norberex.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norberex.edit.R;

public final class ItemArticleEditBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText etContent;

  private ItemArticleEditBinding(@NonNull EditText rootView, @NonNull EditText etContent) {
    this.rootView = rootView;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines the root's layout params, and a true attachToParent then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_article_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleEditBinding bind(@NonNull View rootView) {
    // A null root throws here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // etContent and the root share one reference; a root that is not an EditText throws
    // ClassCastException.
    EditText etContent = (EditText) rootView;

    return new ItemArticleEditBinding((EditText) rootView, etContent);
  }
}
