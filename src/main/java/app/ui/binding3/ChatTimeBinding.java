/*
 * Wraps the chat_time layout, exposing its time text and content frame as typed fields. Both
 * inflate overloads end in bind, which finds the two children by id and throws
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.base.R;

public final class ChatTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final FrameLayout msgContent;

  private ChatTimeBinding(@NonNull RelativeLayout rootView, @NonNull TextView chatTime,
      @NonNull FrameLayout msgContent) {
    this.rootView = rootView;
    this.chatTime = chatTime;
    this.msgContent = msgContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added below, and only when
    // attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTimeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view is reported by name.
    int id;
    missingId: {
      // These ids are the same ones ChatMessageItemBinding looks up, but each binding searches
      // only under its own root, so the two holders never share views.
      id = R.id.chat_time_tv;
      TextView chatTime = (TextView) rootView.findViewById(id);
      if (chatTime == null) {
        break missingId;
      }

      id = R.id.msg_content_fl;
      FrameLayout msgContent = (FrameLayout) rootView.findViewById(id);
      if (msgContent == null) {
        break missingId;
      }

      // The order of the checks above decides which id is reported: a missing chat_time_tv is
      // named even when msg_content_fl is missing too.
      return new ChatTimeBinding((RelativeLayout) rootView, chatTime, msgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
