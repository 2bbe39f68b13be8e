/*
 * Binds the recommend layout, a RelativeLayout root holding one RecyclerView; bind looks up that
 * single child and either builds the binding or throws with its ID.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

public final class HomeFragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView myRecommendRv;

  private HomeFragmentRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView myRecommendRv) {
    this.rootView = rootView;
    this.myRecommendRv = myRecommendRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, id can only be my_recommend_rv when the block is left early.
      id = R.id.my_recommend_rv;
      RecyclerView myRecommendRv = ViewBindings.findChildViewById(rootView, id);
      if (myRecommendRv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the child is found, so a missing child is
      // reported before a wrong root type.
      return new HomeFragmentRecommendBinding((RelativeLayout) rootView, myRecommendRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
