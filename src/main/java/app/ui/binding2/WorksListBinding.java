/*
 * Binds the rv_with_refresh layout to typed fields for its MultiStateView, RecyclerView and
 * SpringView, under a LinearLayout root. inflateAndAttach inflates that layout and calls bind,
 * which can also wrap a tree inflated elsewhere. bind finds the three views in a fixed order and
 * throws a NullPointerException naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kennyc.view.MultiStateView;
import com.liaoinstan.springview.widget.SpringView;

import com.calvatro.bizs.home.R;

public final class WorksListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MultiStateView videoStateView;

    @NonNull
    public final RecyclerView worksRecycler;

    @NonNull
    public final SpringView worksRefreshView;

    private WorksListBinding(@NonNull LinearLayout rootView, @NonNull MultiStateView msvUserVideo,
            @NonNull RecyclerView recyclerWorks, @NonNull SpringView svWorkRefresh) {
        this.rootView = rootView;
        this.videoStateView = msvUserVideo;
        this.worksRecycler = recyclerWorks;
        this.worksRefreshView = svWorkRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorksListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static WorksListBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The class name differs from the layout it inflates. The layout must contain
        // msv_user_video, recycler_works and sv_work_refresh, or bind throws.
        View root = inflater.inflate(R.layout.rv_with_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorksListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id holds the lookup just made. If recycler_works is absent, id stays
            // R.id.recycler_works when its check fails and the break follows, so sv_work_refresh
            // is never looked up.
            id = R.id.msv_user_video;
            MultiStateView msvUserVideo = (MultiStateView) rootView.findViewById(id);
            if (msvUserVideo != null) {
                id = R.id.recycler_works;
                RecyclerView recyclerWorks = (RecyclerView) rootView.findViewById(id);
                if (recyclerWorks != null) {
                    id = R.id.sv_work_refresh;
                    SpringView svWorkRefresh = (SpringView) rootView.findViewById(id);
                    if (svWorkRefresh != null) {
                        // The LinearLayout cast on the root is applied only after all three
                        // children were found.
                        return new WorksListBinding((LinearLayout) rootView, msvUserVideo, recyclerWorks, svWorkRefresh);
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
