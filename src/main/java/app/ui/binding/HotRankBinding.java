/*
 * Ties the views of the hot_rank layout to typed fields so callers avoid repeated lookups. Both
 * inflate overloads lead into bind, which looks up each required child by id in a fixed order.
 * bind builds the object only after every lookup succeeds, and since the constructor is private, a
 * HotRankBinding always holds non-null views.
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

import com.liaoinstan.springview.widget.SpringView;

public final class HotRankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView hotRankList;

    @NonNull
    public final SpringView hotRankRefresh;

    private HotRankBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvHotRank,
                           @NonNull SpringView svRankHot) {
        this.root = rootView;
        this.hotRankList = rvHotRank;
        this.hotRankRefresh = svRankHot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HotRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Passing parent with attach false lets the inflater use the parent's layout parameters
        // without adding the view. Attaching is done separately below so that bind always receives
        // the layout's own root rather than parent.
        View root = inflater.inflate(AppResources.LayoutIds.hot_rank, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotRankBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up; reported if that view is missing.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.rv_hot_rank;
            RecyclerView rvHotRank = (RecyclerView) rootView.findViewById(id);
            if (rvHotRank == null) {
                break missingId;
            }
            id = AppResources.ViewIds.sv_rank_hot;
            SpringView svRankHot = (SpringView) rootView.findViewById(id);
            if (svRankHot == null) {
                break missingId;
            }
            return new HotRankBinding((LinearLayout) rootView, rvHotRank, svRankHot);
        }
        // Reached only through a break, when id holds the last id tried. For example, if the list
        // was found but the refresh view was not, id is sv_rank_hot and the exception names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
