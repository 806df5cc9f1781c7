/*
 * Holds typed references to the sixteen required child views of the profile layout and to its
 * LinearLayout root, so screen code can reach them without repeated id lookups. Either `inflate`
 * overload inflates R.layout.profile and passes the root to `bind`; `bind` can also be called
 * directly on an already inflated tree. `bind` resolves each id in a fixed sequence. It either
 * returns a binding with every field set or throws a NullPointerException naming the first id that
 * resolved to null. All fields are final and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import app.R;

import com.calvatro.comp.ui.base.scrollable.ScrollableLayout;
import com.calvatro.comp.ui.base.tablayout.SlidingTabLayout;
import com.calvatro.comp.ui.base.view.RoundBackGround;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ProfileBinding implements ViewBinding {
    /**
     * This is the view passed to `bind`, cast to LinearLayout, and it is what `getRoot` returns.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView rivUserPhoto;

    @NonNull
    public final TextView tvFansNum;

    @NonNull
    public final ImageView ivTitleMenu;

    @NonNull
    public final TextView tvFansTxt;

    @NonNull
    public final TextView tvFocusNum;

    @NonNull
    public final ImageView ivTitleBack;

    @NonNull
    public final TextView tvUserDes;

    /**
     * Declared as a plain View, so a view of any type under R.id.view_line_fans satisfies the
     * lookup.
     */
    @NonNull
    public final View viewLineFans;

    /**
     * tvFocusUser below is also a RoundBackGround, found by R.id.tv_focus_user, so it is not a
     * TextView.
     */
    @NonNull
    public final RoundBackGround btnChat;

    @NonNull
    public final RoundBackGround tvFocusUser;

    @NonNull
    public final SlidingTabLayout stlMyTab;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvFocusTxt;

    @NonNull
    public final ScrollableLayout scrollableLayout;

    @NonNull
    public final ViewPager vpProfileList;

    @NonNull
    public final ImageView ivUserTag;

    /**
     * Parameters arrive in a different order from the field declarations and are matched to fields
     * by name here. Many parameters share the TextView type, so swapping two arguments at the call
     * in `bind` would still compile but would wire the wrong views.
     */
    private ProfileBinding(@NonNull LinearLayout linearLayout, @NonNull RoundBackGround chatButton, @NonNull ImageView titleBack, @NonNull ImageView titleMenu, @NonNull ImageView userTag, @NonNull RoundedImageView userPhoto, @NonNull ScrollableLayout titleScrollLayout, @NonNull SlidingTabLayout myTabLayout, @NonNull TextView tvFansNum, @NonNull TextView tvFansText, @NonNull TextView tvFocusNum, @NonNull TextView tvFocusText, @NonNull RoundBackGround focusUserButton, @NonNull TextView tvUserDes, @NonNull TextView tvUserName, @NonNull View viewFansLine, @NonNull ViewPager myViewPager) {
        this.rootView = linearLayout;
        this.btnChat = chatButton;
        this.ivTitleBack = titleBack;
        this.ivTitleMenu = titleMenu;
        this.ivUserTag = userTag;
        this.rivUserPhoto = userPhoto;
        this.scrollableLayout = titleScrollLayout;
        this.stlMyTab = myTabLayout;
        this.tvFansNum = tvFansNum;
        this.tvFansTxt = tvFansText;
        this.tvFocusNum = tvFocusNum;
        this.tvFocusTxt = tvFocusText;
        this.tvFocusUser = focusUserButton;
        this.tvUserDes = tvUserDes;
        this.tvUserName = tvUserName;
        this.viewLineFans = viewFansLine;
        this.vpProfileList = myViewPager;
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View viewRoot) {
        // viewId is reassigned just before each lookup, so on failure it still holds the id that
        // came back null. For example, if btn_chat through tv_fans_num are found but tv_fans_txt
        // is missing, the exception names R.id.tv_fans_txt and no later id is searched.
        int viewId = R.id.btn_chat;
        RoundBackGround chatButton = viewRoot.findViewById(viewId);
        // These locals are declared without values. Each one is assigned only on the path that
        // reaches it and read only inside the matching null check, which satisfies Java's
        // definite-assignment rules.
        TextView tvUserName;
        TextView tvFocusText;
        TextView tvFocusNum;
        TextView tvFansText;
        TextView tvFansNum;
        SlidingTabLayout myTabLayout;
        ScrollableLayout titleScrollLayout;
        RoundedImageView userPhoto;
        ImageView userTag;
        ImageView titleMenu;
        ImageView titleBack;
        RoundBackGround focusUserButton;
        TextView tvUserDes;
        View viewFansLine;
        ViewPager myViewPager;
        // Each nested check guards the next lookup. A null at any depth falls out of every
        // enclosing block straight to the throw after the chain.
        if (chatButton != null) {
            viewId = R.id.iv_title_back;
            titleBack = viewRoot.findViewById(viewId);
            if (titleBack != null) {
                viewId = R.id.iv_title_menu;
                titleMenu = viewRoot.findViewById(viewId);
                if (titleMenu != null) {
                    viewId = R.id.iv_user_tag;
                    userTag = viewRoot.findViewById(viewId);
                    if (userTag != null) {
                        viewId = R.id.riv_user_photo;
                        userPhoto = viewRoot.findViewById(viewId);

                        if (userPhoto != null) {
                            viewId = R.id.scrollable_layout;
                            titleScrollLayout = viewRoot.findViewById(viewId);
                            if (titleScrollLayout != null) {
                                viewId = R.id.stl_my_tab;
                                myTabLayout = viewRoot.findViewById(viewId);
                                if (myTabLayout != null) {
                                    viewId = R.id.tv_fans_num;
                                    tvFansNum = viewRoot.findViewById(viewId);
                                    if (tvFansNum != null) {
                                        viewId = R.id.tv_fans_txt;
                                        tvFansText = viewRoot.findViewById(viewId);
                                        if (tvFansText != null) {
                                            viewId = R.id.tv_focus_num;
                                            tvFocusNum = viewRoot.findViewById(viewId);
                                            if (tvFocusNum != null) {
                                                viewId = R.id.tv_focus_txt;
                                                tvFocusText = viewRoot.findViewById(viewId);
                                                if (tvFocusText != null) {
                                                    viewId = R.id.tv_focus_user;
                                                    focusUserButton = viewRoot.findViewById(viewId);
                                                    if (focusUserButton != null) {
                                                        viewId = R.id.tv_user_des;
                                                        tvUserDes = viewRoot.findViewById(viewId);
                                                        if (tvUserDes != null) {
                                                            viewId = R.id.tv_user_name;
                                                            tvUserName = viewRoot.findViewById(viewId);
                                                            if (tvUserName != null) {
                                                                viewId = R.id.view_line_fans;
                                                                viewFansLine = viewRoot.findViewById(viewId);
                                                                if (viewFansLine != null) {
                                                                    viewId = R.id.vp_profile_list;
                                                                    myViewPager = viewRoot.findViewById(viewId);
                                                                    if (myViewPager != null) {
                                                                        // Reached only when all sixteen lookups have
                                                                        // succeeded. The cast assumes the layout's root is a
                                                                        // LinearLayout; any other root type fails here with
                                                                        // a ClassCastException instead of the missing-view
                                                                        // message.
                                                                        return new ProfileBinding((LinearLayout) viewRoot, chatButton, titleBack, titleMenu, userTag, userPhoto, titleScrollLayout, myTabLayout, tvFansNum, tvFansText, tvFocusNum, tvFocusText, focusUserButton, tvUserDes, tvUserName, viewFansLine, myViewPager);
                                                                    }
                                                                }

                                                            }

                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }

                        }

                    }

                }
            }
        }

        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not generated from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always receives false and attaching is done by hand afterward, which keeps
        // the returned view as the layout root rather than the parent. A non-null parent still
        // lets the inflater build layout params for the root, and it must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.profile, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
