/*
 * Binds the tag_search layout: a LinearLayout root holding a search EditText, three ImageViews and
 * a RecyclerView, each exposed as a public final field. bind checks the five ids in sequence and
 * throws at the first one that is absent, naming it. inflate builds the tree and then defers to
 * bind. Several ids here, such as et_search_words and iv_title_back, are also looked up by
 * LocationSearchBinding, so the ids alone do not tell which layout a view came from.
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

public final class TagSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView clearWordButton;

    /**
     * Found by iv_search_icon, which comes third in bind's lookup order, between the clear button
     * and the back button.
     */
    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView titleBackButton;

    @NonNull
    public final RecyclerView searchTagList;

    private TagSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchWords,
                             @NonNull ImageView ivCleanWord, @NonNull ImageView ivSearchIcon,
                             @NonNull ImageView ivTitleBack, @NonNull RecyclerView rvSearchTag) {
        this.root = rootView;
        this.searchInput = etSearchWords;
        this.clearWordButton = ivCleanWord;
        this.searchIcon = ivSearchIcon;
        this.titleBackButton = ivTitleBack;
        this.searchTagList = rvSearchTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TagSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // A true attachToParent requires a non-null parent. The view is added after inflation so
        // that bind still receives the LinearLayout root rather than parent.
        View root = inflater.inflate(AppResources.LayoutIds.tag_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TagSearchBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up; reported if that view is missing.
        int id;
        missingId:
        {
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
            // Lookup order matters only for the error. If iv_search_icon and rv_search_tag are
            // both absent, id stops at iv_search_icon and that is the name reported.
            id = AppResources.ViewIds.iv_search_icon;
            ImageView ivSearchIcon = (ImageView) rootView.findViewById(id);
            if (ivSearchIcon == null) {
                break missingId;
            }
            id = AppResources.ViewIds.iv_title_back;
            ImageView ivTitleBack = (ImageView) rootView.findViewById(id);
            if (ivTitleBack == null) {
                break missingId;
            }
            id = AppResources.ViewIds.rv_search_tag;
            RecyclerView rvSearchTag = (RecyclerView) rootView.findViewById(id);
            if (rvSearchTag == null) {
                break missingId;
            }
            // bind's null tests do not check the LinearLayout cast on rootView, so a root of a
            // different type ends with a ClassCastException.
            return new TagSearchBinding((LinearLayout) rootView, etSearchWords, ivCleanWord, ivSearchIcon,
                    ivTitleBack, rvSearchTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
