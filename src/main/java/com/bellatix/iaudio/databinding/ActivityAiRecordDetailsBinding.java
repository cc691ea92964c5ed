/*
 * Holds typed references to the views of the activity_ai_record_details layout. The root is a
 * ConstraintLayout containing an audio playback card (play/pause and skip images, a SeekBar, a
 * text label and two Chronometers) and an included toolbar. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up every required child by id and throws a NullPointerException
 * naming the first id it cannot find. It builds the instance only after all lookups succeed, so a
 * returned binding never holds a null view.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class ActivityAiRecordDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView ardPlayAudioCard;

  @NonNull
  public final Chronometer ardPlayAudioCurrentTimeLong;

  @NonNull
  public final ImageView ardPlayAudioFastBackward;

  @NonNull
  public final ImageView ardPlayAudioFastForward;

  @NonNull
  public final SeekBar ardPlayAudioPb;

  @NonNull
  public final ImageView ardPlayAudioPlayPause;

  @NonNull
  public final TextView ardPlayAudioText;

  @NonNull
  public final Chronometer ardPlayAudioTotalTimeLong;

  /**
   * This is not a view but the nested binding of the included toolbar layout, built by
   * ToolbarBaseBinding.bind from the view found under ard_tb.
   */
  @NonNull
  public final ToolbarBaseBinding ardTb;

  private ActivityAiRecordDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView ardPlayAudioCard, @NonNull Chronometer ardPlayAudioCurrentTimeLong,
      @NonNull ImageView ardPlayAudioFastBackward, @NonNull ImageView ardPlayAudioFastForward,
      @NonNull SeekBar ardPlayAudioPb, @NonNull ImageView ardPlayAudioPlayPause,
      @NonNull TextView ardPlayAudioText, @NonNull Chronometer ardPlayAudioTotalTimeLong,
      @NonNull ToolbarBaseBinding ardTb) {
    this.rootView = rootView;
    this.ardPlayAudioCard = ardPlayAudioCard;
    this.ardPlayAudioCurrentTimeLong = ardPlayAudioCurrentTimeLong;
    this.ardPlayAudioFastBackward = ardPlayAudioFastBackward;
    this.ardPlayAudioFastForward = ardPlayAudioFastForward;
    this.ardPlayAudioPb = ardPlayAudioPb;
    this.ardPlayAudioPlayPause = ardPlayAudioPlayPause;
    this.ardPlayAudioText = ardPlayAudioText;
    this.ardPlayAudioTotalTimeLong = ardPlayAudioTotalTimeLong;
    this.ardTb = ardTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout_ attributes have no parent to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done separately below, so the root
    // still gets layout parameters from parent. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_ai_record_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiRecordDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the id into id before the lookup. Breaking out of this block therefore
    // leaves id set to the first view that was not found. Views are checked in field order, and
    // once one is missing, the later ones are never searched.
    missingId: {
      id = R.id.ard_play_audio_card;
      CardView ardPlayAudioCard = ViewBindings.findChildViewById(rootView, id);
      if (ardPlayAudioCard == null) {
        break missingId;
      }

      id = R.id.ard_play_audio_current_time_long;
      Chronometer ardPlayAudioCurrentTimeLong = ViewBindings.findChildViewById(rootView, id);
      if (ardPlayAudioCurrentTimeLong == null) {
        break missingId;
      }

      id = R.id.ard_play_audio_fast_backward;
      ImageView ardPlayAudioFastBackward = ViewBindings.findChildViewById(rootView, id);
      if (ardPlayAudioFastBackward == null) {
        break missingId;
      }

      id = R.id.ard_play_audio_fast_forward;
      ImageView ardPlayAudioFastForward = ViewBindings.findChildViewById(rootView, id);
      if (ardPlayAudioFastForward == null) {
        break missingId;
      }

      id = R.id.ard_play_audio_pb;
      SeekBar ardPlayAudioPb = ViewBindings.findChildViewById(rootView, id);
      if (ardPlayAudioPb == null) {
        break missingId;
      }

      id = R.id.ard_play_audio_play_pause;
      ImageView ardPlayAudioPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ardPlayAudioPlayPause == null) {
        break missingId;
      }

      id = R.id.ard_play_audio_text;
      TextView ardPlayAudioText = ViewBindings.findChildViewById(rootView, id);
      if (ardPlayAudioText == null) {
        break missingId;
      }

      id = R.id.ard_play_audio_total_time_long;
      Chronometer ardPlayAudioTotalTimeLong = ViewBindings.findChildViewById(rootView, id);
      if (ardPlayAudioTotalTimeLong == null) {
        break missingId;
      }

      id = R.id.ard_tb;
      View ardTb = ViewBindings.findChildViewById(rootView, id);
      if (ardTb == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_ardTb = ToolbarBaseBinding.bind(ardTb);

      return new ActivityAiRecordDetailsBinding((ConstraintLayout) rootView, ardPlayAudioCard,
          ardPlayAudioCurrentTimeLong, ardPlayAudioFastBackward, ardPlayAudioFastForward,
          ardPlayAudioPb, ardPlayAudioPlayPause, ardPlayAudioText, ardPlayAudioTotalTimeLong,
          binding_ardTb);
    }
    // getResourceName turns the numeric id into its full resource name. A missing SeekBar, for
    // example, gives a message ending in id/ard_play_audio_pb rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
