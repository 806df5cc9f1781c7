/*
 * Gives typed access to the search_location layout: a MultiStateView and a RecyclerView under a
 * LinearLayout root. `inflate` inflates R.layout.search_location and delegates to `bind`. `bind`
 * resolves both ids in order and either returns the binding or throws a NullPointerException
 * naming the id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.R;

import com.kennyc.view.MultiStateView;

public final class SearchLocationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MultiStateView msvSearchLocation;

    @NonNull
    public final RecyclerView rvSearchLocation;

    private SearchLocationBinding(@NonNull LinearLayout linearLayout, @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.msvSearchLocation = multiStateView;
        this.rvSearchLocation = recyclerView;
    }

    @NonNull
    public static SearchLocationBinding bind(@NonNull View view) {
        // Lookup order is msv_search_location, then rv_search_location. viewId holds whichever id
        // is being searched, so a missing list puts R.id.rv_search_location in the message.
        int viewId = R.id.msv_search_location;
        MultiStateView multiStateView = view.findViewById(viewId);
        if (multiStateView != null) {
            viewId = R.id.rv_search_location;
            RecyclerView recyclerView = view.findViewById(viewId);
            if (recyclerView != null) {
                return new SearchLocationBinding((LinearLayout) view, multiStateView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static SearchLocationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SearchLocationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true, LayoutInflater would return the parent instead of the inflated
        // view, so false is passed and attaching is done by hand. That path requires a non-null
        // viewGroup.
        View view = layoutInflater.inflate(R.layout.search_location, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
