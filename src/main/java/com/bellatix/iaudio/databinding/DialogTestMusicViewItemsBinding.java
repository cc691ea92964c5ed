/*
 * Binds the CardView from R.layout.dialog_test_music_view_items to a title, a RadioGroup, six
 * RadioButtons, two SeekBars, and cancel and send TextViews. The inflate overloads create the card
 * and hand it to bind, which is also the entry point for a view inflated elsewhere. bind looks up
 * the twelve children one by one in field order and stops at the first absent ID. Because it
 * throws on any gap, a returned binding always has every field non-null, so callers can wire
 * listeners without null checks.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class DialogTestMusicViewItemsBinding implements ViewBinding {
  /**
   * Private, so callers reach the card only through getRoot; bind casts the passed view to
   * CardView, so that must be the layout's top element.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton dialogVi2Rb1;

  @NonNull
  public final RadioButton dialogVi2Rb2;

  @NonNull
  public final RadioButton dialogVi2Rb3;

  /**
   * The seek bar listed right after rb3 and looked up immediately after it in bind.
   */
  @NonNull
  public final SeekBar dialogVi2Rb3Sb;

  @NonNull
  public final RadioButton dialogVi2Rb4;

  /**
   * The seek bar listed right after rb4 and looked up immediately after it in bind.
   */
  @NonNull
  public final SeekBar dialogVi2Rb4Sb;

  @NonNull
  public final RadioButton dialogVi2Rb5;

  @NonNull
  public final RadioButton dialogVi2Rb6;

  @NonNull
  public final RadioGroup dialogVi2Rg;

  @NonNull
  public final TextView dialogVi2Title;

  @NonNull
  public final TextView dialogVi2TvCancel;

  @NonNull
  public final TextView dialogVi2TvSend;

  /**
   * Private, so the only way to get an instance is through bind, which supplies all thirteen
   * references: the card plus twelve children.
   */
  private DialogTestMusicViewItemsBinding(@NonNull CardView rootView,
      @NonNull RadioButton dialogVi2Rb1, @NonNull RadioButton dialogVi2Rb2,
      @NonNull RadioButton dialogVi2Rb3, @NonNull SeekBar dialogVi2Rb3Sb,
      @NonNull RadioButton dialogVi2Rb4, @NonNull SeekBar dialogVi2Rb4Sb,
      @NonNull RadioButton dialogVi2Rb5, @NonNull RadioButton dialogVi2Rb6,
      @NonNull RadioGroup dialogVi2Rg, @NonNull TextView dialogVi2Title,
      @NonNull TextView dialogVi2TvCancel, @NonNull TextView dialogVi2TvSend) {
    this.rootView = rootView;
    this.dialogVi2Rb1 = dialogVi2Rb1;
    this.dialogVi2Rb2 = dialogVi2Rb2;
    this.dialogVi2Rb3 = dialogVi2Rb3;
    this.dialogVi2Rb3Sb = dialogVi2Rb3Sb;
    this.dialogVi2Rb4 = dialogVi2Rb4;
    this.dialogVi2Rb4Sb = dialogVi2Rb4Sb;
    this.dialogVi2Rb5 = dialogVi2Rb5;
    this.dialogVi2Rb6 = dialogVi2Rb6;
    this.dialogVi2Rg = dialogVi2Rg;
    this.dialogVi2Title = dialogVi2Title;
    this.dialogVi2TvCancel = dialogVi2TvCancel;
    this.dialogVi2TvSend = dialogVi2TvSend;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestMusicViewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root has no container layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestMusicViewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater size the root's layout params, while the false flag keeps
    // inflate returning the card itself, which bind needs.
    View root = inflater.inflate(R.layout.dialog_test_music_view_items, parent, false);
    // A true flag with a null parent ends in a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestMusicViewItemsBinding bind(@NonNull View rootView) {
    // Set before each lookup; if the block is left early, it holds the ID that failed.
    int id;
    missingId: {
      // Order of lookups follows field order, so the first absent view is the one reported. For
      // example, with rb1 to rb3 present and the rb3 seek bar absent, the loop of checks stops at
      // dialog_vi2_rb3_sb and the rb4 lookups never run.
      id = R.id.dialog_vi2_rb1;
      RadioButton dialogVi2Rb1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi2Rb1 == null) {
        break missingId;
      }

      id = R.id.dialog_vi2_rb2;
      RadioButton dialogVi2Rb2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi2Rb2 == null) {
        break missingId;
      }

      id = R.id.dialog_vi2_rb3;
      RadioButton dialogVi2Rb3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi2Rb3 == null) {
        break missingId;
      }

      // Searched like any other child; a layout variant without this seek bar makes bind throw,
      // even if every radio button is present.
      id = R.id.dialog_vi2_rb3_sb;
      SeekBar dialogVi2Rb3Sb = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi2Rb3Sb == null) {
        break missingId;
      }

      id = R.id.dialog_vi2_rb4;
      RadioButton dialogVi2Rb4 = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi2Rb4 == null) {
        break missingId;
      }

      id = R.id.dialog_vi2_rb4_sb;
      SeekBar dialogVi2Rb4Sb = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi2Rb4Sb == null) {
        break missingId;
      }

      id = R.id.dialog_vi2_rb5;
      RadioButton dialogVi2Rb5 = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi2Rb5 == null) {
        break missingId;
      }

      id = R.id.dialog_vi2_rb6;
      RadioButton dialogVi2Rb6 = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi2Rb6 == null) {
        break missingId;
      }

      id = R.id.dialog_vi2_rg;
      RadioGroup dialogVi2Rg = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi2Rg == null) {
        break missingId;
      }

      id = R.id.dialog_vi2_title;
      TextView dialogVi2Title = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi2Title == null) {
        break missingId;
      }

      id = R.id.dialog_vi2_tv_cancel;
      TextView dialogVi2TvCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi2TvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_vi2_tv_send;
      TextView dialogVi2TvSend = ViewBindings.findChildViewById(rootView, id);
      if (dialogVi2TvSend == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; a root of another type than CardView throws
      // ClassCastException here.
      return new DialogTestMusicViewItemsBinding((CardView) rootView, dialogVi2Rb1, dialogVi2Rb2,
          dialogVi2Rb3, dialogVi2Rb3Sb, dialogVi2Rb4, dialogVi2Rb4Sb, dialogVi2Rb5, dialogVi2Rb6,
          dialogVi2Rg, dialogVi2Title, dialogVi2TvCancel, dialogVi2TvSend);
    }
    // getResourceName gives the package:type/entry name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
