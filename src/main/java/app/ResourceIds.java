/*
 * Re-exposes ids of the generated R class in nested holders grouped by resource kind, so code
 * reads them through this class instead of R. Every field only copies the R field of the same
 * name. There is no logic, state or call order.
 */
package app;

import com.calvatro.bizs.home.R;

/**
 * Resource ids under the names this code reads them by.
 */
public final class ResourceIds {

    public static final class ColorIds {
        public static final int color_selected = R.color.color_selected;
        public static final int color_unselected = R.color.color_unselected;
    }

    /**
     * View ids of the dialogs' buttons and text views, each copied from R.id under its own name.
     */
    public static final class IdRes {
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_confirm = R.id.tv_confirm;
        public static final int tv_dismiss = R.id.tv_dismiss;
        public static final int tv_female = R.id.tv_female;
        public static final int tv_hint = R.id.tv_hint;
        public static final int tv_male = R.id.tv_male;
        public static final int tv_negative = R.id.tv_negative;
        public static final int tv_neutral = R.id.tv_neutral;
        public static final int tv_positive = R.id.tv_positive;
        public static final int tv_privacy_policy = R.id.tv_privacy_policy;
        public static final int tv_user_agreement = R.id.tv_user_agreement;
    }

    /**
     * Layouts of the dialogs: agreement, confirm, prompt, simple and gender picker.
     */
    public static final class LayoutRes {
        public static final int dialog_agreement = R.layout.dialog_agreement;
        public static final int dialog_confirm = R.layout.dialog_confirm;
        public static final int dialog_prompt = R.layout.dialog_prompt;
        public static final int dialog_simple = R.layout.dialog_simple;
        public static final int dialog_gender_picker = R.layout.dialog_gender_picker;
    }

    /**
     * Window styles for a dialog shown centred or at the bottom of the screen.
     */
    public static final class ResStyle {
        public static final int CenterDialog = R.style.CenterDialog;
        public static final int BottomDialog = R.style.BottomDialog;
    }
}
