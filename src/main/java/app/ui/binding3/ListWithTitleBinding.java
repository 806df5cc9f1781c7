/*
 * Binds the list_with_title layout, whose ConstraintLayout root contains an EpoxyRecyclerView, a
 * title bar LinearLayout, a title text and an end icon. Both inflate overloads funnel into bind,
 * which resolves the four children by ID in the order list, bar, icon, text and stops at the first
 * missing one with a NullPointerException. A successful call returns a binding whose getRoot gives
 * the ConstraintLayout for adding to a hierarchy.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.base.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class ListWithTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found under epoxy_recycler_view, an ID that does not match the field name, so renaming that ID
   * in the layout must be mirrored in bind.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView titleEndIcon;

  @NonNull
  public final TextView titleText;

  private ListWithTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull LinearLayout titleBar,
      @NonNull ImageView titleEndIcon, @NonNull TextView titleText) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.titleEndIcon = titleEndIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, which is what
    // bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.list_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.epoxy_recycler_view;
      EpoxyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_end_icon;
      ImageView titleEndIcon = rootView.findViewById(id);
      if (titleEndIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ListWithTitleBinding((ConstraintLayout) rootView, recyclerView, titleBar,
          titleEndIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
