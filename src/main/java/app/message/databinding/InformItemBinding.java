/*
 * Binds the inform_item resource, a RelativeLayout root with two ImageViews and two TextViews, to
 * final fields. inflate delegates to bind. bind resolves the four ids in field order and returns a
 * holder only when all are present; otherwise it throws with the first missing id's name.
 */
package app.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.message.config.ResourceIds;

public final class InformItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvInformType;

  @NonNull
  public final TextView tvUserName;

  private InformItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUserHeader,
      @NonNull ImageView ivVideoCover, @NonNull TextView tvInformType,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserHeader = ivUserHeader;
    this.ivVideoCover = ivVideoCover;
    this.tvInformType = tvInformType;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new view for bind while letting the parent
    // provide layout params; attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(ResourceIds.LayoutIds.inform_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformItemBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the view that was not found.
    int id;
    // Each failed lookup breaks with id still naming that view. For example, a layout lacking
    // tv_inform_type reports that name even if tv_user_name is also absent.
    missingId: {
      id = ResourceIds.ViewIds.iv_user_header;
      ImageView ivUserHeader = (ImageView) rootView.findViewById(id);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_video_cover;
      ImageView ivVideoCover = (ImageView) rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_inform_type;
      TextView tvInformType = (TextView) rootView.findViewById(id);
      if (tvInformType == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout top element; any other type throws
      // ClassCastException.
      return new InformItemBinding((RelativeLayout) rootView, ivUserHeader, ivVideoCover,
          tvInformType, tvUserName);
    }
    // getResourceName expands the numeric id into the package:type/name string shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
