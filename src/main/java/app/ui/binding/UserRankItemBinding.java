/*
 * Holds the fifteen child views of a list-item layout rooted at a LinearLayout: three ImageViews,
 * six nested layouts, a RoundedImageView and five TextViews. Callers set them through the fields
 * without repeated searches. inflate inflates the layout, optionally adds it to a parent and calls
 * bind. bind resolves every child by id, in the same order as the fields, and either returns a
 * fully populated binding or throws on the first absent view. No field is null once an instance
 * exists.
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

import com.makeramen.roundedimageview.RoundedImageView;

public final class UserRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlame;

  @NonNull
  public final ImageView ivUserTag;

  @NonNull
  public final ImageView ivUserTiara;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final RelativeLayout layoutRankInfo;

  @NonNull
  public final RelativeLayout layoutRankNum;

  @NonNull
  public final LinearLayout layoutTendency;

  @NonNull
  public final RelativeLayout layoutWeekTitle;

  @NonNull
  public final RoundedImageView rivUserPhoto;

  @NonNull
  public final TextView tvHotCanvass;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMonthRank;

  @NonNull
  public final TextView tvRankingNum;

  @NonNull
  public final TextView tvUserName;

  private UserRankItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlame,
      @NonNull ImageView ivUserTag, @NonNull ImageView ivUserTiara,
      @NonNull LinearLayout layoutInfo, @NonNull RelativeLayout layoutPhoto,
      @NonNull RelativeLayout layoutRankInfo, @NonNull RelativeLayout layoutRankNum,
      @NonNull LinearLayout layoutTendency, @NonNull RelativeLayout layoutWeekTitle,
      @NonNull RoundedImageView rivUserPhoto, @NonNull TextView tvHotCanvass,
      @NonNull TextView tvLikeCount, @NonNull TextView tvMonthRank, @NonNull TextView tvRankingNum,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivFlame = ivFlame;
    this.ivUserTag = ivUserTag;
    this.ivUserTiara = ivUserTiara;
    this.layoutInfo = layoutInfo;
    this.layoutPhoto = layoutPhoto;
    this.layoutRankInfo = layoutRankInfo;
    this.layoutRankNum = layoutRankNum;
    this.layoutTendency = layoutTendency;
    this.layoutWeekTitle = layoutWeekTitle;
    this.rivUserPhoto = rivUserPhoto;
    this.tvHotCanvass = tvHotCanvass;
    this.tvLikeCount = tvLikeCount;
    this.tvMonthRank = tvMonthRank;
    this.tvRankingNum = tvRankingNum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container; the root gets neither parent layout params nor a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which is what bind needs; attaching happens below instead.
    View root = inflater.inflate(AppResources.LayoutIds.K1, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRankItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Each find searches rootView and all its descendants, so a matching id nested at any depth
    // satisfies the check. The first id in this order that cannot be found is the one reported: if
    // tvLikeCount and tvUserName are both absent, the message names tvLikeCount's id.
    missingId: {
      id = AppResources.ViewIds.w6;
      ImageView ivFlame = rootView.findViewById(id);
      if (ivFlame == null) {
        break missingId;
      }

      id = AppResources.ViewIds.U6;
      ImageView ivUserTag = rootView.findViewById(id);
      if (ivUserTag == null) {
        break missingId;
      }

      id = AppResources.ViewIds.V6;
      ImageView ivUserTiara = rootView.findViewById(id);
      if (ivUserTiara == null) {
        break missingId;
      }

      id = AppResources.ViewIds.r7;
      LinearLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.y7;
      RelativeLayout layoutPhoto = rootView.findViewById(id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = AppResources.ViewIds.E7;
      RelativeLayout layoutRankInfo = rootView.findViewById(id);
      if (layoutRankInfo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.F7;
      RelativeLayout layoutRankNum = rootView.findViewById(id);
      if (layoutRankNum == null) {
        break missingId;
      }

      id = AppResources.ViewIds.N7;
      LinearLayout layoutTendency = rootView.findViewById(id);
      if (layoutTendency == null) {
        break missingId;
      }

      id = AppResources.ViewIds.T7;
      RelativeLayout layoutWeekTitle = rootView.findViewById(id);
      if (layoutWeekTitle == null) {
        break missingId;
      }

      // findViewById's generic result is cast unchecked to the declared type, so a different view
      // class under this id throws ClassCastException rather than returning null.
      id = AppResources.ViewIds.Na;
      RoundedImageView rivUserPhoto = rootView.findViewById(id);
      if (rivUserPhoto == null) {
        break missingId;
      }

      id = AppResources.ViewIds.Me;
      TextView tvHotCanvass = rootView.findViewById(id);
      if (tvHotCanvass == null) {
        break missingId;
      }

      id = AppResources.ViewIds.Pe;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.Xe;
      TextView tvMonthRank = rootView.findViewById(id);
      if (tvMonthRank == null) {
        break missingId;
      }

      id = AppResources.ViewIds.nf;
      TextView tvRankingNum = rootView.findViewById(id);
      if (tvRankingNum == null) {
        break missingId;
      }

      id = AppResources.ViewIds.Wf;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new UserRankItemBinding((LinearLayout) rootView, ivFlame, ivUserTag, ivUserTiara,
          layoutInfo, layoutPhoto, layoutRankInfo, layoutRankNum, layoutTendency, layoutWeekTitle,
          rivUserPhoto, tvHotCanvass, tvLikeCount, tvMonthRank, tvRankingNum, tvUserName);
    }
    // id still holds the id of the failed lookup here, because it is assigned before each search
    // and is not changed after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so bind declares no throws clause and
    // callers see it only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
