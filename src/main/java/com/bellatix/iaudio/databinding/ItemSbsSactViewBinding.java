/*
 * Binds the item_sbs_sact_view layout, whose ConstraintLayout root contains eight views found by
 * id, among them a SwipeMenuLayout, a Switch and two ImageViews. Here the SwipeMenuLayout is a
 * descendant looked up like any other child, so it is a different object from getRoot(). inflate
 * builds the tree and passes it to bind. bind checks the ids in a fixed order and returns a
 * binding only when all eight exist.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemSbsSactViewBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; each public field below points to a descendant of this
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemSbsSactCl;

  @NonNull
  public final TextView itemSbsSactDelete;

  @NonNull
  public final ImageView itemSbsSactImg;

  @NonNull
  public final ImageView itemSbsSactMoreImg;

  @NonNull
  public final TextView itemSbsSactRepeat;

  /**
   * Uses the framework android.widget.Switch class, so the view with this id must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch itemSbsSactSwitch;

  @NonNull
  public final TextView itemSbsSactTime;

  @NonNull
  public final SwipeMenuLayout itemSbsSml;

  private ItemSbsSactViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemSbsSactCl, @NonNull TextView itemSbsSactDelete,
      @NonNull ImageView itemSbsSactImg, @NonNull ImageView itemSbsSactMoreImg,
      @NonNull TextView itemSbsSactRepeat, @NonNull Switch itemSbsSactSwitch,
      @NonNull TextView itemSbsSactTime, @NonNull SwipeMenuLayout itemSbsSml) {
    this.rootView = rootView;
    this.itemSbsSactCl = itemSbsSactCl;
    this.itemSbsSactDelete = itemSbsSactDelete;
    this.itemSbsSactImg = itemSbsSactImg;
    this.itemSbsSactMoreImg = itemSbsSactMoreImg;
    this.itemSbsSactRepeat = itemSbsSactRepeat;
    this.itemSbsSactSwitch = itemSbsSactSwitch;
    this.itemSbsSactTime = itemSbsSactTime;
    this.itemSbsSml = itemSbsSml;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSbsSactViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSbsSactViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the ConstraintLayout root. The attach, when requested,
    // happens afterwards through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sbs_sact_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSbsSactViewBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in this order. The first null ends the block with id set to that
    // view's id, so a layout missing several views reports only the earliest one.
    missingId: {
      id = R.id.item_sbs_sact_cl;
      ConstraintLayout itemSbsSactCl = ViewBindings.findChildViewById(rootView, id);
      if (itemSbsSactCl == null) {
        break missingId;
      }

      id = R.id.item_sbs_sact_delete;
      TextView itemSbsSactDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemSbsSactDelete == null) {
        break missingId;
      }

      id = R.id.item_sbs_sact_img;
      ImageView itemSbsSactImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSbsSactImg == null) {
        break missingId;
      }

      id = R.id.item_sbs_sact_more_img;
      ImageView itemSbsSactMoreImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSbsSactMoreImg == null) {
        break missingId;
      }

      id = R.id.item_sbs_sact_repeat;
      TextView itemSbsSactRepeat = ViewBindings.findChildViewById(rootView, id);
      if (itemSbsSactRepeat == null) {
        break missingId;
      }

      id = R.id.item_sbs_sact_switch;
      Switch itemSbsSactSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSbsSactSwitch == null) {
        break missingId;
      }

      id = R.id.item_sbs_sact_time;
      TextView itemSbsSactTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSbsSactTime == null) {
        break missingId;
      }

      // Looked up as a child because the swipe layout sits inside the ConstraintLayout rather than
      // being its root.
      id = R.id.item_sbs_sml;
      SwipeMenuLayout itemSbsSml = ViewBindings.findChildViewById(rootView, id);
      if (itemSbsSml == null) {
        break missingId;
      }

      return new ItemSbsSactViewBinding((ConstraintLayout) rootView, itemSbsSactCl,
          itemSbsSactDelete, itemSbsSactImg, itemSbsSactMoreImg, itemSbsSactRepeat, itemSbsSactSwitch,
          itemSbsSactTime, itemSbsSml);
    }
    // getResourceName turns the failed int id into its full package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
