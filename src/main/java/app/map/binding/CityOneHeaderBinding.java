package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvatro.bizs.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvatro.bizs.travelguide.ui.favorite.RatioImageView;

/**
 * A {@link ViewBinding} class for R.layout.city_one_header layout xml.
 */
public final class CityOneHeaderBinding implements ViewBinding {
    /*Root layout*/
    @NonNull
    private final LinearLayout rootView;
    /*City one Image*/
    @NonNull
    public final RatioImageView cityOneImage;
    /*Header Image*/
    @NonNull
    public final ImageView headerImage;

    /**
     * Reached only from bind, so both image fields are known to be non-null.
     */
    private CityOneHeaderBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView ivCityOne,
                                 @NonNull ImageView ivHeader) {
        this.rootView = rootView;
        this.cityOneImage = ivCityOne;
        this.headerImage = ivHeader;
    }

     /**
      * Returns the root view of this binding.
      */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

     /**
      * Create a new instance of CityOneHeaderBinding from the given root view.
      */
    @NonNull
    public static CityOneHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The ID is recorded before each lookup, so falling out of this block leaves id at the
        // first view that came back null.
        missingId:{
            id = R.id.iv_city_one;
            RatioImageView cityOneImage = rootView.findViewById(id);
            if(cityOneImage != null) {
                id = R.id.iv_header;
                ImageView headerImage = rootView.findViewById(id);
                if(headerImage != null) {
                    // A root that is not a LinearLayout fails this cast with ClassCastException
                    // instead of the missing-view error.
                    return new CityOneHeaderBinding((LinearLayout) rootView, cityOneImage, headerImage);
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

     /**
      * Inflate a new view hierarchy from the specified xml resource.New view is not attached
      * to a parent view.
      */
    @NonNull
    public static CityOneHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     /**
      * Inflate a new view hierarchy from the specified xml resource.New
      * view is added to {@code parent} when {@code attachToParent} is true.
      */
    @NonNull
    public static CityOneHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing false makes inflate return the new view itself, which bind needs as its root.
        // parent only provides layout params until the view is added below, and it must be
        // non-null if attachToParent is true.
        View view = inflater.inflate(R.layout.city_one_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
