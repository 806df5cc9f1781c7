/*
 * Copies ids of the generated R class into nested holders for colors, drawables, views, layouts
 * and strings, under the names this code reads them by. Each field equals the R field it copies.
 */
package app.core.module.user;

import com.calvatro.bizs.home.R;

/**
 * Resource ids under the names this code reads them by.
 */
public final class ResourceIds {

    public static final class ColorIds {
        public static final int obtain_code_counting = R.color.obtain_code_counting;
        public static final int obtain_code_normal = R.color.obtain_code_normal;
        /**
         * Exposed as status_bar though it copies R.color.color_status_bar, while
         * app.common.res.generated.ResourceIds maps status_bar to R.color.status_bar, a different
         * resource.
         */
        public static final int status_bar = R.color.color_status_bar;
    }

    /**
     * The bg_obtain_code and bg_obtain_code_counting drawables, paired by name with the
     * obtain_code colors above.
     */
    public static final class DrawableIds {
        public static final int bg_obtain_code = R.drawable.bg_obtain_code;
        public static final int bg_obtain_code_counting = R.drawable.bg_obtain_code_counting;
    }

    public static final class IdRes {
        public static final int btn_bind = R.id.btn_bind;
        public static final int et_phone = R.id.et_phone;
        public static final int iv_back = R.id.iv_back;
        public static final int rl_bind_phone = R.id.rl_bind_phone;
        public static final int rl_setting_password = R.id.rl_setting_password;
        public static final int tv_code = R.id.tv_code;
        public static final int tv_obtain_code = R.id.tv_obtain_code;
    }

    public static final class LayoutRes {
        public static final int activity_account_safety = R.layout.activity_account_safety;
        public static final int activity_bind_phone = R.layout.activity_bind_phone;
    }

    /**
     * Includes the same phone_empty and phone_invalid ids that
     * app.common.res.generated.ResourceIds.StringIds copies, so both holders resolve to one
     * resource each.
     */
    public static final class StringIds {
        public static final int obtain_code = R.string.obtain_code;
        public static final int obtain_code_resend = R.string.obtain_code_resend;
        public static final int obtain_code_sending = R.string.obtain_code_sending;
        public static final int phone_empty = R.string.phone_empty;
        public static final int phone_invalid = R.string.phone_invalid;
        public static final int sms_code_sent = R.string.sms_code_sent;
    }
}
