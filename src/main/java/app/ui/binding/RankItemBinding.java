/*
 * Gives typed access to the rank_item layout's LinearLayout root, its RoundedImageView and its
 * TextView. bind checks both children in turn and throws, naming the first one that is absent. The
 * inflate overloads build the tree first and then reuse bind, so all instances are checked the
 * same way.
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

import com.makeramen.roundedimageview.RoundedImageView;

public final class RankItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RoundedImageView rankIcon;

    @NonNull
    public final TextView rankNameText;

    private RankItemBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivRankIcon,
                            @NonNull TextView tvRankName) {
        this.root = rootView;
        this.rankIcon = ivRankIcon;
        this.rankNameText = tvRankName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent and without attaching, which leaves the placement of getRoot() to
     * the caller.
     */
    @NonNull
    public static RankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // parent is passed only for its layout parameters. Passing false keeps the inflater from
        // returning parent instead of the new root.
        View root = inflater.inflate(AppResources.LayoutIds.rank_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankItemBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up; reported if that view is missing.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.iv_rank_icon;
            RoundedImageView ivRankIcon = (RoundedImageView) rootView.findViewById(id);
            if (ivRankIcon == null) {
                break missingId;
            }
            // Only reached once iv_rank_icon was found. If tv_rank_name is absent, id keeps this
            // value and the thrown message names tv_rank_name.
            id = AppResources.ViewIds.tv_rank_name;
            TextView tvRankName = (TextView) rootView.findViewById(id);
            if (tvRankName == null) {
                break missingId;
            }
            return new RankItemBinding((LinearLayout) rootView, ivRankIcon, tvRankName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
