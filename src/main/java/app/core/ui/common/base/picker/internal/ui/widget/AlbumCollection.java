/*
 * Drives the title bar's album switch with a modal, full-width ListPopupWindow anchored on the
 * selected-album view. init wires the view and the popup. setAdapter supplies the album cursor.
 * syncPosition or a tap in the list updates the title from that cursor's row. A choice is passed
 * on to the listener given to init.
 */
package app.core.ui.common.base.picker.internal.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.cursoradapter.widget.CursorAdapter;

import app.feed.inject.AppResources;

import com.calvatro.comp.ui.base.selector.internal.entity.Album;

/**
 * The album switch of the picker's title bar: shows the current album's name and, on a tap, the
 * album list; a chosen album goes to the listener given to {@link #init}.
 */
public class AlbumCollection {
    private final Activity activity;
    private final ListPopupWindow popup;
    private CursorAdapter adapter;
    private TextView selectedAlbum;

    public AlbumCollection(Activity activity) {
        this.activity = activity;
        popup = new ListPopupWindow(activity);
        popup.setModal(true);
        popup.setWidth(ListPopupWindow.MATCH_PARENT);
    }

    /**
     * Looks the view up in the activity, so it must run after the content view is set and before
     * any tap.
     */
    public void init(final AdapterView.OnItemSelectedListener listener) {
        selectedAlbum = activity.findViewById(AppResources.ViewIds.selected_album);
        popup.setAnchorView(selectedAlbum);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The title changes and the popup closes before the listener hears of the choice.
                showName(position);
                popup.dismiss();
                listener.onItemSelected(parent, view, position, id);
            }
        });
        selectedAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No popup before setAdapter or while the list is empty.
                if (adapter != null && adapter.getCount() > 0) {
                    popup.show();
                }
            }
        });
    }

    public void setAdapter(CursorAdapter adapter) {
        this.adapter = adapter;
        popup.setAdapter(adapter);
    }

    public void syncPosition(Context context, int position) {
        // Marks the row in the popup and shows its name in the title, such as after a restored
        // position.
        popup.setSelection(position);
        showName(position);
    }

    private void showName(int position) {
        Cursor cursor = adapter == null ? null : adapter.getCursor();
        // An out-of-range position leaves the title unchanged. The adapter's own cursor is moved
        // to read the name.
        if (cursor != null && cursor.moveToPosition(position)) {
            selectedAlbum.setText(Album.fromCursor(cursor).getDisplayName());
        }
    }
}
