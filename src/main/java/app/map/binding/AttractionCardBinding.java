package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatro.bizs.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} class for R.layout.attraction_card layout xml.
 */
public final class AttractionCardBinding implements ViewBinding {
    /*Root layout*/
    @NonNull
    private final RelativeLayout rootView;
    /*Attraction item city cover image*/
    @NonNull
    public final ImageView cityCoverImage;
    /*Attraction item name*/
    @NonNull
    public final TextView attractionsNameText;
    /*Attraction item destination name*/
    @NonNull
    public final TextView destinationNameText;

    /**
     * Private; bind is the only caller, and it passes three views it has already checked for null.
     */
    private AttractionCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCityCover,
                                  @NonNull TextView tvAttractionsName, @NonNull TextView tvDestinationName) {

        this.rootView = rootView;
        this.cityCoverImage = ivCityCover;
        this.attractionsNameText = tvAttractionsName;
        this.destinationNameText = tvDestinationName;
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
      * Create a new instance of AttractionCardBinding from the given root view.
      */
    @NonNull
    public static AttractionCardBinding bind(@NonNull View rootView) {
        int id;
        // Each branch narrows the search. Control falls out of this block only when a findViewById
        // returns null.
        missingId:{
            // iv_city_cover is also looked up by CityVideoItemBinding, which expects a
            // RoundedImageView there. Here a plain ImageView is enough.
            id = R.id.iv_city_cover;
            ImageView cityCoverImage = rootView.findViewById(id);
            if(cityCoverImage != null) {
                id = R.id.tv_attractions_name;
                TextView attractionsNameText = rootView.findViewById(id);
                if(attractionsNameText != null) {
                    id = R.id.tv_destination_name;
                    TextView destinationNameText = rootView.findViewById(id);
                    if(destinationNameText != null) {
                        // The root must be a RelativeLayout; a different root type throws
                        // ClassCastException here.
                        return new AttractionCardBinding((RelativeLayout) rootView, cityCoverImage, attractionsNameText, destinationNameText);
                    }
                }
            }
        }
        // id still holds the last ID tried, which is the first one not found. For example, with no
        // tv_attractions_name, the message names that ID and tv_destination_name is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

     /**
      * Inflate a new view hierarchy from the specified xml resource.New view is not attached
      * to a parent view.
      */
    @NonNull
    public static AttractionCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     /**
      * Inflate a new view hierarchy from the specified xml resource.New
      * view is added to {@code parent} when {@code attachToParent} is true.
      */
    @NonNull
    public static AttractionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with false returns the new view, not parent, so bind gets this layout's root.
        // parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.attraction_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
