/*
 * Inflates the follow tab layout and resolves its five child views into final fields. The inflate
 * overloads delegate to bind, which looks the views up by id one after another. The first view it
 * cannot find ends the labelled block, and bind throws with that view's resource name. The root
 * must be a FrameLayout, since bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

import com.calvatro.comp.ui.base.view.RoundBackGround;
import com.liaoinstan.springview.widget.SpringView;

public final class FollowTabBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout loginLayout;

    @NonNull
    public final RoundBackGround loginBackground;

    @NonNull
    public final RecyclerView followList;

    @NonNull
    public final RecyclerView notFocusList;

    @NonNull
    public final SpringView followSpring;

    private FollowTabBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout loginLayout,
                             @NonNull RoundBackGround loginBackground, @NonNull RecyclerView followList,
                             @NonNull RecyclerView notFocusList, @NonNull SpringView followSpring) {
        this.rootView = rootView;
        this.loginLayout = loginLayout;
        this.loginBackground = loginBackground;
        this.followList = followList;
        this.notFocusList = notFocusList;
        this.followSpring = followSpring;
    }

    /**
     * Narrows the interface's View return type to FrameLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FollowTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment to the parent is never done by the inflater. This keeps root as the inflated
        // FrameLayout, and the parent only shapes its layout params; adding it by hand afterwards
        // gives the same tree.
        View root = inflater.inflate(AppResources.LayoutIds.follow_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FollowTabBinding bind(@NonNull View rootView) {
        // Each missing view jumps to the exception below.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.layout_login;
            // The generic findViewById casts at this assignment. A view with this id but of
            // another type throws ClassCastException instead of reaching the missing-view
            // exception.
            LinearLayout loginLayout = rootView.findViewById(id);
            if (loginLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.rbg_login;
            RoundBackGround loginBackground = rootView.findViewById(id);
            if (loginBackground == null) {
                break missingId;
            }

            id = AppResources.ViewIds.rv_follow;
            RecyclerView followList = rootView.findViewById(id);
            if (followList == null) {
                break missingId;
            }

            id = AppResources.ViewIds.rv_not_focus;
            RecyclerView notFocusList = rootView.findViewById(id);
            if (notFocusList == null) {
                break missingId;
            }

            id = AppResources.ViewIds.sv_follow;
            SpringView followSpring = rootView.findViewById(id);
            if (followSpring == null) {
                break missingId;
            }

            return new FollowTabBinding((FrameLayout) rootView, loginLayout, loginBackground,
                    followList, notFocusList, followSpring);
        }
        // Lookup order decides which id is reported. For example, if both rv_follow and sv_follow
        // are absent, the break happens at rv_follow with id still set to it, so only rv_follow is
        // named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
