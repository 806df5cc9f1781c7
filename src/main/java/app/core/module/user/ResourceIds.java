package app.core.module.user;

import com.calvatro.bizs.home.R;

/**
 * Resource ids under the names this code reads them by.
 */
public final class ResourceIds {

    public static final class ColorIds {
    }

    public static final class DrawableIds {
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
    }

    public static final class StringIds {
    }
}
