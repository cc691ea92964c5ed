/*
 * Binds the dialog_on_notify_point_view layout to typed fields for four child views and the root.
 * inflate builds the view tree and hands its root to bind. bind looks up each child by ID and
 * throws a NullPointerException naming the first one that is absent. The root is reachable twice,
 * through getRoot and through dialogOnpRoot, and both give the same ConstraintLayout object.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

/**
 * 对话框
 */
public final class DialogOnNotifyPointViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout dialogOnpCv;

  @NonNull
  public final TextView dialogOnpDesc;

  @NonNull
  public final ImageView dialogOnpImg;

  @NonNull
  public final ImageView dialogOnpLogo;

  /**
   * Same object as rootView: bind passes the one root view for both, so this field and getRoot()
   * return identical references.
   */
  @NonNull
  public final ConstraintLayout dialogOnpRoot;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as dialogOnpRoot.
   */
  private DialogOnNotifyPointViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout dialogOnpCv, @NonNull TextView dialogOnpDesc,
      @NonNull ImageView dialogOnpImg, @NonNull ImageView dialogOnpLogo,
      @NonNull ConstraintLayout dialogOnpRoot) {
    this.rootView = rootView;
    this.dialogOnpCv = dialogOnpCv;
    this.dialogOnpDesc = dialogOnpDesc;
    this.dialogOnpImg = dialogOnpImg;
    this.dialogOnpLogo = dialogOnpLogo;
    this.dialogOnpRoot = dialogOnpRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnNotifyPointViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnNotifyPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the layout root is returned instead of the parent; any
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_on_notify_point_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnNotifyPointViewBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks here to the throw, with id left at the ID that failed. For example,
    // if dialog_onp_img is absent, the two lookups before it succeed, id is R.id.dialog_onp_img at
    // the break, and the message names that resource.
    missingId: {
      id = R.id.dialog_onp_cv;
      RelativeLayout dialogOnpCv = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnpCv == null) {
        break missingId;
      }

      id = R.id.dialog_onp_desc;
      TextView dialogOnpDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnpDesc == null) {
        break missingId;
      }

      id = R.id.dialog_onp_img;
      ImageView dialogOnpImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnpImg == null) {
        break missingId;
      }

      id = R.id.dialog_onp_logo;
      ImageView dialogOnpLogo = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnpLogo == null) {
        break missingId;
      }

      // The root view itself is the dialog_onp_root view
      ConstraintLayout dialogOnpRoot = (ConstraintLayout) rootView;

      return new DialogOnNotifyPointViewBinding((ConstraintLayout) rootView, dialogOnpCv,
          dialogOnpDesc, dialogOnpImg, dialogOnpLogo, dialogOnpRoot);
    }
    // Converts the failing ID into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
