/*
 * Gives typed access to the audio message layout: a RelativeLayout root with a content row, a play
 * icon and a time label. Both inflate overloads end in bind, which looks up each child and either
 * builds the immutable binding or throws. The caller then uses the public fields and getRoot().
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.base.R;

public final class AudioMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout audioContent;

  @NonNull
  public final ImageView audioPlayIcon;

  @NonNull
  public final TextView audioTime;

  private AudioMessageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout audioContentLl,
      @NonNull ImageView audioPlayIv, @NonNull TextView audioTimeTv) {
    this.rootView = rootView;
    this.audioContent = audioContentLl;
    this.audioPlayIcon = audioPlayIv;
    this.audioTime = audioTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached,
    // so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. Attaching happens
    // in the addView below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.audio_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.audio_content_ll;
      LinearLayout audioContentLl = rootView.findViewById(id);
      if (audioContentLl == null) {
        break missingId;
      }

      id = R.id.audio_play_iv;
      ImageView audioPlayIv = rootView.findViewById(id);
      if (audioPlayIv == null) {
        break missingId;
      }

      id = R.id.audio_time_tv;
      TextView audioTimeTv = rootView.findViewById(id);
      if (audioTimeTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new AudioMessageBinding((RelativeLayout) rootView, audioContentLl, audioPlayIv, audioTimeTv);
    }
    // Reached only through a break, with id still holding the failed lookup; if audio_play_iv is
    // absent, the message names it and audio_time_tv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
