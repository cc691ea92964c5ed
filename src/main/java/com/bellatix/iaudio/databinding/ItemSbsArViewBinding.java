/*
 * Binds the item_sbs_ar_view layout, whose root is a SwipeMenuLayout from swipemenulib, and
 * exposes three TextViews and a RelativeLayout found beneath it. The static inflate overloads
 * build the view tree and hand it to bind. bind resolves each id in a fixed order and either
 * returns a binding with every field set or throws, naming the first missing id.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemSbsArViewBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView itemSbsArDate;

  @NonNull
  public final TextView itemSbsArDelete;

  @NonNull
  public final RelativeLayout itemSbsArItemView;

  @NonNull
  public final TextView itemSbsArTitle;

  private ItemSbsArViewBinding(@NonNull SwipeMenuLayout rootView, @NonNull TextView itemSbsArDate,
      @NonNull TextView itemSbsArDelete, @NonNull RelativeLayout itemSbsArItemView,
      @NonNull TextView itemSbsArTitle) {
    this.rootView = rootView;
    this.itemSbsArDate = itemSbsArDate;
    this.itemSbsArDelete = itemSbsArDelete;
    this.itemSbsArItemView = itemSbsArItemView;
    this.itemSbsArTitle = itemSbsArTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSbsArViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSbsArViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes become
    // parent-specific LayoutParams, while the SwipeMenuLayout, not parent, is returned.
    View root = inflater.inflate(R.layout.item_sbs_ar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSbsArViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block on the first null skips the constructor and falls
    // through to the throw, with id still holding the failed lookup.
    missingId: {
      id = R.id.item_sbs_ar_date;
      TextView itemSbsArDate = ViewBindings.findChildViewById(rootView, id);
      if (itemSbsArDate == null) {
        break missingId;
      }

      id = R.id.item_sbs_ar_delete;
      TextView itemSbsArDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemSbsArDelete == null) {
        break missingId;
      }

      id = R.id.item_sbs_ar_item_view;
      RelativeLayout itemSbsArItemView = ViewBindings.findChildViewById(rootView, id);
      if (itemSbsArItemView == null) {
        break missingId;
      }

      id = R.id.item_sbs_ar_title;
      TextView itemSbsArTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSbsArTitle == null) {
        break missingId;
      }

      // The root cast comes only after all four descendants are found, and throws
      // ClassCastException if the inflated root is not a SwipeMenuLayout.
      return new ItemSbsArViewBinding((SwipeMenuLayout) rootView, itemSbsArDate, itemSbsArDelete,
          itemSbsArItemView, itemSbsArTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
