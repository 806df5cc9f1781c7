/*
 * Aliases for ids of the imported R class, grouped by kind, so colors, view ids and layouts are
 * read under these names and a renamed resource changes only here.
 */
package com.app.biz.user;

import com.calvatro.bizs.home.R;

/**
 * Resource ids under the names this code reads them by.
 */
public final class ResourceIds {

    public static final class ColorIds {
        public static final int statusBar = R.color.color_status_bar;
    }

    public static final class IdRes {
        public static final int backButton = R.id.back_button;
        public static final int confirmButton = R.id.confirm_button;
    }

    public static final class LayoutRes {
        public static final int logoutExplain = R.layout.logout_explain;
        public static final int logoutSure = R.layout.logout_sure;
    }
}
