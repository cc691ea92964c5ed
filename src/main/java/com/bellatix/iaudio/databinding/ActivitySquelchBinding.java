/*
 * Binds the views of the activity_squelch layout in the same way as the other generated bindings.
 * The inflate overloads inflate the layout and pass its root to bind. bind resolves nine ids in
 * declaration order, binds the included toolbar through ToolbarBaseBinding, and builds the
 * instance only when all of them are found. Otherwise it throws a NullPointerException carrying
 * the resource name of the first id it could not find.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

/**
 * Each public field is final and refers to a view inside the single tree given to bind.
 */
public final class ActivitySquelchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView squelchDesc;

  /**
   * Each setting row is held twice: as its ConstraintLayout container and as the Switch or
   * TextView inside it. Callers can therefore reach the whole row and its value widget separately.
   */
  @NonNull
  public final ConstraintLayout squelchItemAlarmClock;

  @NonNull
  public final Switch squelchItemAlarmClockSwitch;

  @NonNull
  public final ConstraintLayout squelchItemDuration;

  @NonNull
  public final TextView squelchItemDurationTxt;

  @NonNull
  public final ConstraintLayout squelchItemStartTime;

  @NonNull
  public final TextView squelchItemStartTimeTxt;

  @NonNull
  public final TextView squelchStart;

  /**
   * A nested binding, not a view: toolbar children are resolved inside ToolbarBaseBinding.bind.
   */
  @NonNull
  public final ToolbarBaseBinding squelchTb;

  private ActivitySquelchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView squelchDesc,
      @NonNull ConstraintLayout squelchItemAlarmClock,
      @NonNull Switch squelchItemAlarmClockSwitch,
      @NonNull ConstraintLayout squelchItemDuration, @NonNull TextView squelchItemDurationTxt,
      @NonNull ConstraintLayout squelchItemStartTime,
      @NonNull TextView squelchItemStartTimeTxt, @NonNull TextView squelchStart,
      @NonNull ToolbarBaseBinding squelchTb) {
    this.rootView = rootView;
    this.squelchDesc = squelchDesc;
    this.squelchItemAlarmClock = squelchItemAlarmClock;
    this.squelchItemAlarmClockSwitch = squelchItemAlarmClockSwitch;
    this.squelchItemDuration = squelchItemDuration;
    this.squelchItemDurationTxt = squelchItemDurationTxt;
    this.squelchItemStartTime = squelchItemStartTime;
    this.squelchItemStartTimeTxt = squelchItemStartTimeTxt;
    this.squelchStart = squelchStart;
    this.squelchTb = squelchTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySquelchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySquelchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, and the optional attach is done by hand. With
    // attachToParent true and a null parent, the next line throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_squelch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySquelchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The only path that returns is the one at the end of the block, so falling out of it always
    // means a lookup failed.
    missingId: {
      id = R.id.squelch_desc;
      TextView squelchDesc = ViewBindings.findChildViewById(rootView, id);
      if (squelchDesc == null) {
        break missingId;
      }

      id = R.id.squelch_item_alarm_clock;
      ConstraintLayout squelchItemAlarmClock = ViewBindings.findChildViewById(rootView, id);
      if (squelchItemAlarmClock == null) {
        break missingId;
      }

      id = R.id.squelch_item_alarm_clock_switch;
      Switch squelchItemAlarmClockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (squelchItemAlarmClockSwitch == null) {
        break missingId;
      }

      id = R.id.squelch_item_duration;
      ConstraintLayout squelchItemDuration = ViewBindings.findChildViewById(rootView, id);
      if (squelchItemDuration == null) {
        break missingId;
      }

      id = R.id.squelch_item_duration_txt;
      TextView squelchItemDurationTxt = ViewBindings.findChildViewById(rootView, id);
      if (squelchItemDurationTxt == null) {
        break missingId;
      }

      id = R.id.squelch_item_start_time;
      ConstraintLayout squelchItemStartTime = ViewBindings.findChildViewById(rootView, id);
      if (squelchItemStartTime == null) {
        break missingId;
      }

      id = R.id.squelch_item_start_time_txt;
      TextView squelchItemStartTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (squelchItemStartTimeTxt == null) {
        break missingId;
      }

      id = R.id.squelch_start;
      TextView squelchStart = ViewBindings.findChildViewById(rootView, id);
      if (squelchStart == null) {
        break missingId;
      }

      id = R.id.squelch_tb;
      // Looked up as a plain View and passed to ToolbarBaseBinding.bind, which handles the
      // toolbar's own children.
      View squelchTb = ViewBindings.findChildViewById(rootView, id);
      if (squelchTb == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_squelchTb = ToolbarBaseBinding.bind(squelchTb);

      // Besides all ids being present, the root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivitySquelchBinding((ConstraintLayout) rootView, squelchDesc,
          squelchItemAlarmClock, squelchItemAlarmClockSwitch, squelchItemDuration,
          squelchItemDurationTxt, squelchItemStartTime, squelchItemStartTimeTxt, squelchStart,
          binding_squelchTb);
    }
    // id still holds the value set just before the failing lookup. For example, a layout without
    // squelch_start reports that name, and squelch_tb is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
