/*
 * Wraps a layout whose root is itself a ListView. Both fields hold that single view, and no child
 * lookup is done, so bind only checks for null and casts.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellatix.iaudio.R;

public final class PopupWindowListViewBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView listView;

  private PopupWindowListViewBinding(@NonNull ListView rootView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so that attachToParent alone decides whether parent gains the view.
    // Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowListViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list. A root that is not a ListView throws ClassCastException rather than
    // the missing-view NullPointerException used by the other bindings.
    ListView listView = (ListView) rootView;

    return new PopupWindowListViewBinding((ListView) rootView, listView);
  }
}
