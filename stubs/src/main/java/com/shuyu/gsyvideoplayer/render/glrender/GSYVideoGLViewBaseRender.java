// Stand-in for GSYVideoPlayer's render.glrender.GSYVideoGLViewBaseRender (GSYVideoPlayer is not
// served here and GL rendering cannot run on this host): the type of a custom GL renderer.
package com.shuyu.gsyvideoplayer.render.glrender;

/**
 * Empty here; the library's renderer implements GLSurfaceView.Renderer.
 */
public abstract class GSYVideoGLViewBaseRender {
}
