/*
 * Binds the activity_privacy_policy layout into a nested toolbar binding and a WebView. inflate
 * creates the layout and passes its root to bind. bind finds the toolbar first, wraps it, then
 * finds the WebView, and throws a NullPointerException naming whichever id is missing first.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

@SuppressWarnings("unused")
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarBaseBinding ppTb;

    /**
     * Cast from the generic lookup result, so a view of another class at R.id.pp_web throws a
     * ClassCastException.
     */
    @NonNull
    public final WebView ppWeb;

    private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBaseBinding ppTb,
            @NonNull WebView ppWeb) {
        this.rootView = rootView;
        this.ppTb = ppTb;
        this.ppWeb = ppWeb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.pp_tb;
            View ppTb = ViewBindings.findChildViewById(rootView, id);
            if (ppTb == null) {
                break missingId;
            }
            // The toolbar is wrapped before the WebView lookup, so if pp_web is missing this
            // nested binding has already been built and is then dropped when the exception is
            // thrown.
            ToolbarBaseBinding binding_ppTb = ToolbarBaseBinding.bind(ppTb);

            id = R.id.pp_web;
            WebView ppWeb = ViewBindings.findChildViewById(rootView, id);
            if (ppWeb == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the root must be a ConstraintLayout.
            return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView, binding_ppTb, ppWeb);
        }
        // Reached only via a break, so id names whichever of the two lookups failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
