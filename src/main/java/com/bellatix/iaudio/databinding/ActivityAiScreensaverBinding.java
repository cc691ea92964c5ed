/*
 * Holds typed references to the views of the activity_ai_screensaver layout: an input row (a
 * FrameLayout with an EditText and send and voice TextViews), a MessageList from the
 * cn.jiguang.imui library, a SoundWaveView and an included toolbar. Both inflate overloads end in
 * bind. bind resolves each required view by id and throws a NullPointerException naming the first
 * missing one. Only a fully resolved set of views reaches the constructor.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jiguang.imui.messages.MessageList;

import com.bellatix.iaudio.R;
import com.bellatix.iaudio.views.SoundWaveView;

public final class ActivityAiScreensaverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adInputSend;

  @NonNull
  public final EditText adInputText;

  @NonNull
  public final FrameLayout adInputView;

  @NonNull
  public final TextView adInputVoice;

  @NonNull
  public final MessageList adMsgList;

  @NonNull
  public final SoundWaveView adSoundWave;

  /**
   * This is the nested binding of the included toolbar, created by ToolbarBaseBinding.bind from
   * the view under ad_tb.
   */
  @NonNull
  public final ToolbarBaseBinding adTb;

  private ActivityAiScreensaverBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adInputSend, @NonNull EditText adInputText,
      @NonNull FrameLayout adInputView, @NonNull TextView adInputVoice,
      @NonNull MessageList adMsgList, @NonNull SoundWaveView adSoundWave,
      @NonNull ToolbarBaseBinding adTb) {
    this.rootView = rootView;
    this.adInputSend = adInputSend;
    this.adInputText = adInputText;
    this.adInputView = adInputView;
    this.adInputVoice = adInputVoice;
    this.adMsgList = adMsgList;
    this.adSoundWave = adSoundWave;
    this.adTb = adTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiScreensaverBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent, so the root's layout_ attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiScreensaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root manually lets parent supply layout
    // parameters. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_ai_screensaver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiScreensaverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break always leaves it holding the first id that was
    // not found. The remaining lookups are skipped.
    missingId: {
      id = R.id.ad_input_send;
      TextView adInputSend = ViewBindings.findChildViewById(rootView, id);
      if (adInputSend == null) {
        break missingId;
      }

      id = R.id.ad_input_text;
      EditText adInputText = ViewBindings.findChildViewById(rootView, id);
      if (adInputText == null) {
        break missingId;
      }

      id = R.id.ad_input_view;
      FrameLayout adInputView = ViewBindings.findChildViewById(rootView, id);
      if (adInputView == null) {
        break missingId;
      }

      id = R.id.ad_input_voice;
      TextView adInputVoice = ViewBindings.findChildViewById(rootView, id);
      if (adInputVoice == null) {
        break missingId;
      }

      id = R.id.ad_msg_list;
      // The result of the generic lookup is cast to MessageList on assignment. If the layout holds
      // another view type under this id, a ClassCastException is thrown instead.
      MessageList adMsgList = ViewBindings.findChildViewById(rootView, id);
      if (adMsgList == null) {
        break missingId;
      }

      id = R.id.ad_sound_wave;
      SoundWaveView adSoundWave = ViewBindings.findChildViewById(rootView, id);
      if (adSoundWave == null) {
        break missingId;
      }

      id = R.id.ad_tb;
      View adTb = ViewBindings.findChildViewById(rootView, id);
      if (adTb == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_adTb = ToolbarBaseBinding.bind(adTb);

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityAiScreensaverBinding((ConstraintLayout) rootView, adInputSend, adInputText,
          adInputView, adInputVoice, adMsgList, adSoundWave, binding_adTb);
    }
    // The message names the resource, for example one ending in id/ad_msg_list, instead of the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
