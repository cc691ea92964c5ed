/*
 * Binds the activity_voice_prompt layout to typed fields: eighteen child views, a nested toolbar
 * binding and the root. inflate builds the view tree and passes its root to bind. bind fetches
 * each child by ID in a fixed order, wraps the vp_tb view in a ToolbarBaseBinding, and only then
 * calls the private constructor. The seven radio buttons and the RadioGroup are each stored as
 * their own field. A missing view ends binding with a NullPointerException naming that resource,
 * so no instance ever has a null field.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

/**
 * 提示设置界面
 */
public final class ActivityVoicePromptBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the root it receives to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView vpLCard;

  @NonNull
  public final TextView vpLMore;

  @NonNull
  public final TextView vpLText;

  // 主标题
  @NonNull
  public final TextView vpLTitle;

  /**
   * One of seven radio buttons, each found by its own ID and kept in its own field rather than in
   * an array, so code that loops over them must list all seven.
   */
  @NonNull
  public final RadioButton vpLVRb1;

  @NonNull
  public final RadioButton vpLVRb2;

  @NonNull
  public final RadioButton vpLVRb3;

  @NonNull
  public final RadioButton vpLVRb4;

  @NonNull
  public final RadioButton vpLVRb5;

  @NonNull
  public final RadioButton vpLVRb6;

  @NonNull
  public final RadioButton vpLVRb7;

  /**
   * Bound separately from the seven buttons; this binding records nothing about which buttons sit
   * inside the group.
   */
  @NonNull
  public final RadioGroup vpLVRg;

  @NonNull
  public final CardView vpLanguageView;

  @NonNull
  public final CardView vpPCard;

  // 开关
  @NonNull
  public final Switch vpPSwitch;

  // 副标题
  @NonNull
  public final TextView vpPText;

  // 主标题
  @NonNull
  public final TextView vpPTitle;

  @NonNull
  public final ConstraintLayout vpPointView;

  /**
   * Toolbar held as its own binding object, so its child views are reached through this field
   * rather than through the raw view.
   */
  @NonNull
  public final ToolbarBaseBinding vpTb;

  /**
   * Private, so the only way to build an instance is through bind. bind passes the arguments in
   * this exact order, and many share a type, so a swapped pair would still compile.
   */
  private ActivityVoicePromptBinding(@NonNull ConstraintLayout rootView, @NonNull CardView vpLCard,
      @NonNull TextView vpLMore, @NonNull TextView vpLText, @NonNull TextView vpLTitle,
      @NonNull RadioButton vpLVRb1, @NonNull RadioButton vpLVRb2, @NonNull RadioButton vpLVRb3,
      @NonNull RadioButton vpLVRb4, @NonNull RadioButton vpLVRb5, @NonNull RadioButton vpLVRb6,
      @NonNull RadioButton vpLVRb7, @NonNull RadioGroup vpLVRg, @NonNull CardView vpLanguageView,
      @NonNull CardView vpPCard, @NonNull Switch vpPSwitch, @NonNull TextView vpPText,
      @NonNull TextView vpPTitle, @NonNull ConstraintLayout vpPointView,
      @NonNull ToolbarBaseBinding vpTb) {
    this.rootView = rootView;
    this.vpLCard = vpLCard;
    this.vpLMore = vpLMore;
    this.vpLText = vpLText;
    this.vpLTitle = vpLTitle;
    this.vpLVRb1 = vpLVRb1;
    this.vpLVRb2 = vpLVRb2;
    this.vpLVRb3 = vpLVRb3;
    this.vpLVRb4 = vpLVRb4;
    this.vpLVRb5 = vpLVRb5;
    this.vpLVRb6 = vpLVRb6;
    this.vpLVRb7 = vpLVRb7;
    this.vpLVRg = vpLVRg;
    this.vpLanguageView = vpLanguageView;
    this.vpPCard = vpPCard;
    this.vpPSwitch = vpPSwitch;
    this.vpPText = vpPText;
    this.vpPTitle = vpPTitle;
    this.vpPointView = vpPointView;
    this.vpTb = vpTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned View is the layout root, not the parent;
    // parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_voice_prompt, parent, false);
    if (attachToParent) {
      // Attaches by hand when asked; this path needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePromptBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw below, leaving id at the ID that
    // failed. For example, if vp_l_v_rb4 is missing, the seven lookups from vp_l_card through
    // vp_l_v_rb3 succeed, id is set to R.id.vp_l_v_rb4, the break fires, and the exception names
    // that resource; the other eleven lookups never run.
    missingId: {
      id = R.id.vp_l_card;
      CardView vpLCard = ViewBindings.findChildViewById(rootView, id);
      if (vpLCard == null) {
        break missingId;
      }

      id = R.id.vp_l_more;
      TextView vpLMore = ViewBindings.findChildViewById(rootView, id);
      if (vpLMore == null) {
        break missingId;
      }

      id = R.id.vp_l_text;
      TextView vpLText = ViewBindings.findChildViewById(rootView, id);
      if (vpLText == null) {
        break missingId;
      }

      id = R.id.vp_l_title;
      TextView vpLTitle = ViewBindings.findChildViewById(rootView, id);
      if (vpLTitle == null) {
        break missingId;
      }

      id = R.id.vp_l_v_rb1;
      RadioButton vpLVRb1 = ViewBindings.findChildViewById(rootView, id);
      if (vpLVRb1 == null) {
        break missingId;
      }

      id = R.id.vp_l_v_rb2;
      RadioButton vpLVRb2 = ViewBindings.findChildViewById(rootView, id);
      if (vpLVRb2 == null) {
        break missingId;
      }

      id = R.id.vp_l_v_rb3;
      RadioButton vpLVRb3 = ViewBindings.findChildViewById(rootView, id);
      if (vpLVRb3 == null) {
        break missingId;
      }

      id = R.id.vp_l_v_rb4;
      RadioButton vpLVRb4 = ViewBindings.findChildViewById(rootView, id);
      if (vpLVRb4 == null) {
        break missingId;
      }

      id = R.id.vp_l_v_rb5;
      RadioButton vpLVRb5 = ViewBindings.findChildViewById(rootView, id);
      if (vpLVRb5 == null) {
        break missingId;
      }

      id = R.id.vp_l_v_rb6;
      RadioButton vpLVRb6 = ViewBindings.findChildViewById(rootView, id);
      if (vpLVRb6 == null) {
        break missingId;
      }

      id = R.id.vp_l_v_rb7;
      RadioButton vpLVRb7 = ViewBindings.findChildViewById(rootView, id);
      if (vpLVRb7 == null) {
        break missingId;
      }

      id = R.id.vp_l_v_rg;
      RadioGroup vpLVRg = ViewBindings.findChildViewById(rootView, id);
      if (vpLVRg == null) {
        break missingId;
      }

      id = R.id.vp_language_view;
      CardView vpLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (vpLanguageView == null) {
        break missingId;
      }

      id = R.id.vp_p_card;
      CardView vpPCard = ViewBindings.findChildViewById(rootView, id);
      if (vpPCard == null) {
        break missingId;
      }

      id = R.id.vp_p_switch;
      // The field type is android.widget.Switch, so the element at vp_p_switch must be that class
      // or a subclass; a different widget fails with ClassCastException at this assignment, before
      // the null check.
      Switch vpPSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vpPSwitch == null) {
        break missingId;
      }

      id = R.id.vp_p_text;
      TextView vpPText = ViewBindings.findChildViewById(rootView, id);
      if (vpPText == null) {
        break missingId;
      }

      id = R.id.vp_p_title;
      TextView vpPTitle = ViewBindings.findChildViewById(rootView, id);
      if (vpPTitle == null) {
        break missingId;
      }

      id = R.id.vp_point_view;
      ConstraintLayout vpPointView = ViewBindings.findChildViewById(rootView, id);
      if (vpPointView == null) {
        break missingId;
      }

      id = R.id.vp_tb;
      // Kept as a plain View here; the typed access comes from the binding built on the next line.
      View vpTb = ViewBindings.findChildViewById(rootView, id);
      if (vpTb == null) {
        break missingId;
      }
      // Wraps the toolbar view in its own binding; the constructor receives this wrapper, not the
      // View.
      ToolbarBaseBinding binding_vpTb = ToolbarBaseBinding.bind(vpTb);

      // Reached only after all nineteen lookups succeed; the cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ActivityVoicePromptBinding((ConstraintLayout) rootView, vpLCard, vpLMore, vpLText,
          vpLTitle, vpLVRb1, vpLVRb2, vpLVRb3, vpLVRb4, vpLVRb5, vpLVRb6, vpLVRb7, vpLVRg,
          vpLanguageView, vpPCard, vpPSwitch, vpPText, vpPTitle, vpPointView, binding_vpTb);
    }
    // Converts the failing numeric ID into its package:type/name string so the exception text
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
