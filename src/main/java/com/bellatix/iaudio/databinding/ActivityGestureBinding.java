/*
 * Binds the views of the activity_gesture layout to typed, final fields so callers can reach each
 * widget without repeated ID lookups. The control path is inflate, then bind, then the private
 * constructor: inflate builds the view tree, and bind looks up every required child by resource ID
 * in a fixed order. bind then wraps the included toolbar in its own ToolbarBaseBinding and passes
 * every reference to the constructor. If any required view is absent, no binding is built and a
 * NullPointerException names the missing ID. Once built, an instance holds no mutable state.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * Implements ViewBinding so code that handles bindings generically can reach the layout through
 * getRoot. The constructor is private, so instances come only from bind, directly or through
 * inflate.
 */
public final class ActivityGestureBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same View that was given to bind,
   * narrowed to ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned exactly once in the constructor, from a lookup in bind that has
   * already been checked against null.
   */
  @NonNull
  public final CardView gestureEarCardCall;

  @NonNull
  public final ConstraintLayout gestureEarCardCallInfo;

  @NonNull
  public final TextView gestureEarCardCallInfoClick2Desc;

  @NonNull
  public final TextView gestureEarCardCallInfoClick2Title;

  @NonNull
  public final TextView gestureEarCardCallInfoClick4Desc;

  @NonNull
  public final TextView gestureEarCardCallInfoClick4Title;

  @NonNull
  public final ImageView gestureEarCardCallInfoClickIc2;

  @NonNull
  public final ImageView gestureEarCardCallInfoClickIc4;

  @NonNull
  public final CardView gestureEarCardCustom;

  @NonNull
  public final TextView gestureEarCardCustomDesc;

  @NonNull
  public final ConstraintLayout gestureEarCardCustomInfo;

  @NonNull
  public final TextView gestureEarCardCustomInfoClick2Desc;

  @NonNull
  public final TextView gestureEarCardCustomInfoClick2Title;

  @NonNull
  public final TextView gestureEarCardCustomInfoClick3Desc;

  @NonNull
  public final TextView gestureEarCardCustomInfoClick3Title;

  @NonNull
  public final TextView gestureEarCardCustomInfoClick4Desc;

  @NonNull
  public final TextView gestureEarCardCustomInfoClick4Title;

  @NonNull
  public final ConstraintLayout gestureEarCardCustomInfoClickCl;

  @NonNull
  public final TextView gestureEarCardCustomInfoClickDesc;

  @NonNull
  public final ConstraintLayout gestureEarCardCustomInfoClickFun;

  /**
   * These three checkboxes are looked up separately from root, not through their container field,
   * so each one must carry its own unique ID in the layout.
   */
  @NonNull
  public final CheckBox gestureEarCardCustomInfoClickFunCb;

  @NonNull
  public final CheckBox gestureEarCardCustomInfoClickFunCb2;

  @NonNull
  public final CheckBox gestureEarCardCustomInfoClickFunCb3;

  @NonNull
  public final ImageView gestureEarCardCustomInfoClickIc;

  @NonNull
  public final ImageView gestureEarCardCustomInfoClickIc2;

  /**
   * Despite its Ic3 suffix, this field is a ConstraintLayout, while the image inside it is held in
   * the Ic3Ic field. Code that treats it as an ImageView would not compile.
   */
  @NonNull
  public final ConstraintLayout gestureEarCardCustomInfoClickIc3;

  @NonNull
  public final ImageView gestureEarCardCustomInfoClickIc3Ic;

  @NonNull
  public final ImageView gestureEarCardCustomInfoClickIc4;

  @NonNull
  public final TextView gestureEarCardCustomInfoClickTitle;

  @NonNull
  public final ImageView gestureEarCardCustomMore;

  @NonNull
  public final TextView gestureEarCardCustomTitle;

  @NonNull
  public final TextView gestureEarCardDesc;

  @NonNull
  public final TextView gestureEarCardTitle;

  @NonNull
  public final ImageView gestureEarImg;

  /**
   * Both radio buttons and their RadioGroup are held separately. Each one is looked up directly
   * from root, so the buttons can be used without going through the group.
   */
  @NonNull
  public final RadioButton gestureEarL;

  @NonNull
  public final RadioButton gestureEarR;

  @NonNull
  public final RadioGroup gestureEarRg;

  /**
   * Holds a nested binding rather than a View. Its root is the view that bind found under
   * R.id.gesture_tb.
   */
  @NonNull
  public final ToolbarBaseBinding gestureTb;

  /**
   * Only stores references and does no null checks of its own; it relies on bind having rejected
   * any null lookup. All arguments are positional and many share a type, so swapping two TextView
   * arguments here or in the call from bind would still compile but would wire the wrong widgets
   * to the fields.
   */
  private ActivityGestureBinding(@NonNull ConstraintLayout rootView, @NonNull CardView gestureEarCardCall,
      @NonNull ConstraintLayout gestureEarCardCallInfo,
      @NonNull TextView gestureEarCardCallInfoClick2Desc,
      @NonNull TextView gestureEarCardCallInfoClick2Title,
      @NonNull TextView gestureEarCardCallInfoClick4Desc,
      @NonNull TextView gestureEarCardCallInfoClick4Title,
      @NonNull ImageView gestureEarCardCallInfoClickIc2,
      @NonNull ImageView gestureEarCardCallInfoClickIc4, @NonNull CardView gestureEarCardCustom,
      @NonNull TextView gestureEarCardCustomDesc,
      @NonNull ConstraintLayout gestureEarCardCustomInfo,
      @NonNull TextView gestureEarCardCustomInfoClick2Desc,
      @NonNull TextView gestureEarCardCustomInfoClick2Title,
      @NonNull TextView gestureEarCardCustomInfoClick3Desc,
      @NonNull TextView gestureEarCardCustomInfoClick3Title,
      @NonNull TextView gestureEarCardCustomInfoClick4Desc,
      @NonNull TextView gestureEarCardCustomInfoClick4Title,
      @NonNull ConstraintLayout gestureEarCardCustomInfoClickCl,
      @NonNull TextView gestureEarCardCustomInfoClickDesc,
      @NonNull ConstraintLayout gestureEarCardCustomInfoClickFun,
      @NonNull CheckBox gestureEarCardCustomInfoClickFunCb,
      @NonNull CheckBox gestureEarCardCustomInfoClickFunCb2,
      @NonNull CheckBox gestureEarCardCustomInfoClickFunCb3,
      @NonNull ImageView gestureEarCardCustomInfoClickIc,
      @NonNull ImageView gestureEarCardCustomInfoClickIc2,
      @NonNull ConstraintLayout gestureEarCardCustomInfoClickIc3,
      @NonNull ImageView gestureEarCardCustomInfoClickIc3Ic,
      @NonNull ImageView gestureEarCardCustomInfoClickIc4,
      @NonNull TextView gestureEarCardCustomInfoClickTitle,
      @NonNull ImageView gestureEarCardCustomMore, @NonNull TextView gestureEarCardCustomTitle,
      @NonNull TextView gestureEarCardDesc, @NonNull TextView gestureEarCardTitle,
      @NonNull ImageView gestureEarImg, @NonNull RadioButton gestureEarL,
      @NonNull RadioButton gestureEarR, @NonNull RadioGroup gestureEarRg,
      @NonNull ToolbarBaseBinding gestureTb) {
    this.rootView = rootView;
    this.gestureEarCardCall = gestureEarCardCall;
    this.gestureEarCardCallInfo = gestureEarCardCallInfo;
    this.gestureEarCardCallInfoClick2Desc = gestureEarCardCallInfoClick2Desc;
    this.gestureEarCardCallInfoClick2Title = gestureEarCardCallInfoClick2Title;
    this.gestureEarCardCallInfoClick4Desc = gestureEarCardCallInfoClick4Desc;
    this.gestureEarCardCallInfoClick4Title = gestureEarCardCallInfoClick4Title;
    this.gestureEarCardCallInfoClickIc2 = gestureEarCardCallInfoClickIc2;
    this.gestureEarCardCallInfoClickIc4 = gestureEarCardCallInfoClickIc4;
    this.gestureEarCardCustom = gestureEarCardCustom;
    this.gestureEarCardCustomDesc = gestureEarCardCustomDesc;
    this.gestureEarCardCustomInfo = gestureEarCardCustomInfo;
    this.gestureEarCardCustomInfoClick2Desc = gestureEarCardCustomInfoClick2Desc;
    this.gestureEarCardCustomInfoClick2Title = gestureEarCardCustomInfoClick2Title;
    this.gestureEarCardCustomInfoClick3Desc = gestureEarCardCustomInfoClick3Desc;
    this.gestureEarCardCustomInfoClick3Title = gestureEarCardCustomInfoClick3Title;
    this.gestureEarCardCustomInfoClick4Desc = gestureEarCardCustomInfoClick4Desc;
    this.gestureEarCardCustomInfoClick4Title = gestureEarCardCustomInfoClick4Title;
    this.gestureEarCardCustomInfoClickCl = gestureEarCardCustomInfoClickCl;
    this.gestureEarCardCustomInfoClickDesc = gestureEarCardCustomInfoClickDesc;
    this.gestureEarCardCustomInfoClickFun = gestureEarCardCustomInfoClickFun;
    this.gestureEarCardCustomInfoClickFunCb = gestureEarCardCustomInfoClickFunCb;
    this.gestureEarCardCustomInfoClickFunCb2 = gestureEarCardCustomInfoClickFunCb2;
    this.gestureEarCardCustomInfoClickFunCb3 = gestureEarCardCustomInfoClickFunCb3;
    this.gestureEarCardCustomInfoClickIc = gestureEarCardCustomInfoClickIc;
    this.gestureEarCardCustomInfoClickIc2 = gestureEarCardCustomInfoClickIc2;
    this.gestureEarCardCustomInfoClickIc3 = gestureEarCardCustomInfoClickIc3;
    this.gestureEarCardCustomInfoClickIc3Ic = gestureEarCardCustomInfoClickIc3Ic;
    this.gestureEarCardCustomInfoClickIc4 = gestureEarCardCustomInfoClickIc4;
    this.gestureEarCardCustomInfoClickTitle = gestureEarCardCustomInfoClickTitle;
    this.gestureEarCardCustomMore = gestureEarCardCustomMore;
    this.gestureEarCardCustomTitle = gestureEarCardCustomTitle;
    this.gestureEarCardDesc = gestureEarCardDesc;
    this.gestureEarCardTitle = gestureEarCardTitle;
    this.gestureEarImg = gestureEarImg;
    this.gestureEarL = gestureEarL;
    this.gestureEarR = gestureEarR;
    this.gestureEarRg = gestureEarRg;
    this.gestureTb = gestureTb;
  }

  /**
   * Returns the same root view that was passed to bind, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a standalone layout such as an activity's content. With no parent, the
   * root view is inflated without parent-derived layout params and is not attached anywhere.
   */
  @NonNull
  public static ActivityGestureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise parent.addView throws.
   */
  @NonNull
  public static ActivityGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so that the returned view is the inflated layout root
    // rather than the parent. Passing the parent still lets the root's layout attributes resolve
    // against it. Attachment is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_gesture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path through inflate ends in bind, so a layout missing a required ID fails here with
    // the same exception as a direct bind call.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of an activity_gesture layout. Lookups run in a fixed order
   * and stop at the first one that returns null, so the exception reports only the first missing
   * view, not all of them.
   */
  @NonNull
  public static ActivityGestureBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, and the error message can name it.
    int id;
    // The labeled block lets each failed lookup break straight to the throw after it. The success
    // path returns from inside the block, so the throw is reached only when a view is missing.
    missingId: {
      id = R.id.gesture_ear_card_call;
      // findChildViewById returns null when no descendant has this ID. The result is cast to the
      // declared type at assignment, so a view of a different class under this ID throws
      // ClassCastException instead of breaking out.
      CardView gestureEarCardCall = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCall == null) {
        break missingId;
      }

      // Lookups for the second-level children of the call card follow, covering its info
      // container, titles, descriptions and icons.
      id = R.id.gesture_ear_card_call_info;
      ConstraintLayout gestureEarCardCallInfo = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCallInfo == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_call_info_click2_desc;
      TextView gestureEarCardCallInfoClick2Desc = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCallInfoClick2Desc == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_call_info_click2_title;
      TextView gestureEarCardCallInfoClick2Title = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCallInfoClick2Title == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_call_info_click4_desc;
      TextView gestureEarCardCallInfoClick4Desc = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCallInfoClick4Desc == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_call_info_click4_title;
      TextView gestureEarCardCallInfoClick4Title = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCallInfoClick4Title == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_call_info_click_ic2;
      ImageView gestureEarCardCallInfoClickIc2 = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCallInfoClickIc2 == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_call_info_click_ic4;
      ImageView gestureEarCardCallInfoClickIc4 = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCallInfoClickIc4 == null) {
        break missingId;
      }

      // The custom card and all of its nested info, checkbox and icon views are looked up next.
      // Any one of them missing aborts the whole bind.
      id = R.id.gesture_ear_card_custom;
      CardView gestureEarCardCustom = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustom == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_custom_desc;
      TextView gestureEarCardCustomDesc = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomDesc == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_custom_info;
      ConstraintLayout gestureEarCardCustomInfo = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomInfo == null) {
        break missingId;
      }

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

      id = R.id.gesture_ear_card_custom_info_click4_desc;
      TextView gestureEarCardCustomInfoClick4Desc = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomInfoClick4Desc == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_custom_info_click4_title;
      TextView gestureEarCardCustomInfoClick4Title = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomInfoClick4Title == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_custom_info_click_cl;
      ConstraintLayout gestureEarCardCustomInfoClickCl = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomInfoClickCl == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_custom_info_click_desc;
      TextView gestureEarCardCustomInfoClickDesc = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomInfoClickDesc == null) {
        break missingId;
      }

      // This container and the three checkboxes after it are separate lookups. Finding the
      // container does not guarantee that its children exist.
      id = R.id.gesture_ear_card_custom_info_click_fun;
      ConstraintLayout gestureEarCardCustomInfoClickFun = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomInfoClickFun == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_custom_info_click_fun_cb;
      CheckBox gestureEarCardCustomInfoClickFunCb = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomInfoClickFunCb == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_custom_info_click_fun_cb2;
      CheckBox gestureEarCardCustomInfoClickFunCb2 = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomInfoClickFunCb2 == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_custom_info_click_fun_cb3;
      CheckBox gestureEarCardCustomInfoClickFunCb3 = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomInfoClickFunCb3 == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_custom_info_click_ic;
      ImageView gestureEarCardCustomInfoClickIc = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomInfoClickIc == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_custom_info_click_ic2;
      ImageView gestureEarCardCustomInfoClickIc2 = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomInfoClickIc2 == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_custom_info_click_ic3;
      // The ID's ic3 suffix notwithstanding, the expected type is ConstraintLayout. An ImageView
      // under this ID would fail the cast.
      ConstraintLayout gestureEarCardCustomInfoClickIc3 = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomInfoClickIc3 == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_custom_info_click_ic3_ic;
      ImageView gestureEarCardCustomInfoClickIc3Ic = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomInfoClickIc3Ic == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_custom_info_click_ic4;
      ImageView gestureEarCardCustomInfoClickIc4 = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomInfoClickIc4 == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_custom_info_click_title;
      TextView gestureEarCardCustomInfoClickTitle = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomInfoClickTitle == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_custom_more;
      ImageView gestureEarCardCustomMore = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomMore == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_custom_title;
      TextView gestureEarCardCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardCustomTitle == null) {
        break missingId;
      }

      // The card title and description, the ear image and the radio controls that follow are
      // direct lookups like all the others, each with its own null check.
      id = R.id.gesture_ear_card_desc;
      TextView gestureEarCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardDesc == null) {
        break missingId;
      }

      id = R.id.gesture_ear_card_title;
      TextView gestureEarCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarCardTitle == null) {
        break missingId;
      }

      id = R.id.gesture_ear_img;
      ImageView gestureEarImg = ViewBindings.findChildViewById(rootView, id);
      if (gestureEarImg == null) {
        break missingId;
      }

      // The left and right radio buttons are each required. A layout that drops either one stops
      // here before the group itself is checked.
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

      // Looked up as a plain View because it is an included layout. The lookups for its own
      // children are left to ToolbarBaseBinding.bind on the next lines rather than done here.
      id = R.id.gesture_tb;
      View gestureTb = ViewBindings.findChildViewById(rootView, id);
      if (gestureTb == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_gestureTb = ToolbarBaseBinding.bind(gestureTb);

      // Casting rootView to ConstraintLayout happens only after every lookup has succeeded. A root
      // of another type therefore passes every check and then throws ClassCastException here. The
      // argument order must mirror the constructor's parameter list exactly.
      return new ActivityGestureBinding((ConstraintLayout) rootView, gestureEarCardCall,
          gestureEarCardCallInfo, gestureEarCardCallInfoClick2Desc, gestureEarCardCallInfoClick2Title,
          gestureEarCardCallInfoClick4Desc, gestureEarCardCallInfoClick4Title,
          gestureEarCardCallInfoClickIc2, gestureEarCardCallInfoClickIc4, gestureEarCardCustom,
          gestureEarCardCustomDesc, gestureEarCardCustomInfo, gestureEarCardCustomInfoClick2Desc,
          gestureEarCardCustomInfoClick2Title, gestureEarCardCustomInfoClick3Desc,
          gestureEarCardCustomInfoClick3Title, gestureEarCardCustomInfoClick4Desc,
          gestureEarCardCustomInfoClick4Title, gestureEarCardCustomInfoClickCl,
          gestureEarCardCustomInfoClickDesc, gestureEarCardCustomInfoClickFun,
          gestureEarCardCustomInfoClickFunCb, gestureEarCardCustomInfoClickFunCb2,
          gestureEarCardCustomInfoClickFunCb3, gestureEarCardCustomInfoClickIc,
          gestureEarCardCustomInfoClickIc2, gestureEarCardCustomInfoClickIc3,
          gestureEarCardCustomInfoClickIc3Ic, gestureEarCardCustomInfoClickIc4,
          gestureEarCardCustomInfoClickTitle, gestureEarCardCustomMore, gestureEarCardCustomTitle,
          gestureEarCardDesc, gestureEarCardTitle, gestureEarImg, gestureEarL, gestureEarR,
          gestureEarRg, binding_gestureTb);
    }
    // id still holds the last ID attempted. For example, if every lookup through
    // gesture_ear_card_custom_title succeeds but gesture_ear_card_desc is absent, id equals
    // R.id.gesture_ear_card_desc. getResourceName then turns it into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding. The
    // exception type is NullPointerException even though no null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
