/*
 * Binds the dialog_view_progress3 layout, a ConstraintLayout root holding one ProgressBar, to
 * typed fields. Both inflate overloads end in bind, and a view that is already inflated can be
 * passed to bind directly; bind is where the required child is found and checked.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class DialogViewProgress3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar dialogVp2Pb;

  private DialogViewProgress3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar dialogVp2Pb) {
    this.rootView = rootView;
    this.dialogVp2Pb = dialogVp2Pb;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewProgress3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewProgress3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still inflating with attachToParent false lets the inflater build
    // layout params for the root from parent without attaching it. Any attaching is done by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_view_progress3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewProgress3Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_vp2_pb;
      ProgressBar dialogVp2Pb = ViewBindings.findChildViewById(rootView, id);
      if (dialogVp2Pb == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // raises ClassCastException here.
      return new DialogViewProgress3Binding((ConstraintLayout) rootView, dialogVp2Pb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
