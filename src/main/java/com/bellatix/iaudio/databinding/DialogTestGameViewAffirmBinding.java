/*
 * Binds the CardView from R.layout.dialog_test_game_view_affirm to a title and two button
 * TextViews. inflate creates the card and passes it to bind, which finds the three children by ID.
 * A missing child makes bind throw, so a returned instance always has all three fields set.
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

public final class DialogTestGameViewAffirmBinding implements ViewBinding {
  /**
   * Handed out by getRoot; its type relies on bind's cast of the view it receives.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogVaBtn1;

  @NonNull
  public final TextView dialogVaBtn2;

  @NonNull
  public final TextView dialogVaTitle;

  private DialogTestGameViewAffirmBinding(@NonNull CardView rootView,
      @NonNull TextView dialogVaBtn1, @NonNull TextView dialogVaBtn2,
      @NonNull TextView dialogVaTitle) {
    this.rootView = rootView;
    this.dialogVaBtn1 = dialogVaBtn1;
    this.dialogVaBtn2 = dialogVaBtn2;
    this.dialogVaTitle = dialogVaTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestGameViewAffirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the result still has to be added somewhere by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestGameViewAffirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the returned view is always the card and
    // never the parent.
    View root = inflater.inflate(R.layout.dialog_test_game_view_affirm, parent, false);
    // Requires a non-null parent when true; addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestGameViewAffirmBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id still set to the ID that was not found, and the method
    // falls through to the throw.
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

      id = R.id.dialog_va_title;
      TextView dialogVaTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogVaTitle == null) {
        break missingId;
      }

      // Only three children are checked, so any other views in the layout stay reachable only
      // through getRoot.
      return new DialogTestGameViewAffirmBinding((CardView) rootView, dialogVaBtn1, dialogVaBtn2,
          dialogVaTitle);
    }
    // The exception message uses the full resource name, not the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
