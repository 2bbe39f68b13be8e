/*
 * Binds the home_item_detail_product layout, whose LinearLayout root holds an image view, several
 * text views, a ConstraintLayout and an included score block. bind finds each view by id and wraps
 * the included block in its own HomeItemDetailScoreBinding, so callers reach those inner views
 * through includeScore. The inflate methods only inflate and optionally attach, then defer to
 * bind. A missing view stops binding with a NullPointerException carrying that view's resource
 * name.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;

public final class HomeItemDetailProductBinding implements ViewBinding {
    /**
     * Same object as rootView: bind casts the root directly, because findChildViewById never
     * matches the root itself.
     */
    @NonNull
    public final LinearLayout constraintProduct;
    /**
     * A nested binding whose getRoot is the view found by R.id.include_score; nothing is inflated
     * separately for it.
     */
    @NonNull
    public final HomeItemDetailScoreBinding includeScore;
    @NonNull
    public final ConstraintLayout productContent;
    @NonNull
    public final TextView productHotScore;
    @NonNull
    public final ImageView productImg;
    @NonNull
    public final TextView productTv;
    @NonNull
    public final TextView scoreAvgTv;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    private final LinearLayout rootView;

    private HomeItemDetailProductBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout constraintProduct, @NonNull HomeItemDetailScoreBinding includeScore,
            @NonNull ConstraintLayout productContent, @NonNull TextView productHotScore,
            @NonNull ImageView productImg, @NonNull TextView productTv, @NonNull TextView scoreAvgTv,
            @NonNull TextView tvBuy) {
        this.rootView = rootView;
        this.constraintProduct = constraintProduct;
        this.includeScore = includeScore;
        this.productContent = productContent;
        this.productHotScore = productHotScore;
        this.productImg = productImg;
        this.productTv = productTv;
        this.scoreAvgTv = scoreAvgTv;
        this.tvBuy = tvBuy;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemDetailProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_item_detail_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemDetailProductBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Throws ClassCastException right away if the root is not a LinearLayout, before any
            // lookup runs.
            LinearLayout constraintProduct = (LinearLayout) rootView;
            id = R.id.include_score;
            View includeScore = ViewBindings.findChildViewById(rootView, id);
            if (includeScore == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups. If a view inside the included
            // block is absent, the exception comes from HomeItemDetailScoreBinding and names that
            // inner id, not one of this layout's ids.
            HomeItemDetailScoreBinding binding_includeScore = HomeItemDetailScoreBinding.bind(includeScore);
            id = R.id.product_content;
            ConstraintLayout productContent = ViewBindings.findChildViewById(rootView, id);
            if (productContent == null) {
                break missingId;
            }
            id = R.id.product_hot_score;
            TextView productHotScore = ViewBindings.findChildViewById(rootView, id);
            if (productHotScore == null) {
                break missingId;
            }
            id = R.id.product_img;
            ImageView productImg = ViewBindings.findChildViewById(rootView, id);
            if (productImg == null) {
                break missingId;
            }
            id = R.id.product_tv;
            TextView productTv = ViewBindings.findChildViewById(rootView, id);
            if (productTv == null) {
                break missingId;
            }
            id = R.id.score_avg_tv;
            TextView scoreAvgTv = ViewBindings.findChildViewById(rootView, id);
            if (scoreAvgTv == null) {
                break missingId;
            }
            id = R.id.tv_buy;
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }
            // Reached only when all seven lookups and the nested bind have succeeded.
            return new HomeItemDetailProductBinding((LinearLayout) rootView, constraintProduct,
                    binding_includeScore, productContent, productHotScore, productImg, productTv,
                    scoreAvgTv, tvBuy);
        }
        // Example: if product_img is absent but include_score, product_content and
        // product_hot_score exist, id holds R.id.product_img here, and the message ends with that
        // id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
