/*
 * Binds the bind_code layout by inflating it or taking an existing root view, finding nine child
 * views by id and keeping them in public final fields next to the RelativeLayout root. Both
 * inflate overloads end in bind, so every instance goes through the same lookups. bind throws a
 * NullPointerException naming the first id it cannot find, and a root that is not a RelativeLayout
 * fails the cast.
 */
package app.ui.binding2;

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

import app.biz.user.ui.R;

import com.calvatro.comp.ui.base.view.RoundBackGround;

public final class BindCodeBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final RoundBackGround bindButton;

@NonNull
public final EditText phoneEdit;

@NonNull
public final ImageView titleBackImage;

@NonNull
public final RelativeLayout codeLayout;

@NonNull
public final LinearLayout phoneNumLayout;

@NonNull
public final RelativeLayout titleLayout;

@NonNull
public final EditText codeEdit;

@NonNull
public final TextView obtainCodeText;

@NonNull
public final View shadowView;

private BindCodeBinding(@NonNull RelativeLayout rootView, @NonNull RoundBackGround btnBind,
@NonNull EditText etPhone, @NonNull ImageView ivTitleBack,
@NonNull RelativeLayout layoutCode, @NonNull LinearLayout layoutPhoneNum,
@NonNull RelativeLayout layoutTitle, @NonNull EditText tvCode,
@NonNull TextView tvObtainCode, @NonNull View viewShadow) {
this.rootView = rootView;
this.bindButton = btnBind;
this.phoneEdit = etPhone;
this.titleBackImage = ivTitleBack;
this.codeLayout = layoutCode;
this.phoneNumLayout = layoutPhoneNum;
this.titleLayout = layoutTitle;
this.codeEdit = tvCode;
this.obtainCodeText = tvObtainCode;
this.shadowView = viewShadow;
}

@Override
@NonNull
public RelativeLayout getRoot() {
return rootView;
}

@NonNull
public static BindCodeBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static BindCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
boolean attachToParent) {
// The inflater is always told not to attach, so parent only supplies layout params. Attaching
// happens below through addView, so the returned binding wraps the inflated view and not the
// parent. With attachToParent true, parent must be non-null.
View root = inflater.inflate(R.layout.bind_code, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static BindCodeBinding bind(@NonNull View rootView) {
// id holds the last looked-up view id, named in the error when that view is missing
int id;
// Each break skips the return and falls through to the throw after this block. Lookups run in a
// fixed order, so when several views are absent only the first one is reported.
missingId: {
id = R.id.btn_bind;
RoundBackGround btnBind = rootView.findViewById(id);
if (btnBind == null) {
break missingId;
}

id = R.id.et_phone;
EditText etPhone = rootView.findViewById(id);
if (etPhone == null) {
break missingId;
}

id = R.id.iv_title_back;
ImageView ivTitleBack = rootView.findViewById(id);
if (ivTitleBack == null) {
break missingId;
}

id = R.id.layout_code;
RelativeLayout layoutCode = rootView.findViewById(id);
if (layoutCode == null) {
break missingId;
}

id = R.id.layout_phone_num;
LinearLayout layoutPhoneNum = rootView.findViewById(id);
if (layoutPhoneNum == null) {
break missingId;
}

id = R.id.layout_title;
RelativeLayout layoutTitle = rootView.findViewById(id);
if (layoutTitle == null) {
break missingId;
}

id = R.id.tv_code;
EditText tvCode = rootView.findViewById(id);
if (tvCode == null) {
break missingId;
}

id = R.id.tv_obtain_code;
TextView tvObtainCode = rootView.findViewById(id);
if (tvObtainCode == null) {
break missingId;
}

id = R.id.view_shadow;
View viewShadow = rootView.findViewById(id);
if (viewShadow == null) {
break missingId;
}

// The cast needs the layout's top view to be a RelativeLayout, the type getRoot returns.
return new BindCodeBinding((RelativeLayout) rootView, btnBind, etPhone, ivTitleBack,
layoutCode, layoutPhoneNum, layoutTitle, tvCode, tvObtainCode, viewShadow);
}
// getResourceName turns the numeric id into its package:type/entry name for the error message.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
