/*
 * Inflates the nearby list layout and binds its single RecyclerView. With only one required view,
 * bind checks it directly instead of using a labelled block. It throws with the view's resource
 * name when the view is absent.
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

import app.feed.inject.AppResources;

public final class NearbyListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView nearbyList;

    private NearbyListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView nearbyList) {
        this.rootView = rootView;
        this.nearbyList = nearbyList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NearbyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NearbyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only uses the parent for layout params. Attaching is done by hand, so bind
        // always receives the LinearLayout root.
        View root = inflater.inflate(AppResources.LayoutIds.nearby_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NearbyListBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.rv_nearby;
        RecyclerView nearbyList = rootView.findViewById(id);
        if (nearbyList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casting requires the layout root to be a LinearLayout, or a ClassCastException is
        // thrown.
        return new NearbyListBinding((LinearLayout) rootView, nearbyList);
    }
}
