/*
 * Gives the message code's layout ids and view ids names of their own, each copied from R when the
 * class loads. LayoutIds holds layouts to inflate and ViewIds holds ids to look up inside them.
 * The two nested classes keep separate namespaces, so chat_layout names a layout in one and a view
 * id in the other, with different values.
 */
package app.message.config;

import com.calvatro.bizs.home.R;

/**
 * Resource ids under the names this code reads them by.
 */
public final class ResourceIds {

    /**
     * Layout ids for LayoutInflater or setContentView; a field name need not match the file it
     * points to, e.g. conversation refers to message_conversation and inform_item to
     * item_collect_video.
     */
    public static final class LayoutIds {
        public static final int chat_layout = R.layout.fragment_chat;
        public static final int comment_inform_item = R.layout.item_comments_inform;
        public static final int conversation = R.layout.message_conversation;
        public static final int empty_layout = R.layout.empty_layout;
        public static final int empty_state = R.layout.empty_state;
        public static final int focus_user_item = R.layout.item_focus_user;
        public static final int inform_item = R.layout.item_collect_video;
        public static final int message_tabs = R.layout.message_tabs;
        public static final int user_inform = R.layout.fragment_user_inform;
    }

    /**
     * These ids resolve only through findViewById on a view tree inflated from a layout that
     * declares them; anywhere else the lookup returns null.
     */
    public static final class ViewIds {
        public static final int chat_layout = R.id.chat_layout;
        public static final int conversation_layout = R.id.conversation_layout;
        public static final int empty_img = R.id.empty_img;
        public static final int empty_title = R.id.empty_title;
        public static final int empty_view = R.id.empty_view;
        public static final int iv_user_header = R.id.iv_user_header;
        public static final int iv_video_cover = R.id.iv_video_cover;
        public static final int msv_conversation = R.id.msv_conversation;
        public static final int rv_user_inform = R.id.rv_user_inform;
        public static final int stl_msg_tab = R.id.stl_msg_tab;
        public static final int tv_comments_content = R.id.tv_comments_content;
        public static final int tv_focus_user = R.id.tv_focus_user;
        public static final int tv_inform_type = R.id.tv_inform_type;
        public static final int tv_user_name = R.id.tv_user_name;
        public static final int vp_message_page = R.id.vp_message_page;
    }
}
