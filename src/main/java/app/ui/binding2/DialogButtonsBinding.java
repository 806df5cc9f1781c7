/*
 * Binds the dialog_buttons layout, a RelativeLayout root with a LinearLayout and two TextViews
 * found by id. Both inflate overloads go through bind, which throws a NullPointerException naming
 * the first id it cannot find.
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

public final class DialogButtonsBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final LinearLayout buttonsLayout;

@NonNull
public final TextView cancelText;

@NonNull
public final TextView sureText;

private DialogButtonsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutBtn,
@NonNull TextView tvCancel, @NonNull TextView tvSure) {
this.rootView = rootView;
this.buttonsLayout = layoutBtn;
this.cancelText = tvCancel;
this.sureText = tvSure;
}

@Override
@NonNull
public RelativeLayout getRoot() {
return rootView;
}

@NonNull
public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Attach is always false in the inflate call, and addView attaches afterwards when asked, so a
// null parent only works with attachToParent false.
View root = inflater.inflate(R.layout.dialog_buttons, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static DialogButtonsBinding bind(@NonNull View rootView) {
// id holds the last looked-up view id, named in the error when that view is missing
int id;
missingId: {
id = R.id.layout_btn;
LinearLayout layoutBtn = rootView.findViewById(id);
if (layoutBtn == null) {
break missingId;
}

id = R.id.tv_cancel;
TextView tvCancel = rootView.findViewById(id);
if (tvCancel == null) {
break missingId;
}

id = R.id.tv_sure;
TextView tvSure = rootView.findViewById(id);
if (tvSure == null) {
break missingId;
}

// The cast needs the layout's top view to be a RelativeLayout.
return new DialogButtonsBinding((RelativeLayout) rootView, layoutBtn, tvCancel, tvSure);
}
// The message carries the resource name of the missing view's id.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
