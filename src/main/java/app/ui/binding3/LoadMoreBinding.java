/*
 * Binds the load_more layout, a FrameLayout holding a LinearLayout line, a ProgressBar and a
 * bottom text; inflate builds it and bind resolves the three views by ID, so a caller gets typed
 * access to all three or a NullPointerException naming the first absent ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.base.R;

public final class LoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Declared as LinearLayout, so the view under lay_auto_bottom_line must be one or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout autoBottomLine;

  @NonNull
  public final ProgressBar autoProgress;

  @NonNull
  public final TextView bottomText;

  private LoadMoreBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout autoBottomLine,
      @NonNull ProgressBar autoProgress, @NonNull TextView bottomText) {
    this.root = rootView;
    this.autoBottomLine = autoBottomLine;
    this.autoProgress = autoProgress;
    this.bottomText = bottomText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.load_more, parent, false);
    // When attachToParent is true the root is appended as the parent's last child via addView, and
    // it is bound only after that add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lay_auto_bottom_line;
      LinearLayout autoBottomLine = rootView.findViewById(id);
      if (autoBottomLine == null) {
        break missingId;
      }

      id = R.id.progress_auto;
      ProgressBar autoProgress = rootView.findViewById(id);
      if (autoProgress == null) {
        break missingId;
      }

      id = R.id.text_bottom;
      TextView bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three lookups succeed, so a missing child
      // is reported before any type mismatch of the root.
      return new LoadMoreBinding((FrameLayout) rootView, autoBottomLine, autoProgress, bottomText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
