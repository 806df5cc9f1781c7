// Stand-in for GSYVideoPlayer's render.GSYRenderView (GSYVideoPlayer is not served here): puts
// the surface view a player draws into its container; a subclass's addView makes it.
package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public abstract class GSYRenderView {

    protected IGSYRenderView mShowView;

    /** The render view fills its container: the stand-in has no other show type. */
    public static int getTextureParams() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Abstract here; the library's addView itself builds a texture, surface or GL view by the
     * chosen render type.
     */
    public abstract void addView(Context context, ViewGroup textureViewContainer, int rotate,
                                 IGSYSurfaceListener gsySurfaceListener,
                                 MeasureHelper.MeasureFormVideoParamsListener videoParamsListener,
                                 GSYVideoGLView.ShaderInterface effect, float[] transform,
                                 GSYVideoGLViewBaseRender customRender, int mode);
}
