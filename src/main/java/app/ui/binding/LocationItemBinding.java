/*
 * Binds the two text views of the location_item layout, whose root must be a LinearLayout, to
 * final fields for direct access. inflate and inflateWithParent inflate the layout and pass it to
 * bind. bind either returns a complete binding or throws, naming the missing view.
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

import app.feed.R;

public final class LocationItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLocationDetail;

    @NonNull
    public final TextView tvLocationName;

    private LocationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLocationDetail,
            @NonNull TextView tvLocationName) {
        this.rootView = rootView;
        this.tvLocationDetail = tvLocationDetail;
        this.tvLocationName = tvLocationName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the caller must add the returned root to
        // a view tree.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LocationItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. addView attaches only when attachToParent is true, which
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.location_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationItemBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means a required view was not found; id holds its resource id.
        missingId:
        {
            id = R.id.tv_location_detail;
            TextView tvLocationDetail = (TextView)rootView.findViewById(id);
            if (tvLocationDetail != null) {
                id = R.id.tv_location_name;
                TextView tvLocationName = (TextView)rootView.findViewById(id);
                if (tvLocationName != null) {
                    return new LocationItemBinding((LinearLayout) rootView, tvLocationDetail, tvLocationName);
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form, and
        // that name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
