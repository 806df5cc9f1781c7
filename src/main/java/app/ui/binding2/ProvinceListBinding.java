/*
 * Binds the province_list layout, a LinearLayout root holding an ImageView, a PinnedListView, a
 * TipScrollBar and two TextViews. The two custom widget classes come from an imported indexable
 * widget package, so bind's casts tie this binding to those exact types. inflate builds the tree
 * and delegates to bind. bind resolves all five children in order and either returns a binding
 * with every field set or throws, naming the first absent ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvatro.bizs.user.data.widget.indexable.PinnedListView;
import com.calvatro.bizs.user.data.widget.indexable.TipScrollBar;

import app.ui.R;

public final class ProvinceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final PinnedListView provinceList;

  @NonNull
  public final TipScrollBar scrollBar;

  @NonNull
  public final TextView coverText;

  @NonNull
  public final TextView titleText;

  /**
   * Field names differ from the ID-based parameters: plvProvinecChoose becomes provinceList,
   * tsbProvinceScrollbar becomes scrollBar, and tvProvinecCover becomes coverText.
   */
  private ProvinceListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProvinceChooseBack, @NonNull PinnedListView plvProvinecChoose,
      @NonNull TipScrollBar tsbProvinceScrollbar, @NonNull TextView tvProvinecCover,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backImage = ivProvinceChooseBack;
    this.provinceList = plvProvinecChoose;
    this.scrollBar = tsbProvinceScrollbar;
    this.coverText = tvProvinecCover;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProvinceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProvinceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.province_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProvinceListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_province_choose_back;
      ImageView ivProvinceChooseBack = (ImageView) rootView.findViewById(id);
      if (ivProvinceChooseBack == null) {
        break missingId;
      }

      id = R.id.plv_provinec_choose;
      // If plv_provinec_choose exists but is declared as another view class, this cast throws
      // ClassCastException instead of reaching the missing-ID path.
      PinnedListView plvProvinecChoose = (PinnedListView) rootView.findViewById(id);
      if (plvProvinecChoose == null) {
        break missingId;
      }

      id = R.id.tsb_province_scrollbar;
      TipScrollBar tsbProvinceScrollbar = (TipScrollBar) rootView.findViewById(id);
      if (tsbProvinceScrollbar == null) {
        break missingId;
      }

      id = R.id.tv_provinec_cover;
      TextView tvProvinecCover = (TextView) rootView.findViewById(id);
      if (tvProvinecCover == null) {
        break missingId;
      }

      // tv_title is looked up last, so it is checked only once the four views before it were
      // found.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ProvinceListBinding((LinearLayout) rootView, ivProvinceChooseBack,
          plvProvinecChoose, tsbProvinceScrollbar, tvProvinecCover, tvTitle);
    }
    // The name is resolved through the root's Resources, so the message gives the ID as declared
    // in the layout rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
