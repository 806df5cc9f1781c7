/*
 * Binds a map dialog: a LinearLayout root with three TextViews and a RecyclerView. Both inflate
 * overloads produce the dialog view and pass it to bind; bind can also wrap an existing view. bind
 * checks the four children in a fixed order, casting each to its declared type, and builds the
 * binding only when none is missing. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.travelguide.config.AppResources;

public final class MapDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private constructor, called only from bind after every reference has been null-checked.
   */
  private MapDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cityText,
      @NonNull TextView deleteText, @NonNull TextView locationText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cityText = cityText;
    this.deleteText = deleteText;
    this.locationText = locationText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view, since the parent is null and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the result is the dialog's own root; attaching to the parent
    // is done separately.
    View root = inflater.inflate(AppResources.Layout.mapDialog, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapDialogBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id keeps the failing id; for example, if the city text exists but the delete
    // text does not, mapDialogDelete is reported and the later lookups are skipped.
    missingId: {
      id = AppResources.Id.mapDialogCity;
      TextView cityText = (TextView) rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = AppResources.Id.mapDialogDelete;
      TextView deleteText = (TextView) rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = AppResources.Id.mapDialogLocation;
      TextView locationText = (TextView) rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = AppResources.Id.mapRecyclerview;
      // The view with this id must be a RecyclerView or a subclass, or the cast throws
      // ClassCastException.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout.
      return new MapDialogBinding((LinearLayout) rootView, cityText, deleteText, locationText,
          recyclerView);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
