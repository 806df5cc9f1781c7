/*
 * Binds the inflated map screen layout to typed fields. Code can inflate R.layout.map_layout or
 * wrap an existing view. bind looks up each required child by id and stops at the first one
 * missing. It then throws with that id's resource name. Otherwise it returns a binding whose root
 * is the layout's RelativeLayout.
 */
package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.guide.feature.travel.R;

import com.amap.api.maps2d.MapView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MapLayoutBinding implements ViewBinding {
    /**
     * The view passed to bind, returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final ListView list;

    @NonNull
    public final ImageView more;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageButton shareButton;

    @NonNull
    public final MapView map;

    @NonNull
    public final RelativeLayout mapLayout;

    /**
     * Private, so every instance comes from bind after all eight views have been found.
     */
    private MapLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton jouMapBack, @NonNull RoundedImageView jouMapImg,
            @NonNull ListView jouMapList, @NonNull ImageView jouMapMore,
            @NonNull TextView jouMapName, @NonNull ImageButton jouMapShare,
            @NonNull MapView jouMapview, @NonNull RelativeLayout mapViewLayout) {
        this.rootView = rootView;
        this.backButton = jouMapBack;
        this.image = jouMapImg;
        this.list = jouMapList;
        this.more = jouMapMore;
        this.name = jouMapName;
        this.shareButton = jouMapShare;
        this.map = jouMapview;
        this.mapLayout = mapViewLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added afterwards when requested. The parent
        // still supplies layout parameters, and attachToParent set to true needs a non-null
        // parent, since addView is called on it.
        View root = inflater.inflate(R.layout.map_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block, so the constructor is reached only when all
        // eight are non-null.
        missingId: {
            id = R.id.jou_map_back;
            // findViewById searches rootView and its descendants.
            ImageButton jouMapBack = rootView.findViewById(id);
            if (jouMapBack == null) {
                break missingId;
            }

            id = R.id.jou_map_img;
            RoundedImageView jouMapImg = rootView.findViewById(id);
            if (jouMapImg == null) {
                break missingId;
            }

            id = R.id.jou_map_list;
            ListView jouMapList = rootView.findViewById(id);
            if (jouMapList == null) {
                break missingId;
            }

            id = R.id.jou_map_more;
            ImageView jouMapMore = rootView.findViewById(id);
            if (jouMapMore == null) {
                break missingId;
            }

            id = R.id.jou_map_name;
            TextView jouMapName = rootView.findViewById(id);
            if (jouMapName == null) {
                break missingId;
            }

            id = R.id.jou_map_share;
            ImageButton jouMapShare = rootView.findViewById(id);
            if (jouMapShare == null) {
                break missingId;
            }

            id = R.id.jou_mapview;
            MapView jouMapview = rootView.findViewById(id);
            if (jouMapview == null) {
                break missingId;
            }

            id = R.id.map_view_layout;
            RelativeLayout mapViewLayout = rootView.findViewById(id);
            if (mapViewLayout == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout and throws ClassCastException
            // otherwise.
            return new MapLayoutBinding((RelativeLayout) rootView, jouMapBack, jouMapImg,
                    jouMapList, jouMapMore, jouMapName, jouMapShare, jouMapview, mapViewLayout);
        }
        // id still holds the last id tried. If jou_map_list is absent, the first two lookups
        // succeed, id is R.id.jou_map_list, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
