/*
 * Binds the feedback form layout, exposing eight required child views over a RelativeLayout root,
 * among them two EditText inputs, a title bar layout and a RoundBackGround held as btnSubmit. The
 * inflate overloads produce the root view and pass it to bind. Bind performs eight ID lookups in
 * field order and stops at the first missing one with a NullPointerException naming it. Only a
 * fully resolved tree yields an instance, so each public field is non-null for its lifetime.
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

import app.module.user.ui.ResourceIds;

public final class FeedbackFormBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundBackGround btnSubmit;

  @NonNull
  public final EditText etContract;

  @NonNull
  public final EditText etFeedBackText;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final RelativeLayout layoutDes;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvMaxText;

  @NonNull
  public final View viewShadow;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found in the
   * tree.
   */
  private FeedbackFormBinding(@NonNull RelativeLayout rootView, @NonNull RoundBackGround btnSubmit,
      @NonNull EditText etContract, @NonNull EditText etFeedBackText, @NonNull ImageView ivTitleBack,
      @NonNull RelativeLayout layoutDes, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView tvMaxText, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContract = etContract;
    this.etFeedBackText = etFeedBackText;
    this.ivTitleBack = ivTitleBack;
    this.layoutDes = layoutDes;
    this.layoutTitle = layoutTitle;
    this.tvMaxText = tvMaxText;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the view
    // itself; a true flag with a null parent fails in addView.
    View root = inflater.inflate(ResourceIds.LayoutRes.layoutFeedbackForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID the error names: with both EditTexts missing, the break
    // happens at etContract, so etFeedBackText is never checked.
    missingId: {
      id = ResourceIds.IdRes.btnSubmit;
      RoundBackGround btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.etContract;
      EditText etContract = rootView.findViewById(id);
      if (etContract == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.etFeedBackText;
      EditText etFeedBackText = rootView.findViewById(id);
      if (etFeedBackText == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.ivTitleBack;
      ImageView ivTitleBack = rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.layoutDes;
      RelativeLayout layoutDes = rootView.findViewById(id);
      if (layoutDes == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.layoutTitle;
      RelativeLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.tvMaxText;
      TextView tvMaxText = rootView.findViewById(id);
      if (tvMaxText == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.viewShadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed, so a root that is not a
      // RelativeLayout passes every check and then fails here with ClassCastException.
      return new FeedbackFormBinding((RelativeLayout) rootView, btnSubmit, etContract,
          etFeedBackText, ivTitleBack, layoutDes, layoutTitle, tvMaxText, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
