// Stand-in for SpringView (com.liaoinstan.springview), the pull-to-refresh / load-more container.
// No registry here serves it (it was published on JCenter/JitPack only), so this is a small
// FrameLayout around one content child with what the app calls: a header (pull down past its
// limit: onRefresh) and a footer (pull up at the end of the content: onLoadmore), both set from
// code, switched off with setEnableHeader/Footer, and put back by onFinishFreshAndLoad().
// Moves are applied at once (no spring animation).
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.BaseFooter;
import com.liaoinstan.springview.container.BaseHeader;

public class SpringView extends FrameLayout {

    /** How the content moves with a footer: SCROLL moves it up with the footer; unset, the footer slides over it. */
    public enum Type { SCROLL }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /**
     * What the container asks of a header or footer while it is dragged; by default its drag limit
     * is its measured height and nothing happens on drag.
     */
    public interface DragHander {
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        default int getDragLimitHeight(View rootView) {
            return rootView.getMeasuredHeight();
        }

        /** 0: no cap on the drag. */
        default int getDragMaxHeight(View rootView) {
            return 0;
        }

        default int getDragSpringHeight(View rootView) {
            return getDragLimitHeight(rootView);
        }

        default void onPreDrag(View rootView) {
        }

        default void onDropAnim(View rootView, int dy) {
        }

        default void onLimitDes(View rootView, boolean upORdown) {
        }

        default void onStartAnim() {
        }

        default void onFinishAnim() {
        }
    }

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final int touchSlop;
    private OnFreshListener listener;
    private BaseHeader header;
    private BaseFooter footer;
    // the view getView returned (handed back to the callbacks) and the child that was placed
    private View headerRoot, headerView, footerRoot, footerView;
    private View contentView;
    private boolean enableHeader = true;
    private boolean enableFooter = true;

    private int state = IDLE;
    private float downY;
    private boolean dragging;
    private boolean draggingHeader;
    private boolean pastLimit;
    // > 0: header pulled down by that many px, < 0: footer pulled up
    private int offset;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attributes go only to FrameLayout: the library's own layout attributes, such as type
        // and give, are not read here, so the header, footer and enabled sides are set from code
        // only.
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) contentView = getChildAt(0);
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public BaseHeader getHeader() {
        return header;
    }

    public void setHeader(BaseHeader header) {
        if (headerView != null) removeView(headerView);
        findContent();
        this.header = header;
        headerRoot = headerView = null;
        if (header != null) {
            int before = getChildCount();
            headerRoot = header.getView(LayoutInflater.from(getContext()), this);
            headerView = place(headerRoot, Gravity.TOP, before);
            if (headerView != null) headerView.setVisibility(enableHeader ? VISIBLE : GONE);
        }
        applyOffset();
    }

    public BaseFooter getFooter() {
        return footer;
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseFooter> T getFooter(Class<T> cls) {
        return cls.isInstance(footer) ? (T) footer : null;
    }

    public void setFooter(BaseFooter footer) {
        if (footerView != null) removeView(footerView);
        findContent();
        this.footer = footer;
        footerRoot = footerView = null;
        if (footer != null) {
            int before = getChildCount();
            footerRoot = footer.getView(LayoutInflater.from(getContext()), this);
            footerView = place(footerRoot, Gravity.BOTTOM, before);
            if (footerView != null) footerView.setVisibility(enableFooter ? VISIBLE : GONE);
        }
        applyOffset();
    }

    public void setEnableHeader(boolean enable) {
        enableHeader = enable;
        if (headerView != null) headerView.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setEnableFooter(boolean enable) {
        enableFooter = enable;
        if (footerView != null) footerView.setVisibility(enable ? VISIBLE : GONE);
    }

    /** Ends a refresh or load-more: the header or footer is told, and the content goes back in place. */
    public void onFinishFreshAndLoad() {
        if (state == REFRESHING && header != null) header.onFinishAnim();
        if (state == LOADING && footer != null) footer.onFinishAnim();
        state = IDLE;
        pastLimit = false;
        offset = 0;
        applyOffset();
    }

    // getView may inflate with attachToRoot true and return this container: the new child is the view
    private View place(View returned, int gravity, int childrenBefore) {
        View child = returned;
        if (returned == this) {
            child = getChildCount() > childrenBefore ? getChildAt(getChildCount() - 1) : null;
        } else if (returned != null && returned.getParent() == null) {
            addView(returned);
        }
        if (child != null && child.getLayoutParams() instanceof LayoutParams) {
            ((LayoutParams) child.getLayoutParams()).gravity = gravity;
        }
        return child;
    }

    private void findContent() {
        if (contentView != null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                contentView = child;
                return;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }

    private void applyOffset() {
        findContent();
        boolean contentFollows = offset > 0 || (footer != null && footer.getType() == Type.SCROLL);
        if (contentView != null) contentView.setTranslationY(contentFollows ? offset : 0);
        if (headerView != null) headerView.setTranslationY(Math.max(offset, 0) - headerView.getHeight());
        if (footerView != null) footerView.setTranslationY(footerView.getHeight() + Math.min(offset, 0));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) startDragIfPulled(ev.getY());
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) startDragIfPulled(ev.getY());
                if (dragging) dragTo(ev.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragTo(ev.getY());
                    release();
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startDragIfPulled(float y) {
        if (state != IDLE) return;
        float dy = y - downY;
        if (dy > touchSlop && enableHeader && header != null && !canScroll(contentView, -1)) {
            draggingHeader = true;
        } else if (dy < -touchSlop && enableFooter && footer != null && !canScroll(contentView, 1)) {
            draggingHeader = false;
        } else {
            return;
        }
        dragging = true;
        pastLimit = false;
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        handler().onPreDrag(root());
    }

    // the content, or any shown view inside it, can still scroll that way (-1 up, 1 down)
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    private void dragTo(float y) {
        DragHander hander = handler();
        View root = root();
        int distance = (int) (draggingHeader ? Math.max(y - downY, 0) : Math.max(downY - y, 0));
        int max = hander.getDragMaxHeight(root);
        if (max > 0) distance = Math.min(distance, max);
        offset = draggingHeader ? distance : -distance;
        applyOffset();
        hander.onDropAnim(root, distance);
        boolean past = distance >= hander.getDragLimitHeight(root);
        if (past != pastLimit) {
            pastLimit = past;
            hander.onLimitDes(root, past);
        }
    }

    private void release() {
        DragHander hander = handler();
        if (!pastLimit) {
            offset = 0;
            applyOffset();
            return;
        }
        int spring = hander.getDragSpringHeight(root());
        offset = draggingHeader ? spring : -spring;
        applyOffset();
        state = draggingHeader ? REFRESHING : LOADING;
        hander.onStartAnim();
        if (listener != null) {
            if (draggingHeader) listener.onRefresh();
            else listener.onLoadmore();
        }
    }

    private DragHander handler() {
        return draggingHeader ? header : footer;
    }

    private View root() {
        return draggingHeader ? headerRoot : footerRoot;
    }
}
