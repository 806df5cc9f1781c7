/*
 * Binds the journey list screen: a RelativeLayout holding a RecyclerView, an add-location
 * ImageView and a LinearLayout for the empty state. Both inflate overloads and direct calls all
 * end in bind, which checks the three children in order and builds the binding only if all are
 * present.
 */
package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.travelguide.config.AppResources;

public final class JourneyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView addLocation;

  @NonNull
  public final LinearLayout emptyLayout;

  private JourneyListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull ImageView addLocation, @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.list = list;
    this.addLocation = addLocation;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root because the parent is null and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below so that bind receives the inflated root and not the
    // parent.
    View root = inflater.inflate(AppResources.Layout.journeyList, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyListBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the failing lookup's id; if the RecyclerView is missing, the image and
    // empty layout are never looked up.
    missingId: {
      id = AppResources.Id.journeyListview;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = AppResources.Id.juouneyAddloction;
      ImageView addLocation = (ImageView) rootView.findViewById(id);
      if (addLocation == null) {
        break missingId;
      }

      id = AppResources.Id.layoutEmpty;
      LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view passed to bind is not a
      // RelativeLayout.
      return new JourneyListBinding((RelativeLayout) rootView, list, addLocation, emptyLayout);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
