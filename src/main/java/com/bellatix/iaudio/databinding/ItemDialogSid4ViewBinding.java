/*
 * Binds item_dialog_sid4_view, whose root is a SwipeMenuLayout from the mcxtzhang swipemenulib
 * library, to four children: three text views and a RelativeLayout. Both inflate overloads end in
 * bind, which fetches the children by id in the order delete, item view, name, path. It throws a
 * NullPointerException naming the first one it cannot find, so only a complete set produces a
 * binding.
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

public final class ItemDialogSid4ViewBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout so that getRoot hands callers the swipe container directly, without a
   * cast.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView itemSid3Delete;

  /**
   * Bound as a RelativeLayout, so the layout must use that class under item_sid3_item_view or the
   * lookup assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout itemSid3ItemView;

  @NonNull
  public final TextView itemSid3Name;

  @NonNull
  public final TextView itemSid3Path;

  private ItemDialogSid4ViewBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull TextView itemSid3Delete, @NonNull RelativeLayout itemSid3ItemView,
      @NonNull TextView itemSid3Name, @NonNull TextView itemSid3Path) {
    this.rootView = rootView;
    this.itemSid3Delete = itemSid3Delete;
    this.itemSid3ItemView = itemSid3ItemView;
    this.itemSid3Name = itemSid3Name;
    this.itemSid3Path = itemSid3Path;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSid4ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSid4ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent by hand after inflation, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.item_dialog_sid4_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSid4ViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id left at that lookup, and a full pass
    // returns from inside it.
    missingId: {
      id = R.id.item_sid3_delete;
      TextView itemSid3Delete = ViewBindings.findChildViewById(rootView, id);
      if (itemSid3Delete == null) {
        break missingId;
      }

      id = R.id.item_sid3_item_view;
      RelativeLayout itemSid3ItemView = ViewBindings.findChildViewById(rootView, id);
      if (itemSid3ItemView == null) {
        break missingId;
      }

      id = R.id.item_sid3_name;
      TextView itemSid3Name = ViewBindings.findChildViewById(rootView, id);
      if (itemSid3Name == null) {
        break missingId;
      }

      id = R.id.item_sid3_path;
      TextView itemSid3Path = ViewBindings.findChildViewById(rootView, id);
      if (itemSid3Path == null) {
        break missingId;
      }

      // Returned only when all four lookups found their view; the cast requires the root element
      // to be a SwipeMenuLayout.
      return new ItemDialogSid4ViewBinding((SwipeMenuLayout) rootView, itemSid3Delete,
          itemSid3ItemView, itemSid3Name, itemSid3Path);
    }
    // id still holds the lookup that failed. For example, if item_sid3_delete and
    // item_sid3_item_view are found but item_sid3_name is not, the message names item_sid3_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
