package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.j0;
import b.b.k0;
import b.n0.c_2;

import app.feed.R;

/**
 * Wraps R.layout.location_item. Its root must be a LinearLayout that contains both location
 * TextViews.
 */
public final class LocationItemBinding implements c_2 {
    @j0
    private final LinearLayout rootView;

    @j0
    public final TextView tvLocationDetail;

    @j0
    public final TextView tvLocationName;

    private LocationItemBinding(@j0 LinearLayout rootView, @j0 TextView tvLocationDetail,
            @j0 TextView tvLocationName) {
        this.rootView = rootView;
        this.tvLocationDetail = tvLocationDetail;
        this.tvLocationName = tvLocationName;
    }

    @Override
    @j0
    public LinearLayout a() {
        return rootView;
    }

    @j0
    public static LocationItemBinding inflate(@j0 LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @j0
    public static LocationItemBinding inflateWithParent(@j0 LayoutInflater inflater,
            @k0 ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root, not the parent, is returned. The parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.location_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j0
    public static LocationItemBinding bind(@j0 View rootView) {
        int id;
        // Leaving this block means a required view was not found; id holds its resource id.
        missingId:
        {
            // The detail view is checked before the name view, so if both are missing the error
            // names tv_location_detail.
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
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
