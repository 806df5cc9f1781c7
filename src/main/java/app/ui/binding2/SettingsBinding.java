/*
 * Gives typed access to the twenty-one required views of the settings layout under a LinearLayout
 * root: nine ImageViews, eight RelativeLayouts, two TextViews, a RoundBackGround and a plain View.
 * inflateAndAttach inflates the layout and calls bind, and bind can also wrap a tree inflated
 * elsewhere. bind looks the children up one by one in a fixed order and builds the binding only
 * when all are present; otherwise it throws, naming the first missing id. All fields are final and
 * set once by the private constructor, so a binding never changes which views it points to.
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

import com.calvatro.comp.ui.base.view.RoundBackGround;

import com.calvatro.bizs.home.R;

public final class SettingsBinding implements ViewBinding {
    /**
     * The view bind received, kept private and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under R.id.btn_logout. Field names do not always echo their ids, as with appIcon,
     * which comes from R.id.iv_icon, so check bind before renaming either.
     */
    @NonNull
    public final RoundBackGround logoutButton;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final ImageView cleanIcon;

    @NonNull
    public final ImageView feedBackIcon;

    @NonNull
    public final ImageView logoutIcon;

    @NonNull
    public final ImageView privacyIcon;

    @NonNull
    public final ImageView protocolIcon;

    @NonNull
    public final ImageView versionIcon;

    @NonNull
    public final ImageView titleBackIcon;

    @NonNull
    public final ImageView versionMoreIcon;

    @NonNull
    public final RelativeLayout accountLayout;

    @NonNull
    public final RelativeLayout checkVersionLayout;

    @NonNull
    public final RelativeLayout cleanLayout;

    @NonNull
    public final RelativeLayout feedBackLayout;

    @NonNull
    public final RelativeLayout logoutLayout;

    @NonNull
    public final RelativeLayout privacyLayout;

    @NonNull
    public final RelativeLayout protocolLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView versionItemText;

    @NonNull
    public final TextView versionText;

    /**
     * Looked up without a cast, so the view with this id may be of any View type.
     */
    @NonNull
    public final View shadowView;

    /**
     * Many parameters share a type, nine ImageViews and eight RelativeLayouts. The call in bind
     * must pass them in exactly this order, because swapping two of the same type still compiles
     * but wires each field to the wrong view.
     */
    private SettingsBinding(@NonNull LinearLayout rootView, @NonNull RoundBackGround btnLogout,
            @NonNull ImageView ivIcon, @NonNull ImageView ivIconClean,
            @NonNull ImageView ivIconFeedBack, @NonNull ImageView ivIconLogout,
            @NonNull ImageView ivIconPrivacy, @NonNull ImageView ivIconProtocol,
            @NonNull ImageView ivIconVersion, @NonNull ImageView ivTitleBack,
            @NonNull ImageView ivVersionMore, @NonNull RelativeLayout layoutAccount,
            @NonNull RelativeLayout layoutCheckVersion, @NonNull RelativeLayout layoutClean,
            @NonNull RelativeLayout layoutFeedBack, @NonNull RelativeLayout layoutLogout,
            @NonNull RelativeLayout layoutPrivacy, @NonNull RelativeLayout layoutProtocol,
            @NonNull RelativeLayout layoutTitle, @NonNull TextView tvVersionItem,
            @NonNull TextView tvVersionTxt, @NonNull View viewShadow) {
        this.rootView = rootView;
        this.logoutButton = btnLogout;
        this.appIcon = ivIcon;
        this.cleanIcon = ivIconClean;
        this.feedBackIcon = ivIconFeedBack;
        this.logoutIcon = ivIconLogout;
        this.privacyIcon = ivIconPrivacy;
        this.protocolIcon = ivIconProtocol;
        this.versionIcon = ivIconVersion;
        this.titleBackIcon = ivTitleBack;
        this.versionMoreIcon = ivVersionMore;
        this.accountLayout = layoutAccount;
        this.checkVersionLayout = layoutCheckVersion;
        this.cleanLayout = layoutClean;
        this.feedBackLayout = layoutFeedBack;
        this.logoutLayout = layoutLogout;
        this.privacyLayout = layoutPrivacy;
        this.protocolLayout = layoutProtocol;
        this.titleLayout = layoutTitle;
        this.versionItemText = tvVersionItem;
        this.versionText = tvVersionTxt;
        this.shadowView = viewShadow;
    }

    /**
     * The override narrows the return type to LinearLayout, so callers can use the root as one
     * without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams from a container, so whoever adds it to
        // a parent later supplies them.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only lends layout params. Attachment happens
        // in the branch below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup just made. When any check fails, control falls through the nested
        // ifs to the break with id still holding that view's id.
        missingId: {
            // Lookup order decides what gets reported. With both iv_icon_clean and layout_clean
            // absent, only iv_icon_clean is named, because the chain stops at the first null.
            id = R.id.btn_logout;
            RoundBackGround btnLogout = (RoundBackGround) rootView.findViewById(id);
            if (btnLogout != null) {
                id = R.id.iv_icon;
                ImageView ivIcon = (ImageView) rootView.findViewById(id);
                if (ivIcon != null) {
                    id = R.id.iv_icon_clean;
                    ImageView ivIconClean = (ImageView) rootView.findViewById(id);
                    if (ivIconClean != null) {
                        id = R.id.iv_icon_feed_back;
                        ImageView ivIconFeedBack = (ImageView) rootView.findViewById(id);
                        if (ivIconFeedBack != null) {
                            id = R.id.iv_icon_logout;
                            ImageView ivIconLogout = (ImageView) rootView.findViewById(id);
                            if (ivIconLogout != null) {
                                id = R.id.iv_icon_privacy;
                                ImageView ivIconPrivacy = (ImageView) rootView.findViewById(id);
                                if (ivIconPrivacy != null) {
                                    id = R.id.iv_icon_protocol;
                                    ImageView ivIconProtocol = (ImageView) rootView.findViewById(id);
                                    if (ivIconProtocol != null) {
                                        id = R.id.iv_icon_version;
                                        ImageView ivIconVersion = (ImageView) rootView.findViewById(id);
                                        if (ivIconVersion != null) {
                                            id = R.id.iv_title_back;
                                            ImageView ivTitleBack = (ImageView) rootView.findViewById(id);
                                            if (ivTitleBack != null) {
                                                id = R.id.iv_version_more;
                                                ImageView ivVersionMore = (ImageView) rootView.findViewById(id);
                                                if (ivVersionMore != null) {
                                                    id = R.id.layout_account;
                                                    RelativeLayout layoutAccount = (RelativeLayout) rootView.findViewById(id);
                                                    if (layoutAccount != null) {
                                                        id = R.id.layout_check_version;
                                                        RelativeLayout layoutCheckVersion = (RelativeLayout) rootView.findViewById(id);
                                                        if (layoutCheckVersion != null) {
                                                            id = R.id.layout_clean;
                                                            RelativeLayout layoutClean = (RelativeLayout) rootView.findViewById(id);
                                                            if (layoutClean != null) {
                                                                id = R.id.layout_feed_back;
                                                                RelativeLayout layoutFeedBack = (RelativeLayout) rootView.findViewById(id);
                                                                if (layoutFeedBack != null) {
                                                                    id = R.id.layout_logout;
                                                                    RelativeLayout layoutLogout = (RelativeLayout) rootView.findViewById(id);
                                                                    if (layoutLogout != null) {
                                                                        id = R.id.layout_privacy;
                                                                        RelativeLayout layoutPrivacy = (RelativeLayout) rootView.findViewById(id);
                                                                        if (layoutPrivacy != null) {
                                                                            id = R.id.layout_protocol;
                                                                            RelativeLayout layoutProtocol = (RelativeLayout) rootView.findViewById(id);
                                                                            if (layoutProtocol != null) {
                                                                                id = R.id.title_layout;
                                                                                RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                if (titleLayout != null) {
                                                                                    id = R.id.version_item_text;
                                                                                    TextView versionItemText = (TextView) rootView.findViewById(id);
                                                                                    if (versionItemText != null) {
                                                                                        id = R.id.version_text;
                                                                                        TextView versionText = (TextView) rootView.findViewById(id);
                                                                                        if (versionText != null) {
                                                                                            id = R.id.shadow_view;
                                                                                            // shadow_view is the last lookup, so the constructor
                                                                                            // runs only after all twenty other views were found.
                                                                                            View shadowView = rootView.findViewById(id);
                                                                                            if (shadowView != null) {
                                                                                                // The LinearLayout cast on the root throws
                                                                                                // ClassCastException for any other root type. It
                                                                                                // runs only after every child was found, so a wrong
                                                                                                // root that also lacks a child reports the missing
                                                                                                // child instead.
                                                                                                return new SettingsBinding((LinearLayout) rootView, btnLogout, ivIcon, ivIconClean, ivIconFeedBack, ivIconLogout, ivIconPrivacy, ivIconProtocol, ivIconVersion, ivTitleBack, ivVersionMore, layoutAccount, layoutCheckVersion, layoutClean, layoutFeedBack, layoutLogout, layoutPrivacy, layoutProtocol, titleLayout, versionItemText, versionText, shadowView);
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
                            }
                        }
                    }
                }
            }
            // Reached only after a failed null check, since full success returns above.
            break missingId;
        }
        // The local String may share the label's name because Java keeps labels and variables in
        // separate namespaces. getResourceName turns the numeric id into its package:type/entry
        // name, so a missing version_text gives a message ending in id/version_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
