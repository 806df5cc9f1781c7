/*
 * Handles touches on a TextView so that HighlightSpans show a pressed state and fire on release. A
 * down event finds the span under the finger, marks it pressed and selects its text; an up event
 * clicks and releases it; any other non-move event, such as cancel, releases it without a click.
 * Every event is also passed to Touch.onTouchEvent so scrolling still works.
 */
package app.ui.dialog;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

public class SpanLinkMovement extends LinkMovementMethod {

    private HighlightSpan pressedSpan;

    private boolean spanClicked;

    /**
     * Maps the touch point into layout coordinates by removing padding and adding scroll, e.g. x
     * 120 with left padding 20 and scroll 0 becomes 100, then finds the character offset on that
     * line and returns the first HighlightSpan covering it, or null.
     */
    private HighlightSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        HighlightSpan[] link = buffer.getSpans(off, off, HighlightSpan.class);
        HighlightSpan linkSpan = null;
        if (link.length > 0) {
            linkSpan = link[0];
        }
        return linkSpan;
    }

    /**
     * True when the last down event landed on a span, letting callers tell a span tap from a tap
     * elsewhere in the text.
     */
    public boolean isSpanClicked() {
        return spanClicked;
    }

    public void setSpanClicked(boolean spanClicked) {
        this.spanClicked = spanClicked;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = findSpan(widget, buffer, event);
            if (pressedSpan != null) {
                setSpanClicked(true);
                pressedSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
            } else {
                setSpanClicked(false);
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Moving keeps the currently pressed span.
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Move events leave pressedSpan in place, so the click fires on release even if the
            // finger slid off the span.
            if (pressedSpan != null) {
                pressedSpan.onClick(widget);
                pressedSpan.setPressed(false);
                pressedSpan = null;
            }
            Selection.removeSelection(buffer);
        } else {
            if (pressedSpan != null) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
            }
            Selection.removeSelection(buffer);
        }
        return Touch.onTouchEvent(widget, buffer, event);
    }
}
