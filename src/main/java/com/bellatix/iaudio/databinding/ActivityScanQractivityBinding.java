/*
 * Wraps the activity_scan_qractivity layout, whose binding holds only its ConstraintLayout root
 * and no child views. The inflate overloads inflate the layout and pass it to bind, which builds
 * the instance.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bellatix.iaudio.R;

public final class ActivityScanQractivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityScanQractivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQractivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_qractivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQractivityBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. Any other root view type
    // fails at the ConstraintLayout cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityScanQractivityBinding((ConstraintLayout) rootView);
  }
}
