/*
 * Binds the chat screen layout: a RelativeLayout root holding a title bar, message list, input
 * area, two notice layouts, an at-mention label, a divider and a voice-recording overlay with its
 * icon and tips. Inflation always goes through bind, which resolves all ten children in a fixed
 * order and stops at the first absent one. The resulting object only hands out these references;
 * all behaviour lives in the bound view classes.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.base.R;
import com.calvatro.comp.ui.base.im.chat.layout.InputLayout;
import com.calvatro.comp.ui.base.im.chat.layout.MessageLayout;
import com.calvatro.comp.ui.base.im.chat.layout.NoticeLayout;
import com.calvatro.comp.ui.base.im.component.TitleBarLayout;

public final class ChatLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatAtText;

  @NonNull
  public final NoticeLayout chatGroupApply;

  @NonNull
  public final InputLayout chatInput;

  @NonNull
  public final MessageLayout chatMessage;

  @NonNull
  public final NoticeLayout chatNotice;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final TextView recordingTips;

  @NonNull
  public final View viewLine;

  @NonNull
  public final RelativeLayout voiceRecordingView;

  private ChatLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView chatAtText,
      @NonNull NoticeLayout chatGroupApply, @NonNull InputLayout chatInput,
      @NonNull MessageLayout chatMessage, @NonNull NoticeLayout chatNotice,
      @NonNull TitleBarLayout titleBar, @NonNull ImageView recordingIcon,
      @NonNull TextView recordingTips, @NonNull View viewLine,
      @NonNull RelativeLayout voiceRecordingView) {
    this.rootView = rootView;
    this.chatAtText = chatAtText;
    this.chatGroupApply = chatGroupApply;
    this.chatInput = chatInput;
    this.chatMessage = chatMessage;
    this.chatNotice = chatNotice;
    this.titleBar = titleBar;
    this.recordingIcon = recordingIcon;
    this.recordingTips = recordingTips;
    this.viewLine = viewLine;
    this.voiceRecordingView = voiceRecordingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller owns adding getRoot() to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater itself, so the parent only supplies layout
    // params; when attaching is requested, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order: at-text, group-apply notice, input, message list, notice, title
      // bar, recording icon, recording tips, line, recording overlay. A layout missing several of
      // them reports only the earliest in this order.
      id = R.id.chat_at_text_view;
      TextView chatAtText = rootView.findViewById(id);
      if (chatAtText == null) {
        break missingId;
      }
      id = R.id.chat_group_apply_layout;
      // chat_group_apply_layout and chat_notice_layout are both NoticeLayout; they are told apart
      // only by their IDs, so swapping the IDs in the layout would silently swap the two fields.
      NoticeLayout chatGroupApply = rootView.findViewById(id);
      if (chatGroupApply == null) {
        break missingId;
      }
      id = R.id.chat_input_layout;
      InputLayout chatInput = rootView.findViewById(id);
      if (chatInput == null) {
        break missingId;
      }
      id = R.id.chat_message_layout;
      MessageLayout chatMessage = rootView.findViewById(id);
      if (chatMessage == null) {
        break missingId;
      }
      id = R.id.chat_notice_layout;
      NoticeLayout chatNotice = rootView.findViewById(id);
      if (chatNotice == null) {
        break missingId;
      }
      id = R.id.chat_title_bar;
      TitleBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.recording_icon;
      ImageView recordingIcon = rootView.findViewById(id);
      if (recordingIcon == null) {
        break missingId;
      }
      id = R.id.recording_tips;
      TextView recordingTips = rootView.findViewById(id);
      if (recordingTips == null) {
        break missingId;
      }
      id = R.id.view_line;
      // Typed as a plain View, so any widget with the view_line ID satisfies this check.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }
      id = R.id.voice_recording_view;
      RelativeLayout voiceRecordingView = rootView.findViewById(id);
      if (voiceRecordingView == null) {
        break missingId;
      }
      // Only reached when all ten lookups succeeded, so every public field is non-null; the root
      // cast still requires a RelativeLayout root.
      return new ChatLayoutBinding((RelativeLayout) rootView, chatAtText, chatGroupApply, chatInput, chatMessage, chatNotice, titleBar, recordingIcon, recordingTips, viewLine, voiceRecordingView);
    }
    // id holds the last ID tried, which is the one whose lookup returned null; the exception
    // reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
