/*
 * Wraps a CardView inflated from R.layout.dialog_test_eq_view_items and keeps typed references to
 * its title TextView, its RadioGroup and six RadioButtons, so callers read fields instead of
 * searching the view tree. Both inflate overloads end in bind, which is the only place the
 * references are looked up. A caller that already holds the inflated view can call bind directly.
 * bind either returns a fully populated object or throws, so every public field is non-null once
 * an instance exists.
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

public final class DialogTestEqViewItemsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the view it is given to CardView, so the
   * layout's top element must be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton dialogVi2Rb1;

  @NonNull
  public final RadioButton dialogVi2Rb2;

  @NonNull
  public final RadioButton dialogVi2Rb3;

  @NonNull
  public final RadioButton dialogVi2Rb4;

  @NonNull
  public final RadioButton dialogVi2Rb5;

  @NonNull
  public final RadioButton dialogVi2Rb6;

  @NonNull
  public final RadioGroup dialogVi2Rg;

  @NonNull
  public final TextView dialogVi2Title;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private DialogTestEqViewItemsBinding(@NonNull CardView rootView,
      @NonNull RadioButton dialogVi2Rb1, @NonNull RadioButton dialogVi2Rb2,
      @NonNull RadioButton dialogVi2Rb3, @NonNull RadioButton dialogVi2Rb4,
      @NonNull RadioButton dialogVi2Rb5, @NonNull RadioButton dialogVi2Rb6,
      @NonNull RadioGroup dialogVi2Rg, @NonNull TextView dialogVi2Title) {
    this.rootView = rootView;
    this.dialogVi2Rb1 = dialogVi2Rb1;
    this.dialogVi2Rb2 = dialogVi2Rb2;
    this.dialogVi2Rb3 = dialogVi2Rb3;
    this.dialogVi2Rb4 = dialogVi2Rb4;
    this.dialogVi2Rb5 = dialogVi2Rb5;
    this.dialogVi2Rb6 = dialogVi2Rb6;
    this.dialogVi2Rg = dialogVi2Rg;
    this.dialogVi2Title = dialogVi2Title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestEqViewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root until some container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestEqViewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; passing false makes
    // inflate return the new root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_test_eq_view_items, parent, false);
    // A true flag with a null parent fails on addView with a NullPointerException, so a caller
    // asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestEqViewItemsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; when the labeled block is left early, it still names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.dialog_vi2_rb1;
      // Lookups run in field order, so when several views are absent the error reports the first.
      // For example, if rb1 is present and rb2 is absent, the message carries the resource name of
      // dialog_vi2_rb2.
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

      id = R.id.dialog_vi2_rb5;
      RadioButton dialogVi2Rb5 = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi2Rb5 == null) {
        break missingId;
      }

      id = R.id.dialog_vi2_rb6;
      RadioButton dialogVi2Rb6 = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi2Rb6 == null) {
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

      // Reached only when all eight lookups succeed; a root that is not a CardView throws
      // ClassCastException here instead.
      return new DialogTestEqViewItemsBinding((CardView) rootView, dialogVi2Rb1, dialogVi2Rb2,
          dialogVi2Rb3, dialogVi2Rb4, dialogVi2Rb5, dialogVi2Rb6, dialogVi2Rg, dialogVi2Title);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
