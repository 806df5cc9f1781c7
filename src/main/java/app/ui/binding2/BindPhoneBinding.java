/*
 * Binds the bind_phone layout by inflating it or taking an existing root view, finding seven child
 * views by id and keeping them in public final fields next to the LinearLayout root. Both inflate
 * overloads end in bind, so each binding comes from the same lookups. A missing view raises a
 * NullPointerException naming its id, and a root that is not a LinearLayout fails the cast.
 */
package app.ui.binding2;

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

import app.biz.user.ui.R;

public final class BindPhoneBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView bindMoreImage;

@NonNull
public final ImageView titleBackImage;

@NonNull
public final RelativeLayout bindPhoneLayout;

@NonNull
public final RelativeLayout settingPwdLayout;

@NonNull
public final RelativeLayout titleLayout;

@NonNull
public final TextView phoneNumText;

@NonNull
public final View shadowView;

private BindPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBindMore,
@NonNull ImageView ivTitleBack, @NonNull RelativeLayout layoutBindPhone,
@NonNull RelativeLayout layoutSettingPwd, @NonNull RelativeLayout layoutTitle,
@NonNull TextView tvPhoneNum, @NonNull View viewShadow) {
this.rootView = rootView;
this.bindMoreImage = ivBindMore;
this.titleBackImage = ivTitleBack;
this.bindPhoneLayout = layoutBindPhone;
this.settingPwdLayout = layoutSettingPwd;
this.titleLayout = layoutTitle;
this.phoneNumText = tvPhoneNum;
this.shadowView = viewShadow;
}

@Override
@NonNull
public LinearLayout getRoot() {
return rootView;
}

@NonNull
public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
boolean attachToParent) {
// Attach is always false here, so parent only shapes the layout params. addView below does the
// attaching, and the binding still wraps the inflated view. With attachToParent true, a null
// parent fails at addView.
View root = inflater.inflate(R.layout.bind_phone, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static BindPhoneBinding bind(@NonNull View rootView) {
// id holds the last looked-up view id, named in the error when that view is missing
int id;
// A failed lookup breaks out of this block, past the return, to the throw. The order of lookups
// decides which id is reported when more than one is missing.
missingId: {
id = R.id.iv_bind_more;
ImageView ivBindMore = rootView.findViewById(id);
if (ivBindMore == null) {
break missingId;
}

id = R.id.iv_title_back;
ImageView ivTitleBack = rootView.findViewById(id);
if (ivTitleBack == null) {
break missingId;
}

id = R.id.layout_bind_phone;
RelativeLayout layoutBindPhone = rootView.findViewById(id);
if (layoutBindPhone == null) {
break missingId;
}

id = R.id.layout_setting_pwd;
RelativeLayout layoutSettingPwd = rootView.findViewById(id);
if (layoutSettingPwd == null) {
break missingId;
}

id = R.id.layout_title;
RelativeLayout layoutTitle = rootView.findViewById(id);
if (layoutTitle == null) {
break missingId;
}

id = R.id.tv_phone_num;
TextView tvPhoneNum = rootView.findViewById(id);
if (tvPhoneNum == null) {
break missingId;
}

id = R.id.view_shadow;
View viewShadow = rootView.findViewById(id);
if (viewShadow == null) {
break missingId;
}

// The cast needs the layout's top view to be a LinearLayout, the type getRoot returns.
return new BindPhoneBinding((LinearLayout) rootView, ivBindMore, ivTitleBack, layoutBindPhone,
layoutSettingPwd, layoutTitle, tvPhoneNum, viewShadow);
}
// The resource name, not the raw integer id, goes into the message.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
