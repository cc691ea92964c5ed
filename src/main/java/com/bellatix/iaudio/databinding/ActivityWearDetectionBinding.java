/*
 * Binds the activity_wear_detection layout to typed fields: sixteen child views, a nested toolbar
 * binding and the root. By name, the views form two sets, wdPoint and wdDetection, and each set
 * has its own ConstraintLayout field. The binding only holds references; it does not show, hide or
 * fill any view. inflate builds the tree from the layout and passes the root to bind. bind looks
 * up every child in a fixed order, wraps the toolbar, and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

/**
 * 佩戴检测界面
 */
public final class ActivityWearDetectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the view passed to it here after casting it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the layout element may be a TextView or any subclass of it, such as
   * Button.
   */
  @NonNull
  public final TextView wdDetectionBtnComplete;

  // 检测描述
  @NonNull
  public final TextView wdDetectionDesc;

  // 左耳图片
  @NonNull
  public final ImageView wdDetectionImgL;

  // 右耳图片
  @NonNull
  public final ImageView wdDetectionImgR;

  // 进度条
  @NonNull
  public final ProgressBar wdDetectionProgress;

  // 进度条界面
  @NonNull
  public final LinearLayout wdDetectionProgressView;

  // 左耳状态
  @NonNull
  public final TextView wdDetectionStatusL;

  // 右耳状态
  @NonNull
  public final TextView wdDetectionStatusR;

  // 文本描述
  @NonNull
  public final TextView wdDetectionTextDesc;

  // 左耳文本
  @NonNull
  public final TextView wdDetectionTextL;

  // 右耳文本
  @NonNull
  public final TextView wdDetectionTextR;

  // 检测界面
  @NonNull
  public final ConstraintLayout wdDetectionView;

  // 立即开始
  @NonNull
  public final TextView wdPointBtnStart;

  @NonNull
  public final TextView wdPointDesc;

  // 耳塞图片
  @NonNull
  public final ImageView wdPointImgEar;

  /**
   * One of two ConstraintLayout containers bound by this class, next to wdDetectionView; bind
   * requires both.
   */
  @NonNull
  public final ConstraintLayout wdPointView;

  /**
   * Nested binding for the toolbar view found under wd_tb; its own children are reached through
   * this object.
   */
  @NonNull
  public final ToolbarBaseBinding wdTb;

  /**
   * Private, so instances come only from bind. Arguments must match the order bind uses; eleven of
   * them are TextView or ImageView, so swapping two of the same type would compile yet wire the
   * wrong view to a field.
   */
  private ActivityWearDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView wdDetectionBtnComplete, @NonNull TextView wdDetectionDesc,
      @NonNull ImageView wdDetectionImgL, @NonNull ImageView wdDetectionImgR,
      @NonNull ProgressBar wdDetectionProgress, @NonNull LinearLayout wdDetectionProgressView,
      @NonNull TextView wdDetectionStatusL, @NonNull TextView wdDetectionStatusR,
      @NonNull TextView wdDetectionTextDesc, @NonNull TextView wdDetectionTextL,
      @NonNull TextView wdDetectionTextR, @NonNull ConstraintLayout wdDetectionView,
      @NonNull TextView wdPointBtnStart, @NonNull TextView wdPointDesc,
      @NonNull ImageView wdPointImgEar, @NonNull ConstraintLayout wdPointView,
      @NonNull ToolbarBaseBinding wdTb) {
    this.rootView = rootView;
    this.wdDetectionBtnComplete = wdDetectionBtnComplete;
    this.wdDetectionDesc = wdDetectionDesc;
    this.wdDetectionImgL = wdDetectionImgL;
    this.wdDetectionImgR = wdDetectionImgR;
    this.wdDetectionProgress = wdDetectionProgress;
    this.wdDetectionProgressView = wdDetectionProgressView;
    this.wdDetectionStatusL = wdDetectionStatusL;
    this.wdDetectionStatusR = wdDetectionStatusR;
    this.wdDetectionTextDesc = wdDetectionTextDesc;
    this.wdDetectionTextL = wdDetectionTextL;
    this.wdDetectionTextR = wdDetectionTextR;
    this.wdDetectionView = wdDetectionView;
    this.wdPointBtnStart = wdPointBtnStart;
    this.wdPointDesc = wdPointDesc;
    this.wdPointImgEar = wdPointImgEar;
    this.wdPointView = wdPointView;
    this.wdTb = wdTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWearDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWearDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so inflate returns the layout root itself; parent,
    // if any, is used only to create matching layout params.
    View root = inflater.inflate(R.layout.activity_wear_detection, parent, false);
    if (attachToParent) {
      // Manual attach, done only on request; needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWearDetectionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: each null result breaks to the throw after it, with id
    // holding the ID that failed. For example, if wd_detection_status_r is absent, the seven
    // lookups before it succeed, id equals R.id.wd_detection_status_r when the break fires, and
    // the message names that resource; the nine later views go unchecked.
    missingId: {
      id = R.id.wd_detection_btn_complete;
      TextView wdDetectionBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (wdDetectionBtnComplete == null) {
        break missingId;
      }

      id = R.id.wd_detection_desc;
      TextView wdDetectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (wdDetectionDesc == null) {
        break missingId;
      }

      id = R.id.wd_detection_img_l;
      ImageView wdDetectionImgL = ViewBindings.findChildViewById(rootView, id);
      if (wdDetectionImgL == null) {
        break missingId;
      }

      id = R.id.wd_detection_img_r;
      ImageView wdDetectionImgR = ViewBindings.findChildViewById(rootView, id);
      if (wdDetectionImgR == null) {
        break missingId;
      }

      id = R.id.wd_detection_progress;
      // The field is typed ProgressBar, so a different widget at this ID throws ClassCastException
      // at this assignment rather than reaching the null check.
      ProgressBar wdDetectionProgress = ViewBindings.findChildViewById(rootView, id);
      if (wdDetectionProgress == null) {
        break missingId;
      }

      id = R.id.wd_detection_progress_view;
      LinearLayout wdDetectionProgressView = ViewBindings.findChildViewById(rootView, id);
      if (wdDetectionProgressView == null) {
        break missingId;
      }

      id = R.id.wd_detection_status_l;
      TextView wdDetectionStatusL = ViewBindings.findChildViewById(rootView, id);
      if (wdDetectionStatusL == null) {
        break missingId;
      }

      id = R.id.wd_detection_status_r;
      TextView wdDetectionStatusR = ViewBindings.findChildViewById(rootView, id);
      if (wdDetectionStatusR == null) {
        break missingId;
      }

      id = R.id.wd_detection_text_desc;
      TextView wdDetectionTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (wdDetectionTextDesc == null) {
        break missingId;
      }

      id = R.id.wd_detection_text_l;
      TextView wdDetectionTextL = ViewBindings.findChildViewById(rootView, id);
      if (wdDetectionTextL == null) {
        break missingId;
      }

      id = R.id.wd_detection_text_r;
      TextView wdDetectionTextR = ViewBindings.findChildViewById(rootView, id);
      if (wdDetectionTextR == null) {
        break missingId;
      }

      id = R.id.wd_detection_view;
      ConstraintLayout wdDetectionView = ViewBindings.findChildViewById(rootView, id);
      if (wdDetectionView == null) {
        break missingId;
      }

      id = R.id.wd_point_btn_start;
      TextView wdPointBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (wdPointBtnStart == null) {
        break missingId;
      }

      id = R.id.wd_point_desc;
      TextView wdPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (wdPointDesc == null) {
        break missingId;
      }

      id = R.id.wd_point_img_ear;
      ImageView wdPointImgEar = ViewBindings.findChildViewById(rootView, id);
      if (wdPointImgEar == null) {
        break missingId;
      }

      id = R.id.wd_point_view;
      ConstraintLayout wdPointView = ViewBindings.findChildViewById(rootView, id);
      if (wdPointView == null) {
        break missingId;
      }

      id = R.id.wd_tb;
      // Looked up as a plain View; ToolbarBaseBinding.bind works out the concrete types below.
      View wdTb = ViewBindings.findChildViewById(rootView, id);
      if (wdTb == null) {
        break missingId;
      }
      // Only this wrapper is passed on and stored in wdTb.
      ToolbarBaseBinding binding_wdTb = ToolbarBaseBinding.bind(wdTb);

      // All seventeen lookups have passed by now; the cast throws ClassCastException unless the
      // layout's root element is a ConstraintLayout.
      return new ActivityWearDetectionBinding((ConstraintLayout) rootView, wdDetectionBtnComplete,
          wdDetectionDesc, wdDetectionImgL, wdDetectionImgR, wdDetectionProgress,
          wdDetectionProgressView, wdDetectionStatusL, wdDetectionStatusR, wdDetectionTextDesc,
          wdDetectionTextL, wdDetectionTextR, wdDetectionView, wdPointBtnStart, wdPointDesc,
          wdPointImgEar, wdPointView, binding_wdTb);
    }
    // Builds a readable package:type/name string from the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
