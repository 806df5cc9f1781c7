/*
 * Inflates the search name layout and binds its one TextView. Bind checks this single view
 * directly and throws with its resource name if it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

public final class SearchNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView searchName;

    private SearchNameBinding(@NonNull LinearLayout rootView, @NonNull TextView searchName) {
        this.rootView = rootView;
        this.searchName = searchName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the layout params only. Manual attaching keeps the returned view equal
        // to the layout root that bind expects.
        View root = inflater.inflate(AppResources.LayoutIds.search_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchNameBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.tv_search_name;
        TextView searchName = rootView.findViewById(id);
        if (searchName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException unless the layout root is a LinearLayout.
        return new SearchNameBinding((LinearLayout) rootView, searchName);
    }
}
