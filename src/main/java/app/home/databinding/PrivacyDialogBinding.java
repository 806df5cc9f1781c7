/*
 * Binds the privacy_dialog layout, a LinearLayout root holding an agree button and two text views,
 * to typed fields. The inflate methods inflate detached, add the view to the parent on request,
 * and call bind. bind looks each child up in a fixed order and stops at the first one that is
 * missing.
 */
package app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.feature.home.main.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvatro.comp.ui.base.view.RoundBackGround;

/**
 * A view binding holding the views in the layout {@code privacy_dialog}.
 *
 * <p>To get an instance, use the inflate or bind methods, as appropriate.
 */
public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundBackGround btnAgree;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvPrivacyTips;

  private PrivacyDialogBinding(@NonNull LinearLayout rootView, @NonNull RoundBackGround btnAgree,
      @NonNull TextView tvDisagree, @NonNull TextView tvPrivacyTips) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.tvDisagree = tvDisagree;
    this.tvPrivacyTips = tvPrivacyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.privacy_dialog, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block is left with break as soon as a lookup returns null, and id still holds
    // the failed id. If btn_agree is found but tv_disagree is not, the message names tv_disagree
    // and tv_privacy_tips is never looked up.
    missingId: {
      id = R.id.btn_agree;
      RoundBackGround btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = rootView.findViewById(id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_privacy_tips;
      TextView tvPrivacyTips = rootView.findViewById(id);
      if (tvPrivacyTips == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root is cast to LinearLayout only at this
      // point.
      return new PrivacyDialogBinding((LinearLayout) rootView, btnAgree, tvDisagree, tvPrivacyTips);
    }
    // getResourceName throws Resources.NotFoundException for an id missing from the resources,
    // replacing the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
