/*
 * Binds the layout home_item_focus_list_base_work. Its root LinearLayout is exposed twice, as
 * getRoot and as vContentLayout. The works title and an unexpanded ViewStub are found by id. bind
 * either returns all of them together or throws with the name of the first id it could not find.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

public final class HomeItemFocusListBaseWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vContentLayout;

  @NonNull
  public final TextView tvWorksTitle;

  @NonNull
  public final ViewStub vsWorksContent;

  private HomeItemFocusListBaseWorkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vContentLayout, @NonNull TextView tvWorksTitle,
      @NonNull ViewStub vsWorksContent) {
    this.rootView = rootView;
    this.vContentLayout = vContentLayout;
    this.tvWorksTitle = tvWorksTitle;
    this.vsWorksContent = vsWorksContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFocusListBaseWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root unparented, with its layout_ attributes not
    // yet applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListBaseWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here by hand. attachToParent true therefore requires a non-null parent,
    // otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_item_focus_list_base_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListBaseWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The title is searched first. If it is missing, id keeps R.id.tv_works_title, the stub is
      // never looked up, and the exception names the title.
      id = R.id.tv_works_title;
      TextView tvWorksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksTitle == null) {
        break missingId;
      }

      // vContentLayout is not looked up. It is the root view itself, cast, and this cast throws
      // ClassCastException unless the root is a LinearLayout. It runs only after the title lookup
      // succeeds.
      LinearLayout vContentLayout = (LinearLayout) rootView;

      id = R.id.vs_works_content;
      ViewStub vsWorksContent = ViewBindings.findChildViewById(rootView, id);
      if (vsWorksContent == null) {
        break missingId;
      }

      // Both the root argument and vContentLayout refer to the same object. Changes made through
      // either field affect the same view.
      return new HomeItemFocusListBaseWorkBinding((LinearLayout) rootView, vContentLayout,
          tvWorksTitle, vsWorksContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
