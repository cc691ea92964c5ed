package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

/**
 * Holds the views of the add device layout: the list of found devices, the pull-to-refresh
 * wrapper around it and the included toolbar.
 */
public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addDeviceRecycler;

  @NonNull
  public final SwipeRefreshLayout addDeviceRefresh;

  /**
   * The binding for the included toolbar. Its children are reached through addDeviceTb.
   */
  @NonNull
  public final ToolbarBaseBinding addDeviceTb;

  /**
   * The constructor is private, so only bind creates instances, after all three views were found.
   */
  private ActivityAddDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addDeviceRecycler, @NonNull SwipeRefreshLayout addDeviceRefresh,
      @NonNull ToolbarBaseBinding addDeviceTb) {
    this.rootView = rootView;
    this.addDeviceRecycler = addDeviceRecycler;
    this.addDeviceRefresh = addDeviceRefresh;
    this.addDeviceTb = addDeviceTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. A true attachToParent with a null
   * parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, as with true it returns the parent. Adding afterwards keeps
    // root as the layout root for bind.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the three required views in field order; the first missing one is reported by name.
   */
  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // Every path to the throw assigns id first, so it needs no initial value.
    int id;
    // Each break leaves id holding the lookup that came back null.
    missingId: {
      id = R.id.add_device_recycler;
      // Only descendants of rootView are searched, never the root itself.
      RecyclerView addDeviceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceRecycler == null) {
        break missingId;
      }

      id = R.id.add_device_refresh;
      SwipeRefreshLayout addDeviceRefresh = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceRefresh == null) {
        break missingId;
      }

      // The toolbar is an included layout: its root is found as a plain View and then bound by
      // ToolbarBaseBinding, which checks its own children and can throw for them.
      id = R.id.add_device_tb;
      View addDeviceTb = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTb == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_addDeviceTb = ToolbarBaseBinding.bind(addDeviceTb);

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityAddDeviceBinding((ConstraintLayout) rootView, addDeviceRecycler,
          addDeviceRefresh, binding_addDeviceTb);
    }
    // Turns the missing numeric ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing ID fails at bind time rather than when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
