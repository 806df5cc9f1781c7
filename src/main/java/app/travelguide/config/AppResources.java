/*
 * Gives the travel guide code named access to its resource ids, grouped by resource type into
 * nested classes; every field copies one R value when the class loads, so a renamed or deleted
 * resource breaks compilation here rather than at runtime. The values are ids, not resources:
 * colors, drawables and styles still need resolving through a Context, and view ids resolve only
 * in a tree inflated from a layout that declares them. Several names hold the same id, and Layout
 * and Layout2 differ only in grouping.
 */
package app.travelguide.config;

import com.calvatro.bizs.home.R;

/**
 * Resource ids under the names this code reads them by.
 */
public final class AppResources {

    /**
     * Color ids, not ARGB values: resolve them with ContextCompat.getColor or Resources.getColor
     * before use, since a raw id passed to setBackgroundColor is read as a color and paints
     * something unrelated. The simple name Color clashes with android.graphics.Color, so a file
     * importing both must qualify one.
     */
    public static final class Color {
        /**
         * p3 holds R.color.drag_item_bg, a color resource; Id.B4 holds R.id.drag_item_bg, a
         * separate resource with its own id, so the two ints are not interchangeable even though
         * both compile wherever an int is taken.
         */
        public static final int p3 = R.color.drag_item_bg;
        public static final int schedule_button_selected = R.color.schedule_button_selected;
        public static final int schedule_button_unselected = R.color.schedule_button_unselected;
        public static final int category_default_bg = R.color.category_default_bg;
        public static final int category_selected_bg = R.color.category_selected_bg;
    }

    /**
     * Drawable ids: setImageResource loads them directly, while code needing a Drawable object
     * resolves one with ContextCompat.getDrawable. The class name clashes with
     * android.graphics.drawable.Drawable under a plain import.
     */
    public static final class Drawable {
        public static final int Q2 = R.drawable.ic_my_location;
        public static final int navigation_icon = R.drawable.navigation_icon;
    }

    /**
     * View ids for findViewById, valid only on a tree inflated from a layout that declares them;
     * elsewhere the lookup returns null. An id is global to R, so the same value can name views in
     * several layouts.
     */
    public static final class Id {
        public static final int B4 = R.id.drag_item_bg;
        public static final int B5 = R.id.map_back_btn;
        public static final int C5 = R.id.map_sheet_trigger;
        public static final int F5 = R.id.map_list;
        public static final int G5 = R.id.map_expand_btn;
        public static final int H5 = R.id.map_title;
        public static final int I2 = R.id.add_dialog_cancel;
        public static final int I5 = R.id.map_help_btn;
        public static final int J2 = R.id.add_dialog_close;
        public static final int J5 = R.id.map_view;
        public static final int K2 = R.id.add_dialog_create;
        public static final int X2 = R.id.drag_item_handle;
        public static final int Y2 = R.id.drag_item_time;
        public static final int Z2 = R.id.drag_item_text;
        public static final int a3 = R.id.drag_item_date;
        /**
         * accmood_time and accmoond_name are spelled as their R references are; a field name here
         * may be renamed freely, but the R reference on the right must match the resource exactly
         * or compilation fails.
         */
        public static final int accmood_time = R.id.accmood_time;
        public static final int accmoond_name = R.id.accmoond_name;
        /**
         * appbar_layout, collapsing_toolbar_layout and toolbar are plain view ids; the collapsing
         * title styles are kept in Style.
         */
        public static final int appbar_layout = R.id.appbar_layout;
        /**
         * b3 and drag_list_view both hold R.id.drag_list_view, so comparisons against View.getId
         * match by either name.
         */
        public static final int b3 = R.id.drag_list_view;
        public static final int back_button = R.id.back_button;
        public static final int city_image = R.id.city_image;
        public static final int city_list = R.id.city_list;
        public static final int close_button = R.id.close_button;
        public static final int collapsing_toolbar_layout = R.id.collapsing_toolbar_layout;
        public static final int cv_item_bg = R.id.cv_item_bg;
        public static final int dialog_cityname = R.id.dialog_cityname;
        public static final int dialog_close_btn = R.id.dialog_close_btn;
        public static final int dialog_name = R.id.dialog_name;
        public static final int dialog_recycle_img = R.id.dialog_recycle_img;
        public static final int dialog_sceniclist = R.id.dialog_sceniclist;
        public static final int dragListItemCheckbox = R.id.drag_list_item_checkbox;
        public static final int dragListItemImage = R.id.drag_list_item_image;
        public static final int dragListItemLoc = R.id.drag_list_item_loc;
        public static final int dragListItemNum = R.id.drag_list_item_num;
        public static final int dragListItemTitle = R.id.drag_list_item_title;
        public static final int drag_list_view = R.id.drag_list_view;
        public static final int head_image = R.id.head_image;
        public static final int headlayout = R.id.headlayout;
        public static final int itemLayout = R.id.item_layout;
        public static final int itemRight = R.id.item_right;
        public static final int iv_city_cover = R.id.iv_city_cover;
        public static final int iv_header_cover = R.id.iv_header_cover;
        /**
         * iv_title_back, layout_title and tv_user_name also appear in the user and message
         * ResourceIds holders with the same R values, as ivTitleBack, layoutTitle and
         * tv_user_name.
         */
        public static final int iv_title_back = R.id.iv_title_back;
        /**
         * The jouDetails fields use camelCase names for snake_case ids, beside fields such as
         * journey_name that keep the R spelling; searching for an id by name needs both forms.
         */
        public static final int jouDetailsAccList = R.id.jou_details_acc_list;
        public static final int jouDetailsAccNext = R.id.jou_details_acc_next;
        public static final int jouDetailsAccTxt = R.id.jou_details_acc_txt;
        public static final int jouDetailsBack = R.id.jou_details_back;
        public static final int jouDetailsCityTxt = R.id.jou_details_city_txt;
        public static final int jouDetailsLocNext = R.id.jou_details_loc_next;
        public static final int jouDetailsLocNum = R.id.jou_details_loc_num;
        public static final int jouDetailsLocTxt = R.id.jou_details_loc_txt;
        public static final int jouDetailsNameNext = R.id.jou_details_name_next;
        public static final int jouDetailsNameTxt = R.id.jou_details_name_txt;
        public static final int jouDetailsNotes = R.id.jou_details_notes;
        public static final int jouDetailsNotesDes = R.id.jou_details_notes_des;
        public static final int jouDetailsNotesNext = R.id.jou_details_notes_next;
        public static final int jouDetailsPerNext = R.id.jou_details_per_next;
        public static final int jouDetailsPerNum = R.id.jou_details_per_num;
        public static final int jouDetailsPerTxt = R.id.jou_details_per_txt;
        public static final int jouDetailsRecycleImg = R.id.jou_details_recycle_img;
        public static final int jouListitemLocNumTxt = R.id.jou_listitem_loc_num_txt;
        public static final int jouListitemPerNumTxt = R.id.jou_listitem_per_num_txt;
        public static final int jouListitemRecycleImg = R.id.jou_listitem_recycle_img;
        public static final int jouListitemTitleTxt = R.id.jou_listitem_title_txt;
        public static final int jouMapLayout = R.id.jou_map_layout;
        public static final int journeyListview = R.id.journey_listview;
        public static final int journey_date = R.id.journey_date;
        public static final int journey_day_list = R.id.journey_day_list;
        public static final int journey_name = R.id.journey_name;
        public static final int juouneyAddloction = R.id.juouney_addloction;
        public static final int l6 = R.id.btn_edit_day;
        /**
         * layoutEmpty and layout_empty are two names for R.id.layout_empty; either works in
         * findViewById or when comparing View.getId.
         */
        public static final int layoutEmpty = R.id.layout_empty;
        public static final int layout_city_root = R.id.layout_city_root;
        public static final int layout_empty = R.id.layout_empty;
        public static final int layout_name = R.id.layout_name;
        public static final int layout_newest = R.id.layout_newest;
        public static final int layout_title = R.id.layout_title;
        public static final int linearlayout = R.id.linearlayout;
        public static final int m6 = R.id.btn_edit_destinations;
        public static final int mapBottomEditDay = R.id.map_bottom_edit_day;
        public static final int mapBottomEditLoc = R.id.map_bottom_edit_loc;
        public static final int mapDialogCity = R.id.map_dialog_city;
        public static final int mapDialogDelete = R.id.map_dialog_delete;
        public static final int mapDialogLocation = R.id.map_dialog_location;
        public static final int mapListitemRecycleImg = R.id.map_listitem_recycle_img;
        public static final int mapRecyclerview = R.id.map_recyclerview;
        public static final int markerIcon = R.id.marker_icon;
        public static final int markerName = R.id.marker_name;
        public static final int markerNumber = R.id.marker_number;
        public static final int o6 = R.id.sheet_title;
        public static final int r6 = R.id.day_recycler;
        public static final int rv_city_poi_tag = R.id.rv_city_poi_tag;
        public static final int rv_city_pois = R.id.rv_city_pois;
        public static final int rv_destination_list = R.id.rv_destination_list;
        public static final int rv_favorite_city = R.id.rv_favorite_city;
        public static final int schedule_button = R.id.schedule_button;
        public static final int sort_spinner = R.id.sort_spinner;
        public static final int tabs = R.id.tabs;
        public static final int toolbar = R.id.toolbar;
        public static final int tv_address = R.id.tv_address;
        public static final int tv_location_category = R.id.tv_location_category;
        public static final int tv_province_country = R.id.tv_province_country;
        public static final int tv_user_name = R.id.tv_user_name;
        public static final int tv_video_des = R.id.tv_video_des;
        public static final int u6 = R.id.marker_title;
        public static final int v6 = R.id.marker_index;
        public static final int view_distance = R.id.view_distance;
        public static final int view_line = R.id.view_line;
        public static final int view_pager = R.id.view_pager;
    }

    /**
     * Layout ids for LayoutInflater.inflate or setContentView; dragListItem is drag_list_item,
     * while Layout2.m1 is the different layout drag_list_item_view.
     */
    public static final class Layout {
        public static final int accmood_item = R.layout.accmood_item;
        public static final int city_address = R.layout.city_address;
        public static final int city_detail = R.layout.city_detail;
        public static final int city_dialog = R.layout.city_dialog;
        public static final int destination_list = R.layout.destination_list;
        public static final int dragListItem = R.layout.drag_list_item;
        public static final int drag_list = R.layout.drag_list;
        public static final int drag_recycler = R.layout.drag_recycler;
        public static final int favorite_city = R.layout.favorite_city;
        public static final int journeyDetails = R.layout.journey_details;
        public static final int journeyList = R.layout.journey_list;
        public static final int journeyListItem = R.layout.journey_list_item;
        public static final int journeyMap = R.layout.journey_map;
        public static final int mapBottomBar = R.layout.map_bottom_bar;
        public static final int mapDialog = R.layout.map_dialog;
        public static final int mapListItem = R.layout.map_list_item;
        public static final int mapMarker = R.layout.map_marker;
        public static final int travel_guide_tabs = R.layout.travel_guide_tabs;
    }

    /**
     * Also layout ids; the split from Layout is grouping only, as both hold the same kind of value
     * and code may draw from either.
     */
    public static final class Layout2 {
        public static final int activity_journey_city_list = R.layout.activity_journey_city_list;
        public static final int activity_journey_details = R.layout.activity_journey_details;
        public static final int fragment_favorite_city = R.layout.fragment_favorite_city;
        public static final int item_destination = R.layout.item_destination;
        public static final int k1 = R.layout.activity_basic_map;
        public static final int l1 = R.layout.map_bottom_sheet;
        public static final int m1 = R.layout.drag_list_item_view;
        public static final int n1 = R.layout.fragment_day_recycle;
        public static final int p0 = R.layout.fragment_drag_list;
        public static final int p1 = R.layout.map_marker_view;
        public static final int y2 = R.layout.map_edit_dialog;
        public static final int activity_destination_detail = R.layout.activity_destination_detail;
        public static final int item_city_detail = R.layout.item_city_detail;
        public static final int item_poi_tag = R.layout.item_poi_tag;
    }

    /**
     * Style ids: Hc holds R.style.MapBottomSheetDialog, and the two title appearance fields hold
     * R.style.CollapsedTitleText and R.style.ExpandedTitleText. They are resource ids, usable only
     * where a style resource id is taken.
     */
    public static final class Style {
        public static final int Hc = R.style.MapBottomSheetDialog;
        public static final int collapsedTitleTextAppearance = R.style.CollapsedTitleText;
        public static final int expandedTitleTextAppearance = R.style.ExpandedTitleText;
    }
}
