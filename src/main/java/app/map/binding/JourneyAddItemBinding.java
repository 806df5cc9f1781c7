package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatro.bizs.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A {@link ViewBinding} class for R.layout.journey_add_item layout xml.
 */
public final class JourneyAddItemBinding implements ViewBinding {
    /*Root layout*/
    @NonNull
    private final RelativeLayout rootView;
    /*Journey add item checkbox*/
    @NonNull
    public final CheckBox checkBox;
    /*Journey add item Image*/
    @NonNull
    public final RoundedImageView itemImage;
    /*location */
    @NonNull
    public final TextView locationText;
    /*Title*/
    @NonNull
    public final TextView titleText;

    /**
     * Only bind calls this, so all four child views are non-null here.
     */
    private JourneyAddItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox jouAddItemCheckbox,
                                  @NonNull RoundedImageView jouAddItemImg,@NonNull TextView jouAddItemLocTxt,
                                  @NonNull TextView jouAddItemTitleTxt) {
        this.rootView = rootView;
        this.checkBox = jouAddItemCheckbox;
        this.itemImage = jouAddItemImg;
        this.locationText = jouAddItemLocTxt;
        this.titleText = jouAddItemTitleTxt;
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
      * Create a new instance of JourneyAddItemBinding from the given root view.
      */
    @NonNull
    public static JourneyAddItemBinding bind(@NonNull View rootView) {
        int id;
        // The ID is written to id before each lookup. When one returns null, control leaves this
        // block with id naming that view.
        missingId:{
            // The order is checkbox, image, location text, title. A layout lacking both the image
            // and the title reports jou_add_item_img.
            id = R.id.jou_add_item_checkbox;
            CheckBox checkBox = rootView.findViewById(id);
            if(checkBox != null) {
                id = R.id.jou_add_item_img;
                // The image must be a RoundedImageView. A plain ImageView under this ID throws
                // ClassCastException at the assignment.
                RoundedImageView itemImage = rootView.findViewById(id);
                if(itemImage != null) {
                    id = R.id.jou_add_item_loc_txt;
                    TextView locationText = rootView.findViewById(id);
                    if(locationText != null) {
                        id = R.id.jou_add_item_title_txt;
                        // Location and title are both TextViews, so exchanging their IDs in the
                        // layout would bind them to each other's fields without any error.
                        TextView titleText = rootView.findViewById(id);
                        if(titleText != null){
                            // The root must be a RelativeLayout; any other root type fails this
                            // cast.
                            return new JourneyAddItemBinding((RelativeLayout) rootView, checkBox, itemImage, locationText,
                                    titleText);
                        }
                    }
                }
            }
        }
        // getResourceName produces the readable resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

     /**
      * Inflate a new view hierarchy from the specified xml resource.New view is not attached
      * to a parent view.
      */
    @NonNull
    public static JourneyAddItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     /**
      * Inflate a new view hierarchy from the specified xml resource.New
      * view is added to {@code parent} when {@code attachToParent} is true.
      */
    @NonNull
    public static JourneyAddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing false makes inflate return the new view, not parent, so bind gets the right
        // root. parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.journey_add_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
