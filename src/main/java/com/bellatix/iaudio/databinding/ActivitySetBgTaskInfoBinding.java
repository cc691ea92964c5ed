/*
 * Binds the views of the activity_set_bg_task_info layout to typed fields, including two WebViews,
 * a ProgressBar, a LinearLayout and a nested toolbar binding. Callers use inflate, which inflates
 * the layout unattached and passes its root to bind, or call bind directly on an inflated root.
 * bind looks up fourteen children in a fixed order and builds the instance only when all are
 * present. Otherwise it throws, naming the first missing id.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class ActivitySetBgTaskInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sbtiAutoStart;

  @NonNull
  public final TextView sbtiBatteryOptimization;

  @NonNull
  public final TextView sbtiDesc;

  @NonNull
  public final TextView sbtiDesc2;

  @NonNull
  public final TextView sbtiDesc3;

  @NonNull
  public final TextView sbtiLockApp;

  @NonNull
  public final TextView sbtiName;

  @NonNull
  public final ProgressBar sbtiPb;

  /**
   * Nested binding for the included toolbar, created from the view found at sbti_tb.
   */
  @NonNull
  public final ToolbarBaseBinding sbtiTb;

  @NonNull
  public final TextView sbtiTitle;

  @NonNull
  public final LinearLayout sbtiTnView;

  @NonNull
  public final TextView sbtiTutorials;

  @NonNull
  public final WebView sbtiWeb;

  @NonNull
  public final WebView sbtiWeb2;

  /**
   * Private, so every instance comes from bind with each view already checked for null. Argument
   * order matches the lookups in bind.
   */
  private ActivitySetBgTaskInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sbtiAutoStart, @NonNull TextView sbtiBatteryOptimization,
      @NonNull TextView sbtiDesc, @NonNull TextView sbtiDesc2, @NonNull TextView sbtiDesc3,
      @NonNull TextView sbtiLockApp, @NonNull TextView sbtiName, @NonNull ProgressBar sbtiPb,
      @NonNull ToolbarBaseBinding sbtiTb, @NonNull TextView sbtiTitle,
      @NonNull LinearLayout sbtiTnView, @NonNull TextView sbtiTutorials, @NonNull WebView sbtiWeb,
      @NonNull WebView sbtiWeb2) {
    this.rootView = rootView;
    this.sbtiAutoStart = sbtiAutoStart;
    this.sbtiBatteryOptimization = sbtiBatteryOptimization;
    this.sbtiDesc = sbtiDesc;
    this.sbtiDesc2 = sbtiDesc2;
    this.sbtiDesc3 = sbtiDesc3;
    this.sbtiLockApp = sbtiLockApp;
    this.sbtiName = sbtiName;
    this.sbtiPb = sbtiPb;
    this.sbtiTb = sbtiTb;
    this.sbtiTitle = sbtiTitle;
    this.sbtiTnView = sbtiTnView;
    this.sbtiTutorials = sbtiTutorials;
    this.sbtiWeb = sbtiWeb;
    this.sbtiWeb2 = sbtiWeb2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBgTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the layout's root have no container to
    // build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBgTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent, which keeps the
    // cast in bind valid. Attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_set_bg_task_info, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBgTaskInfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.sbti_autoStart;
      TextView sbtiAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (sbtiAutoStart == null) {
        break missingId;
      }

      id = R.id.sbti_battery_optimization;
      TextView sbtiBatteryOptimization = ViewBindings.findChildViewById(rootView, id);
      if (sbtiBatteryOptimization == null) {
        break missingId;
      }

      id = R.id.sbti_desc;
      TextView sbtiDesc = ViewBindings.findChildViewById(rootView, id);
      if (sbtiDesc == null) {
        break missingId;
      }

      id = R.id.sbti_desc2;
      TextView sbtiDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (sbtiDesc2 == null) {
        break missingId;
      }

      id = R.id.sbti_desc3;
      TextView sbtiDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (sbtiDesc3 == null) {
        break missingId;
      }

      id = R.id.sbti_lock_app;
      TextView sbtiLockApp = ViewBindings.findChildViewById(rootView, id);
      if (sbtiLockApp == null) {
        break missingId;
      }

      id = R.id.sbti_name;
      TextView sbtiName = ViewBindings.findChildViewById(rootView, id);
      if (sbtiName == null) {
        break missingId;
      }

      id = R.id.sbti_pb;
      // The declared type sets the cast: a view with this id that is not a ProgressBar throws
      // ClassCastException rather than the missing-view exception.
      ProgressBar sbtiPb = ViewBindings.findChildViewById(rootView, id);
      if (sbtiPb == null) {
        break missingId;
      }

      id = R.id.sbti_tb;
      View sbtiTb = ViewBindings.findChildViewById(rootView, id);
      if (sbtiTb == null) {
        break missingId;
      }
      // Runs before sbti_title and the later views are checked, so a missing later view still
      // fails after the toolbar has been bound.
      ToolbarBaseBinding binding_sbtiTb = ToolbarBaseBinding.bind(sbtiTb);

      id = R.id.sbti_title;
      TextView sbtiTitle = ViewBindings.findChildViewById(rootView, id);
      if (sbtiTitle == null) {
        break missingId;
      }

      id = R.id.sbti_tn_view;
      LinearLayout sbtiTnView = ViewBindings.findChildViewById(rootView, id);
      if (sbtiTnView == null) {
        break missingId;
      }

      id = R.id.sbti_tutorials;
      TextView sbtiTutorials = ViewBindings.findChildViewById(rootView, id);
      if (sbtiTutorials == null) {
        break missingId;
      }

      id = R.id.sbti_web;
      WebView sbtiWeb = ViewBindings.findChildViewById(rootView, id);
      if (sbtiWeb == null) {
        break missingId;
      }

      id = R.id.sbti_web2;
      WebView sbtiWeb2 = ViewBindings.findChildViewById(rootView, id);
      if (sbtiWeb2 == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a ConstraintLayout, even
      // with every child present.
      return new ActivitySetBgTaskInfoBinding((ConstraintLayout) rootView, sbtiAutoStart,
          sbtiBatteryOptimization, sbtiDesc, sbtiDesc2, sbtiDesc3, sbtiLockApp, sbtiName, sbtiPb,
          binding_sbtiTb, sbtiTitle, sbtiTnView, sbtiTutorials, sbtiWeb, sbtiWeb2);
    }
    // Example: if sbti_desc2 is missing, id holds R.id.sbti_desc2 and the message carries its full
    // resource name. The checks from sbti_desc3 onward never run, so only the first gap is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
