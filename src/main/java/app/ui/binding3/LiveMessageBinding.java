/*
 * Binds the live_message layout, a LinearLayout with two text views for a name and a status; bind
 * finds them by ID in that order and returns the binding, or throws a NullPointerException naming
 * the ID that failed.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.base.R;

public final class LiveMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Looked up under msg_tv_live_name; like every field here it is non-null once a binding exists,
   * since bind never constructs with a missing view.
   */
  @NonNull
  public final TextView liveName;

  @NonNull
  public final TextView liveStatus;

  private LiveMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView liveName,
      @NonNull TextView liveStatus) {
    this.root = rootView;
    this.liveName = liveName;
    this.liveStatus = liveStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.msg_tv_live_name;
      TextView liveName = rootView.findViewById(id);
      if (liveName == null) {
        break missingId;
      }

      id = R.id.msg_tv_live_status;
      // Reached only when the name lookup succeeded, so a null here makes the error message name
      // msg_tv_live_status.
      TextView liveStatus = rootView.findViewById(id);
      if (liveStatus == null) {
        break missingId;
      }

      return new LiveMessageBinding((LinearLayout) rootView, liveName, liveStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
