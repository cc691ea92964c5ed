/*
 * Binds the dialog_view_unbound layout, a ConstraintLayout root, to eighteen typed child views:
 * twelve text views, two image views, a card, a linear layout and two plain views. Callers inflate
 * through either inflate overload or hand an existing view to bind, and every path ends in bind.
 * bind fetches each child by id in a fixed order and constructs the binding only when all eighteen
 * are found. The first missing child stops the search and is reported by resource name in a
 * NullPointerException, so a partly bound instance is never returned.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class DialogViewUnboundBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout type
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final TextView dialogVuBtTitle;

  @NonNull
  public final CardView dialogVuCard;

  @NonNull
  public final ImageView dialogVuClose;

  /**
   * Declared as a plain View, so whatever view class the layout uses under dialog_vu_line2 binds
   * without a cast failure; the same holds for line.
   */
  @NonNull
  public final View dialogVuLine2;

  @NonNull
  public final TextView dialogVuPairName;

  @NonNull
  public final TextView dialogVuPairName2;

  @NonNull
  public final TextView dialogVuPairTitle2;

  @NonNull
  public final TextView dialogVuStep;

  @NonNull
  public final TextView dialogVuStep2;

  @NonNull
  public final LinearLayout dialogVuStepView;

  @NonNull
  public final TextView dialogVuTitle;

  @NonNull
  public final TextView dialogVuTitle2;

  @NonNull
  public final TextView dialogVuToSystemBtList;

  @NonNull
  public final TextView dialogVuUnPair;

  @NonNull
  public final ImageView keyBoard;

  @NonNull
  public final View line;

  @NonNull
  public final TextView pairTitle;

  /**
   * Private, so instances come only from bind, after every child has been checked for null. The
   * parameter order matches the lookup order used in bind.
   */
  private DialogViewUnboundBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView connectionStatus, @NonNull TextView dialogVuBtTitle,
      @NonNull CardView dialogVuCard, @NonNull ImageView dialogVuClose,
      @NonNull View dialogVuLine2, @NonNull TextView dialogVuPairName,
      @NonNull TextView dialogVuPairName2, @NonNull TextView dialogVuPairTitle2,
      @NonNull TextView dialogVuStep, @NonNull TextView dialogVuStep2,
      @NonNull LinearLayout dialogVuStepView, @NonNull TextView dialogVuTitle,
      @NonNull TextView dialogVuTitle2, @NonNull TextView dialogVuToSystemBtList,
      @NonNull TextView dialogVuUnPair, @NonNull ImageView keyBoard, @NonNull View line,
      @NonNull TextView pairTitle) {
    this.rootView = rootView;
    this.connectionStatus = connectionStatus;
    this.dialogVuBtTitle = dialogVuBtTitle;
    this.dialogVuCard = dialogVuCard;
    this.dialogVuClose = dialogVuClose;
    this.dialogVuLine2 = dialogVuLine2;
    this.dialogVuPairName = dialogVuPairName;
    this.dialogVuPairName2 = dialogVuPairName2;
    this.dialogVuPairTitle2 = dialogVuPairTitle2;
    this.dialogVuStep = dialogVuStep;
    this.dialogVuStep2 = dialogVuStep2;
    this.dialogVuStepView = dialogVuStepView;
    this.dialogVuTitle = dialogVuTitle;
    this.dialogVuTitle2 = dialogVuTitle2;
    this.dialogVuToSystemBtList = dialogVuToSystemBtList;
    this.dialogVuUnPair = dialogVuUnPair;
    this.keyBoard = keyBoard;
    this.line = line;
    this.pairTitle = pairTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewUnboundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewUnboundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from
    // parent without attaching the root. The manual addView below attaches it if requested, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_view_unbound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewUnboundBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id left at the failing value. A full pass
    // returns from inside the block, so the lines after it run only when a view is missing.
    missingId: {
      id = R.id.connectionStatus;
      // The generic lookup result is assigned straight to a TextView. If the layout put another
      // view class under this id, the assignment throws ClassCastException instead of the
      // missing-view error.
      TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.dialog_vu_bt_title;
      TextView dialogVuBtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogVuBtTitle == null) {
        break missingId;
      }

      id = R.id.dialog_vu_card;
      CardView dialogVuCard = ViewBindings.findChildViewById(rootView, id);
      if (dialogVuCard == null) {
        break missingId;
      }

      id = R.id.dialog_vu_close;
      ImageView dialogVuClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogVuClose == null) {
        break missingId;
      }

      id = R.id.dialog_vu_line2;
      View dialogVuLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogVuLine2 == null) {
        break missingId;
      }

      id = R.id.dialog_vu_pairName;
      TextView dialogVuPairName = ViewBindings.findChildViewById(rootView, id);
      if (dialogVuPairName == null) {
        break missingId;
      }

      id = R.id.dialog_vu_pairName2;
      TextView dialogVuPairName2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogVuPairName2 == null) {
        break missingId;
      }

      id = R.id.dialog_vu_pairTitle2;
      TextView dialogVuPairTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogVuPairTitle2 == null) {
        break missingId;
      }

      id = R.id.dialog_vu_step;
      TextView dialogVuStep = ViewBindings.findChildViewById(rootView, id);
      if (dialogVuStep == null) {
        break missingId;
      }

      id = R.id.dialog_vu_step2;
      TextView dialogVuStep2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogVuStep2 == null) {
        break missingId;
      }

      id = R.id.dialog_vu_step_view;
      LinearLayout dialogVuStepView = ViewBindings.findChildViewById(rootView, id);
      if (dialogVuStepView == null) {
        break missingId;
      }

      id = R.id.dialog_vu_title;
      TextView dialogVuTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogVuTitle == null) {
        break missingId;
      }

      id = R.id.dialog_vu_title2;
      TextView dialogVuTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogVuTitle2 == null) {
        break missingId;
      }

      id = R.id.dialog_vu_to_system_bt_list;
      TextView dialogVuToSystemBtList = ViewBindings.findChildViewById(rootView, id);
      if (dialogVuToSystemBtList == null) {
        break missingId;
      }

      id = R.id.dialog_vu_unPair;
      TextView dialogVuUnPair = ViewBindings.findChildViewById(rootView, id);
      if (dialogVuUnPair == null) {
        break missingId;
      }

      id = R.id.keyBoard;
      ImageView keyBoard = ViewBindings.findChildViewById(rootView, id);
      if (keyBoard == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pairTitle;
      TextView pairTitle = ViewBindings.findChildViewById(rootView, id);
      if (pairTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; the eighteen
      // children are passed in constructor order.
      return new DialogViewUnboundBinding((ConstraintLayout) rootView, connectionStatus,
          dialogVuBtTitle, dialogVuCard, dialogVuClose, dialogVuLine2, dialogVuPairName,
          dialogVuPairName2, dialogVuPairTitle2, dialogVuStep, dialogVuStep2, dialogVuStepView,
          dialogVuTitle, dialogVuTitle2, dialogVuToSystemBtList, dialogVuUnPair, keyBoard, line,
          pairTitle);
    }
    // Resolves the id left by the failed lookup to a name. For example, if dialog_vu_card were
    // absent, the first two lookups pass and the third breaks with id still set to
    // R.id.dialog_vu_card, so the message carries that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
