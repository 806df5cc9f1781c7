/*
 * Inflates the second topic item layout and binds an image and a text view into final fields. Both
 * inflate overloads delegate to bind, which checks iv_topic_flag and then tv_topic_name. Bind
 * throws with the resource name of the first view it does not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

public final class TopicItemBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView topicFlag;

    @NonNull
    public final TextView topicName;

    private TopicItemBinding2(@NonNull LinearLayout rootView, @NonNull ImageView topicFlag,
                              @NonNull TextView topicName) {
        this.rootView = rootView;
        this.topicFlag = topicFlag;
        this.topicName = topicName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left off so the call returns the item root. A given parent then only
        // supplies layout params until it is added below.
        View root = inflater.inflate(AppResources.LayoutIds.topic_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicItemBinding2 bind(@NonNull View rootView) {
        // Each missing view jumps to the exception below.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.iv_topic_flag;
            // The assignment casts to ImageView, so a different view type under this id throws
            // ClassCastException.
            ImageView topicFlag = rootView.findViewById(id);
            if (topicFlag == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tv_topic_name;
            TextView topicName = rootView.findViewById(id);
            if (topicName == null) {
                break missingId;
            }

            return new TopicItemBinding2((LinearLayout) rootView, topicFlag, topicName);
        }
        // For example, if only tv_topic_name is missing, id was already reassigned to it when the
        // break happened, so the message names tv_topic_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
