/*
 * Wraps the activity_scene_alarm_clock_info layout, exposing its image, two plain Views, progress
 * bar, time picker, text views, a nested repeat ConstraintLayout and the included toolbar as final
 * fields. The inflate overloads inflate the layout and defer to bind. bind looks up each child in
 * a fixed order, wraps the toolbar view in a ToolbarBaseBinding, and only then calls the private
 * constructor, so every field is non-null once an instance exists. The first id not found ends the
 * lookup and is reported in a NullPointerException.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class ActivitySceneAlarmClockInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView saciImg;

  /**
   * Typed as plain View, so the lookup accepts any view class under saci_line1; saciLine2 is the
   * same.
   */
  @NonNull
  public final View saciLine1;

  @NonNull
  public final View saciLine2;

  @NonNull
  public final ProgressBar saciPb;

  @NonNull
  public final TextView saciRepeat;

  @NonNull
  public final ConstraintLayout saciRepeatView;

  @NonNull
  public final TextView saciSend;

  /**
   * Holds the binding of the included toolbar rather than the raw view found under saci_tb.
   */
  @NonNull
  public final ToolbarBaseBinding saciTb;

  @NonNull
  public final TimePicker saciTimePicker;

  @NonNull
  public final TextView saciTitleRepeat;

  @NonNull
  public final TextView saciTitleTime;

  private ActivitySceneAlarmClockInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView saciImg, @NonNull View saciLine1, @NonNull View saciLine2,
      @NonNull ProgressBar saciPb, @NonNull TextView saciRepeat,
      @NonNull ConstraintLayout saciRepeatView, @NonNull TextView saciSend,
      @NonNull ToolbarBaseBinding saciTb, @NonNull TimePicker saciTimePicker,
      @NonNull TextView saciTitleRepeat, @NonNull TextView saciTitleTime) {
    this.rootView = rootView;
    this.saciImg = saciImg;
    this.saciLine1 = saciLine1;
    this.saciLine2 = saciLine2;
    this.saciPb = saciPb;
    this.saciRepeat = saciRepeat;
    this.saciRepeatView = saciRepeatView;
    this.saciSend = saciSend;
    this.saciTb = saciTb;
    this.saciTimePicker = saciTimePicker;
    this.saciTitleRepeat = saciTitleRepeat;
    this.saciTitleTime = saciTitleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneAlarmClockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneAlarmClockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that a given parent only supplies layout params. Adding
    // happens below when asked, and asking with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_scene_alarm_clock_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneAlarmClockInfoBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.saci_img;
      // findChildViewById is generic, so if the view under saci_img is not an ImageView, the
      // assignment throws ClassCastException rather than breaking out. The same applies to each
      // typed lookup below.
      ImageView saciImg = ViewBindings.findChildViewById(rootView, id);
      if (saciImg == null) {
        break missingId;
      }

      id = R.id.saci_line1;
      View saciLine1 = ViewBindings.findChildViewById(rootView, id);
      if (saciLine1 == null) {
        break missingId;
      }

      id = R.id.saci_line2;
      View saciLine2 = ViewBindings.findChildViewById(rootView, id);
      if (saciLine2 == null) {
        break missingId;
      }

      id = R.id.saci_pb;
      ProgressBar saciPb = ViewBindings.findChildViewById(rootView, id);
      if (saciPb == null) {
        break missingId;
      }

      id = R.id.saci_repeat;
      TextView saciRepeat = ViewBindings.findChildViewById(rootView, id);
      if (saciRepeat == null) {
        break missingId;
      }

      id = R.id.saci_repeat_view;
      ConstraintLayout saciRepeatView = ViewBindings.findChildViewById(rootView, id);
      if (saciRepeatView == null) {
        break missingId;
      }

      id = R.id.saci_send;
      TextView saciSend = ViewBindings.findChildViewById(rootView, id);
      if (saciSend == null) {
        break missingId;
      }

      id = R.id.saci_tb;
      View saciTb = ViewBindings.findChildViewById(rootView, id);
      if (saciTb == null) {
        break missingId;
      }
      // The toolbar binding is created in the middle of the lookups, so any exception from
      // ToolbarBaseBinding.bind comes before saci_time_picker and the later ids are checked.
      ToolbarBaseBinding binding_saciTb = ToolbarBaseBinding.bind(saciTb);

      id = R.id.saci_time_picker;
      TimePicker saciTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (saciTimePicker == null) {
        break missingId;
      }

      id = R.id.saci_title_repeat;
      TextView saciTitleRepeat = ViewBindings.findChildViewById(rootView, id);
      if (saciTitleRepeat == null) {
        break missingId;
      }

      id = R.id.saci_title_time;
      TextView saciTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (saciTitleTime == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; any other type throws
      // ClassCastException here after all lookups succeed.
      return new ActivitySceneAlarmClockInfoBinding((ConstraintLayout) rootView, saciImg, saciLine1,
          saciLine2, saciPb, saciRepeat, saciRepeatView, saciSend, binding_saciTb, saciTimePicker,
          saciTitleRepeat, saciTitleTime);
    }
    // id still holds the last id assigned, which is the one that was missing. For example, a
    // layout lacking only saci_title_time reports a name ending in id/saci_title_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
