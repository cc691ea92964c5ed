/*
 * Binds the views of the activity_power_saving layout: two cards, each with a Switch, a text and a
 * title, plus a nested toolbar binding. inflate creates the layout and passes its root to bind;
 * bind can also take a root that is already inflated. bind looks up nine ids in a fixed order and
 * stops at the first one it cannot find. It then throws a NullPointerException that names that id.
 * The private constructor runs only after every view is found, so every field of a returned
 * binding is non-null.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

@SuppressWarnings("unused")
public final class ActivityPowerSavingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Power group: psPowerCard, psPowerSwitch, psPowerText and psPowerTitle are found by separate
     * ids anywhere under the root.
     */
    @NonNull
    public final CardView psPowerCard;

    /**
     * A plain android.widget.Switch; the lookup's generic return is cast to this type, so a view
     * of another class at this id throws a ClassCastException.
     */
    @NonNull
    public final Switch psPowerSwitch;

    @NonNull
    public final TextView psPowerText;

    @NonNull
    public final TextView psPowerTitle;

    /**
     * Standby group, with the same four-view shape as the power group; all four are required.
     */
    @NonNull
    public final CardView psStandbyCard;

    @NonNull
    public final Switch psStandbySwitch;

    @NonNull
    public final TextView psStandbyText;

    @NonNull
    public final TextView psStandbyTitle;

    /**
     * Nested binding made by ToolbarBaseBinding.bind from the view at R.id.ps_tb.
     */
    @NonNull
    public final ToolbarBaseBinding psTb;

    /**
     * Called only from bind after all nine lookups succeed; keep the argument order in step with
     * that call, since the two Switch and four TextView parameters can be swapped without a
     * compile error.
     */
    private ActivityPowerSavingBinding(@NonNull ConstraintLayout rootView, @NonNull CardView psPowerCard,
            @NonNull Switch psPowerSwitch, @NonNull TextView psPowerText, @NonNull TextView psPowerTitle,
            @NonNull CardView psStandbyCard, @NonNull Switch psStandbySwitch, @NonNull TextView psStandbyText,
            @NonNull TextView psStandbyTitle, @NonNull ToolbarBaseBinding psTb) {
        this.rootView = rootView;
        this.psPowerCard = psPowerCard;
        this.psPowerSwitch = psPowerSwitch;
        this.psPowerText = psPowerText;
        this.psPowerTitle = psPowerTitle;
        this.psStandbyCard = psStandbyCard;
        this.psStandbySwitch = psStandbySwitch;
        this.psStandbyText = psStandbyText;
        this.psStandbyTitle = psStandbyTitle;
        this.psTb = psTb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPowerSavingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPowerSavingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout params while attachToRoot is false; when attachToParent is
        // true the view is added afterward, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_power_saving, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPowerSavingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // Example: if ps_power_text is missing, the card and switch lookups succeed, id holds
            // R.id.ps_power_text at the break, and the exception names that id.
            id = R.id.ps_power_card;
            CardView psPowerCard = ViewBindings.findChildViewById(rootView, id);
            if (psPowerCard == null) {
                break missingId;
            }

            id = R.id.ps_power_switch;
            Switch psPowerSwitch = ViewBindings.findChildViewById(rootView, id);
            if (psPowerSwitch == null) {
                break missingId;
            }

            id = R.id.ps_power_text;
            TextView psPowerText = ViewBindings.findChildViewById(rootView, id);
            if (psPowerText == null) {
                break missingId;
            }

            id = R.id.ps_power_title;
            TextView psPowerTitle = ViewBindings.findChildViewById(rootView, id);
            if (psPowerTitle == null) {
                break missingId;
            }

            id = R.id.ps_standby_card;
            CardView psStandbyCard = ViewBindings.findChildViewById(rootView, id);
            if (psStandbyCard == null) {
                break missingId;
            }

            id = R.id.ps_standby_switch;
            Switch psStandbySwitch = ViewBindings.findChildViewById(rootView, id);
            if (psStandbySwitch == null) {
                break missingId;
            }

            id = R.id.ps_standby_text;
            TextView psStandbyText = ViewBindings.findChildViewById(rootView, id);
            if (psStandbyText == null) {
                break missingId;
            }

            id = R.id.ps_standby_title;
            TextView psStandbyTitle = ViewBindings.findChildViewById(rootView, id);
            if (psStandbyTitle == null) {
                break missingId;
            }

            id = R.id.ps_tb;
            View psTb = ViewBindings.findChildViewById(rootView, id);
            if (psTb == null) {
                break missingId;
            }
            // Runs only after ps_tb is found, which is the last lookup; an exception from
            // ToolbarBaseBinding.bind propagates directly.
            ToolbarBaseBinding binding_psTb = ToolbarBaseBinding.bind(psTb);

            // Reached only when every lookup succeeded; the root must be a ConstraintLayout for
            // the cast to pass.
            return new ActivityPowerSavingBinding((ConstraintLayout) rootView, psPowerCard, psPowerSwitch, psPowerText,
                    psPowerTitle, psStandbyCard, psStandbySwitch, psStandbyText, psStandbyTitle, binding_psTb);
        }
        // Only a break reaches this, so id holds the first id, in lookup order, that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
