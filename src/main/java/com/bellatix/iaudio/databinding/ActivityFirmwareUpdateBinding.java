/*
 * Gives typed access to the views of the activity_firmware_update layout, including a nested
 * toolbar binding. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves each ID in order, wrapping fu_tb in a ToolbarBaseBinding as soon as it is found. It
 * either returns a complete binding or throws, naming the first missing ID.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class ActivityFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fuDeviceRecycler;

  @NonNull
  public final SwipeRefreshLayout fuDeviceRefresh;

  @NonNull
  public final ProgressBar fuPb;

  @NonNull
  public final ToolbarBaseBinding fuTb;

  @NonNull
  public final TextView fuUpdate;

  @NonNull
  public final TextView fuVersion;

  /**
   * Private; bind is the only caller, and it passes arguments only after each has been found, so
   * every public field is non-null.
   */
  private ActivityFirmwareUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fuDeviceRecycler, @NonNull SwipeRefreshLayout fuDeviceRefresh,
      @NonNull ProgressBar fuPb, @NonNull ToolbarBaseBinding fuTb, @NonNull TextView fuUpdate,
      @NonNull TextView fuVersion) {
    this.rootView = rootView;
    this.fuDeviceRecycler = fuDeviceRecycler;
    this.fuDeviceRefresh = fuDeviceRefresh;
    this.fuPb = fuPb;
    this.fuTb = fuTb;
    this.fuUpdate = fuUpdate;
    this.fuVersion = fuVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_firmware_update, parent, false);
    // Attaching happens only on request and after inflation. It calls addView on parent, so parent
    // must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fu_device_recycler;
      RecyclerView fuDeviceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fuDeviceRecycler == null) {
        break missingId;
      }

      id = R.id.fu_device_refresh;
      SwipeRefreshLayout fuDeviceRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fuDeviceRefresh == null) {
        break missingId;
      }

      id = R.id.fu_pb;
      ProgressBar fuPb = ViewBindings.findChildViewById(rootView, id);
      if (fuPb == null) {
        break missingId;
      }

      id = R.id.fu_tb;
      View fuTb = ViewBindings.findChildViewById(rootView, id);
      if (fuTb == null) {
        break missingId;
      }
      // The toolbar binding is built here, before fu_update and fu_version are checked. So
      // ToolbarBaseBinding.bind runs, and can throw, even when a later ID turns out to be missing.
      ToolbarBaseBinding binding_fuTb = ToolbarBaseBinding.bind(fuTb);

      id = R.id.fu_update;
      TextView fuUpdate = ViewBindings.findChildViewById(rootView, id);
      if (fuUpdate == null) {
        break missingId;
      }

      id = R.id.fu_version;
      TextView fuVersion = ViewBindings.findChildViewById(rootView, id);
      if (fuVersion == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. The cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityFirmwareUpdateBinding((ConstraintLayout) rootView, fuDeviceRecycler,
          fuDeviceRefresh, fuPb, binding_fuTb, fuUpdate, fuVersion);
    }
    // id holds the lookup that broke out. Example: R.id.fu_pb, if fu_device_recycler and
    // fu_device_refresh were found but fu_pb was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
