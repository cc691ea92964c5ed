/*
 * Binds the CardView from R.layout.dialog_test_progress_view to a SeekBar, its caption TextView, a
 * title, and cancel and send TextViews. inflate creates the card and passes it to bind, and bind
 * resolves the five children by ID in field order. The first absent child makes bind throw, so a
 * returned instance has all five fields set. Callers reach the card itself through getRoot.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class DialogTestProgressViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind after a cast, so the layout must have a
   * CardView at its top.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SeekBar dialogTpvSb;

  @NonNull
  public final TextView dialogTpvSbTitle;

  @NonNull
  public final TextView dialogTpvTitle;

  @NonNull
  public final TextView dialogTpvTvCancel;

  @NonNull
  public final TextView dialogTpvTvSend;

  /**
   * Private; bind is the only caller and calls it only after all five lookups succeed.
   */
  private DialogTestProgressViewBinding(@NonNull CardView rootView, @NonNull SeekBar dialogTpvSb,
      @NonNull TextView dialogTpvSbTitle, @NonNull TextView dialogTpvTitle,
      @NonNull TextView dialogTpvTvCancel, @NonNull TextView dialogTpvTvSend) {
    this.rootView = rootView;
    this.dialogTpvSb = dialogTpvSb;
    this.dialogTpvSbTitle = dialogTpvSbTitle;
    this.dialogTpvTitle = dialogTpvTitle;
    this.dialogTpvTvCancel = dialogTpvTvCancel;
    this.dialogTpvTvSend = dialogTpvTvSend;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves placing the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument keeps inflate returning the card rather than the parent, whatever
    // attachToParent is.
    View root = inflater.inflate(R.layout.dialog_test_progress_view, parent, false);
    // A caller that passes true must also pass a parent; a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestProgressViewBinding bind(@NonNull View rootView) {
    // Remembers the ID of the current lookup, so the error after the block can name it.
    int id;
    missingId: {
      // The seek bar is checked first, so a layout without it is reported as missing dialog_tpv_sb
      // even if the text views are also absent.
      id = R.id.dialog_tpv_sb;
      SeekBar dialogTpvSb = ViewBindings.findChildViewById(rootView, id);
      if (dialogTpvSb == null) {
        break missingId;
      }

      id = R.id.dialog_tpv_sb_title;
      TextView dialogTpvSbTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTpvSbTitle == null) {
        break missingId;
      }

      id = R.id.dialog_tpv_title;
      TextView dialogTpvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTpvTitle == null) {
        break missingId;
      }

      id = R.id.dialog_tpv_tv_cancel;
      TextView dialogTpvTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogTpvTvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_tpv_tv_send;
      TextView dialogTpvTvSend = ViewBindings.findChildViewById(rootView, id);
      if (dialogTpvTvSend == null) {
        break missingId;
      }

      // Reached only when all five children were found.
      return new DialogTestProgressViewBinding((CardView) rootView, dialogTpvSb, dialogTpvSbTitle,
          dialogTpvTitle, dialogTpvTvCancel, dialogTpvTvSend);
    }
    // Translates the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
