/*
 * Binds the comment_input layout: a RelativeLayout root containing an EditText for the message, a
 * count text, a LinearLayout and a second RelativeLayout. bind fetches four children by ID in a
 * fixed order and reuses the root itself as the outside field, so getRoot() and outside return the
 * same object. inflate creates the tree, optionally attaches it, and delegates to bind; any absent
 * child stops construction with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

public final class CommentInputBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout comment;

  @NonNull
  public final EditText inputMessage;

  @NonNull
  public final LinearLayout inputDialog;

  @NonNull
  public final RelativeLayout outside;

  @NonNull
  public final TextView editCount;

  /**
   * The parameters list inputMessage before comment, which is the reverse of the field order.
   * Callers must follow the parameter list, because swapping the two RelativeLayout arguments
   * would still compile.
   */
  private CommentInputBinding2(@NonNull RelativeLayout rootView, @NonNull EditText inputMessage,
      @NonNull RelativeLayout comment, @NonNull LinearLayout inputDialog,
      @NonNull RelativeLayout outside, @NonNull TextView editCount) {
    this.rootView = rootView;
    this.inputMessage = inputMessage;
    this.comment = comment;
    this.inputDialog = inputDialog;
    this.outside = outside;
    this.editCount = editCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentInputBinding2 bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run et_input_message, rl_comment, rl_inputdlg_view, then tv_edit_count. For example,
    // if rl_comment and tv_edit_count are both missing, the second check fails first and the
    // message names rl_comment.
    missingId: {
      id = AppResources.ViewIds.et_input_message;
      EditText inputMessage = rootView.findViewById(id);
      if (inputMessage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rl_comment;
      RelativeLayout comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rl_inputdlg_view;
      LinearLayout inputDialog = rootView.findViewById(id);
      if (inputDialog == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot take the missing-view path and leaves id
      // unchanged; it fails only with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout outside = (RelativeLayout) rootView;

      id = AppResources.ViewIds.tv_edit_count;
      TextView editCount = rootView.findViewById(id);
      if (editCount == null) {
        break missingId;
      }

      return new CommentInputBinding2((RelativeLayout) rootView, inputMessage, comment, inputDialog,
          outside, editCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommentInputBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentInputBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated; attachment is handled separately
    // so that bind always receives the inflated root, not the parent.
    View root = inflater.inflate(AppResources.LayoutIds.comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
