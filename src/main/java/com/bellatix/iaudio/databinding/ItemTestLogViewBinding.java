/*
 * Binds the item_test_log_view layout, whose root is a single TextView held as both rootView and
 * itemTestLogText, with no id lookups.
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

public final class ItemTestLogViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemTestLogText;

  private ItemTestLogViewBinding(@NonNull TextView rootView, @NonNull TextView itemTestLogText) {
    this.rootView = rootView;
    this.itemTestLogText = itemTestLogText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestLogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams until the
    // view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestLogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test_log_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestLogViewBinding bind(@NonNull View rootView) {
    // Without child lookups, this check is what turns a null rootView into a NullPointerException
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a TextView; the same
    // reference fills both fields.
    TextView itemTestLogText = (TextView) rootView;

    return new ItemTestLogViewBinding((TextView) rootView, itemTestLogText);
  }
}
