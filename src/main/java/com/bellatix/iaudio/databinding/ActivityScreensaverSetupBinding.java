/*
 * Binds the views of the screensaver setup layout to typed fields, so callers reach them without
 * repeated lookups. Callers either use an inflate overload, which inflates the layout and ends in
 * bind, or pass an already inflated root straight to bind. bind looks up each required child by id
 * in a fixed order and builds the instance through the private constructor only when all are
 * found. The first absent view aborts with an exception naming its id. The toolbar is held as its
 * own nested binding rather than as a plain view.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

/**
 * Instances do not change after construction: every field is final and set once by the
 * constructor.
 */
public final class ActivityScreensaverSetupBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView sssAlbumCard;

  @NonNull
  public final TextView sssAlbumMore;

  @NonNull
  public final TextView sssAlbumTitle;

  @NonNull
  public final CardView sssCameraCard;

  @NonNull
  public final TextView sssCameraMore;

  @NonNull
  public final TextView sssCameraTitle;

  @NonNull
  public final CardView sssSdCard;

  @NonNull
  public final TextView sssSdMore;

  @NonNull
  public final TextView sssSdTitle;

  @NonNull
  public final ConstraintLayout sssSelectView;

  @NonNull
  public final TextView sssShowDesc;

  @NonNull
  public final ImageView sssShowImg;

  @NonNull
  public final CardView sssShowImgCard;

  @NonNull
  public final ImageView sssShowImgLock;

  @NonNull
  public final TextView sssShowName;

  @NonNull
  public final TextView sssShowPush;

  @NonNull
  public final CardView sssShowUnlockCard;

  @NonNull
  public final Switch sssShowUnlockSwitch;

  @NonNull
  public final TextView sssShowUnlockTitle;

  @NonNull
  public final ConstraintLayout sssShowView;

  /**
   * Nested binding for the included toolbar, so the toolbar's own child views are reached through
   * it.
   */
  @NonNull
  public final ToolbarBaseBinding sssTb;

  /**
   * Private, so instances come only from bind, where each view argument has already passed a null
   * check. Argument order follows the lookup order in bind.
   */
  private ActivityScreensaverSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView sssAlbumCard, @NonNull TextView sssAlbumMore,
      @NonNull TextView sssAlbumTitle, @NonNull CardView sssCameraCard,
      @NonNull TextView sssCameraMore, @NonNull TextView sssCameraTitle,
      @NonNull CardView sssSdCard, @NonNull TextView sssSdMore, @NonNull TextView sssSdTitle,
      @NonNull ConstraintLayout sssSelectView, @NonNull TextView sssShowDesc,
      @NonNull ImageView sssShowImg, @NonNull CardView sssShowImgCard,
      @NonNull ImageView sssShowImgLock, @NonNull TextView sssShowName, @NonNull TextView sssShowPush,
      @NonNull CardView sssShowUnlockCard, @NonNull Switch sssShowUnlockSwitch,
      @NonNull TextView sssShowUnlockTitle, @NonNull ConstraintLayout sssShowView,
      @NonNull ToolbarBaseBinding sssTb) {
    this.rootView = rootView;
    this.sssAlbumCard = sssAlbumCard;
    this.sssAlbumMore = sssAlbumMore;
    this.sssAlbumTitle = sssAlbumTitle;
    this.sssCameraCard = sssCameraCard;
    this.sssCameraMore = sssCameraMore;
    this.sssCameraTitle = sssCameraTitle;
    this.sssSdCard = sssSdCard;
    this.sssSdMore = sssSdMore;
    this.sssSdTitle = sssSdTitle;
    this.sssSelectView = sssSelectView;
    this.sssShowDesc = sssShowDesc;
    this.sssShowImg = sssShowImg;
    this.sssShowImgCard = sssShowImgCard;
    this.sssShowImgLock = sssShowImgLock;
    this.sssShowName = sssShowName;
    this.sssShowPush = sssShowPush;
    this.sssShowUnlockCard = sssShowUnlockCard;
    this.sssShowUnlockSwitch = sssShowUnlockSwitch;
    this.sssShowUnlockTitle = sssShowUnlockTitle;
    this.sssShowView = sssShowView;
    this.sssTb = sssTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreensaverSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. Any layout_ attributes on the layout's root element then have no
    // container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreensaverSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A given parent still supplies LayoutParams for that root. Attaching is done by hand
    // below, so the returned view stays the one bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_screensaver_setup, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreensaverSetupBinding bind(@NonNull View rootView) {
    // Each lookup writes its resource id into id before searching, so when a break leaves the
    // labeled block, id still names the view that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception.
    // Reaching the return means all twenty-one lookups succeeded.
    missingId: {
      id = R.id.sss_album_card;
      // The generic result takes its type from the declared variable. A view with this id that is
      // not a CardView fails here with ClassCastException, not with the missing-view exception.
      CardView sssAlbumCard = ViewBindings.findChildViewById(rootView, id);
      if (sssAlbumCard == null) {
        break missingId;
      }

      id = R.id.sss_album_more;
      TextView sssAlbumMore = ViewBindings.findChildViewById(rootView, id);
      if (sssAlbumMore == null) {
        break missingId;
      }

      id = R.id.sss_album_title;
      TextView sssAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (sssAlbumTitle == null) {
        break missingId;
      }

      id = R.id.sss_camera_card;
      CardView sssCameraCard = ViewBindings.findChildViewById(rootView, id);
      if (sssCameraCard == null) {
        break missingId;
      }

      id = R.id.sss_camera_more;
      TextView sssCameraMore = ViewBindings.findChildViewById(rootView, id);
      if (sssCameraMore == null) {
        break missingId;
      }

      id = R.id.sss_camera_title;
      TextView sssCameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (sssCameraTitle == null) {
        break missingId;
      }

      id = R.id.sss_sd_card;
      CardView sssSdCard = ViewBindings.findChildViewById(rootView, id);
      if (sssSdCard == null) {
        break missingId;
      }

      id = R.id.sss_sd_more;
      TextView sssSdMore = ViewBindings.findChildViewById(rootView, id);
      if (sssSdMore == null) {
        break missingId;
      }

      id = R.id.sss_sd_title;
      TextView sssSdTitle = ViewBindings.findChildViewById(rootView, id);
      if (sssSdTitle == null) {
        break missingId;
      }

      id = R.id.sss_select_view;
      ConstraintLayout sssSelectView = ViewBindings.findChildViewById(rootView, id);
      if (sssSelectView == null) {
        break missingId;
      }

      id = R.id.sss_show_desc;
      TextView sssShowDesc = ViewBindings.findChildViewById(rootView, id);
      if (sssShowDesc == null) {
        break missingId;
      }

      id = R.id.sss_show_img;
      ImageView sssShowImg = ViewBindings.findChildViewById(rootView, id);
      if (sssShowImg == null) {
        break missingId;
      }

      id = R.id.sss_show_img_card;
      CardView sssShowImgCard = ViewBindings.findChildViewById(rootView, id);
      if (sssShowImgCard == null) {
        break missingId;
      }

      id = R.id.sss_show_img_lock;
      ImageView sssShowImgLock = ViewBindings.findChildViewById(rootView, id);
      if (sssShowImgLock == null) {
        break missingId;
      }

      id = R.id.sss_show_name;
      TextView sssShowName = ViewBindings.findChildViewById(rootView, id);
      if (sssShowName == null) {
        break missingId;
      }

      id = R.id.sss_show_push;
      TextView sssShowPush = ViewBindings.findChildViewById(rootView, id);
      if (sssShowPush == null) {
        break missingId;
      }

      id = R.id.sss_show_unlock_card;
      CardView sssShowUnlockCard = ViewBindings.findChildViewById(rootView, id);
      if (sssShowUnlockCard == null) {
        break missingId;
      }

      id = R.id.sss_show_unlock_switch;
      Switch sssShowUnlockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sssShowUnlockSwitch == null) {
        break missingId;
      }

      id = R.id.sss_show_unlock_title;
      TextView sssShowUnlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (sssShowUnlockTitle == null) {
        break missingId;
      }

      id = R.id.sss_show_view;
      ConstraintLayout sssShowView = ViewBindings.findChildViewById(rootView, id);
      if (sssShowView == null) {
        break missingId;
      }

      id = R.id.sss_tb;
      // Looked up as a plain View because only the nested binding needs it.
      // ToolbarBaseBinding.bind is reached only after the null check.
      View sssTb = ViewBindings.findChildViewById(rootView, id);
      if (sssTb == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_sssTb = ToolbarBaseBinding.bind(sssTb);

      // The cast requires the passed root itself to be a ConstraintLayout. Any other root type
      // throws ClassCastException even when every child was found.
      return new ActivityScreensaverSetupBinding((ConstraintLayout) rootView, sssAlbumCard,
          sssAlbumMore, sssAlbumTitle, sssCameraCard, sssCameraMore, sssCameraTitle, sssSdCard,
          sssSdMore, sssSdTitle, sssSelectView, sssShowDesc, sssShowImg, sssShowImgCard,
          sssShowImgLock, sssShowName, sssShowPush, sssShowUnlockCard, sssShowUnlockSwitch,
          sssShowUnlockTitle, sssShowView, binding_sssTb);
    }
    // Example: if the album card is found but sss_album_more is absent, id holds
    // R.id.sss_album_more, and getResourceName gives its full resource name for the message.
    // Checks stop at the first gap, so later missing views are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
