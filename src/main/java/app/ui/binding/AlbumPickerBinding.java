/*
 * Holds typed references to the views of the album_picker layout, so callers avoid repeated
 * lookups. A caller either inflates the layout through inflate or inflateWithParent, which both
 * end in bind, or calls bind on a view it already inflated. bind looks up each required child by
 * id and builds the instance only when all four are found. Otherwise it throws, naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.R;

public final class AlbumPickerBinding implements ViewBinding {
    /**
     * The inflated top-level view returned by getRoot. bind casts the passed view to
     * RelativeLayout, so the layout's root must be that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout emptyView;

    @NonNull
    public final TextView emptyViewContent;

    @NonNull
    public final ImageView ivCloseAlbum;

    /**
     * Refers to the same object as rootView, since bind passes the cast root view for both.
     */
    @NonNull
    public final RelativeLayout root;

    private AlbumPickerBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
            @NonNull FrameLayout emptyView, @NonNull TextView emptyViewContent,
            @NonNull ImageView ivCloseAlbum, @NonNull RelativeLayout root) {
        this.rootView = rootView;
        this.container = container;
        this.emptyView = emptyView;
        this.emptyViewContent = emptyViewContent;
        this.ivCloseAlbum = ivCloseAlbum;
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlbumPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add getRoot to a
        // view tree itself.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static AlbumPickerBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters from parent without
        // attaching it. Attachment happens below only when requested, and with attachToParent true
        // a null parent makes addView throw.
        View root = inflater.inflate(R.layout.album_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumPickerBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means a required view was not found; id holds its resource id.
        missingId:
        {
            id = R.id.container;
            FrameLayout container = (FrameLayout)rootView.findViewById(id);
            if (container != null) {
                id = R.id.empty_view;
                FrameLayout emptyView = (FrameLayout)rootView.findViewById(id);
                if (emptyView != null) {
                    id = R.id.empty_view_content;
                    TextView emptyViewContent = (TextView)rootView.findViewById(id);
                    if (emptyViewContent != null) {
                        id = R.id.iv_close_album;
                        ImageView ivCloseAlbum = (ImageView)rootView.findViewById(id);
                        if (ivCloseAlbum != null) {
                            RelativeLayout root = (RelativeLayout) rootView;
                            return new AlbumPickerBinding((RelativeLayout) rootView, container, emptyView, emptyViewContent, ivCloseAlbum, root);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
