/*
 * Binds the item_sbs_screensaver_view layout: a CardView root with a CheckBox and two ImageViews
 * found by id. inflate creates the tree and calls bind. bind returns a binding holding all four
 * views or throws a NullPointerException naming the first missing id. The CardView root is stored
 * both as rootView and as itemSbsSsRoot.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class ItemSbsScreensaverViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox itemSbsSsCheck;

  @NonNull
  public final ImageView itemSbsSsEdit;

  @NonNull
  public final ImageView itemSbsSsImg;

  /**
   * Same object as rootView; it comes from casting the root, not from an id search.
   */
  @NonNull
  public final CardView itemSbsSsRoot;

  private ItemSbsScreensaverViewBinding(@NonNull CardView rootView,
      @NonNull CheckBox itemSbsSsCheck, @NonNull ImageView itemSbsSsEdit,
      @NonNull ImageView itemSbsSsImg, @NonNull CardView itemSbsSsRoot) {
    this.rootView = rootView;
    this.itemSbsSsCheck = itemSbsSsCheck;
    this.itemSbsSsEdit = itemSbsSsEdit;
    this.itemSbsSsImg = itemSbsSsImg;
    this.itemSbsSsRoot = itemSbsSsRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSbsScreensaverViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSbsScreensaverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the CardView itself. Passing parent still gives the
    // root LayoutParams that match the parent's type.
    View root = inflater.inflate(R.layout.item_sbs_screensaver_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSbsScreensaverViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_sbs_ss_check;
      CheckBox itemSbsSsCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemSbsSsCheck == null) {
        break missingId;
      }

      id = R.id.item_sbs_ss_edit;
      ImageView itemSbsSsEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemSbsSsEdit == null) {
        break missingId;
      }

      id = R.id.item_sbs_ss_img;
      ImageView itemSbsSsImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSbsSsImg == null) {
        break missingId;
      }

      // Cast only after the three child lookups succeed, so a root that is not a CardView throws
      // ClassCastException instead of the missing-id error.
      CardView itemSbsSsRoot = (CardView) rootView;

      return new ItemSbsScreensaverViewBinding((CardView) rootView, itemSbsSsCheck, itemSbsSsEdit,
          itemSbsSsImg, itemSbsSsRoot);
    }
    // id here is one of the three child ids and never the root's, since the root is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
