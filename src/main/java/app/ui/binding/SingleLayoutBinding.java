/*
 * Wraps the single_layout view tree, which has no child views to look up, so the binding holds
 * only its LinearLayout root and bind merely checks and casts that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

public final class SingleLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    private SingleLayoutBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated unattached so that the value passed to bind is the layout's own root; parent is
        // added to only when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.single_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleLayoutBinding bind(@NonNull View rootView) {
        // This guard is explicit because bind has no findViewById call that would fail on a null
        // root. Casting null succeeds, so without the guard a null root would be stored and only
        // surface later from getRoot.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SingleLayoutBinding((LinearLayout) rootView);
    }
}
