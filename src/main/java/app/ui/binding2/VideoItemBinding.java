/*
 * Binds the video_item layout by finding four child views by id and keeping them, with the
 * RelativeLayout root, in public final fields. workRootLayout is not looked up; it is the root
 * itself, so both fields hold the same view. Both inflate overloads end in bind, which throws a
 * NullPointerException naming the first missing id, and a root that is not a RelativeLayout fails
 * the cast.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.biz.user.ui.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class VideoItemBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final RoundedImageView coverImage;

@NonNull
public final LinearLayout checkStatusLayout;

@NonNull
public final RelativeLayout workRootLayout;

@NonNull
public final TextView statusName;

@NonNull
public final TextView videoDesc;

private VideoItemBinding(@NonNull RelativeLayout rootView,
@NonNull RoundedImageView ivVideoCover,
@NonNull LinearLayout layoutCheckStatus,
@NonNull RelativeLayout layoutWorkRoot,
@NonNull TextView tvStatusName,
@NonNull TextView tvVideoDes) {
this.rootView = rootView;
this.coverImage = ivVideoCover;
this.checkStatusLayout = layoutCheckStatus;
this.workRootLayout = layoutWorkRoot;
this.statusName = tvStatusName;
this.videoDesc = tvVideoDes;
}

@Override
@NonNull
public RelativeLayout getRoot() {
return rootView;
}

@NonNull
public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
boolean attachToParent) {
// The inflater never attaches; addView does it when attachToParent is true, which then needs a
// non-null parent.
View root = inflater.inflate(R.layout.video_item, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static VideoItemBinding bind(@NonNull View rootView) {
// id holds the last looked-up view id, named in the error when that view is missing
int id;
// Only the four id lookups can break out to the throw. The root cast below can fail only with a
// ClassCastException.
missingId: {
id = R.id.iv_video_cover;
RoundedImageView ivVideoCover = rootView.findViewById(id);
if (ivVideoCover == null) {
break missingId;
}

id = R.id.layout_check_status;
LinearLayout layoutCheckStatus = rootView.findViewById(id);
if (layoutCheckStatus == null) {
break missingId;
}

// the root view doubles as the work root layout
RelativeLayout layoutWorkRoot = (RelativeLayout) rootView;

id = R.id.tv_status_name;
TextView tvStatusName = rootView.findViewById(id);
if (tvStatusName == null) {
break missingId;
}

id = R.id.tv_video_des;
TextView tvVideoDes = rootView.findViewById(id);
if (tvVideoDes == null) {
break missingId;
}

// rootView and layoutWorkRoot are the same object, passed twice.
return new VideoItemBinding((RelativeLayout) rootView, ivVideoCover, layoutCheckStatus,
layoutWorkRoot, tvStatusName, tvVideoDes);
}
// The message uses the resource name of the id that failed.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
