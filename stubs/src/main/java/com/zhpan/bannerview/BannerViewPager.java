// Stand-in for zhpan's BannerViewPager (3.x API). No registry here serves it (JitPack only), so
// this is a ViewPager2 in a FrameLayout with what the app calls: setAdapter, setLifecycleRegistry,
// setInterval, setScrollDuration and create(list). The items show as pages; with more than one,
// the pager turns to the next page every `interval` ms (back to the first after the last) while
// it is attached and its lifecycle is resumed, the turn taking `scrollDuration` ms when set.
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements LifecycleEventObserver {

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turnPage = this::turnPage;
    private BaseBannerAdapter<T> adapter;
    private Lifecycle lifecycle;
    private int interval = 3000;
    private int scrollDuration;
    private boolean looping;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        // Only the pager is added, so no indicator shows, unlike the library, which draws one by
        // default.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (this.lifecycle != null && this.lifecycle != lifecycle) this.lifecycle.removeObserver(this);
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    /** Shows the items as pages, from the first, and starts turning them. */
    public void create(List<T> data) {
        stopLoop();
        adapter.setData(data);
        if (viewPager.getAdapter() != adapter) viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0, false);
        startLoop();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            startLoop();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            stopLoop();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            stopLoop();
            source.getLifecycle().removeObserver(this);
            lifecycle = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private void startLoop() {
        // A touch on the pager does not pause the turning here, as it does in the library.
        if (looping || adapter == null || adapter.getItemCount() < 2 || !isAttachedToWindow()) return;
        if (lifecycle != null && !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;
        looping = true;
        handler.postDelayed(turnPage, interval);
    }

    private void stopLoop() {
        looping = false;
        handler.removeCallbacks(turnPage);
        if (viewPager.isFakeDragging()) viewPager.endFakeDrag();
    }

    private void turnPage() {
        int count = adapter.getItemCount();
        if (!looping || count < 2) {
            looping = false;
            return;
        }
        int next = viewPager.getCurrentItem() + 1;
        int width = viewPager.getWidth();
        if (next < count && scrollDuration > 0 && width > 0 && viewPager.beginFakeDrag()) {
            // a drag of one page width spread over scrollDuration, then the pager settles on it
            ValueAnimator animator = ValueAnimator.ofInt(0, width);
            animator.setDuration(scrollDuration);
            final int[] dragged = {0};
            animator.addUpdateListener(a -> {
                int value = (int) a.getAnimatedValue();
                if (viewPager.isFakeDragging()) viewPager.fakeDragBy(-(value - dragged[0]));
                dragged[0] = value;
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (viewPager.isFakeDragging()) viewPager.endFakeDrag();
                }
            });
            animator.start();
            handler.postDelayed(turnPage, scrollDuration + interval);
        } else {
            // After the last page this jumps back to the first without animation, where the
            // library's default endless loop scrolls on to it.
            viewPager.setCurrentItem(next < count ? next : 0, next < count);
            handler.postDelayed(turnPage, interval);
        }
    }
}
