/*
 * Gives typed access to a list-item layout with a LinearLayout root, one ImageView and one
 * TextView. Both inflate methods inflate the layout without attaching, optionally add it to the
 * parent, then hand it to bind; bind checks each required child in a fixed order and throws a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

public final class HistoryTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteTxt;

  @NonNull
  public final TextView historyTxt;

  private HistoryTextItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeleteTxt,
    @NonNull TextView tvHistoryTxt) {
    this.rootView = rootView;
    this.deleteTxt = ivDeleteTxt;
    this.historyTxt = tvHistoryTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutIds.history_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryTextItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it below.
    int id;
    // The image view is looked up first, so if both children are missing the reported name is the
    // iv_delete_txt id.
    missingId: {
      id = AppResources.ViewIds.iv_delete_txt;
      ImageView ivDeleteTxt = rootView.findViewById(id);
      if (ivDeleteTxt == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_history_txt;
      TextView tvHistoryTxt = rootView.findViewById(id);
      if (tvHistoryTxt == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the layout root is not a LinearLayout.
      return new HistoryTextItemBinding((LinearLayout) rootView, ivDeleteTxt, tvHistoryTxt);
    }
    // getResourceName yields a string of the form package:type/entry, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
