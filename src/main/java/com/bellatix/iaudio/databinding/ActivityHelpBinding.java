/*
 * Binds the views of the activity_help layout into typed, non-null fields: eight CardViews,
 * fifteen TextViews and a nested toolbar binding. inflate creates the layout from
 * R.layout.activity_help and passes its root to bind; a caller that already has the root calls
 * bind directly. bind searches for twenty-four ids one after another, in a fixed order. The first
 * id that is not found stops the search, and a NullPointerException is thrown that names that id.
 * Only when every view is found does bind call the private constructor, so any instance a caller
 * holds has all its fields filled.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class ActivityHelpBinding implements ViewBinding {
    // Private root, returned by getRoot; it is the same object bind received, cast to
    // ConstraintLayout.
    @NonNull
    private final ConstraintLayout rootView;

    // About group: a card plus its title and "more" texts. Each is found by its own id anywhere
    // under the root, so the binding does not check that the texts sit inside the card.
    @NonNull
    public final CardView helpAboutCard;

    @NonNull
    public final TextView helpAboutMore;

    @NonNull
    public final TextView helpAboutTitle;

    // Box-recovery group, bound the same way: a card plus separate title and "more" TextViews,
    // each required.
    @NonNull
    public final CardView helpBoxRecoveryCard;

    @NonNull
    public final TextView helpBoxRecoveryMore;

    @NonNull
    public final TextView helpBoxRecoveryTitle;

    // Ear-box group: a card with three TextViews, the title, update point and version, each with
    // its own required id.
    @NonNull
    public final CardView helpEarBoxCard;

    @NonNull
    public final TextView helpEarBoxTitle;

    @NonNull
    public final TextView helpEarBoxUpdatePoint;

    @NonNull
    public final TextView helpEarBoxVersion;

    // Ear-recovery group: a card with title and "more" texts, matching the box-recovery group in
    // shape.
    @NonNull
    public final CardView helpEarRecoveryCard;

    @NonNull
    public final TextView helpEarRecoveryMore;

    @NonNull
    public final TextView helpEarRecoveryTitle;

    // The handbook texts have no card field in this binding; only the two TextViews are looked up.
    @NonNull
    public final TextView helpHandbookMore;

    @NonNull
    public final TextView helpHandbookTitle;

    // The privacy-policy entry is bound as a card alone, with no TextView fields of its own.
    @NonNull
    public final CardView helpPrivacyPolicyCard;

    // Serial-number group: a card, a title and a separate TextView for the number itself.
    @NonNull
    public final CardView helpSerialNumberCard;

    @NonNull
    public final TextView helpSerialNumberNumber;

    @NonNull
    public final TextView helpSerialNumberTitle;

    // Software group: a card with title, update-point and version texts, the same shape as the
    // ear-box group.
    @NonNull
    public final CardView helpSoftwareCard;

    @NonNull
    public final TextView helpSoftwareTitle;

    @NonNull
    public final TextView helpSoftwareUpdatePoint;

    @NonNull
    public final TextView helpSoftwareVersion;

    // Nested binding built by ToolbarBaseBinding.bind from the view at R.id.help_tb, not the raw
    // view.
    @NonNull
    public final ToolbarBaseBinding helpTb;

    // Private, so bind is the only way to create an instance; the twenty-five arguments must stay
    // in the same order as the call in bind, since several neighbours share a type and a swap
    // would still compile.
    private ActivityHelpBinding(@NonNull ConstraintLayout rootView, @NonNull CardView helpAboutCard,
                                @NonNull TextView helpAboutMore, @NonNull TextView helpAboutTitle,
                                @NonNull CardView helpBoxRecoveryCard, @NonNull TextView helpBoxRecoveryMore,
                                @NonNull TextView helpBoxRecoveryTitle, @NonNull CardView helpEarBoxCard,
                                @NonNull TextView helpEarBoxTitle, @NonNull TextView helpEarBoxUpdatePoint,
                                @NonNull TextView helpEarBoxVersion, @NonNull CardView helpEarRecoveryCard,
                                @NonNull TextView helpEarRecoveryMore, @NonNull TextView helpEarRecoveryTitle,
                                @NonNull TextView helpHandbookMore, @NonNull TextView helpHandbookTitle,
                                @NonNull CardView helpPrivacyPolicyCard, @NonNull CardView helpSerialNumberCard,
                                @NonNull TextView helpSerialNumberNumber, @NonNull TextView helpSerialNumberTitle,
                                @NonNull CardView helpSoftwareCard, @NonNull TextView helpSoftwareTitle,
                                @NonNull TextView helpSoftwareUpdatePoint, @NonNull TextView helpSoftwareVersion,
                                @NonNull ToolbarBaseBinding helpTb) {
        this.rootView = rootView;
        this.helpAboutCard = helpAboutCard;
        this.helpAboutMore = helpAboutMore;
        this.helpAboutTitle = helpAboutTitle;
        this.helpBoxRecoveryCard = helpBoxRecoveryCard;
        this.helpBoxRecoveryMore = helpBoxRecoveryMore;
        this.helpBoxRecoveryTitle = helpBoxRecoveryTitle;
        this.helpEarBoxCard = helpEarBoxCard;
        this.helpEarBoxTitle = helpEarBoxTitle;
        this.helpEarBoxUpdatePoint = helpEarBoxUpdatePoint;
        this.helpEarBoxVersion = helpEarBoxVersion;
        this.helpEarRecoveryCard = helpEarRecoveryCard;
        this.helpEarRecoveryMore = helpEarRecoveryMore;
        this.helpEarRecoveryTitle = helpEarRecoveryTitle;
        this.helpHandbookMore = helpHandbookMore;
        this.helpHandbookTitle = helpHandbookTitle;
        this.helpPrivacyPolicyCard = helpPrivacyPolicyCard;
        this.helpSerialNumberCard = helpSerialNumberCard;
        this.helpSerialNumberNumber = helpSerialNumberNumber;
        this.helpSerialNumberTitle = helpSerialNumberTitle;
        this.helpSoftwareCard = helpSoftwareCard;
        this.helpSoftwareTitle = helpSoftwareTitle;
        this.helpSoftwareUpdatePoint = helpSoftwareUpdatePoint;
        this.helpSoftwareVersion = helpSoftwareVersion;
        this.helpTb = helpTb;
    }

    // Returns the root that inflate created or bind received; callers display or attach this view,
    // not a child.
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Shortcut for inflate with no parent; the root gets no layout params from a parent and is not
    // attached.
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // parent, when given, only supplies layout params here, because attachToRoot is false;
        // attaching happens in the next step, and only when asked for.
        View root = inflater.inflate(R.layout.activity_help, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // Example: if help_about_title is missing, the two lookups before it succeed, id is
            // set to R.id.help_about_title, the break skips the return, and the exception names
            // that id.
            id = R.id.help_about_card;
            CardView helpAboutCard = ViewBindings.findChildViewById(rootView, id);
            if (helpAboutCard == null) {
                break missingId;
            }

            id = R.id.help_about_more;
            TextView helpAboutMore = ViewBindings.findChildViewById(rootView, id);
            if (helpAboutMore == null) {
                break missingId;
            }

            id = R.id.help_about_title;
            TextView helpAboutTitle = ViewBindings.findChildViewById(rootView, id);
            if (helpAboutTitle == null) {
                break missingId;
            }

            id = R.id.help_box_recovery_card;
            CardView helpBoxRecoveryCard = ViewBindings.findChildViewById(rootView, id);
            if (helpBoxRecoveryCard == null) {
                break missingId;
            }

            id = R.id.help_box_recovery_more;
            TextView helpBoxRecoveryMore = ViewBindings.findChildViewById(rootView, id);
            if (helpBoxRecoveryMore == null) {
                break missingId;
            }

            id = R.id.help_box_recovery_title;
            TextView helpBoxRecoveryTitle = ViewBindings.findChildViewById(rootView, id);
            if (helpBoxRecoveryTitle == null) {
                break missingId;
            }

            id = R.id.help_ear_box_card;
            CardView helpEarBoxCard = ViewBindings.findChildViewById(rootView, id);
            if (helpEarBoxCard == null) {
                break missingId;
            }

            id = R.id.help_ear_box_title;
            TextView helpEarBoxTitle = ViewBindings.findChildViewById(rootView, id);
            if (helpEarBoxTitle == null) {
                break missingId;
            }

            id = R.id.help_ear_box_update_point;
            TextView helpEarBoxUpdatePoint = ViewBindings.findChildViewById(rootView, id);
            if (helpEarBoxUpdatePoint == null) {
                break missingId;
            }

            id = R.id.help_ear_box_version;
            TextView helpEarBoxVersion = ViewBindings.findChildViewById(rootView, id);
            if (helpEarBoxVersion == null) {
                break missingId;
            }

            id = R.id.help_ear_recovery_card;
            CardView helpEarRecoveryCard = ViewBindings.findChildViewById(rootView, id);
            if (helpEarRecoveryCard == null) {
                break missingId;
            }

            id = R.id.help_ear_recovery_more;
            TextView helpEarRecoveryMore = ViewBindings.findChildViewById(rootView, id);
            if (helpEarRecoveryMore == null) {
                break missingId;
            }

            id = R.id.help_ear_recovery_title;
            TextView helpEarRecoveryTitle = ViewBindings.findChildViewById(rootView, id);
            if (helpEarRecoveryTitle == null) {
                break missingId;
            }

            id = R.id.help_handbook_more;
            TextView helpHandbookMore = ViewBindings.findChildViewById(rootView, id);
            if (helpHandbookMore == null) {
                break missingId;
            }

            id = R.id.help_handbook_title;
            TextView helpHandbookTitle = ViewBindings.findChildViewById(rootView, id);
            if (helpHandbookTitle == null) {
                break missingId;
            }

            // The lookups follow the field order, so when several ids are missing only the first
            // in this sequence is reported.
            id = R.id.help_privacy_policy_card;
            CardView helpPrivacyPolicyCard = ViewBindings.findChildViewById(rootView, id);
            if (helpPrivacyPolicyCard == null) {
                break missingId;
            }

            id = R.id.help_serial_number_card;
            CardView helpSerialNumberCard = ViewBindings.findChildViewById(rootView, id);
            if (helpSerialNumberCard == null) {
                break missingId;
            }

            id = R.id.help_serial_number_number;
            TextView helpSerialNumberNumber = ViewBindings.findChildViewById(rootView, id);
            if (helpSerialNumberNumber == null) {
                break missingId;
            }

            id = R.id.help_serial_number_title;
            TextView helpSerialNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (helpSerialNumberTitle == null) {
                break missingId;
            }

            id = R.id.help_software_card;
            CardView helpSoftwareCard = ViewBindings.findChildViewById(rootView, id);
            if (helpSoftwareCard == null) {
                break missingId;
            }

            id = R.id.help_software_title;
            TextView helpSoftwareTitle = ViewBindings.findChildViewById(rootView, id);
            if (helpSoftwareTitle == null) {
                break missingId;
            }

            id = R.id.help_software_update_point;
            TextView helpSoftwareUpdatePoint = ViewBindings.findChildViewById(rootView, id);
            if (helpSoftwareUpdatePoint == null) {
                break missingId;
            }

            id = R.id.help_software_version;
            TextView helpSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
            if (helpSoftwareVersion == null) {
                break missingId;
            }

            id = R.id.help_tb;
            // Found as a plain View because its children are bound by ToolbarBaseBinding rather
            // than by this class.
            View helpTb = ViewBindings.findChildViewById(rootView, id);
            if (helpTb == null) {
                break missingId;
            }
            // Runs only once help_tb is found; any failure inside ToolbarBaseBinding.bind comes
            // out of this method as its own exception.
            ToolbarBaseBinding binding_helpTb = ToolbarBaseBinding.bind(helpTb);

            // Reached only when all twenty-four lookups returned non-null; the root must be a
            // ConstraintLayout, or the cast throws.
            return new ActivityHelpBinding((ConstraintLayout) rootView, helpAboutCard, helpAboutMore,
                    helpAboutTitle, helpBoxRecoveryCard, helpBoxRecoveryMore, helpBoxRecoveryTitle, helpEarBoxCard,
                    helpEarBoxTitle, helpEarBoxUpdatePoint, helpEarBoxVersion, helpEarRecoveryCard, helpEarRecoveryMore,
                    helpEarRecoveryTitle, helpHandbookMore, helpHandbookTitle, helpPrivacyPolicyCard, helpSerialNumberCard,
                    helpSerialNumberNumber, helpSerialNumberTitle, helpSoftwareCard, helpSoftwareTitle,
                    helpSoftwareUpdatePoint, helpSoftwareVersion, binding_helpTb);
        }
        // Reached only through a break, with id still holding the value that failed;
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
