/*
 * Binds the search_user layout, a LinearLayout root holding a MultiStateView and a RecyclerView.
 * Callers inflate through either `inflate` overload or hand an existing tree to `bind`. `bind`
 * resolves msv_search_user, then rv_search_compos, and throws a NullPointerException with the
 * resource name of the first one missing.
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

public final class SearchUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MultiStateView msvSearchUser;

    @NonNull
    public final RecyclerView rvSearchCompos;

    private SearchUserBinding(@NonNull LinearLayout linearLayout, @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.msvSearchUser = multiStateView;
        this.rvSearchCompos = recyclerView;
    }

    @NonNull
    public static SearchUserBinding bind(@NonNull View view) {
        int viewId = R.id.msv_search_user;
        MultiStateView multiStateView = view.findViewById(viewId);
        if (multiStateView != null) {
            viewId = R.id.rv_search_compos;
            RecyclerView recyclerView = view.findViewById(viewId);
            if (recyclerView != null) {
                // The cast assumes the top-level element of search_user is a LinearLayout; that
                // root is kept as rootView and returned by `getRoot`.
                return new SearchUserBinding((LinearLayout) view, multiStateView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static SearchUserBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout params from a container, so callers
        // that add it later supply their own.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SearchUserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the returned view equal to the layout root; with true, `bind` would
        // search the parent instead. When attachToParent is true, viewGroup must be non-null for
        // addView.
        View view = layoutInflater.inflate(R.layout.search_user, viewGroup, false);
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
