/*
 * Binds the views of the activity_headphones layout into typed, non-null fields so callers can
 * reach them without repeated lookups. Either inflate creates the layout and passes its root to
 * bind, or a caller passes an already inflated root to bind directly. bind looks up eleven child
 * ids in a fixed order and wraps the toolbar view in its own ToolbarBaseBinding. Only then does it
 * call the private constructor, so a returned instance has every field set. A missing id ends the
 * lookups at once and is reported by its resource name.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

@SuppressWarnings("unused")
public final class ActivityHeadphonesBinding implements ViewBinding {
    /**
     * Root of the inflated tree, private and exposed only through getRoot; bind casts the view it
     * receives to ConstraintLayout, so a root of any other type fails there with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox hpCheckL;

    @NonNull
    public final CheckBox hpCheckR;

    @NonNull
    public final TextView hpDesc;

    @NonNull
    public final TextView hpDesc2;

    /**
     * hpImgL and hpImgLRipple come from separate ids and are looked up separately, as are hpImgR
     * and hpImgRRipple; all four must be present for bind to succeed.
     */
    @NonNull
    public final ImageView hpImgL;

    @NonNull
    public final ImageView hpImgLRipple;

    @NonNull
    public final ImageView hpImgR;

    @NonNull
    public final ImageView hpImgRRipple;

    /**
     * A nested binding, not a raw view: bind finds the view at R.id.hp_tb and wraps it with
     * ToolbarBaseBinding.bind before storing it here.
     */
    @NonNull
    public final ToolbarBaseBinding hpTb;

    @NonNull
    public final TextView hpTextL;

    @NonNull
    public final TextView hpTextR;

    private ActivityHeadphonesBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox hpCheckL,
            @NonNull CheckBox hpCheckR, @NonNull TextView hpDesc, @NonNull TextView hpDesc2,
            @NonNull ImageView hpImgL, @NonNull ImageView hpImgLRipple, @NonNull ImageView hpImgR,
            @NonNull ImageView hpImgRRipple, @NonNull ToolbarBaseBinding hpTb, @NonNull TextView hpTextL,
            @NonNull TextView hpTextR) {
        this.rootView = rootView;
        this.hpCheckL = hpCheckL;
        this.hpCheckR = hpCheckR;
        this.hpDesc = hpDesc;
        this.hpDesc2 = hpDesc2;
        this.hpImgL = hpImgL;
        this.hpImgLRipple = hpImgLRipple;
        this.hpImgR = hpImgR;
        this.hpImgRRipple = hpImgRRipple;
        this.hpTb = hpTb;
        this.hpTextL = hpTextL;
        this.hpTextR = hpTextR;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the returned root has no parent and the caller
     * decides where it goes.
     */
    @NonNull
    public static ActivityHeadphonesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHeadphonesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets LayoutInflater build layout params from
        // the parent without adding the view; when attachToParent is true the view is added by
        // hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_headphones, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHeadphonesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // Example: if hp_desc is absent, both checkbox lookups succeed, id then holds
            // R.id.hp_desc, and the break skips the return, so the message ends with a name of the
            // form package:id/hp_desc.
            id = R.id.hp_check_l;
            CheckBox hpCheckL = ViewBindings.findChildViewById(rootView, id);
            if (hpCheckL == null) {
                break missingId;
            }

            id = R.id.hp_check_r;
            CheckBox hpCheckR = ViewBindings.findChildViewById(rootView, id);
            if (hpCheckR == null) {
                break missingId;
            }

            id = R.id.hp_desc;
            TextView hpDesc = ViewBindings.findChildViewById(rootView, id);
            if (hpDesc == null) {
                break missingId;
            }

            id = R.id.hp_desc2;
            TextView hpDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (hpDesc2 == null) {
                break missingId;
            }

            id = R.id.hp_img_l;
            ImageView hpImgL = ViewBindings.findChildViewById(rootView, id);
            if (hpImgL == null) {
                break missingId;
            }

            id = R.id.hp_img_l_ripple;
            ImageView hpImgLRipple = ViewBindings.findChildViewById(rootView, id);
            if (hpImgLRipple == null) {
                break missingId;
            }

            id = R.id.hp_img_r;
            ImageView hpImgR = ViewBindings.findChildViewById(rootView, id);
            if (hpImgR == null) {
                break missingId;
            }

            id = R.id.hp_img_r_ripple;
            ImageView hpImgRRipple = ViewBindings.findChildViewById(rootView, id);
            if (hpImgRRipple == null) {
                break missingId;
            }

            id = R.id.hp_tb;
            View hpTb = ViewBindings.findChildViewById(rootView, id);
            if (hpTb == null) {
                break missingId;
            }
            // Runs only after hp_tb was found; an exception thrown inside ToolbarBaseBinding.bind
            // leaves this method directly and does not take the missing-id path.
            ToolbarBaseBinding binding_hpTb = ToolbarBaseBinding.bind(hpTb);

            id = R.id.hp_text_l;
            TextView hpTextL = ViewBindings.findChildViewById(rootView, id);
            if (hpTextL == null) {
                break missingId;
            }

            id = R.id.hp_text_r;
            TextView hpTextR = ViewBindings.findChildViewById(rootView, id);
            if (hpTextR == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast assumes the layout's root
            // is a ConstraintLayout.
            return new ActivityHeadphonesBinding((ConstraintLayout) rootView, hpCheckL, hpCheckR, hpDesc, hpDesc2,
                    hpImgL, hpImgLRipple, hpImgR, hpImgRRipple, binding_hpTb, hpTextL, hpTextR);
        }
        // Reached only through a break, so id holds the first id, in lookup order, that was not
        // found under rootView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
