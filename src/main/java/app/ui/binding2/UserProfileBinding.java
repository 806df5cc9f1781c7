/*
 * Binds the user_profile layout, rooted at a RelativeLayout, to fourteen typed fields. One of them
 * is not a view but a nested binding built from the tab_card view. inflate and inflateAndAttach
 * produce the view tree and hand it to bind. bind checks thirteen views in a fixed order, then
 * passes tab_card to TabPagerBinding.bind. Any missing id aborts with a NullPointerException
 * naming the first absent one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import com.calvatro.bizs.home.R;

public final class UserProfileBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView editInfoIcon;

    @NonNull
    public final ImageView userTagIcon;

    @NonNull
    public final LinearLayout fansLayout;

    @NonNull
    public final LinearLayout followLayout;

    @NonNull
    public final LinearLayout nickHeaderLayout;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView editIcon;

    @NonNull
    public final TextView followCountText;

    @NonNull
    public final TextView fansCountText;

    @NonNull
    public final RelativeLayout headerBar;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final TextView nickNameText;

    /**
     * A binding object made from the tab_card subtree, so the views inside that subtree are
     * reached through its own fields, not through this class.
     */
    @NonNull
    public final TabPagerBinding tabCard;

    /**
     * Several parameters share a type, such as the five TextViews. bind must pass them in this
     * order, because swapping followCount and fansCount would compile and silently mix up the two
     * counts.
     */
    private UserProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEditInfo,
            @NonNull ImageView ivUserTag, @NonNull LinearLayout layoutFans,
            @NonNull LinearLayout layoutFollow, @NonNull LinearLayout nickHeader,
            @NonNull TextView tvUserName, @NonNull TextView userDesception,
            @NonNull ImageView userEdit, @NonNull TextView userFollowNum,
            @NonNull TextView userFunNum, @NonNull RelativeLayout userHeadbar,
            @NonNull RoundedImageView userNickImg, @NonNull TextView userNickName,
            @NonNull TabPagerBinding userTabCard) {
        this.rootView = rootView;
        this.editInfoIcon = ivEditInfo;
        this.userTagIcon = ivUserTag;
        this.fansLayout = layoutFans;
        this.followLayout = layoutFollow;
        this.nickHeaderLayout = nickHeader;
        this.userNameText = tvUserName;
        this.descriptionText = userDesception;
        this.editIcon = userEdit;
        this.followCountText = userFollowNum;
        this.fansCountText = userFunNum;
        this.headerBar = userHeadbar;
        this.avatarImage = userNickImg;
        this.nickNameText = userNickName;
        this.tabCard = userTabCard;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent leaves the root without container LayoutParams, so the caller supplies them
     * when adding it.
     */
    @NonNull
    public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static UserProfileBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; the branch below attaches instead and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.user_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserProfileBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup just made. If follow_count_text is missing, id equals
        // R.id.follow_count_text when its check fails and the break runs, so header_bar and the
        // later views are never looked up.
        missingId: {
            id = R.id.edit_info_icon;
            ImageView editInfo = (ImageView) rootView.findViewById(id);
            if (editInfo != null) {
                id = R.id.user_tag_icon;
                ImageView userTag = (ImageView) rootView.findViewById(id);
                if (userTag != null) {
                    id = R.id.fans_layout;
                    LinearLayout fans = (LinearLayout) rootView.findViewById(id);
                    if (fans != null) {
                        id = R.id.follow_layout;
                        LinearLayout follow = (LinearLayout) rootView.findViewById(id);
                        if (follow != null) {
                            id = R.id.nick_header_layout;
                            LinearLayout nickHeader = (LinearLayout) rootView.findViewById(id);
                            if (nickHeader != null) {
                                id = R.id.user_name_text;
                                TextView userName = (TextView) rootView.findViewById(id);
                                if (userName != null) {
                                    id = R.id.description_text;
                                    TextView description = (TextView) rootView.findViewById(id);
                                    if (description != null) {
                                        id = R.id.edit_icon;
                                        ImageView edit = (ImageView) rootView.findViewById(id);
                                        if (edit != null) {
                                            id = R.id.follow_count_text;
                                            TextView followCount = (TextView) rootView.findViewById(id);
                                            if (followCount != null) {
                                                id = R.id.fans_count_text;
                                                TextView fansCount = (TextView) rootView.findViewById(id);
                                                if (fansCount != null) {
                                                    id = R.id.header_bar;
                                                    RelativeLayout headerBar = (RelativeLayout) rootView.findViewById(id);
                                                    if (headerBar != null) {
                                                        id = R.id.avatar_image;
                                                        RoundedImageView avatar = (RoundedImageView) rootView.findViewById(id);
                                                        if (avatar != null) {
                                                            id = R.id.nick_name_text;
                                                            TextView nickName = (TextView) rootView.findViewById(id);
                                                            if (nickName != null) {
                                                                id = R.id.tab_card;
                                                                // Fetched as a plain View with no cast, because its
                                                                // own children are resolved by TabPagerBinding
                                                                // rather than here.
                                                                View tabCard = rootView.findViewById(id);
                                                                if (tabCard != null) {
                                                                    // Runs only after the thirteen views above were
                                                                    // found. Anything TabPagerBinding.bind throws for
                                                                    // this subtree propagates unchanged, since nothing
                                                                    // here catches it.
                                                                    TabPagerBinding binding_tabCard = TabPagerBinding.bind(tabCard);
                                                                    // The RelativeLayout cast on the root comes last, so
                                                                    // a root of another type throws ClassCastException
                                                                    // only once every child is present.
                                                                    return new UserProfileBinding((RelativeLayout) rootView, editInfo, userTag, fans, follow, nickHeader, userName, description, edit, followCount, fansCount, headerBar, avatar, nickName, binding_tabCard);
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
            break missingId;
        }
        // getResourceName converts the failing numeric id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
