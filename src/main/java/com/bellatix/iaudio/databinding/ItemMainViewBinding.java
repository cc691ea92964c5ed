/*
 * Holds the views of the item_main_view layout so callers read them as fields instead of searching
 * by id. The constructor is private, so an instance comes only from the static inflate or bind
 * methods. Inflation builds the CardView tree and bind looks up two ImageView and two TextView
 * descendants by id. The CardView root is stored twice, as rootView and as itemMainRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class ItemMainViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemMainCuePoint;

  @NonNull
  public final ImageView itemMainMore;

  @NonNull
  public final CardView itemMainRoot;

  @NonNull
  public final TextView itemMainText;

  @NonNull
  public final TextView itemMainTitle;

  private ItemMainViewBinding(@NonNull CardView rootView, @NonNull ImageView itemMainCuePoint,
      @NonNull ImageView itemMainMore, @NonNull CardView itemMainRoot,
      @NonNull TextView itemMainText, @NonNull TextView itemMainTitle) {
    this.rootView = rootView;
    this.itemMainCuePoint = itemMainCuePoint;
    this.itemMainMore = itemMainMore;
    this.itemMainRoot = itemMainRoot;
    this.itemMainText = itemMainText;
    this.itemMainTitle = itemMainTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than parent.
    // Passing parent still lets the root's layout_ attributes become LayoutParams of the parent's
    // type.
    View root = inflater.inflate(R.layout.item_main_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found; ids after it are never checked.
    missingId: {
      id = R.id.item_main_cue_point;
      ImageView itemMainCuePoint = ViewBindings.findChildViewById(rootView, id);
      if (itemMainCuePoint == null) {
        break missingId;
      }

      id = R.id.item_main_more;
      ImageView itemMainMore = ViewBindings.findChildViewById(rootView, id);
      if (itemMainMore == null) {
        break missingId;
      }

      // The root itself fills itemMainRoot by cast, not by an id search. This cast runs before the
      // text and title lookups, so a root that is not a CardView throws ClassCastException first.
      CardView itemMainRoot = (CardView) rootView;

      id = R.id.item_main_text;
      TextView itemMainText = ViewBindings.findChildViewById(rootView, id);
      if (itemMainText == null) {
        break missingId;
      }

      id = R.id.item_main_title;
      TextView itemMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMainTitle == null) {
        break missingId;
      }

      return new ItemMainViewBinding((CardView) rootView, itemMainCuePoint, itemMainMore,
          itemMainRoot, itemMainText, itemMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
