/*
 * Wraps the add_tips layout so callers get its root LinearLayout and its tips TextView as typed
 * fields instead of repeated lookups. Both inflate overloads end in bind, which does the lookup
 * and builds the instance; bind can also be called on a view inflated elsewhere.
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

public final class AddTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTipsText;

  private AddTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView addTipsText) {
    this.rootView = rootView;
    this.addTipsText = addTipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root gets layout params from the parent
    // but inflate returns the root itself; attaching is then done by hand. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.add_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.ViewIds.tv_add_tips;
      TextView addTipsText = rootView.findViewById(id);
      if (addTipsText == null) {
        break missingId;
      }

      return new AddTipsBinding((LinearLayout) rootView, addTipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
