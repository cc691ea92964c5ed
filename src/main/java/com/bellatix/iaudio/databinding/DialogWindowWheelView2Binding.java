/*
 * Binds the dialog_window_wheel_view2 layout, a CardView root holding two contrarywind WheelView
 * pickers, an OK text and a title text, to typed fields. Inflation through either overload ends in
 * bind, which looks up all four children by id in order. It throws with the resource name of the
 * first one missing, so a returned binding always holds four non-null views.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;
import com.contrarywind.view.WheelView;

public final class DialogWindowWheelView2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final WheelView dialogWwv;

  /**
   * A second WheelView alongside dialogWwv. bind checks dialogWwv first, so when both pickers are
   * missing the error names dialog_wwv.
   */
  @NonNull
  public final WheelView dialogWwv2;

  @NonNull
  public final TextView dialogWwvOk;

  @NonNull
  public final TextView dialogWwvTitle;

  private DialogWindowWheelView2Binding(@NonNull CardView rootView, @NonNull WheelView dialogWwv,
      @NonNull WheelView dialogWwv2, @NonNull TextView dialogWwvOk,
      @NonNull TextView dialogWwvTitle) {
    this.rootView = rootView;
    this.dialogWwv = dialogWwv;
    this.dialogWwv2 = dialogWwv2;
    this.dialogWwvOk = dialogWwvOk;
    this.dialogWwvTitle = dialogWwvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWindowWheelView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWindowWheelView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation time. Attaching happens through addView
    // below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_window_wheel_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWindowWheelView2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order picker, second picker, OK, title. A failure breaks out of the block
    // with id still naming that view, and success returns from inside it.
    missingId: {
      id = R.id.dialog_wwv;
      WheelView dialogWwv = ViewBindings.findChildViewById(rootView, id);
      if (dialogWwv == null) {
        break missingId;
      }

      id = R.id.dialog_wwv2;
      WheelView dialogWwv2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogWwv2 == null) {
        break missingId;
      }

      id = R.id.dialog_wwv_ok;
      TextView dialogWwvOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogWwvOk == null) {
        break missingId;
      }

      id = R.id.dialog_wwv_title;
      TextView dialogWwvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogWwvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast needs the root element to be a
      // CardView.
      return new DialogWindowWheelView2Binding((CardView) rootView, dialogWwv, dialogWwv2,
          dialogWwvOk, dialogWwvTitle);
    }
    // Converts the leftover id to its resource name for the exception message, so a missing OK
    // text is reported as dialog_wwv_ok rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
