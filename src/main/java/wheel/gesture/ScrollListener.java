/*
 * Callback that receives a scroll distance as an int delta.
 */
package wheel.gesture;

/**
 * Scrolling listener
 */
public interface ScrollListener {

	void onScroll(int delta);
}
