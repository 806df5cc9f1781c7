/*
 * Shows one album's videos in a grid. newInstance stores the album in the arguments. onViewCreated
 * sets up the grid and queries that album's videos on a background thread, through
 * SelectedItemCollection's query, then posts the list back to the main thread, where it replaces
 * the items and tells the host the grid is ready. The host is the attached context, taken in
 * onAttach when it implements the listener interfaces. Taps go to it with the album, item and
 * position.
 */
package app.core.ui.common.base.picker.internal.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import app.core.ui.common.base.picker.internal.entity.SelectionSpec;
import app.core.ui.common.base.picker.internal.model.MediaSelectionHelper;
import app.core.ui.common.base.picker.internal.model.SelectedItemCollection;
import app.core.ui.common.base.picker.internal.ui.adapter.AlbumMediaCallbacks;
import app.feed.inject.AppResources;

import com.calvatro.comp.ui.base.selector.internal.entity.Album;
import com.calvatro.comp.ui.base.selector.internal.entity.Item;

/**
 * The grid of one album's videos; a tap goes to the host's {@link AlbumMediaCallbacks.OnMediaClickListener}.
 */
public class AlbumMediaFragment extends Fragment {
    private static final String EXTRA_ALBUM = "extra_album";

    /** The host of the grid. */
    public interface OnAlbumMediaListener {
        /** The grid shows the album's videos. */
        void onAlbumMediaReady();

        MediaSelectionHelper getMediaSelectionHelper();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Changed only in the posted main-thread runnable and read by the adapter, so it is touched on
     * the main thread only.
     */
    private final List<Item> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private OnAlbumMediaListener host;
    private AlbumMediaCallbacks.OnMediaClickListener clickListener;

    public static AlbumMediaFragment newInstance(Album album) {
        AlbumMediaFragment fragment = new AlbumMediaFragment();
        Bundle args = new Bundle();
        // Kept in the arguments, so the album survives a recreation of the fragment.
        args.putParcelable(EXTRA_ALBUM, album);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the context implements neither interface, the fields stay null and the ready and
        // click calls are skipped.
        if (context instanceof OnAlbumMediaListener) {
            host = (OnAlbumMediaListener) context;
        }
        if (context instanceof AlbumMediaCallbacks.OnMediaClickListener) {
            clickListener = (AlbumMediaCallbacks.OnMediaClickListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(AppResources.LayoutIds.fragment_album_media, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Album album = requireArguments().getParcelable(EXTRA_ALBUM);
        SelectionSpec spec = SelectionSpec.getInstance();
        recyclerView = view.findViewById(AppResources.ViewIds.recyclerview);
        // The grid's column count comes from the shared spec, the same value that sizes each
        // thumbnail.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spec.spanCount));
        recyclerView.setAdapter(new GridAdapter(album));
        final Context context = requireContext().getApplicationContext();
        // The application context and the MIME types are captured on the main thread, before the
        // background task runs.
        final String[] mimeTypes = spec.mimeTypeNames();
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final List<Item> loaded = new ArrayList<>();
                // The "all" album passes a null bucket, so every video of the allowed types is
                // read.
                Cursor cursor = SelectedItemCollection.queryVideos(context, mimeTypes, album.isAll() ? null : album.getId());
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            loaded.add(Item.valueOf(cursor));
                        }
                    } finally {
                        cursor.close();
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // After the fragment's view is destroyed getView() is null, so a result
                        // arriving late is dropped.
                        if (getView() == null) {
                            return;
                        }
                        // The whole list is replaced and fully rebound; no previous items are
                        // kept.
                        items.clear();
                        items.addAll(loaded);
                        recyclerView.getAdapter().notifyDataSetChanged();
                        if (host != null) {
                            host.onAlbumMediaReady();
                        }
                    }
                });
            }
        });
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Album album;

        GridAdapter(Album album) {
            this.album = album;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutIds.media_grid, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final Item item = items.get(position);
            View view = holder.itemView;
            // Duration is in milliseconds and shown as minutes:seconds. 125000 ms is 125 s, shown
            // as "02:05". Minutes are not capped, so 3725 s shows "62:05".
            long seconds = item.duration / 1000;
            ((TextView) view.findViewById(AppResources.ViewIds.video_duration))
                    .setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
            // Thumbnail edge is the screen width over the column count, such as 1080 px / 3 = 360
            // px.
            int size = view.getResources().getDisplayMetrics().widthPixels / SelectionSpec.getInstance().spanCount;
            SelectionSpec.getInstance().imageEngine.loadThumbnail(view.getContext(), size,
                    (ImageView) view.findViewById(AppResources.ViewIds.media_thumbnail), item.contentUri);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The position is read at tap time, so it reflects moves since binding.
                        clickListener.onMediaClick(album, item, holder.getBindingAdapterPosition());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
