/*
 * Binds topic_cover: a LinearLayout root with a RoundedImageView cover and a TextView for the
 * name, both required. inflate builds the tree detached, optionally adds it to the parent, then
 * calls bind. bind fetches the image and then the text by ID, and builds the binding only when
 * both are found; otherwise it throws with the resource name of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

import com.makeramen.roundedimageview.RoundedImageView;

public final class TopicCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView topicCover;

  @NonNull
  public final TextView topicName;

  private TopicCoverBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView topicCover,
      @NonNull TextView topicName) {
    this.rootView = rootView;
    this.topicCover = topicCover;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicCoverBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The cover is checked before the name, so a layout missing both reports iv_topic_cover.
    missingId: {
      id = AppResources.ViewIds.iv_topic_cover;
      RoundedImageView topicCover = rootView.findViewById(id);
      if (topicCover == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_topic_name;
      TextView topicName = rootView.findViewById(id);
      if (topicName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException here
      // after both lookups have succeeded.
      return new TopicCoverBinding((LinearLayout) rootView, topicCover, topicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TopicCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the attach, if wanted, is done below
    // with addView.
    View root = inflater.inflate(AppResources.LayoutIds.topic_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
