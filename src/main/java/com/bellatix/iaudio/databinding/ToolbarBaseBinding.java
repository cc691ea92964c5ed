/*
 * Binds the shared toolbar layout, a ConstraintLayout root holding a Toolbar, a title, left and
 * right TextViews and a ProgressBar beside the right text. Inflating produces the view tree, and
 * bind then looks up each of the five children in a fixed order. The binding is constructed only
 * when all five exist. A missing child produces a NullPointerException naming its resource, and a
 * root of the wrong type produces a ClassCastException.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class ToolbarBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView toolbarBaseLeft;

  @NonNull
  public final TextView toolbarBaseRight;

  /**
   * Sits at the right-hand end of the toolbar alongside toolbarBaseRight; the two are separate
   * views, so showing one does not hide the other.
   */
  @NonNull
  public final ProgressBar toolbarBaseRightProgressBar;

  @NonNull
  public final TextView toolbarBaseTitle;

  @NonNull
  public final Toolbar toolbarBaseToolbar;

  private ToolbarBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView toolbarBaseLeft, @NonNull TextView toolbarBaseRight,
      @NonNull ProgressBar toolbarBaseRightProgressBar, @NonNull TextView toolbarBaseTitle,
      @NonNull Toolbar toolbarBaseToolbar) {
    this.rootView = rootView;
    this.toolbarBaseLeft = toolbarBaseLeft;
    this.toolbarBaseRight = toolbarBaseRight;
    this.toolbarBaseRightProgressBar = toolbarBaseRightProgressBar;
    this.toolbarBaseTitle = toolbarBaseTitle;
    this.toolbarBaseToolbar = toolbarBaseToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below so that the view is added to parent at most once. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBaseBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks is left text, right text, progress bar, title, then toolbar. The first
    // one missing decides which name is reported. For example, a layout lacking both the title and
    // the toolbar reports the title, since its lookup comes first.
    missingId: {
      id = R.id.toolbar_base_left;
      TextView toolbarBaseLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBaseLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_base_right;
      TextView toolbarBaseRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBaseRight == null) {
        break missingId;
      }

      id = R.id.toolbar_base_right_progressBar;
      ProgressBar toolbarBaseRightProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBaseRightProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_base_title;
      TextView toolbarBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBaseTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_base_toolbar;
      Toolbar toolbarBaseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBaseToolbar == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast requires the root to be a
      // ConstraintLayout.
      return new ToolbarBaseBinding((ConstraintLayout) rootView, toolbarBaseLeft, toolbarBaseRight,
          toolbarBaseRightProgressBar, toolbarBaseTitle, toolbarBaseToolbar);
    }
    // id holds whichever lookup last failed, so this names exactly one missing view, even if
    // others after it are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
