/*
 * Wraps the square_linear layout, whose SquareLinearLayout root has no child views to bind. Both
 * inflate overloads end in bind, which only checks the root and casts it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.base.R;

import com.calvatro.comp.ui.base.selector.internal.ui.widget.SquareLinearLayout;

import java.util.Objects;

public final class SquareLinearBinding implements ViewBinding {
  @NonNull
  private final SquareLinearLayout rootView;

  private SquareLinearBinding(@NonNull SquareLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SquareLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added with
    // addView.
    View root = inflater.inflate(R.layout.square_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareLinearBinding bind(@NonNull View rootView) {
    // No child lookup exists to fail, so a null root is the only case that throws
    // NullPointerException, with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other class fails this cast with ClassCastException.
    return new SquareLinearBinding((SquareLinearLayout) rootView);
  }
}
