/*
 * Wraps the activity_screensaver_more layout, holding its RecyclerView and the included toolbar's
 * binding beside the ConstraintLayout root. Both inflate overloads hand the inflated tree to bind,
 * which finds sm_recycler and then sm_tb and returns an instance only when both exist. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class ActivityScreensaverMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView smRecycler;

  @NonNull
  public final ToolbarBaseBinding smTb;

  /**
   * Private, so every instance comes from bind with its children already checked non-null.
   */
  private ActivityScreensaverMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView smRecycler, @NonNull ToolbarBaseBinding smTb) {
    this.rootView = rootView;
    this.smRecycler = smRecycler;
    this.smTb = smTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreensaverMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreensaverMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_screensaver_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreensaverMoreBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.sm_recycler;
      RecyclerView smRecycler = ViewBindings.findChildViewById(rootView, id);
      if (smRecycler == null) {
        break missingId;
      }

      id = R.id.sm_tb;
      View smTb = ViewBindings.findChildViewById(rootView, id);
      if (smTb == null) {
        break missingId;
      }
      // The raw toolbar view is not kept; only the ToolbarBaseBinding built from it is stored in
      // smTb.
      ToolbarBaseBinding binding_smTb = ToolbarBaseBinding.bind(smTb);

      return new ActivityScreensaverMoreBinding((ConstraintLayout) rootView, smRecycler,
          binding_smTb);
    }
    // Reached only through break, with id holding the lookup that failed, so a missing sm_recycler
    // is reported before sm_tb is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
