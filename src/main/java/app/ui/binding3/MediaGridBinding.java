/*
 * Wraps a layout whose root is itself a MediaGrid, with no child views to resolve. Both inflate
 * overloads end in bind, which only null-checks the view and casts it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.base.R;
import com.calvatro.comp.ui.base.selector.internal.ui.widget.MediaGrid;

public final class MediaGridBinding implements ViewBinding {
  @NonNull
  private final MediaGrid rootView;

  private MediaGridBinding(@NonNull MediaGrid rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MediaGrid getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaGridBinding bind(@NonNull View rootView) {
    // Unlike bindings with children, a null root is reported here under the name rootView, since
    // there is no child lookup to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is the MediaGrid; a root of any other type fails this cast with a
    // ClassCastException.
    return new MediaGridBinding((MediaGrid) rootView);
  }
}
