/*
 * Binds the destination_list layout: a LinearLayout root with a back image, two LinearLayouts, a
 * RecyclerView, a user name text and a plain View. inflate builds the tree from
 * Layout.destination_list and passes it to bind. bind checks the six children in a fixed order,
 * keeping the current ID in id so a failed lookup can be reported by name. A complete set of
 * views, plus the root cast to LinearLayout, goes to the private constructor.
 */
package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.travelguide.config.AppResources.Id;
import app.travelguide.config.AppResources.Layout;

public final class DestinationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from Id.iv_title_back.
   */
  @NonNull
  public final ImageView titleBackImage;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutNewest;

  /**
   * Bound from Id.rv_destination_list.
   */
  @NonNull
  public final RecyclerView destinationList;

  @NonNull
  public final TextView userNameText;

  /**
   * Typed only as View, so any widget under Id.view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private DestinationListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleBack,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutNewest,
      @NonNull RecyclerView rvDestinationList, @NonNull TextView tvUserName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.titleBackImage = ivTitleBack;
    this.layoutName = layoutName;
    this.layoutNewest = layoutNewest;
    this.destinationList = rvDestinationList;
    this.userNameText = tvUserName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DestinationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestinationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters only; attaching is done by addView, which
    // needs the parent to be non-null.
    View root = inflater.inflate(Layout.destination_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestinationListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If iv_title_back is found but layout_name is not, the loop of checks stops there and the
    // message names layout_name.
    missingId: {
      id = Id.iv_title_back;
      ImageView ivTitleBack = rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = Id.layout_name;
      LinearLayout layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      id = Id.layout_newest;
      LinearLayout layoutNewest = rootView.findViewById(id);
      if (layoutNewest == null) {
        break missingId;
      }

      id = Id.rv_destination_list;
      RecyclerView rvDestinationList = rootView.findViewById(id);
      if (rvDestinationList == null) {
        break missingId;
      }

      id = Id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = Id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new DestinationListBinding((LinearLayout) rootView, ivTitleBack, layoutName,
          layoutNewest, rvDestinationList, tvUserName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
