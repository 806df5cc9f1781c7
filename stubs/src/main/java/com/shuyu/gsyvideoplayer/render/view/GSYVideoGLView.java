// Stand-in for GSYVideoPlayer's render.view.GSYVideoGLView (GSYVideoPlayer is not served here and
// GL rendering cannot run on this host): only the shader type a render view is handed.
package com.shuyu.gsyvideoplayer.render.view;

/**
 * A plain class here; the library's extends GLSurfaceView.
 */
public class GSYVideoGLView {

    /** A GL effect; the stand-in renders none. */
    public interface ShaderInterface {
    }
}
