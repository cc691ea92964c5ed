/*
 * Wraps the activity_screensaver_list layout, holding a RecyclerView, a SwipeRefreshLayout and the
 * included toolbar's binding beside the ConstraintLayout root. Inflation and binding are split:
 * the inflate overloads produce the view tree, and bind looks up the three ids in order. bind
 * returns a fully populated instance or throws a NullPointerException that names the first id not
 * found.
 */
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

public final class ActivityScreensaverListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView slRecycler;

  @NonNull
  public final SwipeRefreshLayout slRefresh;

  @NonNull
  public final ToolbarBaseBinding slTb;

  private ActivityScreensaverListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView slRecycler, @NonNull SwipeRefreshLayout slRefresh,
      @NonNull ToolbarBaseBinding slTb) {
    this.rootView = rootView;
    this.slRecycler = slRecycler;
    this.slRefresh = slRefresh;
    this.slTb = slTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreensaverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreensaverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting a non-null parent shape
    // the layout params. Attaching happens below only when requested, and a true flag with no
    // parent throws in addView.
    View root = inflater.inflate(R.layout.activity_screensaver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreensaverListBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.sl_recycler;
      RecyclerView slRecycler = ViewBindings.findChildViewById(rootView, id);
      if (slRecycler == null) {
        break missingId;
      }

      id = R.id.sl_refresh;
      // If the view under sl_refresh is not a SwipeRefreshLayout, the typed assignment throws
      // ClassCastException instead of reaching the missing-id path.
      SwipeRefreshLayout slRefresh = ViewBindings.findChildViewById(rootView, id);
      if (slRefresh == null) {
        break missingId;
      }

      id = R.id.sl_tb;
      View slTb = ViewBindings.findChildViewById(rootView, id);
      if (slTb == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_slTb = ToolbarBaseBinding.bind(slTb);

      return new ActivityScreensaverListBinding((ConstraintLayout) rootView, slRecycler, slRefresh,
          binding_slTb);
    }
    // For example, a layout without sl_tb ends here with id equal to R.id.sl_tb, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
