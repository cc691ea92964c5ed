/*
 * Binds item_dialog_sid3_view, a layout whose root is itself a CheckBox. bind therefore needs no
 * child lookups, and the binding exposes that single CheckBox both as its root and as
 * itemDialogVi3Rb.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellatix.iaudio.R;

public final class ItemDialogSid3ViewBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  /**
   * Refers to the same CheckBox object as rootView, since bind passes the root for both arguments.
   */
  @NonNull
  public final CheckBox itemDialogVi3Rb;

  private ItemDialogSid3ViewBinding(@NonNull CheckBox rootView,
      @NonNull CheckBox itemDialogVi3Rb) {
    this.rootView = rootView;
    this.itemDialogVi3Rb = itemDialogVi3Rb;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSid3ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSid3ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_sid3_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSid3ViewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the casts below are reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a CheckBox; any other view class throws ClassCastException at this cast.
    CheckBox itemDialogVi3Rb = (CheckBox) rootView;

    return new ItemDialogSid3ViewBinding((CheckBox) rootView, itemDialogVi3Rb);
  }
}
