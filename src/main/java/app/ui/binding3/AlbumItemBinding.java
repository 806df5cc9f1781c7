/*
 * Turns the album_item layout into typed view references. inflate builds the view tree and passes
 * its root to bind. bind finds the cover image and the two text views by ID, then wraps them
 * together with the root. bind can also be called by itself on a tree that was inflated elsewhere,
 * provided it has the same IDs and root type.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.base.R;
import com.calvatro.comp.ui.base.selector.internal.ui.widget.RoundedRectangleImageView;

/**
 * Holds the three views of R.layout.album_item. Every field is set once in the constructor, and
 * none is null once bind returns.
 */
public final class AlbumItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts it to RelativeLayout, so the
     * layout's top element has to be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedRectangleImageView albumCover;

    @NonNull
    public final TextView albumMediaCount;

    @NonNull
    public final TextView albumName;

    private AlbumItemBinding(@NonNull RelativeLayout rootView,
                             @NonNull RoundedRectangleImageView albumCover, @NonNull TextView albumMediaCount,
                             @NonNull TextView albumName) {
        this.rootView = rootView;
        this.albumCover = albumCover;
        this.albumMediaCount = albumMediaCount;
        this.albumName = albumName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build the root's layout params from,
        // so the XML layout_ attributes on the root are not applied until a container sets params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params during
        // inflation and the explicit addView below does the attaching. parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.album_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds the ID to report.
        int id;
        missingId: {
            id = R.id.album_cover;
            RoundedRectangleImageView albumCover = rootView.findViewById(id);
            if (albumCover == null) {
                break missingId;
            }

            id = R.id.album_media_count;
            TextView albumMediaCount = rootView.findViewById(id);
            if (albumMediaCount == null) {
                break missingId;
            }

            id = R.id.album_name;
            TextView albumName = rootView.findViewById(id);
            if (albumName == null) {
                break missingId;
            }

            // Reached only after all three lookups returned views. The cast throws
            // ClassCastException if rootView is not a RelativeLayout.
            return new AlbumItemBinding((RelativeLayout) rootView, albumCover, albumMediaCount,
                    albumName);
        }
        // Turns the integer ID into its resource name, so the message names the absent view. For
        // example, a missing album_name view is reported by the name of R.id.album_name rather
        // than by its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
