/*
 * Binds the five required views of the activity_test layout: two RecyclerViews, two TextViews and
 * the included toolbar. Inflation and lookup follow the same path as the other bindings here. A
 * missing id becomes a NullPointerException naming that id, and no partial binding is ever
 * returned.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two recyclers and the two text views are kept as direct fields, while the toolbar is held
   * as its own nested binding.
   */
  @NonNull
  public final RecyclerView testBtnRecycler;

  @NonNull
  public final TextView testClearLog;

  @NonNull
  public final TextView testCopyLog;

  @NonNull
  public final RecyclerView testLogRecycler;

  @NonNull
  public final ToolbarBaseBinding testTb;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView testBtnRecycler, @NonNull TextView testClearLog,
      @NonNull TextView testCopyLog, @NonNull RecyclerView testLogRecycler,
      @NonNull ToolbarBaseBinding testTb) {
    this.rootView = rootView;
    this.testBtnRecycler = testBtnRecycler;
    this.testClearLog = testClearLog;
    this.testCopyLog = testCopyLog;
    this.testLogRecycler = testLogRecycler;
    this.testTb = testTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view passed to bind is always the inflated layout root, never the parent, whether or not
    // it was attached.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.test_btn_recycler;
      RecyclerView testBtnRecycler = ViewBindings.findChildViewById(rootView, id);
      if (testBtnRecycler == null) {
        break missingId;
      }

      // Camel-case ids such as test_clearLog are matched exactly, and their field names are
      // written as shown.
      id = R.id.test_clearLog;
      TextView testClearLog = ViewBindings.findChildViewById(rootView, id);
      if (testClearLog == null) {
        break missingId;
      }

      id = R.id.test_copyLog;
      TextView testCopyLog = ViewBindings.findChildViewById(rootView, id);
      if (testCopyLog == null) {
        break missingId;
      }

      id = R.id.test_log_recycler;
      RecyclerView testLogRecycler = ViewBindings.findChildViewById(rootView, id);
      if (testLogRecycler == null) {
        break missingId;
      }

      id = R.id.test_tb;
      View testTb = ViewBindings.findChildViewById(rootView, id);
      if (testTb == null) {
        break missingId;
      }
      // Runs only after all four direct views are found, so a missing toolbar is reported before
      // the toolbar's own children are checked.
      ToolbarBaseBinding binding_testTb = ToolbarBaseBinding.bind(testTb);

      return new ActivityTestBinding((ConstraintLayout) rootView, testBtnRecycler, testClearLog,
          testCopyLog, testLogRecycler, binding_testTb);
    }
    // Converts the failing id to its resource name, so the message points to the layout entry that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
