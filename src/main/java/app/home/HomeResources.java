/*
 * Copies ids from the home module's R class into constants, grouped into view ids, layouts and
 * colors, for the splash and privacy screens.
 */
package app.home;

import com.calvatro.bizs.home.R;

/**
 * The resources of the splash and privacy screens.
 */
public final class HomeResources {

    /**
     * View ids; each constant has the same name and value as its R.id field.
     */
    public static final class HomeIds {
        public static final int iv_ad_image = R.id.iv_ad_image;
        public static final int iv_logo = R.id.iv_logo;
        public static final int layout_ad = R.id.layout_ad;
        public static final int rbg_enter_home = R.id.rbg_enter_home;
        public static final int tv_ad_detail = R.id.tv_ad_detail;
        public static final int tv_ad_times = R.id.tv_ad_times;
        public static final int tv_ad_type = R.id.tv_ad_type;
        public static final int tv_privacy_exit = R.id.tv_privacy_exit;
        public static final int tv_privacy_tips = R.id.tv_privacy_tips;
    }

    /**
     * Layout ids with the same values as R.layout, so either form can be passed where a layout id
     * is expected.
     */
    public static final class HomeLayouts {
        public static final int activity_privacy = R.layout.activity_privacy;
        public static final int activity_splash = R.layout.activity_splash;
    }

    /**
     * Color resource ids, not color values; they still need resolving through a Context before
     * use.
     */
    public static final class HomeColors {
        public static final int privacy_link_color = R.color.privacy_link_color;
        public static final int privacy_status_bar_color = R.color.privacy_status_bar_color;
        public static final int splash_bar_color = R.color.splash_bar_color;
    }
}
