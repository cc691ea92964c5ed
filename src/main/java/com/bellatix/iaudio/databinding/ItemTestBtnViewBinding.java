/*
 * Binds the item_test_btn_view layout, a lone TextView that is both the root and itemTestBtnText,
 * so bind performs no id lookups.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellatix.iaudio.R;

public final class ItemTestBtnViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; bind fills both from one cast.
   */
  @NonNull
  public final TextView itemTestBtnText;

  private ItemTestBtnViewBinding(@NonNull TextView rootView, @NonNull TextView itemTestBtnText) {
    this.rootView = rootView;
    this.itemTestBtnText = itemTestBtnText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestBtnViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestBtnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the TextView, not parent, comes back. Attaching is done by addView
    // below, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_test_btn_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestBtnViewBinding bind(@NonNull View rootView) {
    // This explicit check gives the null rejection that a child lookup would otherwise trigger. A
    // root that is not a TextView fails instead at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView itemTestBtnText = (TextView) rootView;

    return new ItemTestBtnViewBinding((TextView) rootView, itemTestBtnText);
  }
}
