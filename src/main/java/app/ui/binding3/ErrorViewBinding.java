/*
 * Binds the error_view layout: a RelativeLayout with an image, a title and a retry control of the
 * RoundBackGround type. Both inflate overloads end in bind, which finds the three children by ID
 * in a fixed order and throws on the first that is absent, so callers receive either every
 * reference or an exception.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.base.R;

import com.calvatro.comp.ui.base.view.RoundBackGround;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same instance as root; bind casts the root view once and passes it for both fields.
   */
  @NonNull
  public final RelativeLayout error;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTitle;

  /**
   * Looked up under the ID retry, so the view with that ID must be a RoundBackGround or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundBackGround retryButton;

  private ErrorViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout error,
      @NonNull ImageView errorImage, @NonNull TextView errorTitle,
      @NonNull RoundBackGround retryButton) {
    this.root = rootView;
    this.error = error;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout error = (RelativeLayout) rootView;
      id = R.id.error_img;
      ImageView errorImage = rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = rootView.findViewById(id);
      if (errorTitle == null) {
        break missingId;
      }

      // Checked last: with image and title present but retry absent, id equals R.id.retry when the
      // break fires and the message names it.
      id = R.id.retry;
      RoundBackGround retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      return new ErrorViewBinding((RelativeLayout) rootView, error, errorImage, errorTitle, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
