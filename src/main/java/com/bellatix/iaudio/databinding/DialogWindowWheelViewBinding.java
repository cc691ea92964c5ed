/*
 * Binds the dialog_window_wheel_view layout, a CardView root holding one contrarywind WheelView
 * with an OK text and a title text. Both inflate overloads funnel into bind, which finds the three
 * children by id. It returns a binding only when every one is present, and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class DialogWindowWheelViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Looked up under the same dialog_wwv id as the first picker in the two-wheel binding, so both
   * bindings locate that view the same way.
   */
  @NonNull
  public final WheelView dialogWwv;

  @NonNull
  public final TextView dialogWwvOk;

  @NonNull
  public final TextView dialogWwvTitle;

  private DialogWindowWheelViewBinding(@NonNull CardView rootView, @NonNull WheelView dialogWwv,
      @NonNull TextView dialogWwvOk, @NonNull TextView dialogWwvTitle) {
    this.rootView = rootView;
    this.dialogWwv = dialogWwv;
    this.dialogWwvOk = dialogWwvOk;
    this.dialogWwvTitle = dialogWwvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWindowWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWindowWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_window_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWindowWheelViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups go picker, OK, title, and a failure breaks out with id set to that view. For
    // instance, a layout lacking only the title passes the first two checks and reports
    // dialog_wwv_title.
    missingId: {
      id = R.id.dialog_wwv;
      WheelView dialogWwv = ViewBindings.findChildViewById(rootView, id);
      if (dialogWwv == null) {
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

      // The root must be a CardView for this cast to succeed.
      return new DialogWindowWheelViewBinding((CardView) rootView, dialogWwv, dialogWwvOk,
          dialogWwvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
