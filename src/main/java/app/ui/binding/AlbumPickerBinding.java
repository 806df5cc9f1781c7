package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.j0;
import b.b.k0;
import b.n0.c_2;

import app.feed.R;

/**
 * Wraps R.layout.album_picker. The root view is held twice: privately as rootView and publicly as
 * root.
 */
public final class AlbumPickerBinding implements c_2 {
    @j0
    private final RelativeLayout rootView;

    @j0
    public final FrameLayout container;

    @j0
    public final FrameLayout emptyView;

    @j0
    public final TextView emptyViewContent;

    @j0
    public final ImageView ivCloseAlbum;

    /**
     * Not looked up by id. It is the same object as rootView, never a separate child.
     */
    @j0
    public final RelativeLayout root;

    private AlbumPickerBinding(@j0 RelativeLayout rootView, @j0 FrameLayout container,
            @j0 FrameLayout emptyView, @j0 TextView emptyViewContent,
            @j0 ImageView ivCloseAlbum, @j0 RelativeLayout root) {
        this.rootView = rootView;
        this.container = container;
        this.emptyView = emptyView;
        this.emptyViewContent = emptyViewContent;
        this.ivCloseAlbum = ivCloseAlbum;
        this.root = root;
    }

    @Override
    @j0
    public RelativeLayout a() {
        return rootView;
    }

    @j0
    public static AlbumPickerBinding inflate(@j0 LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @j0
    public static AlbumPickerBinding inflateWithParent(@j0 LayoutInflater inflater,
            @k0 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.album_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j0
    public static AlbumPickerBinding bind(@j0 View rootView) {
        int id;
        // Leaving this block means a required view was not found; id holds its resource id.
        missingId:
        {
            // Four ids are checked in order, and the first absent one is the id named in the
            // exception below.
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
                            // Throws ClassCastException if the layout root is not a
                            // RelativeLayout. The same object is passed both as rootView and as
                            // root.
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
