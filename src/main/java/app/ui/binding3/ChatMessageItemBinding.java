/*
 * Wraps the chat_message_item layout in a holder that exposes its ten child views as typed fields,
 * so callers read fields instead of searching the view tree. Both inflate overloads build the
 * layout and pass its root to bind, which can also be called on a root inflated elsewhere. bind
 * looks up each child by id in a fixed order and creates the holder only when every lookup
 * succeeds. Each field is final and set once in the private constructor, so a holder stays tied to
 * one view tree for its whole life.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.base.R;

import com.calvatro.comp.ui.base.im.component.UnreadCountTextView;
import com.calvatro.comp.ui.base.im.component.UserIconView;

public final class ChatMessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UnreadCountTextView audioUnread;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final TextView isRead;

  @NonNull
  public final UserIconView leftUserIcon;

  @NonNull
  public final ProgressBar messageSending;

  @NonNull
  public final ImageView messageStatus;

  @NonNull
  public final FrameLayout msgContent;

  @NonNull
  public final LinearLayout msgContentLayout;

  @NonNull
  public final UserIconView rightUserIcon;

  @NonNull
  public final TextView userName;

  /**
   * Private so that instances come only from bind, after every argument has been found in the
   * layout.
   */
  private ChatMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull UnreadCountTextView audioUnread, @NonNull TextView chatTime,
      @NonNull TextView isRead, @NonNull UserIconView leftUserIcon,
      @NonNull ProgressBar messageSending, @NonNull ImageView messageStatus,
      @NonNull FrameLayout msgContent, @NonNull LinearLayout msgContentLayout,
      @NonNull UserIconView rightUserIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.audioUnread = audioUnread;
    this.chatTime = chatTime;
    this.isRead = isRead;
    this.leftUserIcon = leftUserIcon;
    this.messageSending = messageSending;
    this.messageStatus = messageStatus;
    this.msgContent = msgContent;
    this.msgContentLayout = msgContentLayout;
    this.rightUserIcon = rightUserIcon;
    this.userName = userName;
  }

  /**
   * Narrows the View that ViewBinding declares to RelativeLayout; the cast in bind guarantees this
   * type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from the parent
    // without adding the view; it is added by hand only when asked. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view is reported by name.
    int id;
    // A failed lookup leaves the block at once, so the exception names only the first missing view
    // in this order: if chat_time_tv and is_read_tv are both absent, only chat_time_tv is
    // reported.
    missingId: {
      id = R.id.audio_unread;
      // findViewById searches rootView and its descendants; a view with this id but a different
      // class fails the cast with ClassCastException, not the missing-view error.
      UnreadCountTextView audioUnread = (UnreadCountTextView) rootView.findViewById(id);
      if (audioUnread == null) {
        break missingId;
      }

      id = R.id.chat_time_tv;
      TextView chatTime = (TextView) rootView.findViewById(id);
      if (chatTime == null) {
        break missingId;
      }

      id = R.id.is_read_tv;
      TextView isRead = (TextView) rootView.findViewById(id);
      if (isRead == null) {
        break missingId;
      }

      id = R.id.left_user_icon_view;
      UserIconView leftUserIcon = (UserIconView) rootView.findViewById(id);
      if (leftUserIcon == null) {
        break missingId;
      }

      id = R.id.message_sending_pb;
      ProgressBar messageSending = (ProgressBar) rootView.findViewById(id);
      if (messageSending == null) {
        break missingId;
      }

      id = R.id.message_status_iv;
      ImageView messageStatus = (ImageView) rootView.findViewById(id);
      if (messageStatus == null) {
        break missingId;
      }

      id = R.id.msg_content_fl;
      FrameLayout msgContent = (FrameLayout) rootView.findViewById(id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msg_content_ll;
      LinearLayout msgContentLayout = (LinearLayout) rootView.findViewById(id);
      if (msgContentLayout == null) {
        break missingId;
      }

      id = R.id.right_user_icon_view;
      UserIconView rightUserIcon = (UserIconView) rootView.findViewById(id);
      if (rightUserIcon == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast requires the layout's top view
      // to be a RelativeLayout.
      return new ChatMessageItemBinding((RelativeLayout) rootView, audioUnread, chatTime, isRead,
          leftUserIcon, messageSending, messageStatus, msgContent, msgContentLayout, rightUserIcon,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
