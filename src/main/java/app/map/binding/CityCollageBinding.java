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
 * A {@link ViewBinding} class for R.layout.city_collage layout xml.
 */
public final class CityCollageBinding implements ViewBinding {
    /*Root layout*/
    @NonNull
    private final LinearLayout rootView;
    /*Image Bottom Left*/
    @NonNull
    public final RatioImageView bottomLeftImage;
    /*Image Bottom Mid*/
    @NonNull
    public final RatioImageView bottomMidImage;
    /*Image Bottom Right*/
    @NonNull
    public final RatioImageView bottomRightImage;
    /*Image Header*/
    @NonNull
    public final ImageView headerImage;
    /*Image Top Left*/
    @NonNull
    public final RatioImageView topLeftImage;
    /*Image Top Right*/
    @NonNull
    public final RatioImageView topRightImage;

    /**
     * Private, and bind calls it only after all six lookups have succeeded, so no field is ever
     * null.
     */
    private CityCollageBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView ivBottomLeft, @NonNull RatioImageView ivBottomMid,
                               @NonNull RatioImageView ivBottomRight, @NonNull ImageView ivHeader, @NonNull RatioImageView ivTopLeft,
                               @NonNull RatioImageView ivTopRight) {
        this.rootView = rootView;
        this.bottomLeftImage = ivBottomLeft;
        this.bottomMidImage = ivBottomMid;
        this.bottomRightImage = ivBottomRight;
        this.headerImage = ivHeader;
        this.topLeftImage = ivTopLeft;
        this.topRightImage = ivTopRight;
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
      * Create a new instance of CityCollageBinding from the given root view.
      */
    @NonNull
    public static CityCollageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before calling findViewById. When a null result drops
        // control out of this block, id names the missing view.
        missingId:{
            // Lookups run in a fixed order and only the first gap is reported. For example, a
            // layout lacking both iv_bottom_mid and iv_header reports iv_bottom_mid.
            id = R.id.iv_bottom_left;
            RatioImageView bottomLeftImage = rootView.findViewById(id);
            if(bottomLeftImage != null) {
                id = R.id.iv_bottom_mid;
                RatioImageView bottomMidImage = rootView.findViewById(id);
                if(bottomMidImage != null) {
                    id = R.id.iv_bottom_right;
                    RatioImageView bottomRightImage = rootView.findViewById(id);
                    if(bottomRightImage != null) {
                        id = R.id.iv_header;
                        // The header is taken as a plain ImageView while the other five are
                        // RatioImageView. A view of the wrong type under any of these IDs fails
                        // with ClassCastException at the assignment, not with the missing-view
                        // error.
                        ImageView headerImage = rootView.findViewById(id);
                        if(headerImage != null) {
                            id = R.id.iv_top_left;
                            RatioImageView topLeftImage = rootView.findViewById(id);
                            if(topLeftImage != null) {
                                id = R.id.iv_top_right;
                                RatioImageView topRightImage = rootView.findViewById(id);
                                if(topRightImage != null) {
                                    // The root must be a LinearLayout, or this cast throws
                                    // ClassCastException.
                                    return new CityCollageBinding((LinearLayout) rootView, bottomLeftImage, bottomMidImage,
                                            bottomRightImage, headerImage,topLeftImage, topRightImage);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

     /**
      * Inflate a new view hierarchy from the specified xml resource.New view is not attached
      * to a parent view.
      */
    @NonNull
    public static CityCollageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     /**
      * Inflate a new view hierarchy from the specified xml resource.New
      * view is added to {@code parent} when {@code attachToParent} is true.
      */
    @NonNull
    public static CityCollageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflating unattached returns the new view, not parent, and the view is added below.
        // parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.city_collage, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
