/*
 * Binds the home_fragment_search_comprehensive layout to typed, final fields, so callers reach its
 * views without their own id lookups. Callers either use an inflate overload, which inflates the
 * layout and hands its root to bind, or call bind on a root they already have. bind resolves each
 * of the sixteen child fields once, in a fixed order, and either returns a fully populated
 * instance or throws naming the first view it could not find.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.talletia.home.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlenia.common.databinding.LayoutCommonEmptyBinding;

@SuppressWarnings("all")
public final class HomeFragmentSearchComprehensiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView circleRec;

  @NonNull
  public final LayoutCommonEmptyBinding emptyLayout;

  @NonNull
  public final TextView failTv;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llCircleInto;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llUserInto;

  @NonNull
  public final LinearLayout llWork;

  @NonNull
  public final LinearLayout llWorkInto;

  @NonNull
  public final SmartRefreshLayout martRefreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCircleNum;

  @NonNull
  public final TextView tvUserNum;

  @NonNull
  public final TextView tvWorkNum;

  @NonNull
  public final RecyclerView userRec;

  @NonNull
  public final RecyclerView workRec;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor just stores references and checks nothing.
   */
  private HomeFragmentSearchComprehensiveBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView circleRec, @NonNull LayoutCommonEmptyBinding emptyLayout,
      @NonNull TextView failTv, @NonNull LinearLayout llCircle, @NonNull LinearLayout llCircleInto,
      @NonNull LinearLayout llUser, @NonNull LinearLayout llUserInto,
      @NonNull LinearLayout llWork, @NonNull LinearLayout llWorkInto,
      @NonNull SmartRefreshLayout martRefreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCircleNum, @NonNull TextView tvUserNum, @NonNull TextView tvWorkNum,
      @NonNull RecyclerView userRec, @NonNull RecyclerView workRec) {
    this.rootView = rootView;
    this.circleRec = circleRec;
    this.emptyLayout = emptyLayout;
    this.failTv = failTv;
    this.llCircle = llCircle;
    this.llCircleInto = llCircleInto;
    this.llUser = llUser;
    this.llUserInto = llUserInto;
    this.llWork = llWork;
    this.llWorkInto = llWorkInto;
    this.martRefreshLayout = martRefreshLayout;
    this.scrollView = scrollView;
    this.tvCircleNum = tvCircleNum;
    this.tvUserNum = tvUserNum;
    this.tvWorkNum = tvWorkNum;
    this.userRec = userRec;
    this.workRec = workRec;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentSearchComprehensiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays unattached, so the caller
    // must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentSearchComprehensiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return parent
    // instead of the layout root that bind needs; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.home_fragment_search_comprehensive, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentSearchComprehensiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw with id
    // still set to that lookup, so only the first missing view is reported; if tv_user_num and
    // work_rec are both absent, the message names tv_user_num.
    missingId: {
      id = R.id.circle_rec;
      RecyclerView circleRec = ViewBindings.findChildViewById(rootView, id);
      if (circleRec == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      LayoutCommonEmptyBinding binding_emptyLayout = LayoutCommonEmptyBinding.bind(emptyLayout);

      id = R.id.fail_tv;
      TextView failTv = ViewBindings.findChildViewById(rootView, id);
      if (failTv == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_circle_into;
      LinearLayout llCircleInto = ViewBindings.findChildViewById(rootView, id);
      if (llCircleInto == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.ll_user_into;
      LinearLayout llUserInto = ViewBindings.findChildViewById(rootView, id);
      if (llUserInto == null) {
        break missingId;
      }

      id = R.id.ll_work;
      LinearLayout llWork = ViewBindings.findChildViewById(rootView, id);
      if (llWork == null) {
        break missingId;
      }

      id = R.id.ll_work_into;
      LinearLayout llWorkInto = ViewBindings.findChildViewById(rootView, id);
      if (llWorkInto == null) {
        break missingId;
      }

      id = R.id.martRefreshLayout;
      SmartRefreshLayout martRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (martRefreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_circle_num;
      TextView tvCircleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleNum == null) {
        break missingId;
      }

      id = R.id.tv_user_num;
      TextView tvUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNum == null) {
        break missingId;
      }

      id = R.id.tv_work_num;
      TextView tvWorkNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkNum == null) {
        break missingId;
      }

      id = R.id.user_rec;
      RecyclerView userRec = ViewBindings.findChildViewById(rootView, id);
      if (userRec == null) {
        break missingId;
      }

      id = R.id.work_rec;
      RecyclerView workRec = ViewBindings.findChildViewById(rootView, id);
      if (workRec == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the FrameLayout cast happens here, after
      // the lookups, so a wrong root type surfaces as ClassCastException rather than a
      // missing-view error.
      return new HomeFragmentSearchComprehensiveBinding((FrameLayout) rootView, circleRec,
          binding_emptyLayout, failTv, llCircle, llCircleInto, llUser, llUserInto, llWork,
          llWorkInto, martRefreshLayout, scrollView, tvCircleNum, tvUserNum, tvWorkNum, userRec,
          workRec);
    }
    // getResourceName turns the int id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
