package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvatro.bizs.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} class for R.layout.spot_content layout xml.
 */
public final class SpotContentBinding  implements ViewBinding {
    /*Root layout*/
    @NonNull
    private final LinearLayout rootView;
    /*Content text*/
    @NonNull
    public final TextView contentText;
    /*Spot page layout*/
    @NonNull
    public final LinearLayout spotLayout;

    /**
     * Private; bind builds the only instances after both lookups have succeeded.
     */
    private SpotContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
                               @NonNull LinearLayout tvSpot) {
        this.rootView = rootView;
        this.contentText = tvContent;
        this.spotLayout = tvSpot;
    }

     /**
      * Returns the root view of this binding.
      */
    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }
     /**
      * Create a new instance of SpotContentBinding from the given root view.
      */
    @NonNull
    public static SpotContentBinding bind(@NonNull View rootView) {
        int id;
        // id holds the current lookup's ID, so a null result falling out of this block reports
        // that view.
        missingId:{
            id = R.id.tv_content;
            TextView contentText = rootView.findViewById(id);
            if(contentText != null) {
                id = R.id.tv_spot;
                // The view under tv_spot must be a LinearLayout. Any other type throws
                // ClassCastException at this assignment instead of the missing-view error.
                LinearLayout spotLayout = rootView.findViewById(id);
                if(spotLayout != null) {
                    // The root must also be a LinearLayout, or this cast fails.
                    return new SpotContentBinding((LinearLayout) rootView, contentText, spotLayout);
                }
            }
        }
        // If both views are absent, only tv_content is named, since it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

     /**
      * Inflate a new view hierarchy from the specified xml resource.New view is not attached
      * to a parent view.
      */
    @NonNull
    public static SpotContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     /**
      * Inflate a new view hierarchy from the specified xml resource.New
      * view is added to {@code parent} when {@code attachToParent} is true.
      */
    @NonNull
    public static SpotContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating unattached returns the new view rather than parent, and it is added below.
        // parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.spot_content, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
