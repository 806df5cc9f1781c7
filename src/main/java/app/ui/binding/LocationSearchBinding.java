/*
 * Wraps the location_search layout, whose root must be a LinearLayout because bind casts it. bind
 * looks up five required children under the root: the search EditText, two ImageViews, a
 * MultiStateView and a RecyclerView. It exposes them as final fields. The inflate overloads create
 * the view tree and hand its root to bind, so every instance comes from bind and never holds a
 * null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

import com.kennyc.view.MultiStateView;

public final class LocationSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final EditText searchInput;

    // 关键字清除搜索按钮
    @NonNull
    public final ImageView clearWordButton;

    @NonNull
    public final ImageView titleBackButton;

    /**
     * Found by the msv_location id. Its type is checked only by the cast in bind, so a view of
     * another class under that id ends bind with a ClassCastException rather than the missing-view
     * error.
     */
    @NonNull
    public final MultiStateView locationStateView;

    @NonNull
    public final RecyclerView searchLocationList;

    private LocationSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchWords,
                                  @NonNull ImageView ivCleanWord, @NonNull ImageView ivTitleBack,
                                  @NonNull MultiStateView msvLocation, @NonNull RecyclerView rvSearchLocation) {
        this.root = rootView;
        this.searchInput = etSearchWords;
        this.clearWordButton = ivCleanWord;
        this.titleBackButton = ivTitleBack;
        this.locationStateView = msvLocation;
        this.searchLocationList = rvSearchLocation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Same as calling the three-argument form with no parent and attachToParent false, so the
     * returned root is not attached to anything.
     */
    @NonNull
    public static LocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutIds.location_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationSearchBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up; reported if that view is missing.
        int id;
        missingId:
        {
            // Lookups run in this fixed order and stop at the first absent view. If both the
            // EditText and the clear button are missing, the error names et_search_words.
            id = AppResources.ViewIds.et_search_words;
            EditText etSearchWords = (EditText) rootView.findViewById(id);
            if (etSearchWords == null) {
                break missingId;
            }
            id = AppResources.ViewIds.iv_clean_word;
            ImageView ivCleanWord = (ImageView) rootView.findViewById(id);
            if (ivCleanWord == null) {
                break missingId;
            }
            id = AppResources.ViewIds.iv_title_back;
            ImageView ivTitleBack = (ImageView) rootView.findViewById(id);
            if (ivTitleBack == null) {
                break missingId;
            }
            id = AppResources.ViewIds.msv_location;
            MultiStateView msvLocation = (MultiStateView) rootView.findViewById(id);
            if (msvLocation == null) {
                break missingId;
            }
            id = AppResources.ViewIds.rv_search_location;
            RecyclerView rvSearchLocation = (RecyclerView) rootView.findViewById(id);
            if (rvSearchLocation == null) {
                break missingId;
            }
            return new LocationSearchBinding((LinearLayout) rootView, etSearchWords, ivCleanWord, ivTitleBack,
                    msvLocation, rvSearchLocation);
        }
        // Here id still holds the id of the failed lookup. getResourceName turns it into the
        // package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
