/*
 * Copies ids of the generated R class into nested holders for colors, views, layouts and strings,
 * under the names this code uses. Each field equals its R counterpart and carries no logic.
 */
package app.common.res.generated;

import com.calvatro.bizs.home.R;

/**
 * Resource ids under the names this code reads them by.
 */
public final class ResourceIds {

    public static final class ColorIds {
        public static final int privacy_link = R.color.privacy_link;
        /**
         * Copies R.color.status_bar, a different resource from the color_status_bar that
         * app.core.module.user.ResourceIds exposes under the same name.
         */
        public static final int status_bar = R.color.status_bar;
    }

    public static final class IdRes {
        public static final int cb_privacy = R.id.cb_privacy;
        public static final int et_phone = R.id.et_phone;
        public static final int iv_close = R.id.iv_close;
        public static final int iv_wechat_login = R.id.iv_wechat_login;
        public static final int ll_privacy = R.id.ll_privacy;
        public static final int rbg_login = R.id.rbg_login;
        public static final int tv_code = R.id.tv_code;
        public static final int tv_privacy_text = R.id.tv_privacy_text;
    }

    public static final class LayoutIds {
        public static final int activity_password_login = R.layout.activity_password_login;
    }

    /**
     * Ids of the messages for an empty phone number and for one that fails validation.
     */
    public static final class StringIds {
        public static final int phone_empty = R.string.phone_empty;
        public static final int phone_invalid = R.string.phone_invalid;
    }
}
