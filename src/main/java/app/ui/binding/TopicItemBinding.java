/*
 * Maps the topic_item layout onto a binding with an ImageView, a RelativeLayout and three
 * TextViews under a LinearLayout root. bind tries the five ids in order and keeps the id being
 * tried in id. It leaves the labelled block at the first miss, so the NullPointerException names
 * that resource. Once all five are found, it calls the private constructor. inflate, with or
 * without a parent, always reaches bind with the newly inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

public final class TopicItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView topicFlagIcon;

    /**
     * Held as the RelativeLayout found by layout_rank_info. Changing that view's type in the
     * layout requires changing this field type and the cast in bind together.
     */
    @NonNull
    public final RelativeLayout rankInfoLayout;

    @NonNull
    public final TextView hotNumText;

    @NonNull
    public final TextView topicNameText;

    @NonNull
    public final TextView topicNumText;

    private TopicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopicFlag,
                             @NonNull RelativeLayout layoutRankInfo, @NonNull TextView tvHotNum,
                             @NonNull TextView tvTopicName, @NonNull TextView tvTopicNum) {
        this.root = rootView;
        this.topicFlagIcon = ivTopicFlag;
        this.rankInfoLayout = layoutRankInfo;
        this.hotNumText = tvHotNum;
        this.topicNameText = tvTopicName;
        this.topicNumText = tvTopicNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TopicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Passing parent but false gives the root the parent's layout parameters without adding
        // it. It also keeps the inflater's return value the root itself, which is what bind needs.
        View root = inflater.inflate(AppResources.LayoutIds.topic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicItemBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up; reported if that view is missing.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.iv_topic_flag;
            ImageView ivTopicFlag = (ImageView) rootView.findViewById(id);
            if (ivTopicFlag == null) {
                break missingId;
            }
            id = AppResources.ViewIds.layout_rank_info;
            RelativeLayout layoutRankInfo = (RelativeLayout) rootView.findViewById(id);
            if (layoutRankInfo == null) {
                break missingId;
            }
            // From here on, both earlier views were found. A missing tv_hot_num stops the chain,
            // and the message names tv_hot_num.
            id = AppResources.ViewIds.tv_hot_num;
            TextView tvHotNum = (TextView) rootView.findViewById(id);
            if (tvHotNum == null) {
                break missingId;
            }
            id = AppResources.ViewIds.tv_topic_name;
            TextView tvTopicName = (TextView) rootView.findViewById(id);
            if (tvTopicName == null) {
                break missingId;
            }
            id = AppResources.ViewIds.tv_topic_num;
            TextView tvTopicNum = (TextView) rootView.findViewById(id);
            if (tvTopicNum == null) {
                break missingId;
            }
            return new TopicItemBinding((LinearLayout) rootView, ivTopicFlag, layoutRankInfo, tvHotNum,
                    tvTopicName, tvTopicNum);
        }
        // id holds one of the five ids above; the error message joins the fixed prefix with the
        // resource name returned for it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
