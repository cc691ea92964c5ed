/*
 * Binds the item_sbs_sl_item_view layout: a ConstraintLayout root containing an ImageView, a
 * CardView and a TextView, each found by id. inflate builds the tree and passes it to bind. bind
 * checks the image, the card and the name in that order, then either returns the binding or throws
 * a NullPointerException naming the first id not found.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class ItemSbsSlItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemSbsSlItemImg;

  /**
   * Looked up separately from itemSbsSlItemImg, which is found anywhere beneath the root whether
   * or not it sits inside this card.
   */
  @NonNull
  public final CardView itemSbsSlItemImgCard;

  @NonNull
  public final TextView itemSbsSlItemName;

  private ItemSbsSlItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemSbsSlItemImg, @NonNull CardView itemSbsSlItemImgCard,
      @NonNull TextView itemSbsSlItemName) {
    this.rootView = rootView;
    this.itemSbsSlItemImg = itemSbsSlItemImg;
    this.itemSbsSlItemImgCard = itemSbsSlItemImgCard;
    this.itemSbsSlItemName = itemSbsSlItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSbsSlItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSbsSlItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the ConstraintLayout root for bind; the optional addView
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_sbs_sl_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSbsSlItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after the block report exactly the lookup that
    // broke out.
    missingId: {
      id = R.id.item_sbs_sl_item_img;
      ImageView itemSbsSlItemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSbsSlItemImg == null) {
        break missingId;
      }

      id = R.id.item_sbs_sl_item_img_card;
      CardView itemSbsSlItemImgCard = ViewBindings.findChildViewById(rootView, id);
      if (itemSbsSlItemImgCard == null) {
        break missingId;
      }

      id = R.id.item_sbs_sl_item_name;
      TextView itemSbsSlItemName = ViewBindings.findChildViewById(rootView, id);
      if (itemSbsSlItemName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemSbsSlItemViewBinding((ConstraintLayout) rootView, itemSbsSlItemImg,
          itemSbsSlItemImgCard, itemSbsSlItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
