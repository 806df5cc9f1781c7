/*
 * Re-exports ids from the home module's R class as constants grouped into colors, view ids and
 * layouts, each with the same name and value as its R field.
 */
package app.main.biz.user;

import com.calvatro.bizs.home.R;

/**
 * Resource ids under the names this code reads them by.
 */
public final class ResourceIds {

    public static final class ColorIds {
        public static final int color_status_bar = R.color.color_status_bar;
    }

    /**
     * View ids looked up in the feedback and fans-list layouts listed below.
     */
    public static final class IdRes {
        public static final int et_contract = R.id.et_contract;
        public static final int et_feed_back_text = R.id.et_feed_back_text;
        public static final int iv_back = R.id.iv_back;
        public static final int rbg_submit = R.id.rbg_submit;
        public static final int rv_fans_list = R.id.rv_fans_list;
        public static final int sv_user_fans = R.id.sv_user_fans;
        public static final int tv_max_text = R.id.tv_max_text;
    }

    public static final class LayoutRes {
        public static final int activity_fans_list = R.layout.activity_fans_list;
        public static final int activity_feed_back = R.layout.activity_feed_back;
    }
}
