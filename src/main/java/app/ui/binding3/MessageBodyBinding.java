/*
 * Binds the message_body layout, a LinearLayout wrapping one text view; inflate builds the tree
 * and bind returns a binding holding the root and that text view, or throws when msg_body_tv is
 * absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.base.R;

public final class MessageBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView messageBody;

  private MessageBodyBinding(@NonNull LinearLayout rootView, @NonNull TextView messageBody) {
    this.root = rootView;
    this.messageBody = messageBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessageBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the false flag keeps the inflater from adding the
    // root, leaving that to the check below.
    View root = inflater.inflate(R.layout.message_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.msg_body_tv;
      TextView messageBody = rootView.findViewById(id);
      if (messageBody == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even though the
      // text view was found.
      return new MessageBodyBinding((LinearLayout) rootView, messageBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
