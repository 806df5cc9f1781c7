/*
 * Timer task that moves the wheel's totalScrollY toward offset, 10% of what remains on each run
 * and at least one pixel. It stops and posts MSG_SCROLL_END once the remaining distance is one
 * pixel or less. On a non-looping wheel, a step that reaches the first or last item's position is
 * undone and the scroll ends there.
 */
package wheel.task;

import com.calvatro.bizs.user.data.widget.wheelview.view.WheelView;

import java.util.TimerTask;

/**
 * Scroll task
 */
public final class ScrollTask extends TimerTask {
	
	private final WheelView wheelView;
	private int offset;
	/**
	 * Integer.MAX_VALUE means remaining has not been set yet; the first run copies offset into it.
	 */
	private int remaining = Integer.MAX_VALUE;
	private int step = 0;
	
    /**
     * Constructor
     * 
     * @param wheelView the wheel view
     * @param offset the view offset
     */
    public ScrollTask(WheelView wheelView, int offset) {
        this.wheelView = wheelView;
    	this.offset = offset;
    }

	@Override
	public final void run() {
		if (remaining == Integer.MAX_VALUE) {
			remaining = offset;
		}
		// With 25 remaining, the step is 2. When 10% truncates to 0, as with 9, the step becomes 1
		// in the sign of remaining.
		step = (int) (remaining * 0.1F);
		if (step == 0) {
			step = remaining < 0 ? -1 : 1;
		}
		if (Math.abs(remaining) <= 1) {
			wheelView.cancelScroll();
			wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_SCROLL_END);
		} else {
			wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);
			if (!wheelView.isLoop()) {
				float itemHeight = wheelView.getItemHeight();
				float top = (-wheelView.getInitPosition()) * itemHeight;
				// Example: initPosition 2, 5 items, itemHeight 40 gives top -80 and bottom 80.
				float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
				if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
					wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
					wheelView.cancelScroll();
					wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_SCROLL_END);
					return;
				}
			}
			wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_INVALIDATE);
			remaining -= step;
		}
	}
	
}
