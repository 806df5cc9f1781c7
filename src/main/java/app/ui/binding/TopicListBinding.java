/*
 * Binds the topic_list layout, which has a RelativeLayout root, to five views: the back ImageView,
 * a LinearLayout, a RelativeLayout title area, a RecyclerView and a SpringView. bind checks each
 * id in order and throws at the first one it cannot find, naming it. inflate inflates the layout
 * and then defers to bind, so both routes apply the same checks. Field names differ from the ids;
 * for example, the view found by iv_title_back is stored in topicBackButton.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

import com.liaoinstan.springview.widget.SpringView;

public final class TopicListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView topicBackButton;

    //发布视频
    @NonNull
    public final LinearLayout publishVideoLayout;

    /**
     * Found by layout_title and typed RelativeLayout, the same class as the root. bind's cast to
     * RelativeLayout applies to the root only.
     */
    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final RecyclerView topicsList;

    @NonNull
    public final SpringView topicRefresh;

    /**
     * Parameter names follow the ids while the fields do not: ivTitleBack lands in topicBackButton
     * and svTopicRefresh in topicRefresh.
     */
    private TopicListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTitleBack,
                             @NonNull LinearLayout layoutPublishVideo, @NonNull RelativeLayout layoutTitle,
                             @NonNull RecyclerView rvTopics, @NonNull SpringView svTopicRefresh) {
        this.root = rootView;
        this.topicBackButton = ivTitleBack;
        this.publishVideoLayout = layoutPublishVideo;
        this.titleLayout = layoutTitle;
        this.topicsList = rvTopics;
        this.topicRefresh = svTopicRefresh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static TopicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflated with attachToRoot false and then added by hand if asked, so that bind receives
        // the RelativeLayout root. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(AppResources.LayoutIds.topic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicListBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up; reported if that view is missing.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.iv_title_back;
            ImageView ivTitleBack = (ImageView) rootView.findViewById(id);
            if (ivTitleBack == null) {
                break missingId;
            }
            id = AppResources.ViewIds.layout_publish_video;
            LinearLayout layoutPublishVideo = (LinearLayout) rootView.findViewById(id);
            if (layoutPublishVideo == null) {
                break missingId;
            }
            id = AppResources.ViewIds.layout_title;
            RelativeLayout layoutTitle = (RelativeLayout) rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            id = AppResources.ViewIds.rv_topics;
            RecyclerView rvTopics = (RecyclerView) rootView.findViewById(id);
            if (rvTopics == null) {
                break missingId;
            }
            id = AppResources.ViewIds.sv_topic_refresh;
            SpringView svTopicRefresh = (SpringView) rootView.findViewById(id);
            if (svTopicRefresh == null) {
                break missingId;
            }
            // Reached only after all five lookups found a view. The cast also makes the root's
            // type a precondition, failing with a ClassCastException for any other root class.
            return new TopicListBinding((RelativeLayout) rootView, ivTitleBack, layoutPublishVideo, layoutTitle,
                    rvTopics, svTopicRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
