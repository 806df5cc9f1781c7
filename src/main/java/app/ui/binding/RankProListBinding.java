/*
 * Inflates the rank list layout and binds its RecyclerView and SpringView into final fields.
 * Inflation always ends in bind, which finds both views by id in order. If either is missing, bind
 * throws with the name of the first one absent. The root must be a LinearLayout.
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

public final class RankProListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rankProList;

    @NonNull
    public final SpringView weekVideoSpring;

    private RankProListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rankProList,
                               @NonNull SpringView weekVideoSpring) {
        this.rootView = rootView;
        this.rankProList = rankProList;
        this.weekVideoSpring = weekVideoSpring;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankProListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankProListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root for bind. When attachToParent
        // is set, the root is added to the parent afterwards.
        View root = inflater.inflate(AppResources.LayoutIds.rank_pro_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankProListBinding bind(@NonNull View rootView) {
        // Each missing view jumps to the exception below.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.rv_rank_pro;
            // The assignment casts to RecyclerView, so rv_rank_pro must name a RecyclerView in
            // this layout.
            RecyclerView rankProList = rootView.findViewById(id);
            if (rankProList == null) {
                break missingId;
            }

            id = AppResources.ViewIds.sv_week_video;
            SpringView weekVideoSpring = rootView.findViewById(id);
            if (weekVideoSpring == null) {
                break missingId;
            }

            return new RankProListBinding((LinearLayout) rootView, rankProList, weekVideoSpring);
        }
        // Names whichever id was assigned last. If rv_rank_pro is missing, bind reports it without
        // checking sv_week_video.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
