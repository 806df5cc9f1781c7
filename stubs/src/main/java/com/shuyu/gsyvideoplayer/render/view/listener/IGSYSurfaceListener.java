// Stand-in for GSYVideoPlayer's render.view.listener.IGSYSurfaceListener (GSYVideoPlayer is not
// served here): how a render view tells the player view about its drawing surface.
package com.shuyu.gsyvideoplayer.render.view.listener;

import android.view.Surface;

public interface IGSYSurfaceListener {
    void onSurfaceAvailable(Surface surface);

    void onSurfaceSizeChanged(Surface surface, int width, int height);

    boolean onSurfaceDestroyed(Surface surface);

    void onSurfaceUpdated(Surface surface);
}
