/*
 * Forwards fling gestures to the wheel view, passing only the vertical velocity to its fling
 * method and returning true to mark each fling as handled.
 */
package wheel.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.calvatro.bizs.user.data.widget.wheelview.view.WheelView;

/**
 * Gesture Listener
 */
public final class FlingListener extends GestureDetector.SimpleOnGestureListener {

    private final WheelView wheelView;
    
    /**
     * Constructor
     * 
     * @param wheelView the wheel view
     */
    public FlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        wheelView.fling(velocityY);
        return true;
    }
}
