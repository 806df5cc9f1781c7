/*
 * Holds typed references to the views of the bind_phone2 layout, so callers avoid repeated
 * lookups. The inflate methods build the tree and pass its root to bind. bind can also wrap a tree
 * inflated elsewhere. bind finds each required child by id and passes them all to the private
 * constructor. A missing child stops construction with an exception naming its id, so a returned
 * binding always has every field set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvatro.comp.ui.base.view.RoundBackGround;

import com.calvatro.bizs.home.R;

public final class BindPhoneBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundBackGround bindButton;

    @NonNull
    public final EditText phoneEditText;

    @NonNull
    public final ImageView titleBackIcon;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView pwdTipsText;

    @NonNull
    public final View shadowView;

    private BindPhoneBinding2(@NonNull RelativeLayout rootView, @NonNull RoundBackGround btnBind,
            @NonNull EditText etPhone, @NonNull ImageView ivTitleBack,
            @NonNull RelativeLayout layoutTitle, @NonNull TextView tvPwdTips,
            @NonNull View viewShadow) {
        this.rootView = rootView;
        this.bindButton = btnBind;
        this.phoneEditText = etPhone;
        this.titleBackIcon = ivTitleBack;
        this.titleLayout = layoutTitle;
        this.pwdTipsText = tvPwdTips;
        this.shadowView = viewShadow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the root gets no LayoutParams from a container, and the caller adds the
     * view to one itself.
     */
    @NonNull
    public static BindPhoneBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static BindPhoneBinding2 inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout params. The branch
        // below does the attaching, and a true flag with a null parent throws NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.bind_phone2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindPhoneBinding2 bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup just made. For example, if phone_edit_text is
        // absent, its check fails while id is still R.id.phone_edit_text. Control drops to the
        // break, no later id is tried, and the message names that view.
        missingId: {
            id = R.id.bind_button;
            RoundBackGround bindButton = (RoundBackGround) rootView.findViewById(id);
            if (bindButton != null) {
                id = R.id.phone_edit_text;
                EditText phoneEditText = (EditText) rootView.findViewById(id);
                if (phoneEditText != null) {
                    id = R.id.iv_title_back;
                    ImageView ivTitleBack = (ImageView) rootView.findViewById(id);
                    if (ivTitleBack != null) {
                        id = R.id.title_layout;
                        RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
                        if (titleLayout != null) {
                            id = R.id.pwd_tips_text;
                            TextView pwdTipsText = (TextView) rootView.findViewById(id);
                            if (pwdTipsText != null) {
                                id = R.id.shadow_view;
                                // shadow_view is taken as a plain View without a cast, so a view
                                // of any type with that id is accepted.
                                View shadowView = rootView.findViewById(id);
                                if (shadowView != null) {
                                    // The root cast throws ClassCastException if the view is not a
                                    // RelativeLayout, but only after all six children were found.
                                    return new BindPhoneBinding2((RelativeLayout) rootView,
                                            bindButton, phoneEditText, ivTitleBack, titleLayout,
                                            pwdTipsText, shadowView);
                                }
                            }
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
