/*
 * Binds the conversation resource to a holder exposing a ConversationLayout and a MultiStateView
 * under a LinearLayout root. inflate builds the tree and delegates to bind. bind resolves
 * conversation_layout before msv_conversation and throws NullPointerException naming the first one
 * missing.
 */
package app.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.message.config.ResourceIds;

import com.calvatro.comp.ui.base.im.conversation.ConversationLayout;
import com.kennyc.view.MultiStateView;

public final class ConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final MultiStateView msvConversation;

  private ConversationBinding(@NonNull LinearLayout rootView,
      @NonNull ConversationLayout conversationLayout, @NonNull MultiStateView msvConversation) {
    this.rootView = rootView;
    this.conversationLayout = conversationLayout;
    this.msvConversation = msvConversation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view, not the parent, reaches bind; the parent only
    // lends layout params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(ResourceIds.LayoutIds.conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the view that was not found.
    int id;
    missingId: {
      id = ResourceIds.ViewIds.conversation_layout;
      ConversationLayout conversationLayout = (ConversationLayout) rootView.findViewById(id);
      if (conversationLayout == null) {
        break missingId;
      }

      // Reached only when conversation_layout was found; a missing msv_conversation leaves id at
      // this value for the error.
      id = ResourceIds.ViewIds.msv_conversation;
      MultiStateView msvConversation = (MultiStateView) rootView.findViewById(id);
      if (msvConversation == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout.
      return new ConversationBinding((LinearLayout) rootView, conversationLayout, msvConversation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
