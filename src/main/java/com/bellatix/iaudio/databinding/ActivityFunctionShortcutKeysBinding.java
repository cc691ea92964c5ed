/*
 * Binds the activity_function_shortcut_keys layout, a RecyclerView plus an included toolbar, to
 * typed fields. inflate inflates the layout and hands its root to bind. bind looks up fsk_recycler
 * and then fsk_tb, and wraps the toolbar in a ToolbarBaseBinding. If either lookup returns null,
 * it throws with the missing ID's resource name.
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

public final class ActivityFunctionShortcutKeysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fskRecycler;

  @NonNull
  public final ToolbarBaseBinding fskTb;

  private ActivityFunctionShortcutKeysBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fskRecycler, @NonNull ToolbarBaseBinding fskTb) {
    this.rootView = rootView;
    this.fskRecycler = fskRecycler;
    this.fskTb = fskTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionShortcutKeysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionShortcutKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached afterwards, and only when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_function_shortcut_keys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionShortcutKeysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fsk_recycler;
      RecyclerView fskRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fskRecycler == null) {
        break missingId;
      }

      id = R.id.fsk_tb;
      View fskTb = ViewBindings.findChildViewById(rootView, id);
      if (fskTb == null) {
        break missingId;
      }
      // Runs only after fsk_recycler was found, so a missing recycler is reported before the
      // toolbar is ever bound.
      ToolbarBaseBinding binding_fskTb = ToolbarBaseBinding.bind(fskTb);

      return new ActivityFunctionShortcutKeysBinding((ConstraintLayout) rootView, fskRecycler,
          binding_fskTb);
    }
    // If fsk_recycler is missing, id is still R.id.fsk_recycler, because the break happens before
    // the second assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
