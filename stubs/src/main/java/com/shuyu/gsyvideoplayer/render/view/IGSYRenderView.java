// Stand-in for GSYVideoPlayer's render.view.IGSYRenderView (GSYVideoPlayer is not served here):
// the type of the surface view a GSYRenderView shows.
package com.shuyu.gsyvideoplayer.render.view;

/**
 * No methods here, unlike the library's interface.
 */
public interface IGSYRenderView {
}
