/*
 * Binds the activity_voice_assistant layout to typed fields, so callers reach its views without
 * doing their own lookups. inflate builds the view tree from that layout and hands the root to
 * bind. bind finds each required child by ID, wraps the toolbar child in a ToolbarBaseBinding, and
 * only then calls the private constructor. If any view is absent, binding stops with a
 * NullPointerException that names the missing resource, so a returned instance holds all eleven
 * references.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

/**
 * 语音助手界面
 */
public final class ActivityVoiceAssistantBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind casts the inflated root to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vaDesc;

  @NonNull
  public final ConstraintLayout vaOtherAssistant;

  // 选中
  @NonNull
  public final CheckBox vaOtherAssistantCheck;

  // 副标题
  @NonNull
  public final TextView vaOtherAssistantDesc;

  // 主标题
  @NonNull
  public final TextView vaOtherAssistantTitle;

  @NonNull
  public final ConstraintLayout vaPhoneAssistant;

  // 选中
  @NonNull
  public final CheckBox vaPhoneAssistantCheck;

  // 副标题
  @NonNull
  public final TextView vaPhoneAssistantDesc;

  // 主标题
  @NonNull
  public final TextView vaPhoneAssistantTitle;

  /**
   * Nested binding for the toolbar, built by ToolbarBaseBinding.bind from the view found under
   * va_tb; the raw View itself is not kept.
   */
  @NonNull
  public final ToolbarBaseBinding vaTb;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityVoiceAssistantBinding(@NonNull ConstraintLayout rootView, @NonNull TextView vaDesc,
      @NonNull ConstraintLayout vaOtherAssistant, @NonNull CheckBox vaOtherAssistantCheck,
      @NonNull TextView vaOtherAssistantDesc, @NonNull TextView vaOtherAssistantTitle,
      @NonNull ConstraintLayout vaPhoneAssistant, @NonNull CheckBox vaPhoneAssistantCheck,
      @NonNull TextView vaPhoneAssistantDesc, @NonNull TextView vaPhoneAssistantTitle,
      @NonNull ToolbarBaseBinding vaTb) {
    this.rootView = rootView;
    this.vaDesc = vaDesc;
    this.vaOtherAssistant = vaOtherAssistant;
    this.vaOtherAssistantCheck = vaOtherAssistantCheck;
    this.vaOtherAssistantDesc = vaOtherAssistantDesc;
    this.vaOtherAssistantTitle = vaOtherAssistantTitle;
    this.vaPhoneAssistant = vaPhoneAssistant;
    this.vaPhoneAssistantCheck = vaPhoneAssistantCheck;
    this.vaPhoneAssistantDesc = vaPhoneAssistantDesc;
    this.vaPhoneAssistantTitle = vaPhoneAssistantTitle;
    this.vaTb = vaTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case: parent only supplies layout params for the root,
    // and attaching is done separately below, so bind receives the layout's own root rather than
    // the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_voice_assistant, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceAssistantBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks past the return to the throw below, with id still
    // holding the ID just tried. For example, if va_phone_assistant_check is absent, the six
    // lookups before it succeed, id becomes R.id.va_phone_assistant_check, the break fires, and
    // the message names that resource. Lookups run in this fixed order, so when several views are
    // missing only the first is reported.
    missingId: {
      id = R.id.va_desc;
      // findChildViewById searches the children of rootView and returns null when none matches the
      // ID.
      TextView vaDesc = ViewBindings.findChildViewById(rootView, id);
      if (vaDesc == null) {
        break missingId;
      }

      id = R.id.va_other_assistant;
      ConstraintLayout vaOtherAssistant = ViewBindings.findChildViewById(rootView, id);
      if (vaOtherAssistant == null) {
        break missingId;
      }

      id = R.id.va_other_assistant_check;
      CheckBox vaOtherAssistantCheck = ViewBindings.findChildViewById(rootView, id);
      if (vaOtherAssistantCheck == null) {
        break missingId;
      }

      id = R.id.va_other_assistant_desc;
      TextView vaOtherAssistantDesc = ViewBindings.findChildViewById(rootView, id);
      if (vaOtherAssistantDesc == null) {
        break missingId;
      }

      id = R.id.va_other_assistant_title;
      TextView vaOtherAssistantTitle = ViewBindings.findChildViewById(rootView, id);
      if (vaOtherAssistantTitle == null) {
        break missingId;
      }

      id = R.id.va_phone_assistant;
      ConstraintLayout vaPhoneAssistant = ViewBindings.findChildViewById(rootView, id);
      if (vaPhoneAssistant == null) {
        break missingId;
      }

      id = R.id.va_phone_assistant_check;
      CheckBox vaPhoneAssistantCheck = ViewBindings.findChildViewById(rootView, id);
      if (vaPhoneAssistantCheck == null) {
        break missingId;
      }

      id = R.id.va_phone_assistant_desc;
      TextView vaPhoneAssistantDesc = ViewBindings.findChildViewById(rootView, id);
      if (vaPhoneAssistantDesc == null) {
        break missingId;
      }

      id = R.id.va_phone_assistant_title;
      TextView vaPhoneAssistantTitle = ViewBindings.findChildViewById(rootView, id);
      if (vaPhoneAssistantTitle == null) {
        break missingId;
      }

      id = R.id.va_tb;
      // Fetched as a plain View because only ToolbarBaseBinding needs its concrete type.
      View vaTb = ViewBindings.findChildViewById(rootView, id);
      if (vaTb == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_vaTb = ToolbarBaseBinding.bind(vaTb);

      // Reached only when all ten lookups found a view; the cast needs the layout's root element
      // to be a ConstraintLayout and otherwise throws ClassCastException.
      return new ActivityVoiceAssistantBinding((ConstraintLayout) rootView, vaDesc,
          vaOtherAssistant, vaOtherAssistantCheck, vaOtherAssistantDesc, vaOtherAssistantTitle,
          vaPhoneAssistant, vaPhoneAssistantCheck, vaPhoneAssistantDesc, vaPhoneAssistantTitle,
          binding_vaTb);
    }
    // getResourceName turns the numeric ID into its full package:type/name form, so the error
    // message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
