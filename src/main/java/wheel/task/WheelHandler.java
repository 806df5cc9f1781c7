/*
 * Handler that runs wheel work on its own Looper's thread. The scroll tasks post message codes to
 * it, and it maps them to invalidate, a FLING smooth scroll, or onScrollFinished. Codes it does
 * not list are ignored.
 */
package wheel.task;

import android.os.Handler;
import android.os.Message;

import com.calvatro.bizs.user.data.widget.wheelview.view.WheelView;

/**
 * Wheel handler
 */
public final class WheelHandler extends Handler {

	public static final int MSG_INVALIDATE = 1000;
	public static final int MSG_FLING = 2000;
	public static final int MSG_SCROLL_END = 3000;
	
	private final WheelView wheelView;
	
	/**
	 * Constructor
	 * 
	 * @param wheelView the wheel view
	 */
	public WheelHandler(WheelView wheelView) {
		this.wheelView = wheelView;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_INVALIDATE:
			wheelView.invalidate();
			break;
		case MSG_FLING:
			wheelView.smoothScroll(WheelView.ScrollAction.FLING);
			break;
		case MSG_SCROLL_END:
			wheelView.onScrollFinished();
			break;
		}
	}
}
