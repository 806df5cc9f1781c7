package app.feed.inject;

import com.calvatro.bizs.home.R;

/**
 * Resource ids under the names this code reads them by.
 */
public final class AppResources {

    public static final class ColorIds {
        public static final int poi_map_status_bar = R.color.poi_map_status_bar;
        public static final int report_status_bar = R.color.report_status_bar;
        public static final int status_bar_background = R.color.status_bar_background;
        public static final int statusBar = R.color.statusBar;
    }

    public static final class Colors {
        public static final int follow_bg = R.color.follow_bg;
        public static final int follow_text = R.color.follow_text;
        public static final int followed_bg = R.color.followed_bg;
        public static final int followed_text = R.color.followed_text;
        public static final int text_highlight = R.color.text_highlight;
        public static final int counterColor = R.color.counter_color;
    }

    public static final class Drawables {
        public static final int feed_friends_v = R.drawable.feed_friends_v;
        public static final int feed_friends_v2 = R.drawable.feed_friends_v2;
        public static final int ic_default_avatar = R.drawable.ic_default_avatar;
        public static final int ic_collect = R.drawable.ic_collect;
        public static final int ic_collected = R.drawable.ic_collected;
        public static final int sp_dianzanhou_da = R.drawable.sp_dianzanhou_da;
    }

    public static final class Ids {
        public static final int tv_topic_name = R.id.tv_topic_name;
    }

    public static final class LayoutIds {
        public static final int activity_publish_poi_map = R.layout.activity_publish_poi_map;
        public static final int activity_report_video = R.layout.activity_report_video;
        public static final int activity_search_location = R.layout.activity_search_location;
        public static final int activity_search_tag = R.layout.activity_search_tag;
        public static final int activityMatisseCustom = R.layout.activity_matisse_custom;
        public static final int album_item = R.layout.album_item;
        public static final int dialog_profile_option = R.layout.dialog_profile_option;
        public static final int dialog_report_reason = R.layout.dialog_report_reason;
        public static final int dialog_rule = R.layout.dialog_rule;
        public static final int dialog_tip = R.layout.dialog_tip;
        public static final int fragment_album_media = R.layout.fragment_album_media;
        public static final int fragment_author_product = R.layout.fragment_author_product;
        public static final int fragment_search_user = R.layout.fragment_search_user;
        public static final int fragmentAuthorCollect = R.layout.fragment_author_collect;
        public static final int item_hot_topic = R.layout.item_hot_topic;
        public static final int item_place_add = R.layout.item_place_add;
        public static final int item_search_location = R.layout.item_search_location;
        public static final int item_search_user = R.layout.item_search_user;
        public static final int item_select_tag = R.layout.item_select_tag;
        public static final int item_topic_first = R.layout.item_topic_first;
        public static final int item_topic_video = R.layout.item_topic_video;
        public static final int item_user_video = R.layout.item_user_video;
        public static final int item_video_place = R.layout.item_video_place;
        public static final int item_video_tag = R.layout.item_video_tag;
        public static final int media_grid = R.layout.media_grid;
        public static final int view_infowindow = R.layout.view_infowindow;
        public static final int commentInput = R.layout.comment_input;
        public static final int dialog_comment = R.layout.dialog_comment;
        public static final int view_poi_marker = R.layout.view_poi_marker;
        public static final int fragmentTabFollow = R.layout.fragment_tab_follow;
        public static final int item_follow_video = R.layout.item_follow_video;
        public static final int dialog_download_affirm = R.layout.dialog_download_affirm;
        public static final int dialog_pause_ad = R.layout.dialog_pause_ad;
        public static final int dialog_share = R.layout.dialog_share;
    }

    public static final class Layouts {
    }

    public static final class Styleables {
        public static final int[] MyScrollView = R.styleable.MyScrollView;
        public static final int MyScrollView_maxHeight = R.styleable.MyScrollView_maxHeight;
    }

    public static final class Styles {
        public static final int BottomDialogStyle = R.style.BottomDialog;
        public static final int CenterDialogStyle = R.style.CenterDialogStyle;
        public static final int InputDialogStyle = R.style.InputDialogStyle;
        public static final int dialogAnimation = R.style.dialogAnimation;
        public static final int custom_dialog = R.style.custom_dialog;
        public static final int share_dialog = R.style.share_dialog;
    }

    public static final class ViewIds {
        public static final int album_cover = R.id.album_cover;
        public static final int album_media_count = R.id.album_media_count;
        public static final int album_name = R.id.album_name;
        public static final int media_thumbnail = R.id.media_thumbnail;
        public static final int recyclerview = R.id.recyclerview;
        public static final int selected_album = R.id.selected_album;
        public static final int video_duration = R.id.video_duration;
        public static final int B6 = R.id.ivSearch;
        public static final int C7 = R.id.layout_publish;
        public static final int Cc = R.id.stl_tab;
        public static final int E7 = R.id.layout_rank_info;
        public static final int F7 = R.id.layout_rank_num;
        public static final int Me = R.id.tv_hot_canvass;
        public static final int N7 = R.id.layout_tendency;
        public static final int Na = R.id.riv_user_photo;
        public static final int Pe = R.id.tv_like_count;
        public static final int T7 = R.id.layout_week_title;
        public static final int U6 = R.id.iv_user_tag;
        public static final int V6 = R.id.iv_user_tiara;
        public static final int W6 = R.id.videoCover;
        public static final int Wf = R.id.tv_user_name;
        public static final int Xe = R.id.tv_month_rank;
        public static final int Z9 = R.id.pb_publish_progress;
        public static final int backButton = R.id.back_button;
        public static final int btn_follow = R.id.btn_follow;
        public static final int btn_follow_user = R.id.btn_follow_user;
        public static final int btn_retry = R.id.btn_retry;
        public static final int bvp_farm_banner = R.id.bvp_farm_banner;
        public static final int bvp_hot_banner = R.id.bvp_hot_banner;
        public static final int child_container = R.id.child_container;
        public static final int counterText = R.id.counter_text;
        public static final int emptyLayout = R.id.empty_layout;
        public static final int emptyView = R.id.empty_view;
        public static final int et_input_message = R.id.et_input_message;
        public static final int et_report_des = R.id.et_report_des;
        public static final int et_search_words = R.id.et_search_words;
        public static final int et_video_des = R.id.et_video_des;
        public static final int fragmentContainer = R.id.fragment_container;
        public static final int hf = R.id.tv_poi_name;
        public static final int inputContainer = R.id.input_container;
        public static final int inputEditText = R.id.input_edit_text;
        public static final int iv_ad = R.id.iv_ad;
        public static final int iv_back = R.id.iv_back;
        public static final int iv_back_finish = R.id.iv_back_finish;
        public static final int iv_clean_word = R.id.iv_clean_word;
        public static final int iv_clear = R.id.iv_clear;
        public static final int iv_close = R.id.iv_close;
        public static final int iv_confirm = R.id.iv_confirm;
        public static final int iv_cover = R.id.iv_cover;
        public static final int iv_delete_txt = R.id.iv_delete_txt;
        public static final int iv_dismiss = R.id.iv_dismiss;
        public static final int iv_flame = R.id.iv_flame;
        public static final int iv_follow_cover = R.id.iv_follow_cover;
        public static final int iv_header = R.id.iv_header;
        public static final int iv_location_cover = R.id.iv_location_cover;
        public static final int iv_one_avatar = R.id.iv_one_avatar;
        public static final int iv_pause_cover = R.id.iv_pause_cover;
        public static final int iv_poi_map_back = R.id.iv_poi_map_back;
        public static final int iv_poi_map_search = R.id.iv_poi_map_search;
        public static final int iv_qr_code = R.id.iv_qr_code;
        public static final int iv_rank_icon = R.id.iv_rank_icon;
        public static final int iv_rank_status = R.id.iv_rank_status;
        public static final int iv_rank_trend = R.id.iv_rank_trend;
        public static final int iv_report_back = R.id.iv_report_back;
        public static final int iv_search_icon = R.id.iv_search_icon;
        public static final int iv_search_location = R.id.iv_search_location;
        public static final int iv_share = R.id.iv_share;
        public static final int iv_share_qr = R.id.iv_share_qr;
        public static final int iv_share_title = R.id.iv_share_title;
        public static final int iv_shield = R.id.iv_shield;
        public static final int iv_shot = R.id.iv_shot;
        public static final int iv_tag_delete = R.id.iv_tag_delete;
        public static final int iv_three_avatar = R.id.iv_three_avatar;
        public static final int iv_title_back = R.id.iv_title_back;
        public static final int iv_topic_cover = R.id.iv_topic_cover;
        public static final int iv_topic_flag = R.id.iv_topic_flag;
        public static final int iv_two_avatar = R.id.iv_two_avatar;
        public static final int iv_user_avatar = R.id.iv_user_avatar;
        public static final int iv_user_photo = R.id.iv_user_photo;
        public static final int iv_user_tag = R.id.iv_user_tag;
        public static final int iv_user_tiara = R.id.iv_user_tiara;
        public static final int iv_video_cover = R.id.iv_video_cover;
        public static final int l6 = R.id.ivCamera;
        public static final int layoutGrade = R.id.layout_grade;
        public static final int layoutLogin = R.id.layout_login;
        public static final int layoutNotMatch = R.id.layout_not_match;
        public static final int layout_add_tag = R.id.layout_add_tag;
        public static final int layout_btn = R.id.layout_btn;
        public static final int layout_delinquency = R.id.layout_delinquency;
        public static final int layout_follow_root = R.id.layout_follow_root;
        public static final int layout_grade = R.id.layout_grade;
        public static final int layout_info = R.id.layout_info;
        public static final int layout_item_cover = R.id.layout_item_cover;
        public static final int layout_login = R.id.layout_login;
        public static final int layout_not_match = R.id.layout_not_match;
        public static final int layout_other = R.id.layout_other;
        public static final int layout_plagiarize = R.id.layout_plagiarize;
        public static final int layout_pornographic = R.id.layout_pornographic;
        public static final int layout_pretend = R.id.layout_pretend;
        public static final int layout_publish = R.id.layout_publish;
        public static final int layout_publish_video = R.id.layout_publish_video;
        public static final int layout_rank_info = R.id.layout_rank_info;
        public static final int layout_rank_item = R.id.layout_rank_item;
        public static final int layout_rank_num = R.id.layout_rank_num;
        public static final int layout_rank_root = R.id.layout_rank_root;
        public static final int layout_share = R.id.layout_share;
        public static final int layout_share_qr = R.id.layout_share_qr;
        public static final int layout_shield_status = R.id.layout_shield_status;
        public static final int layout_show_map = R.id.layout_show_map;
        public static final int layout_spam = R.id.layout_spam;
        public static final int layout_swindle = R.id.layout_swindle;
        public static final int layout_tendency = R.id.layout_tendency;
        public static final int layout_title = R.id.layout_title;
        public static final int layout_topic_root = R.id.layout_topic_root;
        public static final int layout_week_title = R.id.layout_week_title;
        public static final int layout_work_root = R.id.layout_work_root;
        public static final int loginButton = R.id.login_button;
        public static final int map_upload_poi = R.id.map_upload_poi;
        public static final int mh = R.id.vp_rec_page;
        public static final int msv_location = R.id.msv_location;
        public static final int msv_search_video = R.id.msv_search_video;
        public static final int multi_state_view = R.id.multi_state_view;
        public static final int name = R.id.name;
        public static final int nested_scroll_layout = R.id.nested_scroll_layout;
        public static final int nf = R.id.tv_ranking_num;
        public static final int nsp_rank_month = R.id.nsp_rank_month;
        public static final int progress_bar = R.id.progress_bar;
        public static final int r7 = R.id.layout_info;
        public static final int rb_report_submit = R.id.rb_report_submit;
        public static final int rbg_background = R.id.rbg_background;
        public static final int rbg_follow_user = R.id.rbg_follow_user;
        public static final int rbg_login = R.id.rbg_login;
        public static final int rbg_publish_video = R.id.rbg_publish_video;
        public static final int recommend_list = R.id.recommend_list;
        public static final int recyclerView = R.id.recycler_view;
        public static final int riv_one_photo = R.id.riv_one_photo;
        public static final int riv_three_photo = R.id.riv_three_photo;
        public static final int riv_two_photo = R.id.riv_two_photo;
        public static final int riv_user_photo = R.id.riv_user_photo;
        public static final int riv_video_cover = R.id.riv_video_cover;
        public static final int rl_ad = R.id.rl_ad;
        public static final int rl_comment = R.id.rl_comment;
        public static final int rl_comment_input = R.id.rl_comment_input;
        public static final int rl_fraud = R.id.rl_fraud;
        public static final int rl_illegal = R.id.rl_illegal;
        public static final int rl_impersonate = R.id.rl_impersonate;
        public static final int rl_inputdlg_view = R.id.rl_inputdlg_view;
        public static final int rl_other = R.id.rl_other;
        public static final int rl_plagiarism = R.id.rl_plagiarism;
        public static final int rl_porn = R.id.rl_porn;
        public static final int rl_progress = R.id.rl_progress;
        public static final int rl_title_bar = R.id.rl_title_bar;
        public static final int rootLayout = R.id.root_layout;
        public static final int rtl_rank_tab = R.id.rtl_rank_tab;
        public static final int rvFollow = R.id.rv_follow;
        public static final int rvNotFocus = R.id.rv_not_focus;
        public static final int rv_follow = R.id.rv_follow;
        public static final int rv_help_farm = R.id.rv_help_farm;
        public static final int rv_hot_rank = R.id.rv_hot_rank;
        public static final int rv_nearby = R.id.rv_nearby;
        public static final int rv_not_focus = R.id.rv_not_focus;
        public static final int rv_product = R.id.rv_product;
        public static final int rv_rank_month = R.id.rv_rank_month;
        public static final int rv_rank_pro = R.id.rv_rank_pro;
        public static final int rv_recommend_follow = R.id.rv_recommend_follow;
        public static final int rv_search_compos = R.id.rv_search_compos;
        public static final int rv_search_location = R.id.rv_search_location;
        public static final int rv_search_tag = R.id.rv_search_tag;
        public static final int rv_select_tags = R.id.rv_select_tags;
        public static final int rv_topic = R.id.rv_topic;
        public static final int rv_topics = R.id.rv_topics;
        public static final int rv_topics_provide = R.id.rv_topics_provide;
        public static final int rv_track_list = R.id.rv_track_list;
        public static final int rv_video_place = R.id.rv_video_place;
        public static final int rv_week_rank = R.id.rv_week_rank;
        public static final int share_layout = R.id.share_layout;
        public static final int shield_layout = R.id.shield_layout;
        public static final int springView = R.id.spring_view;
        public static final int spring_help_farm = R.id.spring_help_farm;
        public static final int spring_topic = R.id.spring_topic;
        public static final int spring_view = R.id.spring_view;
        public static final int sticky_view = R.id.sticky_view;
        public static final int svFollow = R.id.sv_follow;
        public static final int sv_comment = R.id.sv_comment;
        public static final int sv_follow = R.id.sv_follow;
        public static final int sv_hot_month = R.id.sv_hot_month;
        public static final int sv_product = R.id.sv_product;
        public static final int sv_rank_hot = R.id.sv_rank_hot;
        public static final int sv_topic_refresh = R.id.sv_topic_refresh;
        public static final int sv_track_month = R.id.sv_track_month;
        public static final int sv_week_video = R.id.sv_week_video;
        public static final int swiperefresh = R.id.swiperefresh;
        public static final int t1 = R.id.btn_cancel_upload;
        public static final int toolbar = R.id.toolbar;
        public static final int tvDiffFirstMonth = R.id.tv_diff_first_month;
        public static final int tvDiffFirstWeek = R.id.tv_diff_first_week;
        public static final int tvMonthLike = R.id.tv_month_like;
        public static final int tvMonthRanking = R.id.tv_month_ranking;
        public static final int tvMonthTitle = R.id.tv_month_title;
        public static final int tvWeekLike = R.id.tv_week_like;
        public static final int tvWeekRanking = R.id.tv_week_ranking;
        public static final int tvWeekTitle = R.id.tv_week_title;
        public static final int tv_add_tag = R.id.tv_add_tag;
        public static final int tv_add_tips = R.id.tv_add_tips;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_cancel_dialog = R.id.tv_cancel_dialog;
        public static final int tv_change_user = R.id.tv_change_user;
        public static final int tv_collect = R.id.tv_collect;
        public static final int tv_comments_count = R.id.tv_comments_count;
        public static final int tv_confirm = R.id.tv_confirm;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_delete = R.id.tv_delete;
        public static final int tv_desc = R.id.tv_desc;
        public static final int tv_dialog_agree = R.id.tv_dialog_agree;
        public static final int tv_dialog_content = R.id.tv_dialog_content;
        public static final int tv_dialog_title = R.id.tv_dialog_title;
        public static final int tv_diff_first_month = R.id.tv_diff_first_month;
        public static final int tv_diff_first_week = R.id.tv_diff_first_week;
        public static final int tv_edit_count = R.id.tv_edit_count;
        public static final int tv_empty = R.id.tv_empty;
        public static final int tv_go_month = R.id.tv_go_month;
        public static final int tv_history_txt = R.id.tv_history_txt;
        public static final int tv_hot_num = R.id.tv_hot_num;
        public static final int tv_like_count = R.id.tv_like_count;
        public static final int tv_location_name = R.id.tv_location_name;
        public static final int tv_location_tag_name = R.id.tv_location_tag_name;
        public static final int tv_marker_name = R.id.tv_marker_name;
        public static final int tv_match_rule = R.id.tv_match_rule;
        public static final int tv_match_tag = R.id.tv_match_tag;
        public static final int tv_month_like = R.id.tv_month_like;
        public static final int tv_month_rank = R.id.tv_month_rank;
        public static final int tv_month_ranking = R.id.tv_month_ranking;
        public static final int tv_month_title = R.id.tv_month_title;
        public static final int tv_more1 = R.id.tv_more1;
        public static final int tv_more2 = R.id.tv_more2;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_one_des = R.id.tv_one_des;
        public static final int tv_one_share = R.id.tv_one_share;
        public static final int tv_one_votes = R.id.tv_one_votes;
        public static final int tv_permission_tips = R.id.tv_permission_tips;
        public static final int tv_place = R.id.tv_place;
        public static final int tv_poi_name = R.id.tv_poi_name;
        public static final int tv_rank_action = R.id.tv_rank_action;
        public static final int tv_rank_name = R.id.tv_rank_name;
        public static final int tv_rank_num = R.id.tv_rank_num;
        public static final int tv_ranking = R.id.tv_ranking;
        public static final int tv_ranking_num = R.id.tv_ranking_num;
        public static final int tv_report = R.id.tv_report;
        public static final int tv_report_reason = R.id.tv_report_reason;
        public static final int tv_report_type = R.id.tv_report_type;
        public static final int tv_save_dcim = R.id.tv_save_dcim;
        public static final int tv_save_image = R.id.tv_save_image;
        public static final int tv_search_name = R.id.tv_search_name;
        public static final int tv_send = R.id.tv_send;
        public static final int tv_share_circle = R.id.tv_share_circle;
        public static final int tv_share_qq = R.id.tv_share_qq;
        public static final int tv_share_sina = R.id.tv_share_sina;
        public static final int tv_share_user = R.id.tv_share_user;
        public static final int tv_share_wx = R.id.tv_share_wx;
        public static final int tv_share_zone = R.id.tv_share_zone;
        public static final int tv_shield = R.id.tv_shield;
        public static final int tv_sure = R.id.tv_sure;
        public static final int tv_tag_rank = R.id.tv_tag_rank;
        public static final int tv_tag_text = R.id.tv_tag_text;
        public static final int tv_test = R.id.tv_test;
        public static final int tv_three_des = R.id.tv_three_des;
        public static final int tv_three_share = R.id.tv_three_share;
        public static final int tv_three_votes = R.id.tv_three_votes;
        public static final int tv_tips = R.id.tv_tips;
        public static final int tv_title_text = R.id.tv_title_text;
        public static final int tv_topic_name = R.id.tv_topic_name;
        public static final int tv_topic_num = R.id.tv_topic_num;
        public static final int tv_track_text = R.id.tv_track_text;
        public static final int tv_two_des = R.id.tv_two_des;
        public static final int tv_two_share = R.id.tv_two_share;
        public static final int tv_two_votes = R.id.tv_two_votes;
        public static final int tv_user_fans = R.id.tv_user_fans;
        public static final int tv_user_name = R.id.tv_user_name;
        public static final int tv_video_comments = R.id.tv_video_comments;
        public static final int tv_video_des = R.id.tv_video_des;
        public static final int tv_week_like = R.id.tv_week_like;
        public static final int tv_week_ranking = R.id.tv_week_ranking;
        public static final int tv_week_title = R.id.tv_week_title;
        public static final int tv_weibo = R.id.tv_weibo;
        public static final int tv_wx_friend = R.id.tv_wx_friend;
        public static final int tv_wx_moments = R.id.tv_wx_moments;
        public static final int video_list = R.id.video_list;
        public static final int view_bg = R.id.view_bg;
        public static final int view_rank_header = R.id.view_rank_header;
        public static final int vp_feed_video = R.id.vp_feed_video;
        public static final int vp_rank = R.id.vp_rank;
        public static final int w1 = R.id.btn_resume_upload;
        public static final int w6 = R.id.iv_flame;
        public static final int we = R.id.tv_delete_location;
        public static final int y7 = R.id.layout_photo;
    }

    public static final class id {
        public static final int iv_city_cover = R.id.iv_city_cover;
        public static final int iv_video_cover = R.id.iv_video_cover;
        public static final int layout_city_root = R.id.layout_city_root;
        public static final int layout_work_root = R.id.layout_work_root;
        public static final int tv_location_detail = R.id.tv_location_detail;
        public static final int tv_location_name = R.id.tv_location_name;
        public static final int tv_topic_name = R.id.tv_topic_name;
        public static final int tv_video_des = R.id.tv_video_des;
    }

    public static final class layout {
        public static final int item_user_video = R.layout.item_user_video;
        public static final int item_location_search = R.layout.item_location_search;
        public static final int item_search_composite = R.layout.item_search_composite;
        public static final int item_topic_content = R.layout.item_topic_content;
    }
}
