/*
 * Holds direct references to the views of the activity_smart_box_setup layout, so callers avoid
 * repeated id lookups. Control enters through either inflate overload, which inflates the layout
 * and hands its root to bind, or directly through bind for a tree that is already inflated. bind
 * looks up each required id in a fixed order and wraps the nested toolbar in its own binding. Only
 * after all of these succeed does it call the private constructor, so a returned instance has
 * every view field set to a view that was found. If an id is absent, no instance is made and a
 * NullPointerException naming that id is thrown instead.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;
import com.bellatix.iaudio.views.SeekBarView;

/**
 * Instances are immutable: every field is final and assigned once in the constructor, so a binding
 * stays tied to the one view tree it was built from.
 */
public final class ActivitySmartBoxSetupBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns the same ConstraintLayout that bind
   * cast from the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Most sections of the screen follow one pattern: a CardView container, a title TextView and a
   * "more" TextView. They are declared in alphabetical order, which is also the order bind checks
   * them in.
   */
  @NonNull
  public final CardView sbsAiCreationCard;

  @NonNull
  public final TextView sbsAiCreationMore;

  @NonNull
  public final TextView sbsAiCreationTitle;

  @NonNull
  public final CardView sbsAiDialCard;

  @NonNull
  public final TextView sbsAiDialMore;

  @NonNull
  public final TextView sbsAiDialTitle;

  @NonNull
  public final CardView sbsAiRecordsCard;

  @NonNull
  public final TextView sbsAiRecordsMore;

  @NonNull
  public final TextView sbsAiRecordsTitle;

  @NonNull
  public final CardView sbsAiTranslateCard;

  @NonNull
  public final TextView sbsAiTranslateMore;

  @NonNull
  public final TextView sbsAiTranslateTitle;

  @NonNull
  public final CardView sbsBrillianceControlCard;

  /**
   * Typed as the project's own SeekBarView, so the view at this id must be that class or a
   * subclass. The generic lookup in bind casts on assignment and would throw ClassCastException
   * otherwise.
   */
  @NonNull
  public final SeekBarView sbsBrillianceControlProgress;

  @NonNull
  public final TextView sbsBrillianceControlTitle;

  @NonNull
  public final CardView sbsDialPushCard;

  @NonNull
  public final TextView sbsDialPushMore;

  @NonNull
  public final TextView sbsDialPushTitle;

  @NonNull
  public final CardView sbsFunCard;

  @NonNull
  public final TextView sbsFunMore;

  @NonNull
  public final TextView sbsFunTitle;

  @NonNull
  public final CardView sbsNotifyCard;

  /**
   * Unlike the other sections, the notify card pairs its title with a Switch instead of a "more"
   * text.
   */
  @NonNull
  public final Switch sbsNotifySwitch;

  @NonNull
  public final TextView sbsNotifyTitle;

  @NonNull
  public final CardView sbsSceneAlarmClockCard;

  @NonNull
  public final TextView sbsSceneAlarmClockMore;

  @NonNull
  public final TextView sbsSceneAlarmClockTitle;

  @NonNull
  public final CardView sbsScreensaverCard;

  @NonNull
  public final TextView sbsScreensaverMore;

  /**
   * The screensaver section is the largest: besides card, title and "more", it holds a
   * RecyclerView, a platform SeekBar and a TextView kept next to the seek bar.
   */
  @NonNull
  public final RecyclerView sbsScreensaverRecycler;

  @NonNull
  public final SeekBar sbsScreensaverSeek;

  @NonNull
  public final TextView sbsScreensaverSeekProgress;

  @NonNull
  public final TextView sbsScreensaverTitle;

  /**
   * Holds a nested binding for the included toolbar layout rather than a raw view, so toolbar
   * children are reached through sbsTb instead of through this class.
   */
  @NonNull
  public final ToolbarBaseBinding sbsTb;

  /**
   * Private, so bind is the only way to get an instance, and it runs this only after every lookup
   * has returned a non-null view.
   */
  private ActivitySmartBoxSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView sbsAiCreationCard, @NonNull TextView sbsAiCreationMore,
      @NonNull TextView sbsAiCreationTitle, @NonNull CardView sbsAiDialCard,
      @NonNull TextView sbsAiDialMore, @NonNull TextView sbsAiDialTitle,
      @NonNull CardView sbsAiRecordsCard, @NonNull TextView sbsAiRecordsMore,
      @NonNull TextView sbsAiRecordsTitle, @NonNull CardView sbsAiTranslateCard,
      @NonNull TextView sbsAiTranslateMore, @NonNull TextView sbsAiTranslateTitle,
      @NonNull CardView sbsBrillianceControlCard,
      @NonNull SeekBarView sbsBrillianceControlProgress,
      @NonNull TextView sbsBrillianceControlTitle, @NonNull CardView sbsDialPushCard,
      @NonNull TextView sbsDialPushMore, @NonNull TextView sbsDialPushTitle,
      @NonNull CardView sbsFunCard, @NonNull TextView sbsFunMore, @NonNull TextView sbsFunTitle,
      @NonNull CardView sbsNotifyCard, @NonNull Switch sbsNotifySwitch,
      @NonNull TextView sbsNotifyTitle, @NonNull CardView sbsSceneAlarmClockCard,
      @NonNull TextView sbsSceneAlarmClockMore, @NonNull TextView sbsSceneAlarmClockTitle,
      @NonNull CardView sbsScreensaverCard, @NonNull TextView sbsScreensaverMore,
      @NonNull RecyclerView sbsScreensaverRecycler, @NonNull SeekBar sbsScreensaverSeek,
      @NonNull TextView sbsScreensaverSeekProgress, @NonNull TextView sbsScreensaverTitle,
      @NonNull ToolbarBaseBinding sbsTb) {
    this.rootView = rootView;
    this.sbsAiCreationCard = sbsAiCreationCard;
    this.sbsAiCreationMore = sbsAiCreationMore;
    this.sbsAiCreationTitle = sbsAiCreationTitle;
    this.sbsAiDialCard = sbsAiDialCard;
    this.sbsAiDialMore = sbsAiDialMore;
    this.sbsAiDialTitle = sbsAiDialTitle;
    this.sbsAiRecordsCard = sbsAiRecordsCard;
    this.sbsAiRecordsMore = sbsAiRecordsMore;
    this.sbsAiRecordsTitle = sbsAiRecordsTitle;
    this.sbsAiTranslateCard = sbsAiTranslateCard;
    this.sbsAiTranslateMore = sbsAiTranslateMore;
    this.sbsAiTranslateTitle = sbsAiTranslateTitle;
    this.sbsBrillianceControlCard = sbsBrillianceControlCard;
    this.sbsBrillianceControlProgress = sbsBrillianceControlProgress;
    this.sbsBrillianceControlTitle = sbsBrillianceControlTitle;
    this.sbsDialPushCard = sbsDialPushCard;
    this.sbsDialPushMore = sbsDialPushMore;
    this.sbsDialPushTitle = sbsDialPushTitle;
    this.sbsFunCard = sbsFunCard;
    this.sbsFunMore = sbsFunMore;
    this.sbsFunTitle = sbsFunTitle;
    this.sbsNotifyCard = sbsNotifyCard;
    this.sbsNotifySwitch = sbsNotifySwitch;
    this.sbsNotifyTitle = sbsNotifyTitle;
    this.sbsSceneAlarmClockCard = sbsSceneAlarmClockCard;
    this.sbsSceneAlarmClockMore = sbsSceneAlarmClockMore;
    this.sbsSceneAlarmClockTitle = sbsSceneAlarmClockTitle;
    this.sbsScreensaverCard = sbsScreensaverCard;
    this.sbsScreensaverMore = sbsScreensaverMore;
    this.sbsScreensaverRecycler = sbsScreensaverRecycler;
    this.sbsScreensaverSeek = sbsScreensaverSeek;
    this.sbsScreensaverSeekProgress = sbsScreensaverSeekProgress;
    this.sbsScreensaverTitle = sbsScreensaverTitle;
    this.sbsTb = sbsTb;
  }

  /**
   * Satisfies ViewBinding; this is the view a caller would pass to setContentView or add to a
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching: the inflated root has no layout params from
   * a parent and is not added anywhere.
   */
  @NonNull
  public static ActivitySmartBoxSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because it is dereferenced directly to add the new root.
   */
  @NonNull
  public static ActivitySmartBoxSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it. Passing parent
    // still lets it build layout params for the root; the attach is done by hand below so that
    // bind gets the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_smart_box_setup, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so a missing view still throws after the root is already in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated copy of this layout. Each lookup searches below rootView, not rootView
   * itself, and the first null ends the search.
   */
  @NonNull
  public static ActivitySmartBoxSetupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block gives one exit point for all failures. The success path returns from
    // inside it, so reaching the code after the block means some lookup failed.
    missingId: {
      // id is assigned before each lookup so that it names the view being looked up at the moment
      // a break runs. For example, if sbs_fun_more is missing, the break leaves id equal to
      // R.id.sbs_fun_more and the ids after it are never checked.
      id = R.id.sbs_ai_creation_card;
      CardView sbsAiCreationCard = ViewBindings.findChildViewById(rootView, id);
      if (sbsAiCreationCard == null) {
        break missingId;
      }

      id = R.id.sbs_ai_creation_more;
      TextView sbsAiCreationMore = ViewBindings.findChildViewById(rootView, id);
      if (sbsAiCreationMore == null) {
        break missingId;
      }

      id = R.id.sbs_ai_creation_title;
      TextView sbsAiCreationTitle = ViewBindings.findChildViewById(rootView, id);
      if (sbsAiCreationTitle == null) {
        break missingId;
      }

      id = R.id.sbs_ai_dial_card;
      CardView sbsAiDialCard = ViewBindings.findChildViewById(rootView, id);
      if (sbsAiDialCard == null) {
        break missingId;
      }

      id = R.id.sbs_ai_dial_more;
      TextView sbsAiDialMore = ViewBindings.findChildViewById(rootView, id);
      if (sbsAiDialMore == null) {
        break missingId;
      }

      id = R.id.sbs_ai_dial_title;
      TextView sbsAiDialTitle = ViewBindings.findChildViewById(rootView, id);
      if (sbsAiDialTitle == null) {
        break missingId;
      }

      id = R.id.sbs_ai_records_card;
      CardView sbsAiRecordsCard = ViewBindings.findChildViewById(rootView, id);
      if (sbsAiRecordsCard == null) {
        break missingId;
      }

      id = R.id.sbs_ai_records_more;
      TextView sbsAiRecordsMore = ViewBindings.findChildViewById(rootView, id);
      if (sbsAiRecordsMore == null) {
        break missingId;
      }

      id = R.id.sbs_ai_records_title;
      TextView sbsAiRecordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (sbsAiRecordsTitle == null) {
        break missingId;
      }

      id = R.id.sbs_ai_translate_card;
      CardView sbsAiTranslateCard = ViewBindings.findChildViewById(rootView, id);
      if (sbsAiTranslateCard == null) {
        break missingId;
      }

      id = R.id.sbs_ai_translate_more;
      TextView sbsAiTranslateMore = ViewBindings.findChildViewById(rootView, id);
      if (sbsAiTranslateMore == null) {
        break missingId;
      }

      id = R.id.sbs_ai_translate_title;
      TextView sbsAiTranslateTitle = ViewBindings.findChildViewById(rootView, id);
      if (sbsAiTranslateTitle == null) {
        break missingId;
      }

      id = R.id.sbs_brilliance_control_card;
      CardView sbsBrillianceControlCard = ViewBindings.findChildViewById(rootView, id);
      if (sbsBrillianceControlCard == null) {
        break missingId;
      }

      id = R.id.sbs_brilliance_control_progress;
      // The lookup is generic, so the declared SeekBarView type here is where the cast happens.
      SeekBarView sbsBrillianceControlProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbsBrillianceControlProgress == null) {
        break missingId;
      }

      id = R.id.sbs_brilliance_control_title;
      TextView sbsBrillianceControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (sbsBrillianceControlTitle == null) {
        break missingId;
      }

      id = R.id.sbs_dial_push_card;
      CardView sbsDialPushCard = ViewBindings.findChildViewById(rootView, id);
      if (sbsDialPushCard == null) {
        break missingId;
      }

      id = R.id.sbs_dial_push_more;
      TextView sbsDialPushMore = ViewBindings.findChildViewById(rootView, id);
      if (sbsDialPushMore == null) {
        break missingId;
      }

      id = R.id.sbs_dial_push_title;
      TextView sbsDialPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (sbsDialPushTitle == null) {
        break missingId;
      }

      id = R.id.sbs_fun_card;
      CardView sbsFunCard = ViewBindings.findChildViewById(rootView, id);
      if (sbsFunCard == null) {
        break missingId;
      }

      id = R.id.sbs_fun_more;
      TextView sbsFunMore = ViewBindings.findChildViewById(rootView, id);
      if (sbsFunMore == null) {
        break missingId;
      }

      id = R.id.sbs_fun_title;
      TextView sbsFunTitle = ViewBindings.findChildViewById(rootView, id);
      if (sbsFunTitle == null) {
        break missingId;
      }

      id = R.id.sbs_notify_card;
      CardView sbsNotifyCard = ViewBindings.findChildViewById(rootView, id);
      if (sbsNotifyCard == null) {
        break missingId;
      }

      id = R.id.sbs_notify_switch;
      Switch sbsNotifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbsNotifySwitch == null) {
        break missingId;
      }

      id = R.id.sbs_notify_title;
      TextView sbsNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (sbsNotifyTitle == null) {
        break missingId;
      }

      id = R.id.sbs_scene_alarm_clock_card;
      CardView sbsSceneAlarmClockCard = ViewBindings.findChildViewById(rootView, id);
      if (sbsSceneAlarmClockCard == null) {
        break missingId;
      }

      id = R.id.sbs_scene_alarm_clock_more;
      TextView sbsSceneAlarmClockMore = ViewBindings.findChildViewById(rootView, id);
      if (sbsSceneAlarmClockMore == null) {
        break missingId;
      }

      id = R.id.sbs_scene_alarm_clock_title;
      TextView sbsSceneAlarmClockTitle = ViewBindings.findChildViewById(rootView, id);
      if (sbsSceneAlarmClockTitle == null) {
        break missingId;
      }

      id = R.id.sbs_screensaver_card;
      CardView sbsScreensaverCard = ViewBindings.findChildViewById(rootView, id);
      if (sbsScreensaverCard == null) {
        break missingId;
      }

      id = R.id.sbs_screensaver_more;
      TextView sbsScreensaverMore = ViewBindings.findChildViewById(rootView, id);
      if (sbsScreensaverMore == null) {
        break missingId;
      }

      id = R.id.sbs_screensaver_recycler;
      RecyclerView sbsScreensaverRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sbsScreensaverRecycler == null) {
        break missingId;
      }

      id = R.id.sbs_screensaver_seek;
      SeekBar sbsScreensaverSeek = ViewBindings.findChildViewById(rootView, id);
      if (sbsScreensaverSeek == null) {
        break missingId;
      }

      id = R.id.sbs_screensaver_seek_progress;
      TextView sbsScreensaverSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbsScreensaverSeekProgress == null) {
        break missingId;
      }

      id = R.id.sbs_screensaver_title;
      TextView sbsScreensaverTitle = ViewBindings.findChildViewById(rootView, id);
      if (sbsScreensaverTitle == null) {
        break missingId;
      }

      id = R.id.sbs_tb;
      // Found as a plain View, because only the nested toolbar binding needs to know its concrete
      // type.
      View sbsTb = ViewBindings.findChildViewById(rootView, id);
      if (sbsTb == null) {
        break missingId;
      }
      // The toolbar subtree is bound last, after every direct view of this layout has been found.
      ToolbarBaseBinding binding_sbsTb = ToolbarBaseBinding.bind(sbsTb);

      // The cast requires the root of the given view to be a ConstraintLayout. Any other root type
      // throws ClassCastException here even when every id was found.
      return new ActivitySmartBoxSetupBinding((ConstraintLayout) rootView, sbsAiCreationCard,
          sbsAiCreationMore, sbsAiCreationTitle, sbsAiDialCard, sbsAiDialMore, sbsAiDialTitle,
          sbsAiRecordsCard, sbsAiRecordsMore, sbsAiRecordsTitle, sbsAiTranslateCard,
          sbsAiTranslateMore, sbsAiTranslateTitle, sbsBrillianceControlCard,
          sbsBrillianceControlProgress, sbsBrillianceControlTitle, sbsDialPushCard, sbsDialPushMore,
          sbsDialPushTitle, sbsFunCard, sbsFunMore, sbsFunTitle, sbsNotifyCard, sbsNotifySwitch,
          sbsNotifyTitle, sbsSceneAlarmClockCard, sbsSceneAlarmClockMore, sbsSceneAlarmClockTitle,
          sbsScreensaverCard, sbsScreensaverMore, sbsScreensaverRecycler, sbsScreensaverSeek,
          sbsScreensaverSeekProgress, sbsScreensaverTitle, binding_sbsTb);
    }
    // Turns the numeric id into its resource name so that the error shows which view is missing.
    // This reads the resources of the same view tree that was searched.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than by returning null, so
    // callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
