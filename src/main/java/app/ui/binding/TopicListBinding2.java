/*
 * Binds the topic_list2 layout, whose LinearLayout root holds a RecyclerView and a SpringView.
 * Both `inflate` overloads inflate R.layout.topic_list2 and pass the root to `bind`. `bind` looks
 * up rv_topic, then spring_topic, and returns the binding, or throws a NullPointerException naming
 * the first id that came back null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.R;

import com.liaoinstan.springview.widget.SpringView;

public final class TopicListBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvTopic;

    @NonNull
    public final SpringView springTopic;

    private TopicListBinding2(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull SpringView springView) {
        this.rootView = linearLayout;
        this.rvTopic = recyclerView;
        this.springTopic = springView;
    }

    @NonNull
    public static TopicListBinding2 bind(@NonNull View view) {
        // The exception reports viewId as it was last set. When the list is present but the
        // SpringView is not, the message names R.id.spring_topic.
        int viewId = R.id.rv_topic;
        RecyclerView recyclerView = view.findViewById(viewId);
        if (recyclerView != null) {
            viewId = R.id.spring_topic;
            SpringView springView = view.findViewById(viewId);
            if (springView != null) {
                return new TopicListBinding2((LinearLayout) view, recyclerView, springView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static TopicListBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TopicListBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.topic_list2, viewGroup, false);
        // addView needs a non-null viewGroup, so attachToParent true must come with a parent.
        // Inflating with false keeps the returned view as the layout's own root.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
