/*
 * Binds the item_add_device_view layout, a ConstraintLayout root with two text views exposed as
 * itemAddDeviceMac and itemAddDeviceName. Either inflate overload or a direct call to bind
 * produces the binding. bind refuses to build one unless both children are found, and throws with
 * the missing child's resource name.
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

public final class ItemAddDeviceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAddDeviceMac;

  @NonNull
  public final TextView itemAddDeviceName;

  private ItemAddDeviceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAddDeviceMac, @NonNull TextView itemAddDeviceName) {
    this.rootView = rootView;
    this.itemAddDeviceMac = itemAddDeviceMac;
    this.itemAddDeviceName = itemAddDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given. A container that attaches views
    // itself can therefore pass attachToParent false and still get the parent's layout params.
    View root = inflater.inflate(R.layout.item_add_device_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDeviceViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The mac view is checked before the name view, so when both are missing only
    // item_add_device_mac is reported.
    missingId: {
      id = R.id.item_add_device_mac;
      TextView itemAddDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (itemAddDeviceMac == null) {
        break missingId;
      }

      id = R.id.item_add_device_name;
      TextView itemAddDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (itemAddDeviceName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemAddDeviceViewBinding((ConstraintLayout) rootView, itemAddDeviceMac,
          itemAddDeviceName);
    }
    // id still holds whichever of the two lookups failed, and its resource name becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
