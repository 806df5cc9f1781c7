/*
 * Binds the province_item layout: a RelativeLayout root with two TextViews, exposed as
 * firstLetterText and provinceNameText, and a plain View exposed as splitLine. Inflating goes
 * through bind, which checks all three IDs in order before the private constructor runs.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.R;

public final class ProvinceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView firstLetterText;

  @NonNull
  public final TextView provinceNameText;

  @NonNull
  public final View splitLine;

  private ProvinceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvProvinceFirstLetter, @NonNull TextView tvProvinceName,
      @NonNull View viewSplitLine) {
    this.rootView = rootView;
    this.firstLetterText = tvProvinceFirstLetter;
    this.provinceNameText = tvProvinceName;
    this.splitLine = viewSplitLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProvinceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProvinceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params from parent
    // while leaving it detached. Use that combination when something other than this method will
    // add the view.
    View root = inflater.inflate(R.layout.province_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProvinceItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.tv_province_first_letter;
      TextView tvProvinceFirstLetter = (TextView) rootView.findViewById(id);
      if (tvProvinceFirstLetter == null) {
        break missingId;
      }

      id = R.id.tv_province_name;
      TextView tvProvinceName = (TextView) rootView.findViewById(id);
      if (tvProvinceName == null) {
        break missingId;
      }

      id = R.id.view_split_line;
      // view_split_line has no cast, so it matches whatever view class the layout declares there.
      View viewSplitLine = rootView.findViewById(id);
      if (viewSplitLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; the children can be found
      // anywhere beneath it.
      return new ProvinceItemBinding((RelativeLayout) rootView, tvProvinceFirstLetter,
          tvProvinceName, viewSplitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
