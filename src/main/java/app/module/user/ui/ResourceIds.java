/*
 * Exposes the user UI's view ids and layout ids under camelCase names, each copied from the
 * snake_case R field of the same resource when the class loads. IdRes holds ids for findViewById
 * and LayoutRes holds layouts to inflate. The same R backs other holders as well, so ivTitleBack
 * and layoutTitle here hold the same values as AppResources.Id.iv_title_back and layout_title, and
 * either name finds the same view.
 */
package app.module.user.ui;

import com.calvatro.bizs.home.R;

/**
 * Resource ids under the names this code reads them by.
 */
public final class ResourceIds {

    /**
     * Shares its simple name with androidx.annotation.IdRes, so a file that imports both must
     * qualify one of them.
     */
    public static final class IdRes {
        /**
         * An id such as btnSubmit resolves only through findViewById on a tree inflated from a
         * layout that declares it; otherwise the lookup returns null.
         */
        public static final int btnSubmit = R.id.btn_submit;
        public static final int etContract = R.id.et_contract;
        public static final int etFeedBackText = R.id.et_feed_back_text;
        public static final int etInputMessage = R.id.et_input_message;
        public static final int imgIcon = R.id.img_icon;
        public static final int ivCityChooseBack = R.id.iv_city_choose_back;
        public static final int ivScrollBar = R.id.iv_scroll_bar;
        public static final int ivTitleBack = R.id.iv_title_back;
        public static final int layoutBtn = R.id.layout_btn;
        public static final int layoutDes = R.id.layout_des;
        public static final int layoutTitle = R.id.layout_title;
        public static final int plvCityChoose = R.id.plv_city_choose;
        public static final int rlInputdlgView = R.id.rl_inputdlg_view;
        public static final int rvView = R.id.rv_view;
        public static final int svCollectionRefresh = R.id.sv_collection_refresh;
        public static final int tsbCityScrollbar = R.id.tsb_city_scrollbar;
        public static final int tvCancel = R.id.tv_cancel;
        public static final int tvCityCover = R.id.tv_city_cover;
        public static final int tvCityFirstLetter = R.id.tv_city_first_letter;
        public static final int tvCityName = R.id.tv_city_name;
        public static final int tvEditCount = R.id.tv_edit_count;
        public static final int tvMaxText = R.id.tv_max_text;
        public static final int tvScrollTip = R.id.tv_scroll_tip;
        public static final int tvSure = R.id.tv_sure;
        public static final int tvTitle = R.id.tv_title;
        public static final int vScrollBar = R.id.v_scroll_bar;
        public static final int viewLineH = R.id.view_line_h;
        public static final int viewShadow = R.id.view_shadow;
        public static final int viewSplitLine = R.id.view_split_line;
    }

    /**
     * Shares its simple name with androidx.annotation.LayoutRes, so the same import clash applies;
     * its values are layout ids for LayoutInflater.inflate or setContentView.
     */
    public static final class LayoutRes {
        public static final int layoutCityChooser = R.layout.layout_city_chooser;
        public static final int layoutCityLetterItem = R.layout.layout_city_letter_item;
        public static final int layoutConfirmDialog = R.layout.layout_confirm_dialog;
        public static final int layoutFeedbackForm = R.layout.layout_feedback_form;
        public static final int layoutIconItem = R.layout.layout_icon_item;
        public static final int layoutInputDialog = R.layout.layout_input_dialog;
        public static final int layoutInputDialogAlt = R.layout.layout_input_dialog_alt;
        public static final int layoutRefreshList = R.layout.layout_refresh_list;
        public static final int layoutRootOnly = R.layout.layout_root_only;
        public static final int layoutScrollBarTip = R.layout.layout_scroll_bar_tip;
    }
}
