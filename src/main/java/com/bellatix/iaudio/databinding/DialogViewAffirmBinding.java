/*
 * Binds the dialog_view_affirm layout, a CardView holding four text views and a WebView, to typed
 * final fields. inflate builds the layout and passes its root to bind. bind checks the five
 * children in a fixed order and returns a binding only if all of them are present; otherwise it
 * throws, naming the first absent id.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class DialogViewAffirmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogVaBtn1;

  @NonNull
  public final TextView dialogVaBtn2;

  @NonNull
  public final TextView dialogVaText;

  @NonNull
  public final TextView dialogVaTitle;

  /**
   * Requires a WebView under this id, so a view of another type with the same id fails at the
   * lookup's assignment with a ClassCastException.
   */
  @NonNull
  public final WebView dialogVaWb;

  /**
   * Private, so every instance comes from bind after all five views were found.
   */
  private DialogViewAffirmBinding(@NonNull CardView rootView, @NonNull TextView dialogVaBtn1,
      @NonNull TextView dialogVaBtn2, @NonNull TextView dialogVaText,
      @NonNull TextView dialogVaTitle, @NonNull WebView dialogVaWb) {
    this.rootView = rootView;
    this.dialogVaBtn1 = dialogVaBtn1;
    this.dialogVaBtn2 = dialogVaBtn2;
    this.dialogVaText = dialogVaText;
    this.dialogVaTitle = dialogVaTitle;
    this.dialogVaWb = dialogVaWb;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewAffirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewAffirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is a separate step so that the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.dialog_view_affirm, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws a NullPointerException at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewAffirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each failed lookup jumps past the return with id still set, so only the first missing view
    // in this order is reported.
    missingId: {
      id = R.id.dialog_va_btn1;
      TextView dialogVaBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogVaBtn1 == null) {
        break missingId;
      }

      id = R.id.dialog_va_btn2;
      TextView dialogVaBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogVaBtn2 == null) {
        break missingId;
      }

      id = R.id.dialog_va_text;
      TextView dialogVaText = ViewBindings.findChildViewById(rootView, id);
      if (dialogVaText == null) {
        break missingId;
      }

      id = R.id.dialog_va_title;
      TextView dialogVaTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogVaTitle == null) {
        break missingId;
      }

      id = R.id.dialog_va_wb;
      WebView dialogVaWb = ViewBindings.findChildViewById(rootView, id);
      if (dialogVaWb == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView, because getRoot promises that type.
      return new DialogViewAffirmBinding((CardView) rootView, dialogVaBtn1, dialogVaBtn2,
          dialogVaText, dialogVaTitle, dialogVaWb);
    }
    // Converts the stored id into its resource name, such as package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
