/*
 * Binds the views of the about us layout to typed final fields once, so callers need no lookups of
 * their own. inflate builds the layout without attaching it, adds it to a parent only when asked,
 * and hands the root to bind. bind finds each child by ID, binds the included toolbar through
 * ToolbarBaseBinding and passes everything to the private constructor. The fields are final, so a
 * binding keeps the views found at bind time.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

/**
 * Holds the views of the about us layout: the app version card with its update progress bar, the
 * customer service and collaboration cards, and the included toolbar.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView auCollaborateCard;

  @NonNull
  public final TextView auCollaborateText;

  @NonNull
  public final TextView auCollaborateTitle;

  @NonNull
  public final CardView auCustomerAppCard;

  @NonNull
  public final TextView auCustomerAppMore;

  @NonNull
  public final TextView auCustomerAppTitle;

  @NonNull
  public final ProgressBar auCustomerAppUpdatePb;

  @NonNull
  public final TextView auCustomerAppVersion;

  @NonNull
  public final CardView auCustomerServiceCard;

  @NonNull
  public final TextView auCustomerServiceText;

  @NonNull
  public final TextView auCustomerServiceTitle;

  /**
   * The binding for the included toolbar. Its children are reached through auTb.
   */
  @NonNull
  public final ToolbarBaseBinding auTb;

  /**
   * Private, so a binding can only come from bind, which checks that every argument was found.
   */
  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView auCollaborateCard, @NonNull TextView auCollaborateText,
      @NonNull TextView auCollaborateTitle, @NonNull CardView auCustomerAppCard,
      @NonNull TextView auCustomerAppMore, @NonNull TextView auCustomerAppTitle,
      @NonNull ProgressBar auCustomerAppUpdatePb, @NonNull TextView auCustomerAppVersion,
      @NonNull CardView auCustomerServiceCard, @NonNull TextView auCustomerServiceText,
      @NonNull TextView auCustomerServiceTitle, @NonNull ToolbarBaseBinding auTb) {
    this.rootView = rootView;
    this.auCollaborateCard = auCollaborateCard;
    this.auCollaborateText = auCollaborateText;
    this.auCollaborateTitle = auCollaborateTitle;
    this.auCustomerAppCard = auCustomerAppCard;
    this.auCustomerAppMore = auCustomerAppMore;
    this.auCustomerAppTitle = auCustomerAppTitle;
    this.auCustomerAppUpdatePb = auCustomerAppUpdatePb;
    this.auCustomerAppVersion = auCustomerAppVersion;
    this.auCustomerServiceCard = auCustomerServiceCard;
    this.auCustomerServiceText = auCustomerServiceText;
    this.auCustomerServiceTitle = auCustomerServiceTitle;
    this.auTb = auTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML have no container to build layout
    // params from and are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. A true attachToParent with a null
   * parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in field order; the first one not found stops the search and is
   * named in the exception.
   */
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the view that was not
    // found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; reaching
    // the return means every view was found.
    missingId: {
      id = R.id.au_collaborate_card;
      // findChildViewById searches the views below rootView, not rootView itself.
      CardView auCollaborateCard = ViewBindings.findChildViewById(rootView, id);
      if (auCollaborateCard == null) {
        break missingId;
      }

      id = R.id.au_collaborate_text;
      TextView auCollaborateText = ViewBindings.findChildViewById(rootView, id);
      if (auCollaborateText == null) {
        break missingId;
      }

      id = R.id.au_collaborate_title;
      TextView auCollaborateTitle = ViewBindings.findChildViewById(rootView, id);
      if (auCollaborateTitle == null) {
        break missingId;
      }

      id = R.id.au_customer_app_card;
      CardView auCustomerAppCard = ViewBindings.findChildViewById(rootView, id);
      if (auCustomerAppCard == null) {
        break missingId;
      }

      id = R.id.au_customer_app_more;
      TextView auCustomerAppMore = ViewBindings.findChildViewById(rootView, id);
      if (auCustomerAppMore == null) {
        break missingId;
      }

      id = R.id.au_customer_app_title;
      TextView auCustomerAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (auCustomerAppTitle == null) {
        break missingId;
      }

      id = R.id.au_customer_app_update_pb;
      ProgressBar auCustomerAppUpdatePb = ViewBindings.findChildViewById(rootView, id);
      if (auCustomerAppUpdatePb == null) {
        break missingId;
      }

      id = R.id.au_customer_app_version;
      TextView auCustomerAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (auCustomerAppVersion == null) {
        break missingId;
      }

      id = R.id.au_customer_service_card;
      CardView auCustomerServiceCard = ViewBindings.findChildViewById(rootView, id);
      if (auCustomerServiceCard == null) {
        break missingId;
      }

      id = R.id.au_customer_service_text;
      TextView auCustomerServiceText = ViewBindings.findChildViewById(rootView, id);
      if (auCustomerServiceText == null) {
        break missingId;
      }

      id = R.id.au_customer_service_title;
      TextView auCustomerServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (auCustomerServiceTitle == null) {
        break missingId;
      }

      id = R.id.au_tb;
      // The toolbar is an include, so its root is found as a plain View and then bound by
      // ToolbarBaseBinding, which can throw for its own missing children.
      View auTb = ViewBindings.findChildViewById(rootView, id);
      if (auTb == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_auTb = ToolbarBaseBinding.bind(auTb);

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, auCollaborateCard,
          auCollaborateText, auCollaborateTitle, auCustomerAppCard, auCustomerAppMore,
          auCustomerAppTitle, auCustomerAppUpdatePb, auCustomerAppVersion, auCustomerServiceCard,
          auCustomerServiceText, auCustomerServiceTitle, binding_auTb);
    }
    // getResourceName turns the numeric ID into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout that lacks any required view fail at
    // bind time, not at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
