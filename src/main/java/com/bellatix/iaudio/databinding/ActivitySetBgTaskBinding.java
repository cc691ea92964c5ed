/*
 * Binds the views of the activity_set_bg_task layout to typed fields: six text views under a
 * ConstraintLayout root, plus a nested toolbar binding. The inflate overloads inflate the layout
 * unattached and hand its root to bind. bind checks each required child in order and throws,
 * naming the first one absent.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class ActivitySetBgTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sbtDesc;

  @NonNull
  public final TextView sbtDesc1;

  @NonNull
  public final TextView sbtDesc2;

  @NonNull
  public final TextView sbtSetBackgroundTask;

  @NonNull
  public final TextView sbtSetNotification;

  /**
   * Holds the nested binding for the included toolbar, not the raw toolbar view.
   */
  @NonNull
  public final ToolbarBaseBinding sbtTb;

  @NonNull
  public final TextView sbtTitle;

  /**
   * Reached only from bind, after each view argument has passed its null check.
   */
  private ActivitySetBgTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sbtDesc,
      @NonNull TextView sbtDesc1, @NonNull TextView sbtDesc2,
      @NonNull TextView sbtSetBackgroundTask, @NonNull TextView sbtSetNotification,
      @NonNull ToolbarBaseBinding sbtTb, @NonNull TextView sbtTitle) {
    this.rootView = rootView;
    this.sbtDesc = sbtDesc;
    this.sbtDesc1 = sbtDesc1;
    this.sbtDesc2 = sbtDesc2;
    this.sbtSetBackgroundTask = sbtSetBackgroundTask;
    this.sbtSetNotification = sbtSetNotification;
    this.sbtTb = sbtTb;
    this.sbtTitle = sbtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBgTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBgTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the call returns the layout's own root for bind to
    // cast. A parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_set_bg_task, parent, false);
    // A true flag with a null parent throws, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBgTaskBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out of this block leaves it holding the id that
    // was not found.
    missingId: {
      id = R.id.sbt_desc;
      TextView sbtDesc = ViewBindings.findChildViewById(rootView, id);
      if (sbtDesc == null) {
        break missingId;
      }

      id = R.id.sbt_desc1;
      TextView sbtDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (sbtDesc1 == null) {
        break missingId;
      }

      id = R.id.sbt_desc2;
      TextView sbtDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (sbtDesc2 == null) {
        break missingId;
      }

      id = R.id.sbt_set_background_Task;
      TextView sbtSetBackgroundTask = ViewBindings.findChildViewById(rootView, id);
      if (sbtSetBackgroundTask == null) {
        break missingId;
      }

      id = R.id.sbt_set_notification;
      TextView sbtSetNotification = ViewBindings.findChildViewById(rootView, id);
      if (sbtSetNotification == null) {
        break missingId;
      }

      id = R.id.sbt_tb;
      View sbtTb = ViewBindings.findChildViewById(rootView, id);
      if (sbtTb == null) {
        break missingId;
      }
      // The toolbar is bound before sbt_title is checked. A layout missing only the title
      // therefore still runs ToolbarBaseBinding.bind before failing.
      ToolbarBaseBinding binding_sbtTb = ToolbarBaseBinding.bind(sbtTb);

      id = R.id.sbt_title;
      TextView sbtTitle = ViewBindings.findChildViewById(rootView, id);
      if (sbtTitle == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a ConstraintLayout, even
      // when every child is present.
      return new ActivitySetBgTaskBinding((ConstraintLayout) rootView, sbtDesc, sbtDesc1, sbtDesc2,
          sbtSetBackgroundTask, sbtSetNotification, binding_sbtTb, sbtTitle);
    }
    // For example, a missing sbt_title leaves id at R.id.sbt_title, and getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
