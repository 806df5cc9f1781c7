// Stand-in for SpringView's container.BaseFooter (no registry here serves SpringView): the base
// of a load-more footer, with DragHander's defaults (drag limit: the footer's measured height); setType(SCROLL)
// makes the content move up with it.
package com.liaoinstan.springview.container;

import com.liaoinstan.springview.widget.SpringView;

public abstract class BaseFooter implements SpringView.DragHander {

    private SpringView.Type type;

    public SpringView.Type getType() {
        return type;
    }

    public void setType(SpringView.Type type) {
        this.type = type;
    }
}
