/*
 * Binds the comment_inform_item resource, a RelativeLayout root holding two ImageViews and three
 * TextViews, into final public fields. inflate creates the view tree and hands it to bind. bind
 * resolves the five ids in a fixed order and either builds the holder with all of them or throws
 * NullPointerException for the first one it cannot find.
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

public final class CommentInformItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvCommentsContent;

  @NonNull
  public final TextView tvInformType;

  @NonNull
  public final TextView tvUserName;

  private CommentInformItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUserHeader, @NonNull ImageView ivVideoCover,
      @NonNull TextView tvCommentsContent, @NonNull TextView tvInformType,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserHeader = ivUserHeader;
    this.ivVideoCover = ivVideoCover;
    this.tvCommentsContent = tvCommentsContent;
    this.tvInformType = tvInformType;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentInformItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentInformItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated view for bind; the parent, if
    // given, only supplies layout params. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(ResourceIds.LayoutIds.comment_inform_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentInformItemBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the view that was not found.
    int id;
    // Lookups run in field order. If, say, iv_video_cover is absent, id still holds that value at
    // the break, so only that name is reported and the later three are never looked up.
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

      id = ResourceIds.ViewIds.tv_comments_content;
      TextView tvCommentsContent = (TextView) rootView.findViewById(id);
      if (tvCommentsContent == null) {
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

      // The root cast assumes the layout's top element is a RelativeLayout.
      return new CommentInformItemBinding((RelativeLayout) rootView, ivUserHeader, ivVideoCover,
          tvCommentsContent, tvInformType, tvUserName);
    }
    // Turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
