/*
 * Binds the activity_main layout into two fields: a RecyclerView and a nested toolbar binding.
 * inflate creates the layout and passes its root to bind. bind looks up the recycler, then the
 * toolbar, and throws a NullPointerException naming the first id it cannot find. An instance
 * exists only when both lookups succeed.
 */
package com.bellatix.iaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellatix.iaudio.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView mainRecycler;

    // Holds ToolbarBaseBinding.bind applied to the view at R.id.tb, so toolbar children are
    // reached through this nested binding.
    @NonNull
    public final ToolbarBaseBinding tb;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView mainRecycler,
                                @NonNull ToolbarBaseBinding tb) {
        this.rootView = rootView;
        this.mainRecycler = mainRecycler;
        this.tb = tb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false so the inflater only borrows parent for layout params; the attach,
        // if requested, is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // Example: when main_recycler is missing, id already holds R.id.main_recycler at the
            // break, so the exception names it and the toolbar is never looked up.
            id = R.id.main_recycler;
            RecyclerView mainRecycler = ViewBindings.findChildViewById(rootView, id);
            if (mainRecycler == null) {
                break missingId;
            }

            id = R.id.tb;
            View tb = ViewBindings.findChildViewById(rootView, id);
            if (tb == null) {
                break missingId;
            }
            // Runs only after tb is found; an exception from ToolbarBaseBinding.bind propagates as
            // is.
            ToolbarBaseBinding binding_tb = ToolbarBaseBinding.bind(tb);

            return new ActivityMainBinding((ConstraintLayout) rootView, mainRecycler, binding_tb);
        }
        // Reached only via a break, so id is the first id, in lookup order, that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
