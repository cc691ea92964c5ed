/*
 * Binds the dialog_view_items layout, a CardView with four radio buttons, their radio group and a
 * title, to typed final fields. inflate creates the view tree and bind resolves the six children
 * by id in a fixed order. Only when every lookup succeeds does the private constructor store them.
 * Otherwise bind throws, naming the first one missing.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class DialogViewItemsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The unnumbered button, looked up before dialogViRb1 to dialogViRb3.
   */
  @NonNull
  public final RadioButton dialogViRb;

  @NonNull
  public final RadioButton dialogViRb1;

  @NonNull
  public final RadioButton dialogViRb2;

  @NonNull
  public final RadioButton dialogViRb3;

  /**
   * Found by id under the root, like the buttons, so bind does not check whether the buttons
   * belong to this group.
   */
  @NonNull
  public final RadioGroup dialogViRg;

  @NonNull
  public final TextView dialogViTitle;

  /**
   * Private and called only from bind, after all six views are known to be non-null.
   */
  private DialogViewItemsBinding(@NonNull CardView rootView, @NonNull RadioButton dialogViRb,
      @NonNull RadioButton dialogViRb1, @NonNull RadioButton dialogViRb2,
      @NonNull RadioButton dialogViRb3, @NonNull RadioGroup dialogViRg,
      @NonNull TextView dialogViTitle) {
    this.rootView = rootView;
    this.dialogViRb = dialogViRb;
    this.dialogViRb1 = dialogViRb1;
    this.dialogViRb2 = dialogViRb2;
    this.dialogViRb3 = dialogViRb3;
    this.dialogViRg = dialogViRg;
    this.dialogViTitle = dialogViTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no LayoutParams are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent, so bind always receives the
    // CardView root.
    View root = inflater.inflate(R.layout.dialog_view_items, parent, false);
    if (attachToParent) {
      // The parent must be non-null when the flag is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // A null result stops the remaining lookups, so if dialog_vi_rb2 is absent, dialog_vi_rb3 and
    // the views after it are never searched, and the error names dialog_vi_rb2.
    missingId: {
      id = R.id.dialog_vi_rb;
      RadioButton dialogViRb = ViewBindings.findChildViewById(rootView, id);
      if (dialogViRb == null) {
        break missingId;
      }

      id = R.id.dialog_vi_rb1;
      RadioButton dialogViRb1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogViRb1 == null) {
        break missingId;
      }

      id = R.id.dialog_vi_rb2;
      RadioButton dialogViRb2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogViRb2 == null) {
        break missingId;
      }

      id = R.id.dialog_vi_rb3;
      RadioButton dialogViRb3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogViRb3 == null) {
        break missingId;
      }

      id = R.id.dialog_vi_rg;
      RadioGroup dialogViRg = ViewBindings.findChildViewById(rootView, id);
      if (dialogViRg == null) {
        break missingId;
      }

      id = R.id.dialog_vi_title;
      TextView dialogViTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogViTitle == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded; the cast expects a CardView root.
      return new DialogViewItemsBinding((CardView) rootView, dialogViRb, dialogViRb1, dialogViRb2,
          dialogViRb3, dialogViRg, dialogViTitle);
    }
    // Gives the exception a readable resource name for the id that failed, instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
