/*
 * A plain RecyclerView with the two standard constructors; DragListView creates one from code and
 * fills its whole frame with it.
 */
package com.calvatro.bizs.travelguide.ui.journey.dragListview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list inside a DragListView.
 */
public class DragItemRecyclerView extends RecyclerView {

    public DragItemRecyclerView(Context context) {
        super(context);
    }

    public DragItemRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
