package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.calvatro.bizs.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} class for R.layout.location_category_item layout xml.
 */
public final class LocationCategoryItemBinding implements ViewBinding {
    /*Root layout*/
    @NonNull
    private final LinearLayout rootView;
    /*Root layout Background*/
    @NonNull
    public final CardView itemBackground;
    /*Location Category name*/
    @NonNull
    public final TextView locationCategoryText;

    /**
     * Called only from bind, after both child views have been found.
     */
    private LocationCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvItemBg,
                                        @NonNull TextView tvLocationCategory) {
        this.rootView = rootView;
        this.itemBackground = cvItemBg;
        this.locationCategoryText = tvLocationCategory;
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
      * Create a new instance of LocationCategoryItemBinding from the given root view.
      */
    @NonNull
    public static LocationCategoryItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so leaving this block without returning leaves id at the
        // view that was missing.
        missingId:{
            id = R.id.cv_item_bg;
            // findViewById searches the root and all its descendants and returns the first match.
            // The card may sit at any depth under the root.
            CardView itemBackground = rootView.findViewById(id);
            if(itemBackground != null) {
                id = R.id.tv_location_category;
                TextView locationCategoryText = rootView.findViewById(id);
                if(locationCategoryText != null) {
                    // Any root other than a LinearLayout fails this cast with ClassCastException,
                    // even if both children were found.
                    return new LocationCategoryItemBinding((LinearLayout) rootView, itemBackground, locationCategoryText);
                }
            }
        }
        // Only the first missing ID in lookup order appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

     /**
      * Inflate a new view hierarchy from the specified xml resource.New view is not attached
      * to a parent view.
      */
    @NonNull
    public static LocationCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     /**
      * Inflate a new view hierarchy from the specified xml resource.New
      * view is added to {@code parent} when {@code attachToParent} is true.
      */
    @NonNull
    public static LocationCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // inflate returns the new view because attachToRoot is false. Adding it by hand afterwards
        // keeps parent's layout params, and parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.location_category_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
