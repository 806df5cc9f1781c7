/*
 * Timer task that animates a fling by moving totalScrollY by speed/100 on each run and easing
 * speed 20 toward zero. The starting speed is capped at ±2000. When speed falls within ±20 it
 * cancels and posts MSG_FLING, which WheelHandler turns into a FLING smooth scroll. On a
 * non-looping wheel, a run that passes the first or last item is clamped there.
 */
package wheel.task;

import com.calvatro.bizs.user.data.widget.wheelview.view.WheelView;

import java.util.TimerTask;

/**
 * Smooth scrolling task
 */
public final class SmoothScrollTask extends TimerTask {
	
	private final WheelView wheelView;
	private final float velocityY;
	// Integer.MAX_VALUE marks the speed as not yet set
	private float speed = Integer.MAX_VALUE;
	
    /**
     * Constructor
     * 
     * @param wheelView the wheel view
     */
    public SmoothScrollTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        this.velocityY = velocityY;
    }

	@Override
	public final void run() {
		if (speed == Integer.MAX_VALUE) {
			if (Math.abs(velocityY) > 2000F) {
				// A velocity of 3500 becomes 2000, which moves 20 pixels on the first run.
				speed = velocityY > 0 ? 2000F : -2000F;
			} else {
				speed = velocityY;
			}
		}
		
		if (Math.abs(speed) >= 0F && Math.abs(speed) <= 20F) {
			wheelView.cancelScroll();
			wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_FLING);
			return;
		}
		int offset = (int) (speed / 100F);
		wheelView.setTotalScrollY(wheelView.getTotalScrollY() - offset);
		if (!wheelView.isLoop()) {
			float itemHeight = wheelView.getItemHeight();
			float top = (-wheelView.getInitPosition()) * itemHeight;// 顶部
			float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;//底部
			// Within a quarter item of an edge, that edge becomes the position before this run's
			// move. Example: itemHeight 40 and top -80; from -65 with offset 15 the new value is
			// -80, and -90 < -80, so top becomes -65 and the wheel is set back to -65.
			if (wheelView.getTotalScrollY() - itemHeight * 0.25 < top){
				top = wheelView.getTotalScrollY() + offset;
			}else if (wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom){
				bottom = wheelView.getTotalScrollY() + offset;
			}
			if (wheelView.getTotalScrollY() <= top) {
				// Setting ±40 here lets the decay below bring speed to ±20, so the next run ends
				// the fling.
				speed = 40F;
				wheelView.setTotalScrollY((int) top);
			} else if (wheelView.getTotalScrollY() >= bottom) {
				wheelView.setTotalScrollY((int) bottom);
				speed = -40F;
			}
		}
		if (speed < 0F) {
			speed = speed + 20F;
		} else {
			speed = speed - 20F;
		}
		wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_INVALIDATE);
	}
}
