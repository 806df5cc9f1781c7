/*
 * Media picker screen driven by the shared `SelectionSpec` singleton. `onCreate` quits if the spec
 * is disabled, otherwise it wires `AlbumCollection` to an `AlbumMediaAdapter` and restores saved
 * selection state. When the album cursor arrives, `onAlbumLoaded` re-selects the saved album
 * position and shows that album's `AlbumMediaFragment`. `onItemSelected` does the same when the
 * user picks another album. Tapping a media item resolves its content URI to a path and hands both
 * to `PublishVideoActivity`.
 */
package com.calvatro.bizs.feed.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import app.feed.inject.AppResources;
import app.ui.base.ViewCacheActivity;
import app.core.ui.common.base.picker.internal.entity.CaptureStrategy;
import app.core.ui.common.base.picker.internal.entity.SelectionSpec;
import app.core.ui.common.base.picker.internal.model.CaptureResult;
import app.core.ui.common.base.picker.internal.model.MediaSelectionHelper;
import app.core.ui.common.base.picker.internal.model.SelectedItemCollection;
import app.core.ui.common.base.picker.internal.ui.AlbumMediaFragment;
import app.core.ui.common.base.picker.internal.ui.adapter.AlbumMediaAdapter;
import app.core.ui.common.base.picker.internal.ui.adapter.AlbumMediaCallbacks;
import app.core.ui.common.base.picker.internal.ui.widget.AlbumCollection;
import app.core.ui.common.base.picker.internal.utils.CaptureResultResolver;
import app.core.ui.common.base.picker.internal.utils.MediaCapture;
import app.core.ui.common.base.picker.listener.OnSelectionChangedListener;
import com.example.libs.utils.barlib.immersive.ImmersiveUtils;
import utils.statusbar.StatusBarUtils;
import androidx.annotation.Nullable;

import com.calvatro.comp.ui.base.selector.internal.entity.Album;
import com.calvatro.comp.ui.base.selector.internal.entity.Item;

public class MatisseCustomActivity extends ViewCacheActivity implements SelectedItemCollection.OnSelectionChangeListener, AdapterView.OnItemSelectedListener, AlbumMediaFragment.OnAlbumMediaListener, View.OnClickListener, AlbumMediaCallbacks.OnMediaClickListener, AlbumMediaCallbacks.OnResetListener, AlbumMediaCallbacks.OnAlbumLoadListener {
    /**
     * 209715200 is 200 × 1024 × 1024 bytes. It is not read anywhere in this class.
     */
    private static final int MAX_SIZE_BYTES = 209715200;
    private AlbumCollection albumCollection;
    private AlbumMediaAdapter albumMediaAdapter;
    private View emptyView;
    private View fragmentContainer;
    private MediaCapture mediaCapture;
    private SelectionSpec selectionSpec;
    /**
     * Tracks the current album position. It must be initialised and restored in `onCreate` before
     * `load()`, and released in `onDestroy`.
     */
    private final SelectedItemCollection selectedItems = new SelectedItemCollection();
    /**
     * Built at field initialisation, so `getMediaSelectionHelper()` can return it before
     * `onCreate` finishes.
     */
    private MediaSelectionHelper mediaSelectionHelper = new MediaSelectionHelper(this);

    @Override
    public void onAlbumMediaReady() {
    }

    private void updateAlbumView(Album album) {
        // Only the "all" album, when empty, shows the empty view. Any other album gets a fragment
        // even if it holds no items.
        if (album.isAll() && album.isEmpty()) {
            this.fragmentContainer.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        this.fragmentContainer.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
        AlbumMediaFragment fragment = AlbumMediaFragment.newInstance(album);
        // Replacing the fragment in the container keeps exactly one album fragment.
        // `commitAllowingStateLoss` avoids an exception when this runs from the posted runnable
        // after state was saved.
        getSupportFragmentManager().beginTransaction().replace(AppResources.ViewIds.fragmentContainer, fragment, AlbumMediaFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    @Override
    public void onReset() {
        // Drops the adapter's cursor when the loader resets, so the adapter stops reading a cursor
        // that is about to be invalidated.
        this.albumMediaAdapter.swapCursor(null);
    }

    @Override
    public void onMediaClick(Album album, Item item, int holderPosition) {
        // `album` and `holderPosition` are ignored here. Only the item's URI is used: it is
        // resolved to a file path, and both the path and the URI are passed on.
        CaptureResult resolve = CaptureResultResolver.resolve(this, item.contentUri);
        PublishVideoActivity.Companion.start(this, resolve.getPath(), item.contentUri);
    }

    @Override
    public MediaSelectionHelper getMediaSelectionHelper() {
        return this.mediaSelectionHelper;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request returning result code 111 closes this picker as well; `requestCode` is not
        // checked.
        if (resultCode == 111) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The spec is read before `super.onCreate`. If it is disabled, the activity finishes with
        // `RESULT_CANCELED` before any layout is set.
        this.selectionSpec = SelectionSpec.getInstance();
        super.onCreate(savedInstanceState);
        if (!this.selectionSpec.enabled) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        StatusBarUtils.applyStatusBarColorByVersion(this, androidx.core.content.ContextCompat.getColor(this, AppResources.ColorIds.statusBar));
        ImmersiveUtils.applyImmersive(this);
        setContentView(AppResources.LayoutIds.activityMatisseCustom);
        if (this.selectionSpec.isOrientationFixed()) {
            setRequestedOrientation(this.selectionSpec.requestedOrientation);
        }
        // When capture is enabled, a `CaptureStrategy` is mandatory; without one, `onCreate`
        // throws and the launch crashes.
        if (this.selectionSpec.captureEnabled) {
            MediaCapture mediaCapture = new MediaCapture(this);
            this.mediaCapture = mediaCapture;
            CaptureStrategy captureStrategy = this.selectionSpec.captureStrategy;
            if (captureStrategy != null) {
                mediaCapture.setCaptureStrategy(captureStrategy);
            } else {
                throw new RuntimeException("Don't forget to set CaptureStrategy.");
            }
        }
        this.fragmentContainer = findViewById(AppResources.ViewIds.fragmentContainer);
        this.emptyView = findViewById(AppResources.ViewIds.emptyView);
        // Restoring before the adapters and collections are built keeps the selection counts
        // across rotation.
        this.mediaSelectionHelper.restoreState(savedInstanceState);
        AlbumMediaAdapter albumMediaAdapter = new AlbumMediaAdapter(this, null, false);
        this.albumMediaAdapter = albumMediaAdapter;
        AlbumCollection albumCollection = new AlbumCollection(this);
        this.albumCollection = albumCollection;
        // `init` comes before `setAdapter`, and the adapter must already exist by then.
        albumCollection.init(this);
        this.albumCollection.setAdapter(this.albumMediaAdapter);
        this.selectedItems.init(this, this);
        // The saved album position is restored before `load()`, so the later `onAlbumLoaded`
        // reopens the same album.
        this.selectedItems.restoreState(savedInstanceState);
        this.selectedItems.load();
        findViewById(AppResources.ViewIds.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without calling setResult(RESULT_CANCELED), unlike onBackPressed.
                MatisseCustomActivity.this.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.selectedItems.release();
        // Clears this activity's listeners from the process-wide singleton, so it no longer
        // references a destroyed activity.
        this.selectionSpec.resultCallback = null;
        this.selectionSpec.onSelectionChangedListener = null;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is stored first so a later cursor reload reopens this album. The cursor is
        // then moved to the picked row and the `Album` is read from it.
        this.selectedItems.setCurrentPosition(position);
        this.albumMediaAdapter.getCursor().moveToPosition(position);
        Album album = Album.fromCursor(this.albumMediaAdapter.getCursor());
        // Both here and in `onAlbumLoaded`, the capture count is added to the "all" album only
        // while capture is enabled, before the album is shown.
        if (album.isAll() && SelectionSpec.getInstance().captureEnabled) {
            album.addCaptureCount();
        }
        updateAlbumView(album);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button behaves like back, so it also sets `RESULT_CANCELED`.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the same two objects that `onCreate` restores, which keeps selection and album
        // position across recreation.
        this.mediaSelectionHelper.saveState(outState);
        this.selectedItems.saveState(outState);
    }

    @Override
    public void onUpdate() {
        OnSelectionChangedListener onSelectionChangedListener = this.selectionSpec.onSelectionChangedListener;
        // The listener on the shared spec is optional, and selection updates are simply dropped
        // when it is null.
        if (onSelectionChangedListener != null) {
            onSelectionChangedListener.onSelectionChanged(this.mediaSelectionHelper.getSelectedCount(), this.mediaSelectionHelper.getMaxCount());
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onAlbumLoaded(final Cursor cursor) {
        this.albumMediaAdapter.swapCursor(cursor);
        // Posting runs the reposition and fragment swap on a later main-loop turn, after
        // `swapCursor` has returned and the adapter holds the new cursor.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The position comes from `selectedItems`, which is 0 on a fresh start or the
                // restored value after recreation. The `moveToPosition` result is not checked.
                cursor.moveToPosition(selectedItems.getCurrentPosition());
                AlbumCollection collection = albumCollection;
                MatisseCustomActivity matisseCustomActivity = MatisseCustomActivity.this;
                collection.syncPosition(matisseCustomActivity, selectedItems.getCurrentPosition());
                Album album = Album.fromCursor(cursor);
                if (album.isAll() && SelectionSpec.getInstance().captureEnabled) {
                    album.addCaptureCount();
                }
                updateAlbumView(album);
            }
        });
    }
}
