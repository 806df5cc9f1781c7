/*
 * Binds a dialog layout whose LinearLayout root holds two ImageViews, two RelativeLayouts and
 * thirteen TextViews, seventeen children in all, each exposed as a public final field. Both
 * inflate overloads funnel into bind after inflating the layout detached and, when asked, adding
 * it to the parent. bind finds the children one by one in a fixed order, images first, then the
 * two layouts, then the text views, and throws a NullPointerException naming the first id it
 * cannot find. A constructed instance therefore has every field set to a view found under the
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

public final class ShareDialogBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shareQr;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final RelativeLayout shareQrLayout;

  @NonNull
  public final TextView cancelDialog;

  @NonNull
  public final TextView collect;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView report;

  @NonNull
  public final TextView saveDcim;

  @NonNull
  public final TextView shareCircle;

  @NonNull
  public final TextView shareQq;

  @NonNull
  public final TextView shareSina;

  @NonNull
  public final TextView shareWx;

  @NonNull
  public final TextView shareZone;

  @NonNull
  public final TextView shield;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView videoDes;

  /**
   * The eighteen parameters follow the same order as the lookups in bind; because many share a
   * type, swapping two TextView arguments still compiles but binds the wrong view to a field.
   */
  private ShareDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShareQr,
    @NonNull ImageView ivVideoCover, @NonNull RelativeLayout layoutShare,
    @NonNull RelativeLayout layoutShareQr, @NonNull TextView tvCancelDialog,
    @NonNull TextView tvCollect, @NonNull TextView tvDelete, @NonNull TextView tvReport,
    @NonNull TextView tvSaveDcim, @NonNull TextView tvShareCircle, @NonNull TextView tvShareQq,
    @NonNull TextView tvShareSina, @NonNull TextView tvShareWx, @NonNull TextView tvShareZone,
    @NonNull TextView tvShield, @NonNull TextView tvUserName, @NonNull TextView tvVideoDes) {
    this.rootView = rootView;
    this.shareQr = ivShareQr;
    this.videoCover = ivVideoCover;
    this.shareLayout = layoutShare;
    this.shareQrLayout = layoutShareQr;
    this.cancelDialog = tvCancelDialog;
    this.collect = tvCollect;
    this.delete = tvDelete;
    this.report = tvReport;
    this.saveDcim = tvSaveDcim;
    this.shareCircle = tvShareCircle;
    this.shareQq = tvShareQq;
    this.shareSina = tvShareSina;
    this.shareWx = tvShareWx;
    this.shareZone = tvShareZone;
    this.shield = tvShield;
    this.userName = tvUserName;
    this.videoDes = tvVideoDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; with attachment enabled the inflater would
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(AppResources.LayoutIds.share_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it below.
    int id;
    // Every lookup first stores its id in id, so a break leaves id pointing at the view that was
    // not found; for example a layout lacking only tv_collect breaks after five successful lookups
    // with id equal to the tv_collect id.
    missingId: {
      id = AppResources.ViewIds.iv_share_qr;
      // findViewById searches the root and its descendants and returns null when no view has the
      // id; its generic result is cast to the local variable's type, so a view of another class
      // with this id throws ClassCastException instead of breaking out.
      ImageView ivShareQr = rootView.findViewById(id);
      if (ivShareQr == null) {
        break missingId;
      }

      id = AppResources.ViewIds.iv_video_cover;
      ImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layout_share;
      RelativeLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layout_share_qr;
      RelativeLayout layoutShareQr = rootView.findViewById(id);
      if (layoutShareQr == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_cancel_dialog;
      TextView tvCancelDialog = rootView.findViewById(id);
      if (tvCancelDialog == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_save_dcim;
      TextView tvSaveDcim = rootView.findViewById(id);
      if (tvSaveDcim == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_share_circle;
      TextView tvShareCircle = rootView.findViewById(id);
      if (tvShareCircle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_share_qq;
      TextView tvShareQq = rootView.findViewById(id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_share_sina;
      TextView tvShareSina = rootView.findViewById(id);
      if (tvShareSina == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_share_wx;
      TextView tvShareWx = rootView.findViewById(id);
      if (tvShareWx == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_share_zone;
      TextView tvShareZone = rootView.findViewById(id);
      if (tvShareZone == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_shield;
      TextView tvShield = rootView.findViewById(id);
      if (tvShield == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_video_des;
      TextView tvVideoDes = rootView.findViewById(id);
      if (tvVideoDes == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a non-LinearLayout root throws ClassCastException
      // at this point.
      return new ShareDialogBinding((LinearLayout) rootView, ivShareQr, ivVideoCover, layoutShare,
          layoutShareQr, tvCancelDialog, tvCollect, tvDelete, tvReport, tvSaveDcim, tvShareCircle,
          tvShareQq, tvShareSina, tvShareWx, tvShareZone, tvShield, tvUserName, tvVideoDes);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name, which would
    // replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
