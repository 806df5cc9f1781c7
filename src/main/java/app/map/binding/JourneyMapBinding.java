/*
 * Binds the journey map screen, a FrameLayout root that contains one included map layout. bind
 * finds that included view by id and passes it to MapLayoutBinding.bind, storing the nested
 * binding as mapLayout. Any exception thrown by that nested call propagates out of this bind
 * unchanged.
 */
package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.travelguide.config.AppResources;

public final class JourneyMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapLayoutBinding mapLayout;

  private JourneyMapBinding(@NonNull FrameLayout rootView, @NonNull MapLayoutBinding mapLayout) {
    this.rootView = rootView;
    this.mapLayout = mapLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attach false so bind gets the FrameLayout root back rather than the
    // parent.
    View root = inflater.inflate(AppResources.Layout.journeyMap, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.Id.jouMapLayout;
      // Kept as a plain View with no cast, because its children are checked by the nested binding
      // rather than here.
      View mapLayout = rootView.findViewById(id);
      if (mapLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view.
      MapLayoutBinding mapLayoutBinding = MapLayoutBinding.bind(mapLayout);

      return new JourneyMapBinding((FrameLayout) rootView, mapLayoutBinding);
    }
    // The only id that can be reported here is jouMapLayout, since it is the only lookup in the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
