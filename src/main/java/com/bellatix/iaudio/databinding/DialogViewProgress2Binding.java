/*
 * Binds the dialog_view_progress2 layout, a CardView holding a ProgressBar and a text view, to two
 * final fields. inflate creates the layout and passes its root to bind. bind finds the two
 * children in order and either returns the binding or throws, naming the first absent id.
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

public final class DialogViewProgress2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar dialogVp2Pb;

  @NonNull
  public final TextView dialogVp2Text;

  /**
   * Private, so instances come only from bind after both views are found.
   */
  private DialogViewProgress2Binding(@NonNull CardView rootView, @NonNull ProgressBar dialogVp2Pb,
      @NonNull TextView dialogVp2Text) {
    this.rootView = rootView;
    this.dialogVp2Pb = dialogVp2Pb;
    this.dialogVp2Text = dialogVp2Text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewProgress2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewProgress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root, while a given
    // parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_view_progress2, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewProgress2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The progress bar is checked before the text, so if both are missing, the message names
    // dialog_vp2_pb.
    missingId: {
      id = R.id.dialog_vp2_pb;
      ProgressBar dialogVp2Pb = ViewBindings.findChildViewById(rootView, id);
      if (dialogVp2Pb == null) {
        break missingId;
      }

      id = R.id.dialog_vp2_text;
      TextView dialogVp2Text = ViewBindings.findChildViewById(rootView, id);
      if (dialogVp2Text == null) {
        break missingId;
      }

      return new DialogViewProgress2Binding((CardView) rootView, dialogVp2Pb, dialogVp2Text);
    }
    // Only runs after a failed lookup; it resolves that id into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
