/*
 * Binds the CardView from R.layout.dialog_test_find_view_affirm to a title, four TextViews used as
 * buttons and a plain gap View. The view can be created through either inflate overload or passed
 * straight to bind. In every path, bind resolves each child by ID and stops at the first one it
 * cannot find. A returned binding therefore always has all six children set, and getRoot hands
 * back the card itself for placing in a dialog or parent.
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

public final class DialogTestFindViewAffirmBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; it is the same object given to bind, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogVaBtn1;

  @NonNull
  public final TextView dialogVaBtn2;

  @NonNull
  public final TextView dialogVaBtn3;

  @NonNull
  public final TextView dialogVaBtn4;

  /**
   * Declared as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View dialogVaGap;

  @NonNull
  public final TextView dialogVaTitle;

  /**
   * Called only from bind, once every child reference is known to be non-null.
   */
  private DialogTestFindViewAffirmBinding(@NonNull CardView rootView,
      @NonNull TextView dialogVaBtn1, @NonNull TextView dialogVaBtn2,
      @NonNull TextView dialogVaBtn3, @NonNull TextView dialogVaBtn4, @NonNull View dialogVaGap,
      @NonNull TextView dialogVaTitle) {
    this.rootView = rootView;
    this.dialogVaBtn1 = dialogVaBtn1;
    this.dialogVaBtn2 = dialogVaBtn2;
    this.dialogVaBtn3 = dialogVaBtn3;
    this.dialogVaBtn4 = dialogVaBtn4;
    this.dialogVaGap = dialogVaGap;
    this.dialogVaTitle = dialogVaTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestFindViewAffirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestFindViewAffirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the flag says, so inflate returns the card and not
    // the parent; attaching happens just below.
    View root = inflater.inflate(R.layout.dialog_test_find_view_affirm, parent, false);
    // The parent is dereferenced only here, so a null parent is accepted as long as the flag is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestFindViewAffirmBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being searched, so the code after the block knows which lookup
    // failed.
    int id;
    missingId: {
      // Each failed lookup breaks out of the labeled block; the remaining lookups are skipped and
      // control jumps to the error path.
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

      id = R.id.dialog_va_btn3;
      TextView dialogVaBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogVaBtn3 == null) {
        break missingId;
      }

      id = R.id.dialog_va_btn4;
      TextView dialogVaBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (dialogVaBtn4 == null) {
        break missingId;
      }

      id = R.id.dialog_va_gap;
      View dialogVaGap = ViewBindings.findChildViewById(rootView, id);
      if (dialogVaGap == null) {
        break missingId;
      }

      id = R.id.dialog_va_title;
      TextView dialogVaTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogVaTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups return views.
      return new DialogTestFindViewAffirmBinding((CardView) rootView, dialogVaBtn1, dialogVaBtn2,
          dialogVaBtn3, dialogVaBtn4, dialogVaGap, dialogVaTitle);
    }
    // The missing view is reported by resource name, for example one ending in dialog_va_gap if
    // only the gap is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
