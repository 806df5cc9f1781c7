/*
 * Holds the fragment that is the current page and answers one question: can anything visible in
 * its view still scroll up? The enclosing layout asks this before pulling its header back down.
 */
package com.calvatro.comp.ui.base.scrollable;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Knows which page below the header is showing, so the header comes back down only once that
 * page's list is scrolled to its top.
 */
public class ScrollableHelper {
    /**
     * The page's fragment; its view is null before creation and after destruction, and isTop
     * treats that as top.
     */
    private Fragment currentContainer;

    public void setCurrentScrollableContainer(Fragment container) {
        currentContainer = container;
    }

    /**
     * True when no page is set, its view is not created yet, or nothing shown in it can scroll
     * further up.
     */
    public boolean isTop() {
        View view = currentContainer == null ? null : currentContainer.getView();
        return view == null || !canScrollUp(view);
    }

    /**
     * Walks the tree depth first, and any single view that can still scroll up blocks the header.
     * For example, a RecyclerView scrolled one row down returns true.
     */
    private static boolean canScrollUp(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            // Hidden or gone views, and everything under them, never block the header.
            return false;
        }
        // A negative direction asks about scrolling toward the top.
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
