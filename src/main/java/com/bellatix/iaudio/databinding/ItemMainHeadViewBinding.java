/*
 * Binds the views of the item_main_head_view layout to typed fields, so callers reach each control
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up every required child by id in a fixed order. It stops at the first absent one and
 * throws with that id's resource name; only when all are found does it call the private
 * constructor. The resulting object holds view references only, and none of its fields change
 * after construction.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;
import com.bellatix.iaudio.views.EqualizerChart;
import com.bellatix.iaudio.views.SeekBarView;
import com.google.android.material.tabs.TabLayout;

/**
 * Each instance is tied to one inflated layout tree whose root is a ConstraintLayout, and every
 * public field points into that same tree. Inflating the layout again therefore needs a new
 * binding.
 */
public final class ItemMainHeadViewBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed through getRoot. bind obtains it by casting
   * the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child that bind found under the id of matching name, with
   * underscores turned to camel case. For example about comes from R.id.about and apView from
   * R.id.ap_view.
   */
  @NonNull
  public final ImageView about;

  @NonNull
  public final ImageView add;

  @NonNull
  public final RelativeLayout apView;

  @NonNull
  public final TextView eqBoxDesc;

  /**
   * An ImageView, unlike eqLLabel and eqRLabel, which are TextViews, so text cannot be set on it
   * the way it is on its left and right counterparts.
   */
  @NonNull
  public final ImageView eqBoxLabel;

  @NonNull
  public final TextView eqLDesc;

  @NonNull
  public final TextView eqLLabel;

  @NonNull
  public final TextView eqRDesc;

  @NonNull
  public final TextView eqRLabel;

  /**
   * pbEqBox, pbEqL and pbEqR sit beside the eqBox, eqL and eqR text fields. bind finds each under
   * its own id, so no two of them share a view.
   */
  @NonNull
  public final ProgressBar pbEqBox;

  @NonNull
  public final ProgressBar pbEqL;

  @NonNull
  public final ProgressBar pbEqR;

  @NonNull
  public final ImageView product;

  /**
   * Switch, CardView and TextView fields come in groups sharing a prefix, such as
   * switchAmbientSound, switchAmbientSoundCard and switchAmbientSoundTitle. Each is a separate
   * view with its own id, so the card and title are not reached through the Switch.
   */
  @NonNull
  public final Switch switchAmbientSound;

  @NonNull
  public final CardView switchAmbientSoundCard;

  @NonNull
  public final TextView switchAmbientSoundTitle;

  @NonNull
  public final Switch switchAutoPlayPause;

  @NonNull
  public final CardView switchAutoPlayPauseCard;

  @NonNull
  public final TextView switchAutoPlayPauseTitle;

  @NonNull
  public final Switch switchEqualizer;

  @NonNull
  public final CardView switchEqualizerCard;

  /**
   * Typed as the app's own EqualizerChart class, so bind fails with ClassCastException if the
   * layout holds a view of another class under this id.
   */
  @NonNull
  public final EqualizerChart switchEqualizerChart;
  
  @NonNull
  public final ImageView switchEqualizerModeNext;

  @NonNull
  public final ImageView switchEqualizerModePrevious;

  @NonNull
  public final TextView switchEqualizerModeText;

  @NonNull
  public final TextView switchEqualizerTitle;

  @NonNull
  public final Switch switchGameMode;

  @NonNull
  public final CardView switchGameModeCard;

  @NonNull
  public final TextView switchGameModeTitle;

  /**
   * Despite its prefix this is an ImageView, not a Switch, so it has no checked state. Its group
   * adds left and right icon, text and description fields instead of a single title.
   */
  @NonNull
  public final ImageView switchGesture;

  @NonNull
  public final CardView switchGestureCard;

  @NonNull
  public final TextView switchGestureDescL;

  @NonNull
  public final TextView switchGestureDescR;

  @NonNull
  public final ImageView switchGestureIcL;

  @NonNull
  public final ImageView switchGestureIcR;

  @NonNull
  public final TextView switchGestureTextL;

  @NonNull
  public final TextView switchGestureTextR;

  @NonNull
  public final TextView switchGestureTitle;

  /**
   * Held only as a plain View, so only the generic View methods are available on it.
   */
  @NonNull
  public final View switchGestureVerticalLine;

  @NonNull
  public final Switch switchSoundBalance;

  @NonNull
  public final CardView switchSoundBalanceCard;

  /**
   * The platform SeekBar, whereas switchSpeechPerceptionPatternProgress below is the app's
   * SeekBarView. Code written against one type's API does not carry over to the other.
   */
  @NonNull
  public final SeekBar switchSoundBalanceProgress;

  @NonNull
  public final TextView switchSoundBalanceTitle;

  @NonNull
  public final Switch switchSpatialAudio;

  @NonNull
  public final CardView switchSpatialAudioCard;

  @NonNull
  public final TextView switchSpatialAudioTitle;

  @NonNull
  public final Switch switchSpeechPerceptionPattern;

  @NonNull
  public final CardView switchSpeechPerceptionPatternCard;

  @NonNull
  public final SeekBarView switchSpeechPerceptionPatternProgress;

  @NonNull
  public final TextView switchSpeechPerceptionPatternTitle;

  @NonNull
  public final Switch switchVolumeLimiter;

  @NonNull
  public final CardView switchVolumeLimiterCard;

  @NonNull
  public final TextView switchVolumeLimiterText;

  @NonNull
  public final TextView switchVolumeLimiterTitle;

  /**
   * Two TabLayouts each for ambient sound and spatial audio. The trailing 2 comes straight from
   * the ids tab_ambient_sound2 and tab_spatial_audio2.
   */
  @NonNull
  public final TabLayout tabAmbientSound;

  @NonNull
  public final TabLayout tabAmbientSound2;

  @NonNull
  public final TabLayout tabSpatialAudio;

  @NonNull
  public final TabLayout tabSpatialAudio2;

  /**
   * Private, so only bind can create a binding, and every argument has therefore passed a null
   * check. The argument order must match the call in bind exactly, because many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private ItemMainHeadViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView about,
      @NonNull ImageView add, @NonNull RelativeLayout apView, @NonNull TextView eqBoxDesc,
      @NonNull ImageView eqBoxLabel, @NonNull TextView eqLDesc, @NonNull TextView eqLLabel,
      @NonNull TextView eqRDesc, @NonNull TextView eqRLabel, @NonNull ProgressBar pbEqBox,
      @NonNull ProgressBar pbEqL, @NonNull ProgressBar pbEqR, @NonNull ImageView product,
      @NonNull Switch switchAmbientSound, @NonNull CardView switchAmbientSoundCard,
      @NonNull TextView switchAmbientSoundTitle, @NonNull Switch switchAutoPlayPause,
      @NonNull CardView switchAutoPlayPauseCard, @NonNull TextView switchAutoPlayPauseTitle,
      @NonNull Switch switchEqualizer, @NonNull CardView switchEqualizerCard,
      @NonNull EqualizerChart switchEqualizerChart, @NonNull ImageView switchEqualizerModeNext,
      @NonNull ImageView switchEqualizerModePrevious, @NonNull TextView switchEqualizerModeText,
      @NonNull TextView switchEqualizerTitle, @NonNull Switch switchGameMode,
      @NonNull CardView switchGameModeCard, @NonNull TextView switchGameModeTitle,
      @NonNull ImageView switchGesture, @NonNull CardView switchGestureCard,
      @NonNull TextView switchGestureDescL, @NonNull TextView switchGestureDescR,
      @NonNull ImageView switchGestureIcL, @NonNull ImageView switchGestureIcR,
      @NonNull TextView switchGestureTextL, @NonNull TextView switchGestureTextR,
      @NonNull TextView switchGestureTitle, @NonNull View switchGestureVerticalLine,
      @NonNull Switch switchSoundBalance, @NonNull CardView switchSoundBalanceCard,
      @NonNull SeekBar switchSoundBalanceProgress, @NonNull TextView switchSoundBalanceTitle,
      @NonNull Switch switchSpatialAudio, @NonNull CardView switchSpatialAudioCard,
      @NonNull TextView switchSpatialAudioTitle, @NonNull Switch switchSpeechPerceptionPattern,
      @NonNull CardView switchSpeechPerceptionPatternCard,
      @NonNull SeekBarView switchSpeechPerceptionPatternProgress,
      @NonNull TextView switchSpeechPerceptionPatternTitle, @NonNull Switch switchVolumeLimiter,
      @NonNull CardView switchVolumeLimiterCard, @NonNull TextView switchVolumeLimiterText,
      @NonNull TextView switchVolumeLimiterTitle, @NonNull TabLayout tabAmbientSound,
      @NonNull TabLayout tabAmbientSound2, @NonNull TabLayout tabSpatialAudio,
      @NonNull TabLayout tabSpatialAudio2) {
    // Plain assignments with no copying or checks. The views stay owned by the inflated tree, and
    // the binding only points into it.
    this.rootView = rootView;
    this.about = about;
    this.add = add;
    this.apView = apView;
    this.eqBoxDesc = eqBoxDesc;
    this.eqBoxLabel = eqBoxLabel;
    this.eqLDesc = eqLDesc;
    this.eqLLabel = eqLLabel;
    this.eqRDesc = eqRDesc;
    this.eqRLabel = eqRLabel;
    this.pbEqBox = pbEqBox;
    this.pbEqL = pbEqL;
    this.pbEqR = pbEqR;
    this.product = product;
    this.switchAmbientSound = switchAmbientSound;
    this.switchAmbientSoundCard = switchAmbientSoundCard;
    this.switchAmbientSoundTitle = switchAmbientSoundTitle;
    this.switchAutoPlayPause = switchAutoPlayPause;
    this.switchAutoPlayPauseCard = switchAutoPlayPauseCard;
    this.switchAutoPlayPauseTitle = switchAutoPlayPauseTitle;
    this.switchEqualizer = switchEqualizer;
    this.switchEqualizerCard = switchEqualizerCard;
    this.switchEqualizerChart = switchEqualizerChart;
    this.switchEqualizerModeNext = switchEqualizerModeNext;
    this.switchEqualizerModePrevious = switchEqualizerModePrevious;
    this.switchEqualizerModeText = switchEqualizerModeText;
    this.switchEqualizerTitle = switchEqualizerTitle;
    this.switchGameMode = switchGameMode;
    this.switchGameModeCard = switchGameModeCard;
    this.switchGameModeTitle = switchGameModeTitle;
    this.switchGesture = switchGesture;
    this.switchGestureCard = switchGestureCard;
    this.switchGestureDescL = switchGestureDescL;
    this.switchGestureDescR = switchGestureDescR;
    this.switchGestureIcL = switchGestureIcL;
    this.switchGestureIcR = switchGestureIcR;
    this.switchGestureTextL = switchGestureTextL;
    this.switchGestureTextR = switchGestureTextR;
    this.switchGestureTitle = switchGestureTitle;
    this.switchGestureVerticalLine = switchGestureVerticalLine;
    this.switchSoundBalance = switchSoundBalance;
    this.switchSoundBalanceCard = switchSoundBalanceCard;
    this.switchSoundBalanceProgress = switchSoundBalanceProgress;
    this.switchSoundBalanceTitle = switchSoundBalanceTitle;
    this.switchSpatialAudio = switchSpatialAudio;
    this.switchSpatialAudioCard = switchSpatialAudioCard;
    this.switchSpatialAudioTitle = switchSpatialAudioTitle;
    this.switchSpeechPerceptionPattern = switchSpeechPerceptionPattern;
    this.switchSpeechPerceptionPatternCard = switchSpeechPerceptionPatternCard;
    this.switchSpeechPerceptionPatternProgress = switchSpeechPerceptionPatternProgress;
    this.switchSpeechPerceptionPatternTitle = switchSpeechPerceptionPatternTitle;
    this.switchVolumeLimiter = switchVolumeLimiter;
    this.switchVolumeLimiterCard = switchVolumeLimiterCard;
    this.switchVolumeLimiterText = switchVolumeLimiterText;
    this.switchVolumeLimiterTitle = switchVolumeLimiterTitle;
    this.tabAmbientSound = tabAmbientSound;
    this.tabAmbientSound2 = tabAmbientSound2;
    this.tabSpatialAudio = tabSpatialAudio;
    this.tabSpatialAudio2 = tabSpatialAudio2;
  }

  /**
   * Returns the exact ConstraintLayout that was passed to bind: the top of the layout itself, not
   * a container around it. This is the view to place on screen, for example with setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_ attributes in the XML then
   * have no parent to resolve against and are dropped. Callers that need them should use the
   * three-argument form with a parent.
   */
  @NonNull
  public static ItemMainHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the caller adds the returned root somewhere later. With true this
   * method adds the root to parent itself, so parent must be non-null in that case.
   */
  @NonNull
  public static ItemMainHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach. The inflater then
    // returns the layout's own root rather than parent, which is what bind needs. parent is still
    // used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_main_head_view, parent, false);
    if (attachToParent) {
      // Attaching is done here instead, after inflation and before bind. A missing id therefore
      // throws with the root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHeadViewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it is still in scope after a break. Each step sets it
    // before its lookup, so on failure it holds exactly the id that was not found.
    int id;
    // The labelled block works as a forward jump. Any break missingId skips the return at its end
    // and lands on the error code below, which can be reached no other way.
    missingId: {
      id = R.id.about;
      // findChildViewById searches beneath rootView for the id. Its generic result is cast to the
      // declared local type at this assignment, so a view of another class under the id throws
      // ClassCastException here instead of yielding null.
      ImageView about = ViewBindings.findChildViewById(rootView, id);
      // The first absent view ends the search and later ids are never looked up, so each call
      // reports only one missing view. For example, if add and tab_spatial_audio2 are both absent,
      // about is found, the search stops at add, and only add is named.
      if (about == null) {
        break missingId;
      }

      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.ap_view;
      RelativeLayout apView = ViewBindings.findChildViewById(rootView, id);
      if (apView == null) {
        break missingId;
      }

      id = R.id.eq_box_desc;
      TextView eqBoxDesc = ViewBindings.findChildViewById(rootView, id);
      if (eqBoxDesc == null) {
        break missingId;
      }

      id = R.id.eq_box_label;
      ImageView eqBoxLabel = ViewBindings.findChildViewById(rootView, id);
      if (eqBoxLabel == null) {
        break missingId;
      }

      id = R.id.eq_l_desc;
      TextView eqLDesc = ViewBindings.findChildViewById(rootView, id);
      if (eqLDesc == null) {
        break missingId;
      }

      id = R.id.eq_l_label;
      TextView eqLLabel = ViewBindings.findChildViewById(rootView, id);
      if (eqLLabel == null) {
        break missingId;
      }

      id = R.id.eq_r_desc;
      TextView eqRDesc = ViewBindings.findChildViewById(rootView, id);
      if (eqRDesc == null) {
        break missingId;
      }

      id = R.id.eq_r_label;
      TextView eqRLabel = ViewBindings.findChildViewById(rootView, id);
      if (eqRLabel == null) {
        break missingId;
      }

      id = R.id.pb_eq_box;
      ProgressBar pbEqBox = ViewBindings.findChildViewById(rootView, id);
      if (pbEqBox == null) {
        break missingId;
      }

      id = R.id.pb_eq_l;
      ProgressBar pbEqL = ViewBindings.findChildViewById(rootView, id);
      if (pbEqL == null) {
        break missingId;
      }

      id = R.id.pb_eq_r;
      ProgressBar pbEqR = ViewBindings.findChildViewById(rootView, id);
      if (pbEqR == null) {
        break missingId;
      }

      id = R.id.product;
      ImageView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.switch_ambient_sound;
      Switch switchAmbientSound = ViewBindings.findChildViewById(rootView, id);
      if (switchAmbientSound == null) {
        break missingId;
      }

      id = R.id.switch_ambient_sound_card;
      CardView switchAmbientSoundCard = ViewBindings.findChildViewById(rootView, id);
      if (switchAmbientSoundCard == null) {
        break missingId;
      }

      id = R.id.switch_ambient_sound_title;
      TextView switchAmbientSoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchAmbientSoundTitle == null) {
        break missingId;
      }

      id = R.id.switch_auto_play_pause;
      Switch switchAutoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPlayPause == null) {
        break missingId;
      }

      id = R.id.switch_auto_play_pause_card;
      CardView switchAutoPlayPauseCard = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPlayPauseCard == null) {
        break missingId;
      }

      id = R.id.switch_auto_play_pause_title;
      TextView switchAutoPlayPauseTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPlayPauseTitle == null) {
        break missingId;
      }

      id = R.id.switch_equalizer;
      Switch switchEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (switchEqualizer == null) {
        break missingId;
      }

      id = R.id.switch_equalizer_card;
      CardView switchEqualizerCard = ViewBindings.findChildViewById(rootView, id);
      if (switchEqualizerCard == null) {
        break missingId;
      }

      // The lookups follow the field order. Moving one changes which id is reported when several
      // are absent, but not whether bind succeeds.
      id = R.id.switch_equalizer_chart;
      EqualizerChart switchEqualizerChart = ViewBindings.findChildViewById(rootView, id);
      if (switchEqualizerChart == null) {
        break missingId;
      }
      
      id = R.id.switch_equalizer_mode_next;
      ImageView switchEqualizerModeNext = ViewBindings.findChildViewById(rootView, id);
      if (switchEqualizerModeNext == null) {
        break missingId;
      }

      id = R.id.switch_equalizer_mode_previous;
      ImageView switchEqualizerModePrevious = ViewBindings.findChildViewById(rootView, id);
      if (switchEqualizerModePrevious == null) {
        break missingId;
      }

      id = R.id.switch_equalizer_mode_text;
      TextView switchEqualizerModeText = ViewBindings.findChildViewById(rootView, id);
      if (switchEqualizerModeText == null) {
        break missingId;
      }

      id = R.id.switch_equalizer_title;
      TextView switchEqualizerTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchEqualizerTitle == null) {
        break missingId;
      }

      id = R.id.switch_game_mode;
      Switch switchGameMode = ViewBindings.findChildViewById(rootView, id);
      if (switchGameMode == null) {
        break missingId;
      }

      id = R.id.switch_game_mode_card;
      CardView switchGameModeCard = ViewBindings.findChildViewById(rootView, id);
      if (switchGameModeCard == null) {
        break missingId;
      }

      id = R.id.switch_game_mode_title;
      TextView switchGameModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchGameModeTitle == null) {
        break missingId;
      }

      // Declared here as an ImageView, matching the field, so the layout must hold an ImageView or
      // a subclass under switch_gesture.
      id = R.id.switch_gesture;
      ImageView switchGesture = ViewBindings.findChildViewById(rootView, id);
      if (switchGesture == null) {
        break missingId;
      }

      id = R.id.switch_gesture_card;
      CardView switchGestureCard = ViewBindings.findChildViewById(rootView, id);
      if (switchGestureCard == null) {
        break missingId;
      }

      id = R.id.switch_gesture_desc_l;
      TextView switchGestureDescL = ViewBindings.findChildViewById(rootView, id);
      if (switchGestureDescL == null) {
        break missingId;
      }

      id = R.id.switch_gesture_desc_r;
      TextView switchGestureDescR = ViewBindings.findChildViewById(rootView, id);
      if (switchGestureDescR == null) {
        break missingId;
      }

      id = R.id.switch_gesture_ic_l;
      ImageView switchGestureIcL = ViewBindings.findChildViewById(rootView, id);
      if (switchGestureIcL == null) {
        break missingId;
      }

      id = R.id.switch_gesture_ic_r;
      ImageView switchGestureIcR = ViewBindings.findChildViewById(rootView, id);
      if (switchGestureIcR == null) {
        break missingId;
      }

      id = R.id.switch_gesture_text_l;
      TextView switchGestureTextL = ViewBindings.findChildViewById(rootView, id);
      if (switchGestureTextL == null) {
        break missingId;
      }

      id = R.id.switch_gesture_text_r;
      TextView switchGestureTextR = ViewBindings.findChildViewById(rootView, id);
      if (switchGestureTextR == null) {
        break missingId;
      }

      id = R.id.switch_gesture_title;
      TextView switchGestureTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchGestureTitle == null) {
        break missingId;
      }

      id = R.id.switch_gesture_vertical_line;
      View switchGestureVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (switchGestureVerticalLine == null) {
        break missingId;
      }

      id = R.id.switch_sound_balance;
      Switch switchSoundBalance = ViewBindings.findChildViewById(rootView, id);
      if (switchSoundBalance == null) {
        break missingId;
      }

      id = R.id.switch_sound_balance_card;
      CardView switchSoundBalanceCard = ViewBindings.findChildViewById(rootView, id);
      if (switchSoundBalanceCard == null) {
        break missingId;
      }

      // Typed as SeekBar while the speech perception progress below is typed as SeekBarView. A
      // layout that swapped the two classes would fail at whichever cast does not fit.
      id = R.id.switch_sound_balance_progress;
      SeekBar switchSoundBalanceProgress = ViewBindings.findChildViewById(rootView, id);
      if (switchSoundBalanceProgress == null) {
        break missingId;
      }

      id = R.id.switch_sound_balance_title;
      TextView switchSoundBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchSoundBalanceTitle == null) {
        break missingId;
      }

      id = R.id.switch_spatial_audio;
      Switch switchSpatialAudio = ViewBindings.findChildViewById(rootView, id);
      if (switchSpatialAudio == null) {
        break missingId;
      }

      id = R.id.switch_spatial_audio_card;
      CardView switchSpatialAudioCard = ViewBindings.findChildViewById(rootView, id);
      if (switchSpatialAudioCard == null) {
        break missingId;
      }

      id = R.id.switch_spatial_audio_title;
      TextView switchSpatialAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchSpatialAudioTitle == null) {
        break missingId;
      }

      id = R.id.switch_speech_perception_pattern;
      Switch switchSpeechPerceptionPattern = ViewBindings.findChildViewById(rootView, id);
      if (switchSpeechPerceptionPattern == null) {
        break missingId;
      }

      id = R.id.switch_speech_perception_pattern_card;
      CardView switchSpeechPerceptionPatternCard = ViewBindings.findChildViewById(rootView, id);
      if (switchSpeechPerceptionPatternCard == null) {
        break missingId;
      }

      id = R.id.switch_speech_perception_pattern_progress;
      SeekBarView switchSpeechPerceptionPatternProgress = ViewBindings.findChildViewById(rootView, id);
      if (switchSpeechPerceptionPatternProgress == null) {
        break missingId;
      }

      id = R.id.switch_speech_perception_pattern_title;
      TextView switchSpeechPerceptionPatternTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchSpeechPerceptionPatternTitle == null) {
        break missingId;
      }

      id = R.id.switch_volume_limiter;
      Switch switchVolumeLimiter = ViewBindings.findChildViewById(rootView, id);
      if (switchVolumeLimiter == null) {
        break missingId;
      }

      id = R.id.switch_volume_limiter_card;
      CardView switchVolumeLimiterCard = ViewBindings.findChildViewById(rootView, id);
      if (switchVolumeLimiterCard == null) {
        break missingId;
      }

      id = R.id.switch_volume_limiter_text;
      TextView switchVolumeLimiterText = ViewBindings.findChildViewById(rootView, id);
      if (switchVolumeLimiterText == null) {
        break missingId;
      }

      id = R.id.switch_volume_limiter_title;
      TextView switchVolumeLimiterTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchVolumeLimiterTitle == null) {
        break missingId;
      }

      id = R.id.tab_ambient_sound;
      TabLayout tabAmbientSound = ViewBindings.findChildViewById(rootView, id);
      if (tabAmbientSound == null) {
        break missingId;
      }

      id = R.id.tab_ambient_sound2;
      TabLayout tabAmbientSound2 = ViewBindings.findChildViewById(rootView, id);
      if (tabAmbientSound2 == null) {
        break missingId;
      }

      id = R.id.tab_spatial_audio;
      TabLayout tabSpatialAudio = ViewBindings.findChildViewById(rootView, id);
      if (tabSpatialAudio == null) {
        break missingId;
      }

      // The last of 58 child lookups. Getting past this check means every required view was found
      // and is non-null.
      id = R.id.tab_spatial_audio2;
      TabLayout tabSpatialAudio2 = ViewBindings.findChildViewById(rootView, id);
      if (tabSpatialAudio2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after every lookup has succeeded. A root
      // of another type therefore has its children checked first, and then fails with
      // ClassCastException instead of the missing-id error.
      return new ItemMainHeadViewBinding((ConstraintLayout) rootView, about, add, apView, eqBoxDesc,
          eqBoxLabel, eqLDesc, eqLLabel, eqRDesc, eqRLabel, pbEqBox, pbEqL, pbEqR, product,
          switchAmbientSound, switchAmbientSoundCard, switchAmbientSoundTitle, switchAutoPlayPause,
          switchAutoPlayPauseCard, switchAutoPlayPauseTitle, switchEqualizer, switchEqualizerCard,
          switchEqualizerChart, switchEqualizerModeNext, switchEqualizerModePrevious, switchEqualizerModeText, 
          switchEqualizerTitle, switchGameMode,
          switchGameModeCard, switchGameModeTitle, switchGesture, switchGestureCard,
          switchGestureDescL, switchGestureDescR, switchGestureIcL, switchGestureIcR,
          switchGestureTextL, switchGestureTextR, switchGestureTitle, switchGestureVerticalLine,
          switchSoundBalance, switchSoundBalanceCard, switchSoundBalanceProgress,
          switchSoundBalanceTitle, switchSpatialAudio, switchSpatialAudioCard,
          switchSpatialAudioTitle, switchSpeechPerceptionPattern, switchSpeechPerceptionPatternCard,
          switchSpeechPerceptionPatternProgress, switchSpeechPerceptionPatternTitle, switchVolumeLimiter,
          switchVolumeLimiterCard, switchVolumeLimiterText, switchVolumeLimiterTitle, tabAmbientSound,
          tabAmbientSound2, tabSpatialAudio, tabSpatialAudio2);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name; a missing
    // add gives a name ending in :id/add. The message then names the XML id rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the @NonNull contract of bind. Both inflate
    // methods pass this exception on unchanged, since they call bind last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
