/*
 * Binds one inflated activity_amplify_sound layout to typed fields, so callers reach its views
 * without repeated lookups. Callers get an instance from either inflate overload, which inflates
 * the layout and hands its root to bind. They can also call bind directly on a root they already
 * inflated. bind looks up each required child by ID in a fixed order and wraps the sl_tb include
 * in a ToolbarBaseBinding. If an ID cannot be found, it fails fast with the resource name of the
 * first missing one. The resulting object only holds references; it keeps no other state and
 * changes no view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;
import com.bellatix.iaudio.views.SeekBarView;

public final class ActivityAmplifySoundBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, as the view to
   * attach to a window or parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView asAmplifySoundCv;

  @NonNull
  public final Switch asAmplifySoundSwitch;

  @NonNull
  public final SeekBar asBalanceProgress;

  @NonNull
  public final TextView asBalanceProgressText;

  @NonNull
  public final TextView asBalanceTitle;

  @NonNull
  public final TextView asDesc;

  @NonNull
  public final View asDivider;

  @NonNull
  public final SeekBarView asGainProgress;

  @NonNull
  public final TextView asGainTitle;

  @NonNull
  public final CardView asRegulateCv;

  /**
   * Nested binding for the toolbar included under sl_tb. It is built by ToolbarBaseBinding.bind
   * rather than held as a raw View.
   */
  @NonNull
  public final ToolbarBaseBinding slTb;

  /**
   * Private, so the only path to an instance is bind. bind calls it only after every lookup has
   * returned non-null, so no public field is ever null.
   */
  private ActivityAmplifySoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView asAmplifySoundCv, @NonNull Switch asAmplifySoundSwitch,
      @NonNull SeekBar asBalanceProgress, @NonNull TextView asBalanceProgressText,
      @NonNull TextView asBalanceTitle, @NonNull TextView asDesc, @NonNull View asDivider,
      @NonNull SeekBarView asGainProgress, @NonNull TextView asGainTitle,
      @NonNull CardView asRegulateCv, @NonNull ToolbarBaseBinding slTb) {
    this.rootView = rootView;
    this.asAmplifySoundCv = asAmplifySoundCv;
    this.asAmplifySoundSwitch = asAmplifySoundSwitch;
    this.asBalanceProgress = asBalanceProgress;
    this.asBalanceProgressText = asBalanceProgressText;
    this.asBalanceTitle = asBalanceTitle;
    this.asDesc = asDesc;
    this.asDivider = asDivider;
    this.asGainProgress = asGainProgress;
    this.asGainTitle = asGainTitle;
    this.asRegulateCv = asRegulateCv;
    this.slTb = slTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmplifySoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmplifySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout params, and false so it does
    // not attach. Attaching is left to the next step, after inflation has succeeded.
    View root = inflater.inflate(R.layout.activity_amplify_sound, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing ID throws with the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAmplifySoundBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its resource ID into id before searching, so when a check breaks out of
    // this labeled block, id still holds the ID that failed. Example: if as_balance_progress is
    // absent, the first two lookups pass, id becomes R.id.as_balance_progress, and the error below
    // names that entry.
    missingId: {
      id = R.id.as_amplify_sound_cv;
      // findChildViewById returns null instead of throwing when nothing under rootView carries
      // this ID; the null check turns that into the error path.
      CardView asAmplifySoundCv = ViewBindings.findChildViewById(rootView, id);
      if (asAmplifySoundCv == null) {
        break missingId;
      }

      id = R.id.as_amplify_sound_switch;
      Switch asAmplifySoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (asAmplifySoundSwitch == null) {
        break missingId;
      }

      id = R.id.as_balance_progress;
      SeekBar asBalanceProgress = ViewBindings.findChildViewById(rootView, id);
      if (asBalanceProgress == null) {
        break missingId;
      }

      id = R.id.as_balance_progress_text;
      TextView asBalanceProgressText = ViewBindings.findChildViewById(rootView, id);
      if (asBalanceProgressText == null) {
        break missingId;
      }

      id = R.id.as_balance_title;
      TextView asBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (asBalanceTitle == null) {
        break missingId;
      }

      id = R.id.as_desc;
      TextView asDesc = ViewBindings.findChildViewById(rootView, id);
      if (asDesc == null) {
        break missingId;
      }

      id = R.id.as_divider;
      View asDivider = ViewBindings.findChildViewById(rootView, id);
      if (asDivider == null) {
        break missingId;
      }

      id = R.id.as_gain_progress;
      SeekBarView asGainProgress = ViewBindings.findChildViewById(rootView, id);
      if (asGainProgress == null) {
        break missingId;
      }

      id = R.id.as_gain_title;
      TextView asGainTitle = ViewBindings.findChildViewById(rootView, id);
      if (asGainTitle == null) {
        break missingId;
      }

      id = R.id.as_regulate_cv;
      CardView asRegulateCv = ViewBindings.findChildViewById(rootView, id);
      if (asRegulateCv == null) {
        break missingId;
      }

      id = R.id.sl_tb;
      // Looked up as a plain View and handed to ToolbarBaseBinding.bind, which builds the nested
      // binding. Any exception that call raises passes straight out of this method.
      View slTb = ViewBindings.findChildViewById(rootView, id);
      if (slTb == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_slTb = ToolbarBaseBinding.bind(slTb);

      // The cast requires the layout's root element to be a ConstraintLayout. With any other root,
      // bind throws ClassCastException even after all lookups pass.
      return new ActivityAmplifySoundBinding((ConstraintLayout) rootView, asAmplifySoundCv,
          asAmplifySoundSwitch, asBalanceProgress, asBalanceProgressText, asBalanceTitle, asDesc,
          asDivider, asGainProgress, asGainTitle, asRegulateCv, binding_slTb);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message, and the throw means bind never returns a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
