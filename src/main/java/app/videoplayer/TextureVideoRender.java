/*
 * Shows video through a texture view that is sized from the width and height given at
 * construction, and offers a static helper that places a render view in its container according to
 * the video's orientation. The addView override ignores the effect, transform, custom render and
 * mode arguments. It forwards the context, container, rotation, both listeners and the stored
 * width and height to CustomTextureSurface.addTextureView, and keeps the returned view as
 * mShowView.
 */
package app.videoplayer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.calvatro.camp.videoplayer.CustomTextureSurface;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class TextureVideoRender extends com.shuyu.gsyvideoplayer.render.GSYRenderView {

    private int videoWidth;
    private int videoHeight;

    public TextureVideoRender(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    public static void addVideoView(ViewGroup textureViewContainer, View render, int videoWidth, int videoHeight) {
        // This single value from the base class is used for both the width and the height of the
        // layout params.
        int size = com.shuyu.gsyvideoplayer.render.GSYRenderView.getTextureParams();
        // 宽≥高时居中，否则靠底部
        if (videoWidth >= videoHeight) {
            // Wide or square video, for example 1920x1080 or 1080x1080, is centered. Only
            // RelativeLayout and FrameLayout containers are handled, so any other container gets
            // no view added.
            if (textureViewContainer instanceof RelativeLayout) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                textureViewContainer.addView(render, layoutParams);
            } else if (textureViewContainer instanceof FrameLayout) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
                layoutParams.gravity = Gravity.CENTER;
                textureViewContainer.addView(render, layoutParams);
            }
        } else {
            // Portrait video, for example 720x1280, is pinned to the bottom edge and centered
            // horizontally.
            if (textureViewContainer instanceof RelativeLayout) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                textureViewContainer.addView(render, layoutParams);
            } else if (textureViewContainer instanceof FrameLayout) {
                // Here the gravity is only BOTTOM, so horizontal placement follows FrameLayout's
                // default.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
                layoutParams.gravity = Gravity.BOTTOM;
                textureViewContainer.addView(render, layoutParams);
            }
        }
    }

    @Override
    public void addView(Context context, ViewGroup textureViewContainer, int rotate, com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener gsySurfaceListener, MeasureHelper.MeasureFormVideoParamsListener mMeasureFormVideoParamsListener, GSYVideoGLView.ShaderInterface effect, float[] transform, com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender customRender, int mode) {
        // The video size passed here is the one fixed in the constructor, not one read from the
        // player.
        this.mShowView = CustomTextureSurface.addTextureView(context, textureViewContainer, rotate, gsySurfaceListener, mMeasureFormVideoParamsListener, videoWidth, videoHeight);
    }
}
