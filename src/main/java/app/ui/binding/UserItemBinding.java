/*
 * Binds the user_item layout: a RelativeLayout root holding a RoundedImageView, an ImageView, a
 * nested RelativeLayout, a RoundBackGround and two TextViews. `inflate` inflates
 * R.layout.user_item and passes the root to `bind`. `bind` looks up the six ids one after another
 * and returns a binding only when every one is found. The first missing id ends the search and is
 * named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

import com.calvatro.comp.ui.base.view.RoundBackGround;
import com.makeramen.roundedimageview.RoundedImageView;

public final class UserItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundBackGround rbgFocus;

    @NonNull
    public final TextView tvFansCount;

    @NonNull
    public final RoundedImageView ivUserHeader;

    /**
     * This is a separate view from rootView, found by R.id.layout_user_header inside the tree
     * rather than being the root itself.
     */
    @NonNull
    public final RelativeLayout layoutUserHeader;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final ImageView ivUserTag;

    /**
     * Parameters follow the order in which `bind` looks up the views, while the fields are
     * declared in another order. The two TextViews are told apart only by position: tvFansCount
     * first, then tvUserName.
     */
    private UserItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull RoundedImageView roundedImageView, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout2, @NonNull RoundBackGround roundBackGround, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.ivUserHeader = roundedImageView;
        this.ivUserTag = imageView;
        this.layoutUserHeader = relativeLayout2;
        this.rbgFocus = roundBackGround;
        this.tvFansCount = textView;
        this.tvUserName = textView2;
    }

    @NonNull
    public static UserItemBinding bind(@NonNull View view) {
        // Lookup order is iv_user_header, iv_user_tag, layout_user_header, rbg_focus,
        // tv_fans_count, tv_user_name. viewId holds the id being searched, so if only tv_user_name
        // is missing, the message names R.id.tv_user_name.
        int viewId = R.id.iv_user_header;
        RoundedImageView roundedImageView = view.findViewById(viewId);
        if (roundedImageView != null) {
            viewId = R.id.iv_user_tag;
            ImageView imageView = view.findViewById(viewId);
            if (imageView != null) {
                viewId = R.id.layout_user_header;
                RelativeLayout relativeLayout = view.findViewById(viewId);
                if (relativeLayout != null) {
                    viewId = R.id.rbg_focus;
                    RoundBackGround roundBackGround = view.findViewById(viewId);
                    if (roundBackGround != null) {
                        viewId = R.id.tv_fans_count;
                        TextView textView = view.findViewById(viewId);
                        if (textView != null) {
                            viewId = R.id.tv_user_name;
                            TextView textView2 = view.findViewById(viewId);
                            if (textView2 != null) {
                                // Reached only when all six lookups succeed; the cast requires the
                                // user_item root to be a RelativeLayout.
                                return new UserItemBinding((RelativeLayout) view, roundedImageView, imageView, relativeLayout, roundBackGround, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static UserItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static UserItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the returned view as the item's own root, while a given viewGroup
        // still shapes its layout params. viewGroup must be non-null if attachToParent is true.
        View view = layoutInflater.inflate(R.layout.user_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
