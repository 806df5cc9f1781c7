/*
 * Inflates the second location item layout and binds its cover image and two text views into final
 * fields. The inflate overloads hand the root to bind. Bind resolves the views in order and throws
 * on the first id it cannot find, so a returned binding never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

import com.makeramen.roundedimageview.RoundedImageView;

public final class LocationItemBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView locationCover;

    @NonNull
    public final TextView locationName;

    @NonNull
    public final TextView locationTagName;

    /**
     * Private so that instances come only from bind, after every view has been found.
     */
    private LocationItemBinding2(@NonNull RelativeLayout rootView,
                                 @NonNull RoundedImageView locationCover,
                                 @NonNull TextView locationName, @NonNull TextView locationTagName) {
        this.rootView = rootView;
        this.locationCover = locationCover;
        this.locationName = locationName;
        this.locationTagName = locationTagName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the call returns the item's own root rather than the
        // parent. When a parent is given, it still sets the layout params.
        View root = inflater.inflate(AppResources.LayoutIds.location_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationItemBinding2 bind(@NonNull View rootView) {
        // Each missing view jumps to the exception below.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.iv_location_cover;
            // The generic findViewById casts to RoundedImageView at this assignment, so a view of
            // another type under this id throws ClassCastException.
            RoundedImageView locationCover = rootView.findViewById(id);
            if (locationCover == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tv_location_name;
            TextView locationName = rootView.findViewById(id);
            if (locationName == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tv_location_tag_name;
            TextView locationTagName = rootView.findViewById(id);
            if (locationTagName == null) {
                break missingId;
            }

            return new LocationItemBinding2((RelativeLayout) rootView, locationCover,
                    locationName, locationTagName);
        }
        // The id of the failing lookup is turned into its full resource name. For example, if
        // tv_location_tag_name is missing, the two earlier lookups succeeded, and the message
        // names tv_location_tag_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
