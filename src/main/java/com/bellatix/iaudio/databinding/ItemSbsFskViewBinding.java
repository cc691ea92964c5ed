/*
 * Binds the item_sbs_fsk_view layout: a LinearLayout root holding a CheckBox and a divider View,
 * both found by id. inflate creates the tree and calls bind. bind checks the CheckBox before the
 * divider and throws a NullPointerException naming the first id it fails to find.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class ItemSbsFskViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox itemSbsFskCheck;

  /**
   * Typed only as View, so any view class may carry the divider id.
   */
  @NonNull
  public final View itemSbsFskDivider;

  private ItemSbsFskViewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox itemSbsFskCheck,
      @NonNull View itemSbsFskDivider) {
    this.rootView = rootView;
    this.itemSbsFskCheck = itemSbsFskCheck;
    this.itemSbsFskDivider = itemSbsFskDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSbsFskViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSbsFskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is not attached during inflation, so bind receives the LinearLayout root rather
    // than parent.
    View root = inflater.inflate(R.layout.item_sbs_fsk_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSbsFskViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_sbs_fsk_check;
      CheckBox itemSbsFskCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemSbsFskCheck == null) {
        break missingId;
      }

      id = R.id.item_sbs_fsk_divider;
      View itemSbsFskDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemSbsFskDivider == null) {
        break missingId;
      }

      return new ItemSbsFskViewBinding((LinearLayout) rootView, itemSbsFskCheck,
          itemSbsFskDivider);
    }
    // Reached only through a break; id then holds item_sbs_fsk_check or item_sbs_fsk_divider,
    // whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
