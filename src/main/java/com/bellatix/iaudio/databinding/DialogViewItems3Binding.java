/*
 * Binds the dialog_view_items3 layout, a CardView with cancel and ok text views and a
 * RecyclerView, to typed final fields. inflate creates the layout and hands its root to bind. bind
 * finds the three children in a fixed order and returns the binding, or throws if one is missing,
 * naming the first one it could not find.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class DialogViewItems3Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogVi3Cancel;

  @NonNull
  public final TextView dialogVi3Ok;

  /**
   * Requires a RecyclerView under this id; any other view type there fails when the lookup result
   * is assigned.
   */
  @NonNull
  public final RecyclerView dialogVi3Recycler;

  /**
   * Private, so only bind can build an instance, and only after finding every view.
   */
  private DialogViewItems3Binding(@NonNull CardView rootView, @NonNull TextView dialogVi3Cancel,
      @NonNull TextView dialogVi3Ok, @NonNull RecyclerView dialogVi3Recycler) {
    this.rootView = rootView;
    this.dialogVi3Cancel = dialogVi3Cancel;
    this.dialogVi3Ok = dialogVi3Ok;
    this.dialogVi3Recycler = dialogVi3Recycler;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewItems3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewItems3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the inflater returns the layout root and a non-null
    // parent only provides LayoutParams.
    View root = inflater.inflate(R.layout.dialog_view_items3, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because this call is made on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewItems3Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Cancel is checked before ok and ok before the recycler, so if more than one is missing, the
    // earliest in this order is reported.
    missingId: {
      id = R.id.dialog_vi3_cancel;
      TextView dialogVi3Cancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi3Cancel == null) {
        break missingId;
      }

      id = R.id.dialog_vi3_ok;
      TextView dialogVi3Ok = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi3Ok == null) {
        break missingId;
      }

      id = R.id.dialog_vi3_recycler;
      RecyclerView dialogVi3Recycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi3Recycler == null) {
        break missingId;
      }

      return new DialogViewItems3Binding((CardView) rootView, dialogVi3Cancel, dialogVi3Ok,
          dialogVi3Recycler);
    }
    // Reached only after a break; it turns the id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
