/*
 * Binds the place_text layout, whose root is a single TextView, so there is no child lookup and no
 * missing-id path.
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

public final class PlaceTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView placeText;

  private PlaceTextBinding(@NonNull TextView rootView, @NonNull TextView placeText) {
    this.rootView = rootView;
    this.placeText = placeText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutIds.place_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceTextBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the id lookups other bindings use; the message
    // names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the place text view.
    TextView placeText = (TextView) rootView;
    // The same view object fills both rootView and placeText, so getRoot() and placeText are
    // interchangeable; the cast above throws ClassCastException if the root is any other view
    // type.
    return new PlaceTextBinding(placeText, placeText);
  }
}
