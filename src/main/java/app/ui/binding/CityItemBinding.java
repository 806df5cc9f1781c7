/*
 * Binds the city_item layout into typed fields. `inflate` builds the view tree from
 * R.layout.city_item and hands its root to `bind`. `bind` looks up the cover image and the
 * description text by id, and throws a NullPointerException naming the first id it cannot find.
 * The root RelativeLayout is stored twice: as rootView for `getRoot`, and as layoutCityRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class CityItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvVideoDes;

    @NonNull
    public final RelativeLayout layoutCityRoot;

    @NonNull
    public final ImageView ivCityCover;

    private CityItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.layoutCityRoot = relativeLayout2;
        this.ivCityCover = imageView;
        this.tvVideoDes = textView;
    }

    @NonNull
    public static CityItemBinding bind(@NonNull View view) {
        // viewId holds the id of the lookup in progress, so the exception below names the one that
        // returned null. For example, if the cover is found but the description is not, viewId is
        // left at R.id.tv_video_des.
        int viewId = R.id.iv_city_cover;
        ImageView imageView = view.findViewById(viewId);
        if (imageView != null) {
            // The root layout itself serves as layoutCityRoot
            RelativeLayout relativeLayout = (RelativeLayout) view;
            viewId = R.id.tv_video_des;
            TextView textView = view.findViewById(viewId);
            if (textView != null) {
                return new CityItemBinding(relativeLayout, imageView, relativeLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static CityItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CityItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root, so `bind` searches the
        // right tree. If attachToParent is true, viewGroup must be non-null because addView is
        // called on it.
        View view = layoutInflater.inflate(R.layout.city_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
