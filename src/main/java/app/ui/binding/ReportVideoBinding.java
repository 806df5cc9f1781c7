/*
 * Binds the report_video layout: an EditText, a close ImageView, title and type layouts, a
 * RoundBackGround, a TextView and a plain View, under a RelativeLayout root. inflate creates the
 * tree and bind resolves the seven children by ID in a fixed order. The first null lookup ends the
 * search and throws a NullPointerException naming that ID. Only a fully resolved tree reaches the
 * private constructor, so every public field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.R;

import com.calvatro.comp.ui.base.view.RoundBackGround;

public final class ReportVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etReportDes;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final RoundBackGround rbgReportVideo;

  @NonNull
  public final TextView tvReportType;

  /**
   * Typed as plain View, so whatever view carries view_line satisfies the lookup; only its absence
   * fails.
   */
  @NonNull
  public final View viewLine;

  private ReportVideoBinding(@NonNull RelativeLayout rootView, @NonNull EditText etReportDes,
      @NonNull ImageView ivClose, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout layoutType, @NonNull RoundBackGround rbgReportVideo,
      @NonNull TextView tvReportType, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etReportDes = etReportDes;
    this.ivClose = ivClose;
    this.layoutTitle = layoutTitle;
    this.layoutType = layoutType;
    this.rbgReportVideo = rbgReportVideo;
    this.tvReportType = tvReportType;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.report_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order et_report_des, iv_close, layout_title, layout_type,
    // rbg_report_video, tv_report_type, view_line. For example, if layout_title and view_line are
    // both missing, the exception names only layout_title.
    missingId: {
      id = R.id.et_report_des;
      EditText etReportDes = rootView.findViewById(id);
      if (etReportDes == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_type;
      LinearLayout layoutType = rootView.findViewById(id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.rbg_report_video;
      // Assignment casts the found view to RoundBackGround; a different view class here throws
      // ClassCastException.
      RoundBackGround rbgReportVideo = rootView.findViewById(id);
      if (rbgReportVideo == null) {
        break missingId;
      }

      id = R.id.tv_report_type;
      TextView tvReportType = rootView.findViewById(id);
      if (tvReportType == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point; the root must still be a RelativeLayout or the
      // cast throws.
      return new ReportVideoBinding((RelativeLayout) rootView, etReportDes, ivClose, layoutTitle,
          layoutType, rbgReportVideo, tvReportType, viewLine);
    }
    // The numeric ID is turned back into its resource name so the message identifies the view; an
    // unknown ID makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
