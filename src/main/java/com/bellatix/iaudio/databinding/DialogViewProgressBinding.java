/*
 * Wraps the dialog_view_progress layout, a CardView root holding a ProgressBar and a TextView, in
 * typed fields. Both inflate overloads end in bind, which looks up each child by id. It builds the
 * binding only when both are present, and otherwise throws with the resource name of the first one
 * missing.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class DialogViewProgressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar dialogVpPb;

  @NonNull
  public final TextView dialogVpText;

  private DialogViewProgressBinding(@NonNull CardView rootView, @NonNull ProgressBar dialogVpPb,
      @NonNull TextView dialogVpText) {
    this.rootView = rootView;
    this.dialogVpPb = dialogVpPb;
    this.dialogVpText = dialogVpText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewProgressBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_vp_pb;
      ProgressBar dialogVpPb = ViewBindings.findChildViewById(rootView, id);
      if (dialogVpPb == null) {
        break missingId;
      }

      // Reached only if the ProgressBar was found. Lookups run in field order, so when both views
      // are missing the error names the earlier one.
      id = R.id.dialog_vp_text;
      TextView dialogVpText = ViewBindings.findChildViewById(rootView, id);
      if (dialogVpText == null) {
        break missingId;
      }

      // Requires the layout root to be a CardView; a different root type fails with
      // ClassCastException.
      return new DialogViewProgressBinding((CardView) rootView, dialogVpPb, dialogVpText);
    }
    // Turns the failed numeric id into its resource name, so a missing TextView is reported by its
    // package, id type and dialog_vp_text entry name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
