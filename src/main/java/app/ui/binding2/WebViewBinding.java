/*
 * Holds the back button, title text and WebView of the web_view layout under its LinearLayout
 * root. The inflate methods create the tree and delegate to bind. bind finds back_icon,
 * web_name_text and web_view in that order and builds the binding only when all three exist;
 * otherwise it throws with the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvatro.bizs.home.R;

public final class WebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton backIcon;

    @NonNull
    public final TextView webNameText;

    @NonNull
    public final WebView webView;

    private WebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivBack,
            @NonNull TextView tvWebName, @NonNull WebView wvWebview) {
        this.rootView = rootView;
        this.backIcon = ivBack;
        this.webNameText = tvWebName;
        this.webView = wvWebview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last lookup, so if web_name_text is absent the message names it and
        // web_view is never searched.
        missingId: {
            id = R.id.back_icon;
            ImageButton backIcon = (ImageButton) rootView.findViewById(id);
            if (backIcon != null) {
                id = R.id.web_name_text;
                TextView webNameText = (TextView) rootView.findViewById(id);
                if (webNameText != null) {
                    id = R.id.web_view;
                    // A view of the wrong type under this id throws ClassCastException here, while
                    // a missing one is reported by name below.
                    WebView webView = (WebView) rootView.findViewById(id);
                    if (webView != null) {
                        return new WebViewBinding((LinearLayout) rootView, backIcon, webNameText, webView);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
