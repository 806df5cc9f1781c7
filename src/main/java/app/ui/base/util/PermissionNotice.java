/*
 * Shows a long toast that asks for a permission in the system settings. The label comes from
 * PackageManager's permission info. If the system knows no such permission, NameNotFoundException
 * is caught and the raw permission string is shown instead.
 */
package app.ui.base.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

/**
 * Tells the user that a permission they refused for good is needed and must be granted in the
 * system settings, naming it by the system's label where there is one.
 */
public final class PermissionNotice {

    private PermissionNotice() {
    }

    public static void show(Context context, String permission) {
        PackageManager packageManager = context.getPackageManager();
        CharSequence label;
        try {
            label = packageManager.getPermissionInfo(permission, 0).loadLabel(packageManager);
        } catch (PackageManager.NameNotFoundException e) {
            label = permission;
        }
        Toast.makeText(context, "请在系统设置中允许权限：" + label, Toast.LENGTH_LONG).show();
    }
}
