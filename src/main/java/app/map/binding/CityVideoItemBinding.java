package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatro.bizs.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A {@link ViewBinding} class for R.layout.city_video_item layout xml.
 */
public final class CityVideoItemBinding implements ViewBinding {
    /*Root layout*/
    @NonNull
    private final RelativeLayout rootView;
    /*City cover image*/
    @NonNull
    public final RoundedImageView cityCover;
    /*City root */
    @NonNull
    public final RelativeLayout cityRoot;
    /*Video description*/
    @NonNull
    public final TextView videoDescription;

    /**
     * Only bind creates instances, so every field has been checked non-null before it is stored.
     */
    private CityVideoItemBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView ivCityCover,
                                 @NonNull RelativeLayout layoutCityRoot, @NonNull TextView tvVideoDes) {
        this.rootView = rootView;
        this.cityCover = ivCityCover;
        this.cityRoot = layoutCityRoot;
        this.videoDescription = tvVideoDes;
    }
     /**
      * Returns the root view of this binding.
      */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

     /**
      * Create a new instance of CityVideoItemBinding from the given root view.
      */
    @NonNull
    public static CityVideoItemBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labeled block without returning means a lookup came back null, and id still
        // holds the ID of that first missing view.
        missingId:{
            id = R.id.iv_city_cover;
            RoundedImageView cityCover = rootView.findViewById(id);
            if(cityCover != null) {
                // The root itself serves as cityRoot, so this step cannot fail and id keeps the
                // cover image's value.
                RelativeLayout cityRoot = (RelativeLayout) rootView;

                id = R.id.tv_video_des;
                TextView videoDescription = rootView.findViewById(id);
                if(videoDescription != null){
                    return new CityVideoItemBinding((RelativeLayout) rootView, cityCover, cityRoot, videoDescription);
                }
            }
        }
        // Only the first missing view in lookup order is reported. If both views are absent, the
        // message names iv_city_cover.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

     /**
      * Inflate a new view hierarchy from the specified xml resource.New view is not attached
      * to a parent view.
      */
    @NonNull
    public static CityVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     /**
      * Inflate a new view hierarchy from the specified xml resource.New
      * view is added to {@code parent} when {@code attachToParent} is true.
      */
    @NonNull
    public static CityVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // With false, inflate returns the new view rather than parent, which is what bind needs as
        // its root. Parent still supplies the layout params. When attachToParent is true, parent
        // must be non-null.
        View view = inflater.inflate(R.layout.city_video_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
