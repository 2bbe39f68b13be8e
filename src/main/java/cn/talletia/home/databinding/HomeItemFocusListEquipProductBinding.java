/*
 * Binds the layout home_item_focus_list_equip_product, a ConstraintLayout with a RecyclerView and
 * three TextViews. The inflate overloads build the tree and pass the root to bind. bind resolves
 * the four children in a fixed order and returns a binding holding all of them. At the first id it
 * cannot find, it throws with that id's resource name. Nothing here sets an adapter or layout
 * manager on the RecyclerView; it is handed over as found.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

public final class HomeItemFocusListEquipProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvEquipProductList;

  @NonNull
  public final TextView tvEquipProductBtn;

  @NonNull
  public final TextView tvEquipProductTitle;

  @NonNull
  public final TextView tvEquipProductTxt;

  private HomeItemFocusListEquipProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvEquipProductList, @NonNull TextView tvEquipProductBtn,
      @NonNull TextView tvEquipProductTitle, @NonNull TextView tvEquipProductTxt) {
    this.rootView = rootView;
    this.rvEquipProductList = rvEquipProductList;
    this.tvEquipProductBtn = tvEquipProductBtn;
    this.tvEquipProductTitle = tvEquipProductTitle;
    this.tvEquipProductTxt = tvEquipProductTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFocusListEquipProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, and its layout_ attributes are not applied until it
    // joins a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListEquipProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflation, so attachToParent true requires a non-null parent for
    // the addView call below.
    View root = inflater.inflate(R.layout.home_item_focus_list_equip_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListEquipProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The list is looked up before the three text views. If it is missing, id keeps
      // R.id.rv_equip_product_list, no text view is searched, and the exception names the list.
      id = R.id.rv_equip_product_list;
      RecyclerView rvEquipProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvEquipProductList == null) {
        break missingId;
      }

      id = R.id.tv_equip_product_btn;
      TextView tvEquipProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipProductBtn == null) {
        break missingId;
      }

      id = R.id.tv_equip_product_title;
      TextView tvEquipProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_equip_product_txt;
      TextView tvEquipProductTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipProductTxt == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new HomeItemFocusListEquipProductBinding((ConstraintLayout) rootView,
          rvEquipProductList, tvEquipProductBtn, tvEquipProductTitle, tvEquipProductTxt);
    }
    // Reached only through a break. id then holds the first missing view's id, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
