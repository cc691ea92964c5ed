/*
 * Wraps the activity_scan_qr layout. It inflates the layout, finds the CusScanView2 and the
 * included toolbar by id, and holds them as final fields beside the ConstraintLayout root. Both
 * inflate overloads end in bind, which is the only place an instance is built. A layout missing
 * either child therefore fails with a NullPointerException naming that id, rather than yielding a
 * half-filled binding.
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
import com.bellatix.iaudio.views.zxing.CusScanView2;

public final class ActivityScanQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusScanView2 sqrCsv;

  @NonNull
  public final ToolbarBaseBinding sqrTb;

  private ActivityScanQrBinding(@NonNull ConstraintLayout rootView, @NonNull CusScanView2 sqrCsv,
      @NonNull ToolbarBaseBinding sqrTb) {
    this.rootView = rootView;
    this.sqrCsv = sqrCsv;
    this.sqrTb = sqrTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply layout params without adding
    // the view. The add is done below only on request, and a true flag with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.activity_scan_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.sqr_csv;
      CusScanView2 sqrCsv = ViewBindings.findChildViewById(rootView, id);
      if (sqrCsv == null) {
        break missingId;
      }

      id = R.id.sqr_tb;
      View sqrTb = ViewBindings.findChildViewById(rootView, id);
      if (sqrTb == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_sqrTb = ToolbarBaseBinding.bind(sqrTb);

      return new ActivityScanQrBinding((ConstraintLayout) rootView, sqrCsv, binding_sqrTb);
    }
    // getResourceName turns the last id tried into its full name, so a layout lacking sqr_tb
    // reports a name ending in id/sqr_tb. Lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
