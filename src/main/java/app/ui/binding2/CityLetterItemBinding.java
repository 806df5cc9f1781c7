/*
 * Binds the item layout for one city row, holding its first-letter text, name text and split-line
 * view as final fields under a RelativeLayout root. The inflate overloads inflate the layout and
 * pass the result to bind. Bind finds all three children by ID in a fixed order and builds the
 * instance only when every lookup succeeds.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.module.user.ui.ResourceIds;

public final class CityLetterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCityFirstLetter;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final View viewSplitLine;

  private CityLetterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCityFirstLetter, @NonNull TextView tvCityName,
      @NonNull View viewSplitLine) {
    this.rootView = rootView;
    this.tvCityFirstLetter = tvCityFirstLetter;
    this.tvCityName = tvCityName;
    this.viewSplitLine = viewSplitLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityLetterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityLetterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params here; the view is attached below just when
    // attachToParent is true.
    View root = inflater.inflate(ResourceIds.LayoutRes.layoutCityLetterItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityLetterItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block with id still set to that view's ID,
    // skipping the constructor.
    missingId: {
      id = ResourceIds.IdRes.tvCityFirstLetter;
      TextView tvCityFirstLetter = rootView.findViewById(id);
      if (tvCityFirstLetter == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.tvCityName;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.viewSplitLine;
      View viewSplitLine = rootView.findViewById(id);
      if (viewSplitLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException even
      // though all children were found.
      return new CityLetterItemBinding((RelativeLayout) rootView, tvCityFirstLetter, tvCityName,
          viewSplitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
