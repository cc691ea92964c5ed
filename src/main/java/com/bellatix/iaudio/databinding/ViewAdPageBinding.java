/*
 * Binds the ad page layout, a ConstraintLayout root with a Button and an ImageView. The inflate
 * methods create the view tree and call bind, which finds both children by ID before building the
 * binding. If either child is missing, it throws a NullPointerException naming that child's
 * resource.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

public final class ViewAdPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button adPageBtnDesc;

  @NonNull
  public final ImageView adPageImg;

  private ViewAdPageBinding(@NonNull ConstraintLayout rootView, @NonNull Button adPageBtnDesc,
      @NonNull ImageView adPageImg) {
    this.rootView = rootView;
    this.adPageBtnDesc = adPageBtnDesc;
    this.adPageImg = adPageImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root take layout parameters from parent.
    // It is added to parent only by the branch below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_ad_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdPageBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up first and the image second. A layout missing both therefore reports
    // the button's ID, because the block exits at the first null.
    missingId: {
      id = R.id.ad_page_btn_desc;
      Button adPageBtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (adPageBtnDesc == null) {
        break missingId;
      }

      id = R.id.ad_page_img;
      ImageView adPageImg = ViewBindings.findChildViewById(rootView, id);
      if (adPageImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // children were already found.
      return new ViewAdPageBinding((ConstraintLayout) rootView, adPageBtnDesc, adPageImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
