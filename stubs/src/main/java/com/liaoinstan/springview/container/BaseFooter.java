// Stand-in for SpringView's container.BaseFooter (no registry here serves SpringView): the base
// of a load-more footer. Its drag limit defaults to the footer's measured height; setType(SCROLL)
// makes the content move up with it.
package com.liaoinstan.springview.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.liaoinstan.springview.widget.SpringView;

public abstract class BaseFooter implements SpringView.DragHander {

    private SpringView.Type type;

    public SpringView.Type getType() {
        return type;
    }

    public void setType(SpringView.Type type) {
        this.type = type;
    }

    @Override
    public abstract View getView(LayoutInflater inflater, ViewGroup viewGroup);

    @Override
    public int getDragLimitHeight(View rootView) {
        return rootView.getMeasuredHeight();
    }

    /** 0: no cap on the drag. */
    @Override
    public int getDragMaxHeight(View rootView) {
        return 0;
    }

    @Override
    public int getDragSpringHeight(View rootView) {
        return getDragLimitHeight(rootView);
    }

    @Override
    public void onPreDrag(View rootView) {
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
    }

    @Override
    public void onStartAnim() {
    }

    @Override
    public void onFinishAnim() {
    }
}
