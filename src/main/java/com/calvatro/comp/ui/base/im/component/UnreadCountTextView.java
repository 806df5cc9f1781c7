/*
 * Draws its own red rounded badge with centred white text. setUnread both shows or hides the badge
 * and caps its text.
 */
package com.calvatro.comp.ui.base.im.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A red badge with a count of unread messages; hidden at 0, "99+" above 99.
 */
public class UnreadCountTextView extends AppCompatTextView {

    public UnreadCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        // When 100dp exceeds half the badge's height, GradientDrawable caps the radius at that
        // half, so the ends are fully round.
        badge.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        setBackground(badge);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int padding = Math.round(5 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public void setUnread(int count) {
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // 0 or below hides the badge. 99 shows "99", and 100 shows "99+".
        setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
