/*
 * Binds the CardView from R.layout.dialog_test_view_items to a title and a RecyclerView. inflate
 * creates the card and passes it to bind, which finds both children by ID and throws if either is
 * absent. The RecyclerView is only located here; its adapter and layout manager are left to the
 * caller.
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

public final class DialogTestViewItemsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Returned as found; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView dialogVi3Recycler;

  @NonNull
  public final TextView dialogVi3Title;

  private DialogTestViewItemsBinding(@NonNull CardView rootView,
      @NonNull RecyclerView dialogVi3Recycler, @NonNull TextView dialogVi3Title) {
    this.rootView = rootView;
    this.dialogVi3Recycler = dialogVi3Recycler;
    this.dialogVi3Title = dialogVi3Title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestViewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestViewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so the card itself is returned for bind.
    View root = inflater.inflate(R.layout.dialog_test_view_items, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestViewItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The recycler is checked before the title, so if both are absent the error names
      // dialog_vi3_recycler.
      id = R.id.dialog_vi3_recycler;
      RecyclerView dialogVi3Recycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi3Recycler == null) {
        break missingId;
      }

      id = R.id.dialog_vi3_title;
      TextView dialogVi3Title = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi3Title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new DialogTestViewItemsBinding((CardView) rootView, dialogVi3Recycler, dialogVi3Title);
    }
    // Reports the first ID that was not found, by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
