/*
 * Binds the dialog_view_items2 layout, a CardView with five radio buttons, their radio group and a
 * title, to typed final fields. inflate creates the view tree and bind looks up the seven children
 * by id before the private constructor stores them. If any child is absent, bind stops with a
 * NullPointerException that names the first one it missed, in lookup order.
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

public final class DialogViewItems2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The unnumbered button is looked up first, ahead of dialogVi2Rb1 to dialogVi2Rb4.
   */
  @NonNull
  public final RadioButton dialogVi2Rb;

  @NonNull
  public final RadioButton dialogVi2Rb1;

  @NonNull
  public final RadioButton dialogVi2Rb2;

  @NonNull
  public final RadioButton dialogVi2Rb3;

  @NonNull
  public final RadioButton dialogVi2Rb4;

  /**
   * Looked up like the buttons, by id under the root, so bind does not check which of the buttons
   * sit inside this group.
   */
  @NonNull
  public final RadioGroup dialogVi2Rg;

  @NonNull
  public final TextView dialogVi2Title;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private DialogViewItems2Binding(@NonNull CardView rootView, @NonNull RadioButton dialogVi2Rb,
      @NonNull RadioButton dialogVi2Rb1, @NonNull RadioButton dialogVi2Rb2,
      @NonNull RadioButton dialogVi2Rb3, @NonNull RadioButton dialogVi2Rb4,
      @NonNull RadioGroup dialogVi2Rg, @NonNull TextView dialogVi2Title) {
    this.rootView = rootView;
    this.dialogVi2Rb = dialogVi2Rb;
    this.dialogVi2Rb1 = dialogVi2Rb1;
    this.dialogVi2Rb2 = dialogVi2Rb2;
    this.dialogVi2Rb3 = dialogVi2Rb3;
    this.dialogVi2Rb4 = dialogVi2Rb4;
    this.dialogVi2Rg = dialogVi2Rg;
    this.dialogVi2Title = dialogVi2Title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static DialogViewItems2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without container LayoutParams and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewItems2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root, which bind
    // needs, instead of the parent.
    View root = inflater.inflate(R.layout.dialog_view_items2, parent, false);
    if (attachToParent) {
      // Adding the view by hand needs a non-null parent; if the parent is null while the flag is
      // true, this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewItems2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The lookups go in this fixed order, and the first null leaves the block with id set to that
    // view, so a layout missing both dialog_vi2_rb3 and dialog_vi2_title reports dialog_vi2_rb3.
    missingId: {
      id = R.id.dialog_vi2_rb;
      RadioButton dialogVi2Rb = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi2Rb == null) {
        break missingId;
      }

      id = R.id.dialog_vi2_rb1;
      RadioButton dialogVi2Rb1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi2Rb1 == null) {
        break missingId;
      }

      id = R.id.dialog_vi2_rb2;
      RadioButton dialogVi2Rb2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi2Rb2 == null) {
        break missingId;
      }

      id = R.id.dialog_vi2_rb3;
      RadioButton dialogVi2Rb3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi2Rb3 == null) {
        break missingId;
      }

      id = R.id.dialog_vi2_rb4;
      RadioButton dialogVi2Rb4 = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi2Rb4 == null) {
        break missingId;
      }

      id = R.id.dialog_vi2_rg;
      RadioGroup dialogVi2Rg = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi2Rg == null) {
        break missingId;
      }

      id = R.id.dialog_vi2_title;
      TextView dialogVi2Title = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi2Title == null) {
        break missingId;
      }

      // Reached only after all seven views were found; a root other than a CardView fails at this
      // cast.
      return new DialogViewItems2Binding((CardView) rootView, dialogVi2Rb, dialogVi2Rb1,
          dialogVi2Rb2, dialogVi2Rb3, dialogVi2Rb4, dialogVi2Rg, dialogVi2Title);
    }
    // Looks up the resource name of the id left by the break, giving the package:id/entry form
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
