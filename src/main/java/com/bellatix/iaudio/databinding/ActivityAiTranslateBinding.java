/*
 * Holds typed references to the views of the activity_ai_translate layout. These are TextViews for
 * the two languages and for at_ip, an input row with a send label, an EditText and a voice label,
 * a MessageList, a SoundWaveView, a translate image and an included toolbar. Both inflate
 * overloads end in bind, which resolves the required views in order and throws a
 * NullPointerException naming the first missing id. The constructor only receives non-null views,
 * so every public field is always set.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jiguang.imui.messages.MessageList;

import com.bellatix.iaudio.R;
import com.bellatix.iaudio.views.SoundWaveView;

public final class ActivityAiTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView atFromlg;

  @NonNull
  public final TextView atInputSend;

  @NonNull
  public final EditText atInputText;

  @NonNull
  public final FrameLayout atInputView;

  @NonNull
  public final TextView atInputVoice;

  @NonNull
  public final TextView atIp;

  @NonNull
  public final MessageList atMsgList;

  @NonNull
  public final SoundWaveView atSoundWave;

  /**
   * This is a nested binding rather than a view, obtained by wrapping the view found under at_tb
   * with ToolbarBaseBinding.bind.
   */
  @NonNull
  public final ToolbarBaseBinding atTb;

  @NonNull
  public final TextView atTolg;

  @NonNull
  public final ImageView atTranslate;

  private ActivityAiTranslateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView atFromlg,
      @NonNull TextView atInputSend, @NonNull EditText atInputText,
      @NonNull FrameLayout atInputView, @NonNull TextView atInputVoice, @NonNull TextView atIp,
      @NonNull MessageList atMsgList, @NonNull SoundWaveView atSoundWave,
      @NonNull ToolbarBaseBinding atTb, @NonNull TextView atTolg, @NonNull ImageView atTranslate) {
    this.rootView = rootView;
    this.atFromlg = atFromlg;
    this.atInputSend = atInputSend;
    this.atInputText = atInputText;
    this.atInputView = atInputView;
    this.atInputVoice = atInputVoice;
    this.atIp = atIp;
    this.atMsgList = atMsgList;
    this.atSoundWave = atSoundWave;
    this.atTb = atTb;
    this.atTolg = atTolg;
    this.atTranslate = atTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes go
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. It is added to parent only when
    // attachToParent is true, which then requires a non-null parent to avoid a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_ai_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiTranslateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so on break it names the first view that was not found.
    // Lookups follow field order, and any view after that one is not checked.
    missingId: {
      id = R.id.at_fromlg;
      TextView atFromlg = ViewBindings.findChildViewById(rootView, id);
      if (atFromlg == null) {
        break missingId;
      }

      id = R.id.at_input_send;
      TextView atInputSend = ViewBindings.findChildViewById(rootView, id);
      if (atInputSend == null) {
        break missingId;
      }

      id = R.id.at_input_text;
      EditText atInputText = ViewBindings.findChildViewById(rootView, id);
      if (atInputText == null) {
        break missingId;
      }

      id = R.id.at_input_view;
      FrameLayout atInputView = ViewBindings.findChildViewById(rootView, id);
      if (atInputView == null) {
        break missingId;
      }

      id = R.id.at_input_voice;
      TextView atInputVoice = ViewBindings.findChildViewById(rootView, id);
      if (atInputVoice == null) {
        break missingId;
      }

      id = R.id.at_ip;
      TextView atIp = ViewBindings.findChildViewById(rootView, id);
      if (atIp == null) {
        break missingId;
      }

      id = R.id.at_msg_list;
      MessageList atMsgList = ViewBindings.findChildViewById(rootView, id);
      if (atMsgList == null) {
        break missingId;
      }

      id = R.id.at_sound_wave;
      SoundWaveView atSoundWave = ViewBindings.findChildViewById(rootView, id);
      if (atSoundWave == null) {
        break missingId;
      }

      // The toolbar is checked between at_sound_wave and at_tolg. If both it and at_tolg are
      // missing, the exception reports at_tb.
      id = R.id.at_tb;
      View atTb = ViewBindings.findChildViewById(rootView, id);
      if (atTb == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_atTb = ToolbarBaseBinding.bind(atTb);

      id = R.id.at_tolg;
      TextView atTolg = ViewBindings.findChildViewById(rootView, id);
      if (atTolg == null) {
        break missingId;
      }

      id = R.id.at_translate;
      ImageView atTranslate = ViewBindings.findChildViewById(rootView, id);
      if (atTranslate == null) {
        break missingId;
      }

      // Arguments must stay in constructor order. Five parameters are TextViews, so a swapped pair
      // would compile and silently bind the wrong view.
      return new ActivityAiTranslateBinding((ConstraintLayout) rootView, atFromlg, atInputSend,
          atInputText, atInputView, atInputVoice, atIp, atMsgList, atSoundWave, binding_atTb,
          atTolg, atTranslate);
    }
    // Turns the numeric id into its resource name for the message, for example one ending in
    // id/at_translate when the translate image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
