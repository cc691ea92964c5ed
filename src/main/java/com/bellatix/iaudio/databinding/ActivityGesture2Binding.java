/*
 * Gives typed access to the views of the activity_gesture2 layout. These include an included
 * toolbar, two numbered sets of title, description and icon views, two CardViews, an ImageView,
 * and a RadioGroup with two RadioButtons. Instances come from inflate, which inflates the layout
 * and passes its root to bind, or from bind on an existing root. bind binds the toolbar first,
 * then checks the remaining IDs in a fixed order, stopping at the first absent one and throwing
 * with its resource name. The class registers no listeners and sets no view state; callers do that
 * through the public fields.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class ActivityGesture2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot for attaching. The cast in bind guarantees it
   * is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the gesture2_tb include. Unlike the other fields it is a binding, so the
   * toolbar's own views are reached through it rather than directly.
   */
  @NonNull
  public final ToolbarBaseBinding gesture2Tb;

  /**
   * The Click2 title, description and icon fields and their Click3 counterparts are each found by
   * their own ID. The binding keeps no link between a numbered set and either card.
   */
  @NonNull
  public final TextView gestureEarCardCustomInfoClick2Desc;

  @NonNull
  public final TextView gestureEarCardCustomInfoClick2Title;

  @NonNull
  public final TextView gestureEarCardCustomInfoClick3Desc;

  @NonNull
  public final TextView gestureEarCardCustomInfoClick3Title;

  @NonNull
  public final ImageView gestureEarCardCustomInfoClickIc2;

  @NonNull
  public final ImageView gestureEarCardCustomInfoClickIc3;

  /**
   * Both cards are found by their own IDs, not through a parent view, so each lookup succeeds as
   * long as the ID exists anywhere under the root.
   */
  @NonNull
  public final CardView gestureEarCardDc;

  @NonNull
  public final CardView gestureEarCardTc;

  @NonNull
  public final ImageView gestureEarImg;

  /**
   * The two RadioButtons and gestureEarRg are bound independently. Whether the buttons belong to
   * that group is decided by the layout, not by this class.
   */
  @NonNull
  public final RadioButton gestureEarL;

  @NonNull
  public final RadioButton gestureEarR;

  @NonNull
  public final RadioGroup gestureEarRg;

  /**
   * Takes fourteen parameters in the same order as the fields. bind is the only caller, so keeping
   * the two lists aligned is what keeps each view in its intended field.
   */
  private ActivityGesture2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBaseBinding gesture2Tb, @NonNull TextView gestureEarCardCustomInfoClick2Desc,
      @NonNull TextView gestureEarCardCustomInfoClick2Title,
      @NonNull TextView gestureEarCardCustomInfoClick3Desc,
      @NonNull TextView gestureEarCardCustomInfoClick3Title,
      @NonNull ImageView gestureEarCardCustomInfoClickIc2,
      @NonNull ImageView gestureEarCardCustomInfoClickIc3, @NonNull CardView gestureEarCardDc,
      @NonNull CardView gestureEarCardTc, @NonNull ImageView gestureEarImg,
      @NonNull RadioButton gestureEarL, @NonNull RadioButton gestureEarR,
      @NonNull RadioGroup gestureEarRg) {
    this.rootView = rootView;
    this.gesture2Tb = gesture2Tb;
    this.gestureEarCardCustomInfoClick2Desc = gestureEarCardCustomInfoClick2Desc;
    this.gestureEarCardCustomInfoClick2Title = gestureEarCardCustomInfoClick2Title;
    this.gestureEarCardCustomInfoClick3Desc = gestureEarCardCustomInfoClick3Desc;
    this.gestureEarCardCustomInfoClick3Title = gestureEarCardCustomInfoClick3Title;
    this.gestureEarCardCustomInfoClickIc2 = gestureEarCardCustomInfoClickIc2;
    this.gestureEarCardCustomInfoClickIc3 = gestureEarCardCustomInfoClickIc3;
    this.gestureEarCardDc = gestureEarCardDc;
    this.gestureEarCardTc = gestureEarCardTc;
    this.gestureEarImg = gestureEarImg;
    this.gestureEarL = gestureEarL;
    this.gestureEarR = gestureEarR;
    this.gestureEarRg = gestureEarRg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGesture2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGesture2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the activity_gesture2 layout resource. The parent, when given, only shapes the root's
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_gesture2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGesture2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id at the failing view.
    // Example: with every view present except gesture_ear_img, the toolbar and the next eight
    // lookups succeed. id then becomes R.id.gesture_ear_img, and the message below names it.
    missingId: {
      id = R.id.gesture2_tb;
      View gesture2Tb = ViewBindings.findChildViewById(rootView, id);
      if (gesture2Tb == null) {
        break missingId;
      }
      // The toolbar is bound before any other lookup. So ToolbarBaseBinding.bind runs even when a
      // later ID is missing and the whole call then throws.
      ToolbarBaseBinding binding_gesture2Tb = ToolbarBaseBinding.bind(gesture2Tb);

      id = R.id.gesture_ear_card_custom_info_click2_desc;
      TextView gestureEarCardCustomInfoClick2Desc = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomInfoClick2Desc == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_custom_info_click2_title;
      TextView gestureEarCardCustomInfoClick2Title = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomInfoClick2Title == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_custom_info_click3_desc;
      TextView gestureEarCardCustomInfoClick3Desc = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomInfoClick3Desc == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_custom_info_click3_title;
      TextView gestureEarCardCustomInfoClick3Title = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomInfoClick3Title == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_custom_info_click_ic2;
      ImageView gestureEarCardCustomInfoClickIc2 = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomInfoClickIc2 == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_custom_info_click_ic3;
      ImageView gestureEarCardCustomInfoClickIc3 = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomInfoClickIc3 == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_dc;
      CardView gestureEarCardDc = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardDc == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_tc;
      CardView gestureEarCardTc = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardTc == null) {
        break missingId;
      }

      id = R.id.gesture_ear_img;
      ImageView gestureEarImg = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarImg == null) {
        break missingId;
      }

      id = R.id.gesture_ear_l;
      RadioButton gestureEarL = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarL == null) {
        break missingId;
      }

      id = R.id.gesture_ear_r;
      RadioButton gestureEarR = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarR == null) {
        break missingId;
      }

      id = R.id.gesture_ear_rg;
      RadioGroup gestureEarRg = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarRg == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise. The
      // arguments follow the constructor's order, which here matches the lookup order.
      return new ActivityGesture2Binding((ConstraintLayout) rootView, binding_gesture2Tb,
          gestureEarCardCustomInfoClick2Desc, gestureEarCardCustomInfoClick2Title,
          gestureEarCardCustomInfoClick3Desc, gestureEarCardCustomInfoClick3Title,
          gestureEarCardCustomInfoClickIc2, gestureEarCardCustomInfoClickIc3, gestureEarCardDc,
          gestureEarCardTc, gestureEarImg, gestureEarL, gestureEarR, gestureEarRg);
    }
    // getResourceName gives the full resource name of the failed ID, so the message identifies the
    // view without relying on its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
