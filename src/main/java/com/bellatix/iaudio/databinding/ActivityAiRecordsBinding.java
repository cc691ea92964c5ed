/*
 * Holds typed references to the views of the activity_ai_records layout. These are a RecyclerView,
 * a ProgressBar, an included toolbar, and a NestedScrollView bottom sheet holding the recording
 * controls: a check box in a RelativeLayout, a drag handle, a duration Chronometer, a play label,
 * title and text EditTexts and a SoundWaveView. Both inflate overloads end in bind, which resolves
 * all twelve required views in a fixed order. bind throws a NullPointerException for the first id
 * that is absent, so a constructed binding always has every field set.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;
import com.bellatix.iaudio.views.SoundWaveView;

public final class ActivityAiRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView arBottomSheet;

  @NonNull
  public final ProgressBar arPb;

  @NonNull
  public final CheckBox arRecordingCheck;

  @NonNull
  public final RelativeLayout arRecordingCheckView;

  @NonNull
  public final ImageView arRecordingDragHandle;

  @NonNull
  public final Chronometer arRecordingDuration;

  @NonNull
  public final TextView arRecordingPlay;

  @NonNull
  public final EditText arRecordingText;

  @NonNull
  public final EditText arRecordingTitle;

  /**
   * SoundWaveView is the app's own view class, so the layout must declare exactly this type under
   * ar_recording_volume.
   */
  @NonNull
  public final SoundWaveView arRecordingVolume;

  @NonNull
  public final RecyclerView arRecycler;

  /**
   * Holds the nested toolbar binding rather than a raw view, so callers reach the toolbar's
   * children through it.
   */
  @NonNull
  public final ToolbarBaseBinding arTb;

  private ActivityAiRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView arBottomSheet, @NonNull ProgressBar arPb,
      @NonNull CheckBox arRecordingCheck, @NonNull RelativeLayout arRecordingCheckView,
      @NonNull ImageView arRecordingDragHandle, @NonNull Chronometer arRecordingDuration,
      @NonNull TextView arRecordingPlay, @NonNull EditText arRecordingText,
      @NonNull EditText arRecordingTitle, @NonNull SoundWaveView arRecordingVolume,
      @NonNull RecyclerView arRecycler, @NonNull ToolbarBaseBinding arTb) {
    this.rootView = rootView;
    this.arBottomSheet = arBottomSheet;
    this.arPb = arPb;
    this.arRecordingCheck = arRecordingCheck;
    this.arRecordingCheckView = arRecordingCheckView;
    this.arRecordingDragHandle = arRecordingDragHandle;
    this.arRecordingDuration = arRecordingDuration;
    this.arRecordingPlay = arRecordingPlay;
    this.arRecordingText = arRecordingText;
    this.arRecordingTitle = arRecordingTitle;
    this.arRecordingVolume = arRecordingVolume;
    this.arRecycler = arRecycler;
    this.arTb = arTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. The result is detached, and the root's
    // layout_ attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching is done by hand afterwards, so parent can
    // still supply layout parameters without being added to. A true attachToParent with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_ai_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiRecordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is assigned before every lookup, so a break leaves it pointing at the first view not
    // found. Lookups run in field order, and none after the first failure are attempted.
    missingId: {
      id = R.id.ar_bottom_sheet;
      NestedScrollView arBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (arBottomSheet == null) {
        break missingId;
      }

      id = R.id.ar_pb;
      ProgressBar arPb = ViewBindings.findChildViewById(rootView, id);
      if (arPb == null) {
        break missingId;
      }

      id = R.id.ar_recording_check;
      CheckBox arRecordingCheck = ViewBindings.findChildViewById(rootView, id);
      if (arRecordingCheck == null) {
        break missingId;
      }

      id = R.id.ar_recording_check_view;
      RelativeLayout arRecordingCheckView = ViewBindings.findChildViewById(rootView, id);
      if (arRecordingCheckView == null) {
        break missingId;
      }

      id = R.id.ar_recording_drag_handle;
      ImageView arRecordingDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (arRecordingDragHandle == null) {
        break missingId;
      }

      id = R.id.ar_recording_duration;
      Chronometer arRecordingDuration = ViewBindings.findChildViewById(rootView, id);
      if (arRecordingDuration == null) {
        break missingId;
      }

      id = R.id.ar_recording_play;
      TextView arRecordingPlay = ViewBindings.findChildViewById(rootView, id);
      if (arRecordingPlay == null) {
        break missingId;
      }

      id = R.id.ar_recording_text;
      EditText arRecordingText = ViewBindings.findChildViewById(rootView, id);
      if (arRecordingText == null) {
        break missingId;
      }

      id = R.id.ar_recording_title;
      EditText arRecordingTitle = ViewBindings.findChildViewById(rootView, id);
      if (arRecordingTitle == null) {
        break missingId;
      }

      id = R.id.ar_recording_volume;
      // findChildViewById is generic, and the assignment casts its result. A view of a different
      // class under this id throws a ClassCastException instead of reaching the null check.
      SoundWaveView arRecordingVolume = ViewBindings.findChildViewById(rootView, id);
      if (arRecordingVolume == null) {
        break missingId;
      }

      id = R.id.ar_recycler;
      RecyclerView arRecycler = ViewBindings.findChildViewById(rootView, id);
      if (arRecycler == null) {
        break missingId;
      }

      id = R.id.ar_tb;
      View arTb = ViewBindings.findChildViewById(rootView, id);
      if (arTb == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then wrapped by ToolbarBaseBinding.bind, which
      // resolves the toolbar's own children.
      ToolbarBaseBinding binding_arTb = ToolbarBaseBinding.bind(arTb);

      // Arguments must follow the constructor's parameter order. Several share a type, such as the
      // two EditTexts for title and text, so a swap would still compile.
      return new ActivityAiRecordsBinding((ConstraintLayout) rootView, arBottomSheet, arPb,
          arRecordingCheck, arRecordingCheckView, arRecordingDragHandle, arRecordingDuration,
          arRecordingPlay, arRecordingText, arRecordingTitle, arRecordingVolume, arRecycler,
          binding_arTb);
    }
    // Converts the numeric id into its resource name. A missing recycler, for example, yields a
    // message ending in id/ar_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
