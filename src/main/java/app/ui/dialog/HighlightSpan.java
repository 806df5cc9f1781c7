/*
 * Clickable text span drawn in its given color, or a fallback color when that is 0, with a grey
 * background while pressed and no underline; subclasses supply the click action.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public abstract class HighlightSpan extends ClickableSpan implements View.OnClickListener {

    private int color;
    private boolean pressed;

    public HighlightSpan(int color) {
        this.color = color;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        if (pressed) {
            ds.bgColor = Color.parseColor("#B5B5B5");
        } else {
            ds.bgColor = 0x00000000;
        }
        // A color value of 0 cannot be requested, since it selects the fallback.
        if (color == 0) {
            ds.setColor(Color.parseColor("#FF2F4C"));
        } else {
            ds.setColor(color);
        }
        ds.setUnderlineText(false);
    }
}
