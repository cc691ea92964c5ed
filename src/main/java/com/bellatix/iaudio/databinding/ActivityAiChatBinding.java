/*
 * Binds the chat layout's views to typed final fields. inflate builds the layout and passes the
 * root to bind, which looks up the seven children by ID, binds the included toolbar through its
 * own binding, and throws naming the first ID that is not found.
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

/**
 * Holds typed references to the views of the activity_ai_chat layout: the input row, the message
 * list, the sound wave and the toolbar.
 */
public final class ActivityAiChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acInputSend;

  @NonNull
  public final EditText acInputText;

  @NonNull
  public final FrameLayout acInputView;

  @NonNull
  public final TextView acInputVoice;

  @NonNull
  public final MessageList acMsgList;

  @NonNull
  public final SoundWaveView acSoundWave;

  /**
   * A binding of the included toolbar, not a View; its children are reached through it.
   */
  @NonNull
  public final ToolbarBaseBinding acTb;

  private ActivityAiChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acInputSend, @NonNull EditText acInputText,
      @NonNull FrameLayout acInputView, @NonNull TextView acInputVoice,
      @NonNull MessageList acMsgList, @NonNull SoundWaveView acSoundWave,
      @NonNull ToolbarBaseBinding acTb) {
    this.rootView = rootView;
    this.acInputSend = acInputSend;
    this.acInputText = acInputText;
    this.acInputView = acInputView;
    this.acInputVoice = acInputVoice;
    this.acMsgList = acMsgList;
    this.acSoundWave = acSoundWave;
    this.acTb = acTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false and added by hand, because inflating with attach
    // true would return the parent rather than the layout root.
    View root = inflater.inflate(R.layout.activity_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id still holds the ID whose lookup came back null.
    missingId: {
      id = R.id.ac_input_send;
      TextView acInputSend = ViewBindings.findChildViewById(rootView, id);
      if (acInputSend == null) {
        break missingId;
      }

      id = R.id.ac_input_text;
      EditText acInputText = ViewBindings.findChildViewById(rootView, id);
      if (acInputText == null) {
        break missingId;
      }

      id = R.id.ac_input_view;
      FrameLayout acInputView = ViewBindings.findChildViewById(rootView, id);
      if (acInputView == null) {
        break missingId;
      }

      id = R.id.ac_input_voice;
      TextView acInputVoice = ViewBindings.findChildViewById(rootView, id);
      if (acInputVoice == null) {
        break missingId;
      }

      id = R.id.ac_msg_list;
      // The generic lookup casts to the variable's type, so a view of another class under this ID
      // throws ClassCastException here.
      MessageList acMsgList = ViewBindings.findChildViewById(rootView, id);
      if (acMsgList == null) {
        break missingId;
      }

      id = R.id.ac_sound_wave;
      SoundWaveView acSoundWave = ViewBindings.findChildViewById(rootView, id);
      if (acSoundWave == null) {
        break missingId;
      }

      id = R.id.ac_tb;
      View acTb = ViewBindings.findChildViewById(rootView, id);
      if (acTb == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_acTb = ToolbarBaseBinding.bind(acTb);

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityAiChatBinding((ConstraintLayout) rootView, acInputSend, acInputText,
          acInputView, acInputVoice, acMsgList, acSoundWave, binding_acTb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
