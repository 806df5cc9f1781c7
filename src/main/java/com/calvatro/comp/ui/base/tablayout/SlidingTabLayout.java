/*
 * Builds one TextView per page inside a single horizontal LinearLayout that this scroll view
 * scrolls. setViewPager creates the tabs and hooks a page listener. A tap only changes the pager's
 * page; the pager's onPageSelected then calls selectTab, which marks the tab, scrolls it into view
 * and redraws. onDraw paints the indicator under the tab at currentTab.
 */
package com.calvatro.comp.ui.base.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of text tabs, one per page of a ViewPager, titled with the adapter's page titles. A tap
 * selects the page; the selected tab is marked selected and underlined, and follows the pager.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * The only child. Its children are the tabs in page order, so index i is page i.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ViewPager viewPager;
    /**
     * Index of the selected tab, read by onDraw; 0 until setViewPager.
     */
    private int currentTab;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Stretches the container to the view's width when the tabs are narrower.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Without this, onDraw would not run and no indicator would show.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.BLACK);
    }

    /**
     * Builds one tab per page of the pager's adapter, which must be set before this call.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Removing before adding keeps a single listener when this is called again.
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        // The tabs are rebuilt from scratch, and their count is the adapter's count at this call;
        // a later change shows only after calling again.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            // A null title gives an empty tab.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // 12dp of padding on each side: 36 px at density 3.
            int padding = (int) (12 * density);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            // The pager is read at tap time. The tap only changes the page; the mark and the
            // scroll follow through the page listener.
            tab.setOnClickListener(v -> this.viewPager.setCurrentItem(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        selectTab(viewPager.getCurrentItem());
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public TextView getTitleView(int tab) {
        // getChildAt returns null for an index outside 0 to getTabCount() - 1.
        return (TextView) tabsContainer.getChildAt(tab);
    }

    private void selectTab(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
        View tab = tabsContainer.getChildAt(position);
        // Null when the position has no tab, for example with an empty adapter; then only the
        // marks change.
        if (tab != null) {
            // Scrolls just enough to bring the whole tab into view.
            int left = tab.getLeft() - getScrollX();
            // With scrollX 300 and width 400, a tab spanning 500 to 760 gives left 200 and right
            // 60, so the view scrolls 60 px right. A tab starting at 250 gives left -50 and
            // scrolls 50 px left.
            int right = tab.getRight() - getScrollX() - getWidth();
            if (left < 0) {
                smoothScrollBy(left, 0);
            } else if (right > 0) {
                smoothScrollBy(right, 0);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // A short bar centred under the selected tab.
        float halfWidth = 8 * density;
        // At density 2, a tab spanning 100 to 180 px has centre 140, and the bar runs from 124 to
        // 156, 6 px high at the bottom.
        float centre = (tab.getLeft() + tab.getRight()) / 2f;
        canvas.drawRect(centre - halfWidth, getHeight() - 3 * density, centre + halfWidth,
            getHeight(), indicatorPaint);
    }

    private final ViewPager.OnPageChangeListener pageListener =
        new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page changes from taps, swipes or code all arrive here.
                selectTab(position);
            }
        };
}
