/*
 * Exposes the rank_pager layout's RecyclerTabLayout and ViewPager through a binding whose root is
 * a LinearLayout. bind resolves the tab strip first and then the pager, throwing with the resource
 * name of the first one it cannot find. Otherwise it builds the binding through the private
 * constructor. Both inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

import com.calvatro.comp.ui.base.tablayout.RecyclerTabLayout;

public final class RankPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerTabLayout rankTabLayout;

    @NonNull
    public final ViewPager rankPager;

    private RankPagerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerTabLayout rtlRankTab,
                             @NonNull ViewPager vpRank) {
        this.root = rootView;
        this.rankTabLayout = rtlRankTab;
        this.rankPager = vpRank;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RankPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflating with attach false and calling addView afterwards keeps the returned view the
        // inflated LinearLayout, which bind needs for its cast.
        View root = inflater.inflate(AppResources.LayoutIds.rank_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankPagerBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up; reported if that view is missing.
        int id;
        missingId:
        {
            // If both views are missing, only rtl_rank_tab is reported, because the block is left
            // at the first failure.
            id = AppResources.ViewIds.rtl_rank_tab;
            RecyclerTabLayout rtlRankTab = (RecyclerTabLayout) rootView.findViewById(id);
            if (rtlRankTab == null) {
                break missingId;
            }
            id = AppResources.ViewIds.vp_rank;
            ViewPager vpRank = (ViewPager) rootView.findViewById(id);
            if (vpRank == null) {
                break missingId;
            }
            // rootView must itself be a LinearLayout; any other root type makes this cast throw a
            // ClassCastException.
            return new RankPagerBinding((LinearLayout) rootView, rtlRankTab, vpRank);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
