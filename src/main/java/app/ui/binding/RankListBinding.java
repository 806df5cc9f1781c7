/*
 * Binds the rank_list layout to a RecyclerView and a SpringView, both required. inflate creates
 * the tree from the layout resource and passes it to bind. bind looks up rv_rank_pro first and
 * sv_month_video second, stopping at the first one missing and throwing a NullPointerException
 * that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.R;

import com.liaoinstan.springview.widget.SpringView;

public final class RankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRankPro;

  @NonNull
  public final SpringView svMonthVideo;

  private RankListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRankPro,
      @NonNull SpringView svMonthVideo) {
    this.rootView = rootView;
    this.rvRankPro = rvRankPro;
    this.svMonthVideo = svMonthVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater only uses parent for layout params;
    // a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_rank_pro;
      // The lookup result is cast to RecyclerView on assignment; a view of another class under
      // this ID throws ClassCastException.
      RecyclerView rvRankPro = rootView.findViewById(id);
      if (rvRankPro == null) {
        break missingId;
      }

      // Checked only after rv_rank_pro was found. If both are missing, the message names
      // rv_rank_pro.
      id = R.id.sv_month_video;
      SpringView svMonthVideo = rootView.findViewById(id);
      if (svMonthVideo == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new RankListBinding((LinearLayout) rootView, rvRankPro, svMonthVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
