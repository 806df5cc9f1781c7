/*
 * Wraps the views of the journey_add layout so callers get typed, non-null references to its
 * header layout, close and done controls, list, group label, search image and spinner. Either
 * inflate overload builds the hierarchy, the three-argument one optionally adds it to a parent,
 * and both then hand the root to bind. bind looks up each required child by id in a fixed order,
 * throws naming the first one that is absent, and otherwise casts the root to RelativeLayout and
 * stores every view in a final field. The binding only holds these references and keeps no other
 * state.
 */
package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calvatro.bizs.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} class for R.layout.journey_add layout xml.
 */
public final class JourneyAddBinding implements ViewBinding {
    /*Root layout*/
    @NonNull
    private final RelativeLayout rootView;
    /*Head layout*/
    @NonNull
    public final RelativeLayout headLayout;
    /*Close button*/
    @NonNull
    public final ImageView closeButton;
    /*Done button*/
    @NonNull
    public final Button doneButton;
    /*Journey list view*/
    @NonNull
    public final ListView listView;
    /*My group text*/
    @NonNull
    public final TextView myGroupText;
    /*Search image*/
    @NonNull
    public final ImageView searchImage;
    /*Spinner*/
    @NonNull
    public final Spinner spinnerView;

    /**
     * Private, so bind is the only way to build an instance, and it has checked every view for
     * null before calling this.
     */
    private JourneyAddBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout headlayout,
                              @NonNull ImageView jouAddCloseBtn,@NonNull Button jouAddDoneBtn,
                              @NonNull ListView jouAddListview,@NonNull TextView jouAddMyGrop,
                              @NonNull ImageView jouAddSerachImg, @NonNull Spinner jouAddSpinner) {
        this.rootView = rootView;
        this.headLayout = headlayout;
        this.closeButton = jouAddCloseBtn;
        this.doneButton = jouAddDoneBtn;
        this.listView = jouAddListview;
        this.myGroupText = jouAddMyGrop;
        this.searchImage = jouAddSerachImg;
        this.spinnerView = jouAddSpinner;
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
      * Create a new instance of JourneyAddBinding from the given root view.
      */
    @NonNull
    public static JourneyAddBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so when a check fails it names exactly the first
        // view that was not found.
        int id;
        // Any failed null check falls out of this labelled block to the throw below; only a
        // complete set of lookups returns from inside it.
        missingId:{
            id = R.id.headlayout;
            RelativeLayout headLayout = rootView.findViewById(id);
            if(headLayout != null) {
                id = R.id.jou_add_close_btn;
                ImageView closeButton = rootView.findViewById(id);
                if(closeButton != null) {
                    id = R.id.jou_add_done_btn;
                    Button doneButton = rootView.findViewById(id);
                    if(doneButton != null) {
                        id = R.id.jou_add_listview;
                        ListView listView = rootView.findViewById(id);
                        if(listView != null) {
                            id = R.id.jou_add_my_grop;
                            TextView myGroupText = rootView.findViewById(id);
                            if(myGroupText != null) {
                                id = R.id.jou_add_serach_img;
                                ImageView searchView = rootView.findViewById(id);
                                if(searchView != null) {
                                    id = R.id.jou_add_spinner;
                                    Spinner spinnerView = rootView.findViewById(id);
                                    if(spinnerView != null){
                                        // The cast requires the layout root to be a
                                        // RelativeLayout; any other root type throws
                                        // ClassCastException here.
                                        return new JourneyAddBinding((RelativeLayout) rootView, headLayout, closeButton,
                                                doneButton, listView, myGroupText, searchView, spinnerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the error message identifies the view by
        // name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

     /**
      * Inflate a new view hierarchy from the specified xml resource.New view is not attached
      * to a parent view.
      */
    @NonNull
    public static JourneyAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflated root gets no layout params from a parent and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

     /**
      * Inflate a new view hierarchy from the specified xml resource.New
      * view is added to {@code parent} when {@code attachToParent} is true.
      */
    @NonNull
    public static JourneyAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // False is passed here so the inflater never attaches; the parent only supplies layout
        // params, and attaching is done by addView below.
        View view = inflater.inflate(R.layout.journey_add, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after addView, so if a view is missing the exception is thrown with the
        // hierarchy already added to the parent.
        return bind(view);
    }
}
