package com.app.biz.user;

import com.calvatro.bizs.home.R;

/**
 * Resource ids under the names this code reads them by.
 */
public final class ResourceIds {

    public static final class ColorIds {
    }

    public static final class IdRes {
        public static final int backButton = R.id.back_button;
        public static final int confirmButton = R.id.confirm_button;
    }

    public static final class LayoutRes {
    }
}
