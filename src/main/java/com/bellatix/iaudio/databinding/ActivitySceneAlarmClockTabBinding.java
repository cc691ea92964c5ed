/*
 * Wraps the activity_scene_alarm_clock_tab layout, holding its progress bar, RecyclerView,
 * SwipeRefreshLayout, TabLayout and included toolbar as final fields on the ConstraintLayout root.
 * Both inflate overloads end in bind, which checks the five ids in turn, converts the toolbar view
 * into a ToolbarBaseBinding and builds the instance through the private constructor. The first id
 * not found stops the checks and is reported by resource name in a NullPointerException.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySceneAlarmClockTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar sacPb;

  @NonNull
  public final RecyclerView sacRecycler;

  @NonNull
  public final SwipeRefreshLayout sacRefresh;

  @NonNull
  public final TabLayout sacTl;

  /**
   * Found under sact_tb; it holds the included toolbar's binding, not the raw view.
   */
  @NonNull
  public final ToolbarBaseBinding sactTb;

  private ActivitySceneAlarmClockTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar sacPb, @NonNull RecyclerView sacRecycler,
      @NonNull SwipeRefreshLayout sacRefresh, @NonNull TabLayout sacTl,
      @NonNull ToolbarBaseBinding sactTb) {
    this.rootView = rootView;
    this.sacPb = sacPb;
    this.sacRecycler = sacRecycler;
    this.sacRefresh = sacRefresh;
    this.sacTl = sacTl;
    this.sactTb = sactTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneAlarmClockTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneAlarmClockTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scene_alarm_clock_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneAlarmClockTabBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order. If both sac_pb and sac_tl are absent, only sac_pb is reported,
    // because the block exits at the first null.
    missingId: {
      id = R.id.sac_pb;
      ProgressBar sacPb = ViewBindings.findChildViewById(rootView, id);
      if (sacPb == null) {
        break missingId;
      }

      id = R.id.sac_recycler;
      RecyclerView sacRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sacRecycler == null) {
        break missingId;
      }

      id = R.id.sac_refresh;
      SwipeRefreshLayout sacRefresh = ViewBindings.findChildViewById(rootView, id);
      if (sacRefresh == null) {
        break missingId;
      }

      id = R.id.sac_tl;
      TabLayout sacTl = ViewBindings.findChildViewById(rootView, id);
      if (sacTl == null) {
        break missingId;
      }

      id = R.id.sact_tb;
      View sactTb = ViewBindings.findChildViewById(rootView, id);
      if (sactTb == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_sactTb = ToolbarBaseBinding.bind(sactTb);

      // The cast requires the layout's top view to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of a missing-id error.
      return new ActivitySceneAlarmClockTabBinding((ConstraintLayout) rootView, sacPb, sacRecycler,
          sacRefresh, sacTl, binding_sactTb);
    }
    // getResourceName expands the int id into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
