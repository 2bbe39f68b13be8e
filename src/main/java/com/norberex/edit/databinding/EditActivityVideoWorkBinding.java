/*
 * Wraps a screen layout that holds a title field, a WorkEditText body, topic and activity pickers,
 * two RecyclerViews and an embedded video section, so callers reach each view through a final
 * field. Callers either use one of the two inflate overloads, both of which end in bind, or pass
 * an already inflated tree straight to bind. bind looks up every required view by id in a fixed
 * order, and only when all are found does it call the private constructor, which stores them. Once
 * built, the object holds no other state and its fields never change.
 */
package com.norberex.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.edit.R;
import com.dorlenia.edit.widget.WorkEditText;

/**
 * The only constructor is private, so bind is the only way to get an instance, and every looked-up
 * view has passed a null check before an object exists.
 */
public final class EditActivityVideoWorkBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is the same object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions itself from the views it references; it is looked up
   * here like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clChooseAct;

  @NonNull
  public final WorkEditText etText;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FrameLayout fmChooseTopic;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final ImageView imgHideKeyboard;

  /**
   * Not a view but the binding for the included sub-layout with id layout_video, built from that
   * subtree inside bind.
   */
  @NonNull
  public final EditItemVideoContentBinding layoutVideo;

  @NonNull
  public final LinearLayout llBottomEditView;

  @NonNull
  public final LinearLayout llChooseTopic;

  @NonNull
  public final LinearLayout llSubColumn;

  @NonNull
  public final RecyclerView rvActList;

  @NonNull
  public final RecyclerView rvSubColumn;

  @NonNull
  public final TextView tvChooseActTips;

  @NonNull
  public final TextView tvChooseTips;

  @NonNull
  public final TextView tvChooseTopicName;

  @NonNull
  public final TextView tvEditDynamicOriginal;

  @NonNull
  public final TextView tvSubColumnTips;

  @NonNull
  public final View vLine;

  /**
   * Refers to the stub itself; once the stub is inflated it leaves the hierarchy, so this field
   * then no longer points at a view on screen.
   */
  @NonNull
  public final ViewStub vsOriginalCardStub;

  /**
   * Only assigns; all lookups and checks happen in bind before this runs.
   */
  private EditActivityVideoWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clChooseAct, @NonNull WorkEditText etText,
      @NonNull EditText etTitle, @NonNull FrameLayout fmChooseTopic, @NonNull ImageView imgGoods,
      @NonNull ImageView imgHideKeyboard, @NonNull EditItemVideoContentBinding layoutVideo,
      @NonNull LinearLayout llBottomEditView, @NonNull LinearLayout llChooseTopic,
      @NonNull LinearLayout llSubColumn, @NonNull RecyclerView rvActList,
      @NonNull RecyclerView rvSubColumn, @NonNull TextView tvChooseActTips,
      @NonNull TextView tvChooseTips, @NonNull TextView tvChooseTopicName,
      @NonNull TextView tvEditDynamicOriginal, @NonNull TextView tvSubColumnTips,
      @NonNull View vLine, @NonNull ViewStub vsOriginalCardStub) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clChooseAct = clChooseAct;
    this.etText = etText;
    this.etTitle = etTitle;
    this.fmChooseTopic = fmChooseTopic;
    this.imgGoods = imgGoods;
    this.imgHideKeyboard = imgHideKeyboard;
    this.layoutVideo = layoutVideo;
    this.llBottomEditView = llBottomEditView;
    this.llChooseTopic = llChooseTopic;
    this.llSubColumn = llSubColumn;
    this.rvActList = rvActList;
    this.rvSubColumn = rvSubColumn;
    this.tvChooseActTips = tvChooseActTips;
    this.tvChooseTips = tvChooseTips;
    this.tvChooseTopicName = tvChooseTopicName;
    this.tvEditDynamicOriginal = tvEditDynamicOriginal;
    this.tvSubColumnTips = tvSubColumnTips;
    this.vLine = vLine;
    this.vsOriginalCardStub = vsOriginalCardStub;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a parent
   * until something adds it.
   */
  @NonNull
  public static EditActivityVideoWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is then called on
   * it.
   */
  @NonNull
  public static EditActivityVideoWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still turns the root's layout attributes into the
    // parent's LayoutParams, while the returned view stays the layout root instead of the parent.
    View root = inflater.inflate(R.layout.edit_activity_video_work, parent, false);
    // Attaching here, after inflation, gives the same on-screen result as inflating with attach
    // true, but bind still receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout; the root must be a ConstraintLayout or the
   * final cast throws ClassCastException.
   */
  @NonNull
  public static EditActivityVideoWorkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so breaking out of this labeled block
    // leaves id holding the first id, in the order below, that was not found.
    missingId: {
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // local type, so a view of another class under this id throws ClassCastException instead of
      // reaching the null check.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_choose_act;
      ConstraintLayout clChooseAct = ViewBindings.findChildViewById(rootView, id);
      if (clChooseAct == null) {
        break missingId;
      }

      id = R.id.et_text;
      WorkEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.fm_choose_topic;
      FrameLayout fmChooseTopic = ViewBindings.findChildViewById(rootView, id);
      if (fmChooseTopic == null) {
        break missingId;
      }

      id = R.id.img_goods;
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.img_hide_keyboard;
      ImageView imgHideKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (imgHideKeyboard == null) {
        break missingId;
      }

      id = R.id.layout_video;
      View layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found, so it runs before the lookups
      // that follow; its result, not the raw view, goes into the constructor.
      EditItemVideoContentBinding binding_layoutVideo = EditItemVideoContentBinding.bind(layoutVideo);

      id = R.id.ll_bottom_edit_view;
      LinearLayout llBottomEditView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomEditView == null) {
        break missingId;
      }

      id = R.id.ll_choose_topic;
      LinearLayout llChooseTopic = ViewBindings.findChildViewById(rootView, id);
      if (llChooseTopic == null) {
        break missingId;
      }

      id = R.id.ll_sub_column;
      LinearLayout llSubColumn = ViewBindings.findChildViewById(rootView, id);
      if (llSubColumn == null) {
        break missingId;
      }

      id = R.id.rv_act_list;
      RecyclerView rvActList = ViewBindings.findChildViewById(rootView, id);
      if (rvActList == null) {
        break missingId;
      }

      id = R.id.rv_sub_column;
      RecyclerView rvSubColumn = ViewBindings.findChildViewById(rootView, id);
      if (rvSubColumn == null) {
        break missingId;
      }

      id = R.id.tv_choose_act_tips;
      TextView tvChooseActTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseActTips == null) {
        break missingId;
      }

      id = R.id.tv_choose_tips;
      TextView tvChooseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTips == null) {
        break missingId;
      }

      id = R.id.tv_choose_topic_name;
      TextView tvChooseTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTopicName == null) {
        break missingId;
      }

      id = R.id.tv_edit_dynamic_original;
      TextView tvEditDynamicOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDynamicOriginal == null) {
        break missingId;
      }

      id = R.id.tv_sub_column_tips;
      TextView tvSubColumnTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSubColumnTips == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vs_original_card_stub;
      ViewStub vsOriginalCardStub = ViewBindings.findChildViewById(rootView, id);
      if (vsOriginalCardStub == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so no partial binding is ever returned.
      return new EditActivityVideoWorkBinding((ConstraintLayout) rootView, barrier, clChooseAct,
          etText, etTitle, fmChooseTopic, imgGoods, imgHideKeyboard, binding_layoutVideo,
          llBottomEditView, llChooseTopic, llSubColumn, rvActList, rvSubColumn, tvChooseActTips,
          tvChooseTips, tvChooseTopicName, tvEditDynamicOriginal, tvSubColumnTips, vLine,
          vsOriginalCardStub);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch other exception types will not see
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
