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
 * A {@link ViewBinding} class for R.layout.city_three_grid layout xml.
 */
public final class CityThreeGridBinding implements ViewBinding {
    /*Root layout*/
    @NonNull
    private final LinearLayout rootView;
    /*Bottom city image*/
    @NonNull
    public final RatioImageView bottomCityImage;
    /*Header image*/
    @NonNull
    public final ImageView headerImage;
    /*Left city image*/
    @NonNull
    public final RatioImageView leftCityImage;
    /*Right city image*/
    @NonNull
    public final RatioImageView rightCityImage;

    /**
     * Only bind calls this, once all four child views have been found.
     */
    private CityThreeGridBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView ivBottomCity,
                                 @NonNull ImageView ivHeader, @NonNull RatioImageView ivLeftCity,
                                 @NonNull RatioImageView ivRightCity) {

        this.rootView = rootView;
        this.bottomCityImage = ivBottomCity;
        this.headerImage = ivHeader;
        this.leftCityImage = ivLeftCity;
        this.rightCityImage = ivRightCity;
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
      * Create a new instance of CityThreeGridBinding from the given root view.
      */
    @NonNull
    public static CityThreeGridBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each findViewById. An exit from this block through a null result
        // leaves id at the first missing view.
        missingId: {
            // Lookup order decides which ID is reported: bottom, header, left, right. Missing both
            // side images reports iv_left_city.
            id = R.id.iv_bottom_city;
            RatioImageView bottomCityImage = rootView.findViewById(id);
            if (bottomCityImage != null) {
                id = R.id.iv_header;
                ImageView headerImage = rootView.findViewById(id);
                if (headerImage != null) {
                    id = R.id.iv_left_city;
                    RatioImageView leftCityImage = rootView.findViewById(id);
                    if(leftCityImage != null){
                        id = R.id.iv_right_city;
                        RatioImageView rightCityImage = rootView.findViewById(id);
                        if(rightCityImage != null){
                            // Reaching this point also requires the root to be a LinearLayout;
                            // otherwise the cast throws ClassCastException.
                            return new CityThreeGridBinding((LinearLayout) rootView, bottomCityImage, headerImage, leftCityImage, rightCityImage);
                        }
                    }
                }
            }
        }
        // The message carries the resource name rather than the raw integer, so the failing view
        // can be traced back to the layout XML.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
     /**
      * Inflate a new view hierarchy from the specified xml resource.New view is not attached
      * to a parent view.
      */
    @NonNull
    public static CityThreeGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     /**
      * Inflate a new view hierarchy from the specified xml resource.New
      * view is added to {@code parent} when {@code attachToParent} is true.
      */
    @NonNull
    public static CityThreeGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating unattached returns the view itself rather than parent, and it is added
        // afterwards. A null parent together with attachToParent true is not allowed.
        View view = inflater.inflate(R.layout.city_three_grid, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
