// Stand-in for SpringView's container.BaseHeader (no registry here serves SpringView): the base
// of a pull-to-refresh header, with DragHander's defaults (drag limit: the header's measured height).
package com.liaoinstan.springview.container;

import com.liaoinstan.springview.widget.SpringView;

public abstract class BaseHeader implements SpringView.DragHander {
}
