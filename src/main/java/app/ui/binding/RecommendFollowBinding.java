/*
 * Wraps the recommend_follow layout. `inflate` inflates R.layout.recommend_follow and passes the
 * root to `bind`. `bind` looks up a RecyclerView and two TextViews in order and returns a binding
 * holding them together with the RelativeLayout root. A missing id stops the lookups and raises a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class RecommendFollowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvRecommendFollow;

    @NonNull
    public final TextView tvItemTitle;

    @NonNull
    public final TextView tvLookAll;

    private RecommendFollowBinding(@NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.rvRecommendFollow = recyclerView;
        this.tvItemTitle = textView;
        this.tvLookAll = textView2;
    }

    @NonNull
    public static RecommendFollowBinding bind(@NonNull View viewRoot) {
        // viewId tracks the current lookup. If the list and the title are found but tv_look_all is
        // not, the exception message names R.id.tv_look_all.
        int viewId = R.id.rv_recommend_follow;
        RecyclerView recyclerView = viewRoot.findViewById(viewId);
        if (recyclerView != null) {
            viewId = R.id.tv_item_title;
            TextView textView = viewRoot.findViewById(viewId);
            if (textView != null) {
                viewId = R.id.tv_look_all;
                TextView textView2 = viewRoot.findViewById(viewId);
                if (textView2 != null) {
                    // The root must be a RelativeLayout; otherwise this cast throws
                    // ClassCastException instead of the missing-view error.
                    return new RecommendFollowBinding((RelativeLayout) viewRoot, recyclerView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static RecommendFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only to build layout params, and attaching happens below.
        // Passing false also keeps the returned view as the layout root, and attachToParent true
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.recommend_follow, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
