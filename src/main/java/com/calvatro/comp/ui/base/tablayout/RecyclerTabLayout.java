/*
 * The tabs come from the given Adapter, which also holds the ViewPager. setUpWithAdapter attaches
 * a page listener, and every page change runs selectTab. selectTab stores the position, marks the
 * attached tab rows, scrolls toward the tab and redraws. Rows attached later take their mark in
 * onChildAttachedToWindow, and draw paints the underline under the row at indicatorPosition.
 */
package com.calvatro.comp.ui.base.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * A horizontal list of tabs built by an {@link Adapter} for the adapter's ViewPager. The tab of
 * the current page is marked selected, underlined and scrolled into view as the pager moves.
 */
public class RecyclerTabLayout extends RecyclerView {
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * The selected page, which drives both the selection marks and the underline; 0 until
     * setUpWithAdapter.
     */
    private int indicatorPosition;

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        indicatorPaint.setColor(Color.BLACK);
    }

    public void setUpWithAdapter(Adapter<?> adapter) {
        setAdapter(adapter);
        ViewPager viewPager = adapter.getViewPager();
        // Removing before adding keeps a single listener even if this is called again with the
        // same pager.
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        // Selection starts from the pager's current page.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        indicatorPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only attached rows can be marked here; the others are marked when they attach.
            child.setSelected(getChildAdapterPosition(child) == position);
        }
        // Brings the selected tab into view; invalidate then redraws the underline at its new
        // place.
        smoothScrollToPosition(position);
        invalidate();
    }

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        // Rows are recycled, so a tab coming into view takes the current selection again.
        child.setSelected(getChildAdapterPosition(child) == indicatorPosition);
    }

    /**
     * The underline is drawn over the tabs, after they are drawn.
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        LayoutManager layoutManager = getLayoutManager();
        // findViewByPosition finds only laid-out rows, so there is no underline while the selected
        // tab is off screen.
        View tab = layoutManager == null ? null : layoutManager.findViewByPosition(indicatorPosition);
        if (tab == null) {
            return;
        }
        // A 2dp bar along the bottom edge, as wide as the tab. At density 3, a tab from 0 to 120
        // px in a 144 px high list gets a bar from y 138 to 144.
        canvas.drawRect(tab.getLeft(), getHeight() - 2 * density, tab.getRight(), getHeight(),
            indicatorPaint);
    }

    private final ViewPager.OnPageChangeListener pageListener =
        new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page changes from swipes, taps or code all arrive here.
                selectTab(position);
            }
        };

    /**
     * Adapter of the tabs, one per page of the given pager.
     */
    public abstract static class Adapter<T extends ViewHolder> extends RecyclerView.Adapter<T> {
        /**
         * Kept in the adapter so setUpWithAdapter can find the pager from the adapter alone.
         */
        private final ViewPager viewPager;

        public Adapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return viewPager;
        }
    }
}
