/*
 * Binds track_text, a layout whose root is itself the TextView, so there is nothing to look up by
 * ID. bind stores the same view as both the root and trackText, and the inflate overloads build,
 * optionally attach, then bind it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

public final class TrackTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView trackText;

  private TrackTextBinding(@NonNull TextView rootView, @NonNull TextView trackText) {
    this.rootView = rootView;
    this.trackText = trackText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackTextBinding bind(@NonNull View rootView) {
    // With no findViewById, the missing-view path used elsewhere cannot occur; a null root is the
    // only case rejected before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // trackText and rootView are the same object; the cast throws ClassCastException if the
    // layout's root is not a TextView.
    TextView trackText = (TextView) rootView;

    return new TrackTextBinding((TextView) rootView, trackText);
  }

  @NonNull
  public static TrackTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches the single TextView when
    // asked.
    View root = inflater.inflate(AppResources.LayoutIds.track_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
