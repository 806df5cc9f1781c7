/*
 * Builds a two-state background from fields that the setters only store. refresh() makes a
 * StateListDrawable whose pressed and default entries both come from buildState. buildState picks
 * a flat or gradient fill, then adds no stroke, a solid stroke or a gradient ring. Setter calls
 * made after refresh() change nothing on screen until refresh() runs again.
 */
package com.calvatro.comp.ui.base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView on a pill-shaped background. The colours, stroke and gradient flags are only stored by
 * their setters; refresh() builds the background from them, with the pressed colour shown while the
 * view is pressed. Until refresh() runs, the view keeps the background given in the layout.
 */
public class RoundBackGround extends TextView {
    /**
     * GradientDrawable clamps the radius to half of the shorter side, so this draws round ends at
     * any size.
     */
    private static final float PILL_RADIUS = 10000f;

    /**
     * Until their setters run, the colour fields hold 0, which is fully transparent, and
     * strokeSize is 0.
     */
    private int pureNormalColor;
    private int purePressColor;
    private boolean hasGradient;
    private boolean hasStroke;
    private boolean hasStrokeGradient;
    private int strokeColor;
    private int strokeSize;

    public RoundBackGround(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPureNormalColor(int color) {
        pureNormalColor = color;
    }

    public void setPurePressColor(int color) {
        purePressColor = color;
    }

    public void setHasGradient(boolean hasGradient) {
        this.hasGradient = hasGradient;
    }

    public void setHasStroke(boolean hasStroke) {
        this.hasStroke = hasStroke;
    }

    public void setHasStrokeGradient(boolean hasStrokeGradient) {
        this.hasStrokeGradient = hasStrokeGradient;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    public void setStrokeSize(int size) {
        strokeSize = size;
    }

    /**
     * Rebuilds the background from the current settings.
     */
    public void refresh() {
        StateListDrawable background = new StateListDrawable();
        // The pressed entry goes first because a StateListDrawable shows the first entry whose
        // states match, and the empty set matches every state. Added the other way round, the
        // pressed colour would never show.
        background.addState(new int[]{android.R.attr.state_pressed}, buildState(purePressColor, true));
        background.addState(new int[]{}, buildState(pureNormalColor, false));
        setBackground(background);
    }

    /**
     * A gradient fill runs left to right from the normal to the pressed colour and is used for the
     * normal state only. A gradient stroke is an outer pill running from the stroke colour to the
     * pressed colour, with the fill inset by the stroke size on top of it.
     */
    private Drawable buildState(int fillColor, boolean pressed) {
        GradientDrawable fill = new GradientDrawable();
        fill.setCornerRadius(PILL_RADIUS);
        if (hasGradient && !pressed) {
            fill.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            fill.setColors(new int[]{pureNormalColor, purePressColor});
        } else {
            // Pressed states and views without a gradient get one flat colour, so with a gradient
            // the pressed state is plain purePressColor.
            fill.setColor(fillColor);
        }
        if (!hasStroke) {
            return fill;
        }
        if (!hasStrokeGradient) {
            // A plain stroke is drawn by the fill itself, along its own edge.
            fill.setStroke(strokeSize, strokeColor);
            return fill;
        }
        GradientDrawable stroke = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{strokeColor, purePressColor});
        stroke.setCornerRadius(PILL_RADIUS);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{stroke, fill});
        // The fill layer sits strokeSize pixels inside each edge of the gradient pill, so that
        // band is the visible ring; with strokeSize 3 the ring is 3 px wide on every side.
        layers.setLayerInset(1, strokeSize, strokeSize, strokeSize, strokeSize);
        return layers;
    }
}
