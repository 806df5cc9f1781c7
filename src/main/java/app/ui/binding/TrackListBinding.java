/*
 * Holds the five required child views of the track_list layout and its LinearLayout root.
 * `inflate` inflates R.layout.track_list without attaching, optionally adds the result to the
 * parent, and calls `bind`. `bind` resolves iv_back, layout_title, rv_track_list, sv_track_month
 * and tv_title_text in that order. A null lookup ends the chain and throws a NullPointerException
 * naming that id, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.R;

import com.liaoinstan.springview.widget.SpringView;

public final class TrackListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final TextView tvTitleText;

    @NonNull
    public final RecyclerView rvTrackList;

    @NonNull
    public final SpringView svTrackMonth;

    /**
     * Argument order follows the lookup order in `bind`, not the field declaration order; fields
     * are matched by name.
     */
    private TrackListBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView, @NonNull SpringView springView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.ivBack = imageView;
        this.layoutTitle = relativeLayout;
        this.rvTrackList = recyclerView;
        this.svTrackMonth = springView;
        this.tvTitleText = textView;
    }

    @NonNull
    public static TrackListBinding bind(@NonNull View view) {
        // Each step overwrites viewId before its lookup. For example, if iv_back, layout_title and
        // rv_track_list are found but sv_track_month is missing, the message names
        // R.id.sv_track_month and tv_title_text is never searched.
        int viewId = R.id.iv_back;
        ImageView imageView = view.findViewById(viewId);
        if (imageView != null) {
            viewId = R.id.layout_title;
            RelativeLayout relativeLayout = view.findViewById(viewId);
            if (relativeLayout != null) {
                viewId = R.id.rv_track_list;
                RecyclerView recyclerView = view.findViewById(viewId);
                if (recyclerView != null) {
                    viewId = R.id.sv_track_month;
                    SpringView springView = view.findViewById(viewId);
                    if (springView != null) {
                        viewId = R.id.tv_title_text;
                        TextView textView = view.findViewById(viewId);
                        if (textView != null) {
                            // Reached only after all five lookups succeed; the cast requires the
                            // track_list root to be a LinearLayout.
                            return new TrackListBinding((LinearLayout) view, imageView, relativeLayout, recyclerView, springView, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static TrackListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TrackListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false keeps the returned view as the layout's own root, so `bind`
        // searches the right tree. attachToParent true then requires a non-null viewGroup for
        // addView.
        View view = layoutInflater.inflate(R.layout.track_list, viewGroup, false);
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
