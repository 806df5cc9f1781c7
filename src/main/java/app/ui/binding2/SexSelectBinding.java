/*
 * Binds the sex_select layout, a LinearLayout with a title, two option TextViews and cancel and
 * confirm TextViews, exposing each as a final field. Both inflate overloads end in bind, which
 * resolves the five ids in order and throws on the first one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.R;

public final class SexSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOptionFemale;

  @NonNull
  public final TextView tvOptionMale;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private SexSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvOptionFemale, @NonNull TextView tvOptionMale, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOptionFemale = tvOptionFemale;
    this.tvOptionMale = tvOptionMale;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SexSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SexSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; with attachToParent true it is added afterwards, and a
    // null parent then fails.
    View root = inflater.inflate(R.layout.sex_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SexSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order is cancel, female, male, sure, title; only the first missing id is reported, so
    // a layout lacking both tv_sure and tv_title reports tv_sure.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_option_female;
      TextView tvOptionFemale = rootView.findViewById(id);
      if (tvOptionFemale == null) {
        break missingId;
      }

      id = R.id.tv_option_male;
      TextView tvOptionMale = rootView.findViewById(id);
      if (tvOptionMale == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every field is non-null here, matching the @NonNull markings; the root must be a
      // LinearLayout.
      return new SexSelectBinding((LinearLayout) rootView, tvCancel, tvOptionFemale, tvOptionMale,
          tvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
