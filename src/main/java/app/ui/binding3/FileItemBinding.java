/*
 * Holds the views of the file_item layout, a LinearLayout row with an icon and three text views
 * for name, size and status. bind checks all four IDs one after another before constructing, so no
 * partial binding is ever created; the fields are final and public and are read directly after
 * inflate or bind.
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
import androidx.viewbinding.ViewBinding;

import app.ui.base.R;

public final class FileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView fileStatus;

  private FileItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView fileIcon,
      @NonNull TextView fileName, @NonNull TextView fileSize, @NonNull TextView fileStatus) {
    this.root = rootView;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.fileStatus = fileStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the ID of the
    // failed lookup.
    int id;
    missingId: {
      // findViewById searches rootView itself and all its descendants, so each of these IDs must
      // exist somewhere in that tree.
      id = R.id.file_icon_iv;
      ImageView fileIcon = rootView.findViewById(id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_name_tv;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_size_tv;
      TextView fileSize = rootView.findViewById(id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.file_status_tv;
      TextView fileStatus = rootView.findViewById(id);
      if (fileStatus == null) {
        break missingId;
      }

      return new FileItemBinding((LinearLayout) rootView, fileIcon, fileName, fileSize, fileStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The first of the four IDs that is missing decides the message; for a view with icon and name
    // but no size, it reports file_size_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
