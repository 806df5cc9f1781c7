/*
 * Keeps a header overlay in step with the list. Every scroll event, and every call to
 * setCoverTextView, runs updateCover for the first visible position. updateCover shows that row's
 * header text and slides the cover up as the next header row approaches. Adapter items must
 * implement PinnedItem for the cover to show. The tip scroll bar's letter goes straight to
 * getPositionForSection, so the adapter must index its sections by char code.
 */
package com.calvatro.bizs.user.data.widget.indexable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

/**
 * List of rows grouped under letter headers. The cover text view, laid over the top of the list,
 * shows the header of the first visible row's group and is pushed up by the next group's header
 * row. A tip scroll bar jumps the list to the group of the touched letter through the adapter's
 * SectionIndexer, whose sections are letter char codes.
 */
public class PinnedListView extends ListView {

    /**
     * A row of the list: rows that start a group show their header, which carries the header text.
     */
    public interface PinnedItem {
        boolean isShowHeader();

        String getHeaderText();
    }

    private TextView coverTextView;
    private TipScrollBar tipScrollBar;

    public PinnedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is the list's single scroll listener; a later setOnScrollListener call replaces it,
        // and the cover then stops following the list.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateCover(firstVisibleItem);
            }
        });
    }

    public TextView getCoverTextView() {
        return coverTextView;
    }

    public void setCoverTextView(TextView coverTextView) {
        this.coverTextView = coverTextView;
        updateCover(getFirstVisiblePosition());
    }

    public TipScrollBar getTipScrollBar() {
        return tipScrollBar;
    }

    public void setTipScrollBar(TipScrollBar tipScrollBar) {
        this.tipScrollBar = tipScrollBar;
        // The char letter widens to its int code, which is used as the section index.
        tipScrollBar.setOnLetterChangedListener(letter -> {
            ListAdapter adapter = getAdapter();
            if (adapter instanceof SectionIndexer) {
                int position = ((SectionIndexer) adapter).getPositionForSection(letter);
                // -1 means no row starts with that letter; the list stays where it is.
                if (position >= 0) {
                    setSelection(position);
                }
            }
        });
    }

    private void updateCover(int firstVisibleItem) {
        if (coverTextView == null) {
            return;
        }
        ListAdapter adapter = getAdapter();
        // No adapter, a position past the end, or a row that is not a PinnedItem hides the cover
        // but keeps its space.
        if (adapter == null || firstVisibleItem >= adapter.getCount()
            || !(adapter.getItem(firstVisibleItem) instanceof PinnedItem)) {
            coverTextView.setVisibility(View.INVISIBLE);
            return;
        }
        coverTextView.setVisibility(View.VISIBLE);
        coverTextView.setText(((PinnedItem) adapter.getItem(firstVisibleItem)).getHeaderText());
        // The next group's header row pushes the cover up once it reaches the cover's bottom.
        float translation = 0;
        int next = firstVisibleItem + 1;
        // Child 1 is the row just after the first visible one, matching position next.
        View nextRow = getChildAt(1);
        if (nextRow != null && next < adapter.getCount()
            && adapter.getItem(next) instanceof PinnedItem
            && ((PinnedItem) adapter.getItem(next)).isShowHeader()) {
            // E.g. a 40 px cover with the next header row's top at 25 px gives -15; at 60 px it
            // gives 0 and the cover stays put.
            translation = Math.min(0, nextRow.getTop() - coverTextView.getHeight());
        }
        coverTextView.setTranslationY(translation);
    }
}
