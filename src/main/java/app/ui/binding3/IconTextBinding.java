/*
 * Turns the icon_text layout into an image view and a text view under a LinearLayout root. inflate
 * builds the tree and hands it to bind, which finds both views by ID and stores them with the
 * root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.base.R;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from R.id.image_view.
     */
    @NonNull
    public final ImageView icon;

    /**
     * Filled from R.id.text_view.
     */
    @NonNull
    public final TextView label;

    private IconTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
                            @NonNull TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only provides layout params. The addView below
        // attaches the root and needs parent to be non-null.
        View root = inflater.inflate(R.layout.icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds the ID to report.
        int id;
        missingId: {
            // image_view is checked first, so if both views are absent the exception names
            // image_view.
            id = R.id.image_view;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new IconTextBinding((LinearLayout) rootView, icon, label);
        }
        // Resource name of the first absent ID, used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
