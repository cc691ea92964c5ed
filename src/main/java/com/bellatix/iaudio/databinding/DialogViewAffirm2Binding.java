/*
 * Binds the views of the dialog_view_affirm2 layout, whose root is a CardView, to typed final
 * fields so callers do not have to look each view up again. Both inflate overloads create the
 * layout and pass its root to bind. bind finds eleven child views by id in a fixed order. It
 * either builds the binding or throws, naming the first view it could not find. The private
 * constructor sets the fields once and nothing reassigns them, so each binding stays tied to the
 * one view tree it was built from.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

/**
 * Holds the root CardView plus one reference per required child, and can only be created through
 * bind because the constructor is private.
 */
public final class DialogViewAffirm2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogVa2BtnNext;

  @NonNull
  public final TextView dialogVa2Desc;

  @NonNull
  public final LinearLayout dialogVa2EarInfo;

  /**
   * The left and right check boxes are looked up independently, and bind throws if either one is
   * absent.
   */
  @NonNull
  public final CheckBox dialogVa2EarInfoCheckedL;

  @NonNull
  public final CheckBox dialogVa2EarInfoCheckedR;

  @NonNull
  public final TextView dialogVa2EarInfoLDesc;

  @NonNull
  public final TextView dialogVa2EarInfoRDesc;

  @NonNull
  public final LinearLayout dialogVa2EarInfoViewL;

  @NonNull
  public final LinearLayout dialogVa2EarInfoViewR;

  @NonNull
  public final TextView dialogVa2Text;

  @NonNull
  public final TextView dialogVa2Title;

  /**
   * Stores each view exactly as passed; bind has already rejected any null, which is why every
   * parameter can carry NonNull.
   */
  private DialogViewAffirm2Binding(@NonNull CardView rootView, @NonNull TextView dialogVa2BtnNext,
      @NonNull TextView dialogVa2Desc, @NonNull LinearLayout dialogVa2EarInfo,
      @NonNull CheckBox dialogVa2EarInfoCheckedL, @NonNull CheckBox dialogVa2EarInfoCheckedR,
      @NonNull TextView dialogVa2EarInfoLDesc, @NonNull TextView dialogVa2EarInfoRDesc,
      @NonNull LinearLayout dialogVa2EarInfoViewL, @NonNull LinearLayout dialogVa2EarInfoViewR,
      @NonNull TextView dialogVa2Text, @NonNull TextView dialogVa2Title) {
    this.rootView = rootView;
    this.dialogVa2BtnNext = dialogVa2BtnNext;
    this.dialogVa2Desc = dialogVa2Desc;
    this.dialogVa2EarInfo = dialogVa2EarInfo;
    this.dialogVa2EarInfoCheckedL = dialogVa2EarInfoCheckedL;
    this.dialogVa2EarInfoCheckedR = dialogVa2EarInfoCheckedR;
    this.dialogVa2EarInfoLDesc = dialogVa2EarInfoLDesc;
    this.dialogVa2EarInfoRDesc = dialogVa2EarInfoRDesc;
    this.dialogVa2EarInfoViewL = dialogVa2EarInfoViewL;
    this.dialogVa2EarInfoViewR = dialogVa2EarInfoViewR;
    this.dialogVa2Text = dialogVa2Text;
    this.dialogVa2Title = dialogVa2Title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the field that bind set from its argument, so it is the same root the caller
    // inflated or passed in.
    return rootView;
  }

  @NonNull
  public static DialogViewAffirm2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root receives no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewAffirm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even when attachToParent is true, so the inflater returns the
    // layout's own root rather than the parent, while a non-null parent still supplies the
    // LayoutParams for that root.
    View root = inflater.inflate(R.layout.dialog_view_affirm2, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating; a true flag with a null parent throws a
      // NullPointerException here, so callers that ask to attach must supply a parent.
      parent.addView(root);
    }
    // Both the attached and the detached paths reach the same lookup, so a binding behaves the
    // same whichever one made it.
    return bind(root);
  }

  @NonNull
  public static DialogViewAffirm2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The lookups below run top to bottom, and the first one that returns null leaves the block,
    // so id holds only that first missing view's id; for example, if both dialog_va2_text and
    // dialog_va2_title are absent, the error names dialog_va2_text.
    missingId: {
      id = R.id.dialog_va2_btn_next;
      TextView dialogVa2BtnNext = ViewBindings.findChildViewById(rootView, id);
      if (dialogVa2BtnNext == null) {
        break missingId;
      }

      id = R.id.dialog_va2_desc;
      TextView dialogVa2Desc = ViewBindings.findChildViewById(rootView, id);
      if (dialogVa2Desc == null) {
        break missingId;
      }

      id = R.id.dialog_va2_ear_info;
      LinearLayout dialogVa2EarInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogVa2EarInfo == null) {
        break missingId;
      }

      id = R.id.dialog_va2_ear_info_checked_l;
      CheckBox dialogVa2EarInfoCheckedL = ViewBindings.findChildViewById(rootView, id);
      if (dialogVa2EarInfoCheckedL == null) {
        break missingId;
      }

      id = R.id.dialog_va2_ear_info_checked_r;
      CheckBox dialogVa2EarInfoCheckedR = ViewBindings.findChildViewById(rootView, id);
      if (dialogVa2EarInfoCheckedR == null) {
        break missingId;
      }

      id = R.id.dialog_va2_ear_info_l_desc;
      TextView dialogVa2EarInfoLDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogVa2EarInfoLDesc == null) {
        break missingId;
      }

      id = R.id.dialog_va2_ear_info_r_desc;
      TextView dialogVa2EarInfoRDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogVa2EarInfoRDesc == null) {
        break missingId;
      }

      id = R.id.dialog_va2_ear_info_view_l;
      LinearLayout dialogVa2EarInfoViewL = ViewBindings.findChildViewById(rootView, id);
      if (dialogVa2EarInfoViewL == null) {
        break missingId;
      }

      id = R.id.dialog_va2_ear_info_view_r;
      LinearLayout dialogVa2EarInfoViewR = ViewBindings.findChildViewById(rootView, id);
      if (dialogVa2EarInfoViewR == null) {
        break missingId;
      }

      id = R.id.dialog_va2_text;
      TextView dialogVa2Text = ViewBindings.findChildViewById(rootView, id);
      if (dialogVa2Text == null) {
        break missingId;
      }

      id = R.id.dialog_va2_title;
      TextView dialogVa2Title = ViewBindings.findChildViewById(rootView, id);
      if (dialogVa2Title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast assumes the root is a CardView.
      return new DialogViewAffirm2Binding((CardView) rootView, dialogVa2BtnNext, dialogVa2Desc,
          dialogVa2EarInfo, dialogVa2EarInfoCheckedL, dialogVa2EarInfoCheckedR, dialogVa2EarInfoLDesc,
          dialogVa2EarInfoRDesc, dialogVa2EarInfoViewL, dialogVa2EarInfoViewR, dialogVa2Text,
          dialogVa2Title);
    }
    // Runs only after a break, and turns the numeric id into its full resource name, in the
    // package:id/entry form, so the message names the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
