/*
 * Binds the wheel-picker popup layout, a RelativeLayout root with three WheelView columns, their
 * LinearLayout container and a TextView confirm control. The inflate methods build the layout and
 * hand its root to bind, which resolves all five children in a fixed order. It builds the binding
 * only if every lookup succeeds, so a returned instance never holds a missing view.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;
import com.contrarywind.view.WheelView;

public final class PopupWindowWheelViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView popupWindowWheelOk;

  private PopupWindowWheelViewBinding(@NonNull RelativeLayout rootView,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView popupWindowWheelOk) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.popupWindowWheelOk = popupWindowWheelOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attachment happens below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_window_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowWheelViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run options1, options2, options3, optionspicker, then the confirm view, and stop at
    // the first miss. For example, if options1 and options2 are found but options3 is not, id
    // still equals R.id.options3 at the break, and the exception names that resource.
    missingId: {
      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.popup_window_wheel_ok;
      TextView popupWindowWheelOk = ViewBindings.findChildViewById(rootView, id);
      if (popupWindowWheelOk == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      // This cast is checked only after all five children are found.
      return new PopupWindowWheelViewBinding((RelativeLayout) rootView, options1, options2, options3,
          optionspicker, popupWindowWheelOk);
    }
    // Turns the numeric ID into its resource name so the message is readable. Reaching this line
    // means one of the five required children is absent from the given view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
