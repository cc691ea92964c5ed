/*
 * Binds the activity_dial_push layout, whose only required child is the included toolbar under
 * dp_tb, to a typed object. inflate inflates the layout and delegates to bind. bind finds dp_tb,
 * wraps it in a ToolbarBaseBinding and returns, or throws with the ID's resource name if it is
 * absent.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class ActivityDialPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBaseBinding dpTb;

  private ActivityDialPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBaseBinding dpTb) {
    this.rootView = rootView;
    this.dpTb = dpTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dial_push, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it after
    // inflating with attach set to false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialPushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dp_tb;
      View dpTb = ViewBindings.findChildViewById(rootView, id);
      if (dpTb == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_dpTb = ToolbarBaseBinding.bind(dpTb);

      return new ActivityDialPushBinding((ConstraintLayout) rootView, binding_dpTb);
    }
    // Only reached when dp_tb was not found, so the message always names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
