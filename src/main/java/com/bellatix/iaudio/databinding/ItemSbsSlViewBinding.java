/*
 * Binds the item_sbs_sl_view layout: a ConstraintLayout root holding a RecyclerView and two
 * TextViews found by id. inflate creates the tree and hands it to bind. bind checks the recycler,
 * then the title, then sbs_sbs_sl_more. It returns a binding with every field set or throws a
 * NullPointerException naming the first missing id.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class ItemSbsSlViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a bare RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView itemSbsSlRecycler;

  @NonNull
  public final TextView itemSbsSlTitle;

  /**
   * Its id, sbs_sbs_sl_more, does not share the item_sbs_sl_ prefix of the other ids, and the
   * field name follows that id as written.
   */
  @NonNull
  public final TextView sbsSbsSlMore;

  private ItemSbsSlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemSbsSlRecycler, @NonNull TextView itemSbsSlTitle,
      @NonNull TextView sbsSbsSlMore) {
    this.rootView = rootView;
    this.itemSbsSlRecycler = itemSbsSlRecycler;
    this.itemSbsSlTitle = itemSbsSlTitle;
    this.sbsSbsSlMore = sbsSbsSlMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSbsSlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSbsSlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the ConstraintLayout itself. Passing parent still lets the root's
    // layout_ attributes become LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.item_sbs_sl_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSbsSlViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_sbs_sl_recycler;
      RecyclerView itemSbsSlRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemSbsSlRecycler == null) {
        break missingId;
      }

      id = R.id.item_sbs_sl_title;
      TextView itemSbsSlTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSbsSlTitle == null) {
        break missingId;
      }

      id = R.id.sbs_sbs_sl_more;
      TextView sbsSbsSlMore = ViewBindings.findChildViewById(rootView, id);
      if (sbsSbsSlMore == null) {
        break missingId;
      }

      return new ItemSbsSlViewBinding((ConstraintLayout) rootView, itemSbsSlRecycler, itemSbsSlTitle,
          sbsSbsSlMore);
    }
    // id holds whichever of the three ids returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
