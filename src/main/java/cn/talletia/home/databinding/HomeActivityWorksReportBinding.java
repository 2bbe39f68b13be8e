/*
 * Gives typed access to the five child views of the home_activity_works_report layout, whose root
 * is a LinearLayout. inflate creates the layout and hands its root to bind. bind checks
 * et_input_words, rec, report_img_rv, tv_commit_report and tv_words_num in that order. It builds
 * the binding only when all five exist, and otherwise throws with the name of the first missing
 * id.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

public final class HomeActivityWorksReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputWords;

  /**
   * rec and reportImgRv are both RecyclerView, so swapping their ids in the layout would still
   * bind without error. Only the id decides which list lands in which field.
   */
  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final RecyclerView reportImgRv;

  @NonNull
  public final TextView tvCommitReport;

  @NonNull
  public final TextView tvWordsNum;

  private HomeActivityWorksReportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputWords, @NonNull RecyclerView rec, @NonNull RecyclerView reportImgRv,
      @NonNull TextView tvCommitReport, @NonNull TextView tvWordsNum) {
    this.rootView = rootView;
    this.etInputWords = etInputWords;
    this.rec = rec;
    this.reportImgRv = reportImgRv;
    this.tvCommitReport = tvCommitReport;
    this.tvWordsNum = tvWordsNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityWorksReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityWorksReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs, rather
    // than parent.
    View root = inflater.inflate(R.layout.home_activity_works_report, parent, false);
    // The root is added to parent by hand after inflating, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityWorksReportBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.et_input_words;
      EditText etInputWords = ViewBindings.findChildViewById(rootView, id);
      if (etInputWords == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.report_img_rv;
      RecyclerView reportImgRv = ViewBindings.findChildViewById(rootView, id);
      if (reportImgRv == null) {
        break missingId;
      }

      id = R.id.tv_commit_report;
      TextView tvCommitReport = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitReport == null) {
        break missingId;
      }

      id = R.id.tv_words_num;
      TextView tvWordsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException only once every child has been found.
      return new HomeActivityWorksReportBinding((LinearLayout) rootView, etInputWords, rec,
          reportImgRv, tvCommitReport, tvWordsNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
