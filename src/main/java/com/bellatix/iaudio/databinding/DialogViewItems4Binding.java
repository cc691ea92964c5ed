/*
 * Binds the dialog_view_items4 layout, a CardView holding a RecyclerView and a title text view, to
 * two final fields. inflate creates the layout and passes its root to bind. bind builds the
 * binding only if both children are found, and otherwise throws, naming the missing id.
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

public final class DialogViewItems4Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView dialogVi4Recycler;

  @NonNull
  public final TextView dialogVi4Title;

  /**
   * Stores the views handed over by bind, which has already made sure neither is null.
   */
  private DialogViewItems4Binding(@NonNull CardView rootView,
      @NonNull RecyclerView dialogVi4Recycler, @NonNull TextView dialogVi4Title) {
    this.rootView = rootView;
    this.dialogVi4Recycler = dialogVi4Recycler;
    this.dialogVi4Title = dialogVi4Title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewItems4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving the root detached and without
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewItems4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns the layout root, which bind then
    // checks.
    View root = inflater.inflate(R.layout.dialog_view_items4, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but no parent was given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewItems4Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The recycler is looked up before the title, so when both are absent, the message names
    // dialog_vi4_recycler.
    missingId: {
      id = R.id.dialog_vi4_recycler;
      RecyclerView dialogVi4Recycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi4Recycler == null) {
        break missingId;
      }

      id = R.id.dialog_vi4_title;
      TextView dialogVi4Title = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi4Title == null) {
        break missingId;
      }

      // Requires the root itself to be a CardView; any other root type throws a ClassCastException
      // here.
      return new DialogViewItems4Binding((CardView) rootView, dialogVi4Recycler, dialogVi4Title);
    }
    // Converts the id left by the break into its resource name, in the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
