// Stand-in for Kennyc's MultiStateView (2.x API). No registry here serves it (2.x is on JitPack
// only), so this FrameLayout keeps what the app uses: a view state (CONTENT, EMPTY, ERROR) that
// shows the view of that state and hides the others. As with the library, the content view is the
// child given in the layout, and the empty and error views are layouts named by the attributes
// app:msv_emptyView and app:msv_errorView (declared in the app's res/values/attrs_stand_ins.xml);
// the attributes are read by name, since this module has no resources of its own.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MultiStateView extends FrameLayout {

    /**
     * The library also has a LOADING state, shown from its msv_loadingView layout, but this stub
     * has no such state.
     */
    public enum ViewState { CONTENT, EMPTY, ERROR }

    private View contentView;
    private View emptyView;
    private View errorView;
    /**
     * This stub always starts at CONTENT, but the library picks the first state from its
     * msv_viewState attribute.
     */
    private ViewState viewState = ViewState.CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int emptyLayout = 0;
        int errorLayout = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("msv_emptyView".equals(name)) emptyLayout = attrs.getAttributeResourceValue(i, 0);
                else if ("msv_errorView".equals(name)) errorLayout = attrs.getAttributeResourceValue(i, 0);
            }
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        if (emptyLayout != 0) {
            emptyView = inflater.inflate(emptyLayout, this, false);
            addView(emptyView);
        }
        if (errorLayout != 0) {
            errorView = inflater.inflate(errorLayout, this, false);
            addView(errorView);
        }
    }

    // every addView overload ends here: the first child that is not a state view is the content
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (contentView == null && child != emptyView && child != errorView) contentView = child;
        super.addView(child, index, params);
        if (child == contentView || child == emptyView || child == errorView) {
            child.setVisibility(child == getView(viewState) ? VISIBLE : GONE);
        }
    }

    public View getView(ViewState state) {
        switch (state) {
            case EMPTY:
                return emptyView;
            case ERROR:
                return errorView;
            default:
                return contentView;
        }
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState state) {
        viewState = state;
        for (ViewState each : ViewState.values()) {
            View view = getView(each);
            if (view != null) view.setVisibility(each == state ? VISIBLE : GONE);
        }
    }
}
