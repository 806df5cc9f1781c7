/*
 * A TextureView that turns its texture's lifecycle into calls on the GSY surface listener. When
 * the texture becomes available it is wrapped in a Surface and passed on. Size changes and frame
 * updates pass that same Surface. On destruction the listener is told first, then the Surface is
 * released. addTextureView is the entry point: it clears the container, builds the view with its
 * listener and rotation, and adds it through TextureVideoRender, sized by the video.
 */
package com.calvatro.camp.videoplayer

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import app.videoplayer.TextureVideoRender
import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener
import com.shuyu.gsyvideoplayer.utils.MeasureHelper

/**
 * The texture a player draws into. It hands its surface to the player view as the texture comes
 * and goes, and is placed in the container by the video's width and height.
 */
class CustomTextureSurface(context: Context) : TextureView(context), TextureView.SurfaceTextureListener,
    IGSYRenderView {

    /**
     * Set only by addTextureView, before the view is added to the container, so it is in place
     * before a texture can become available.
     */
    private var surfaceListener: IGSYSurfaceListener? = null
    /**
     * The Surface that wraps the current texture. It is null before the first texture and after
     * destruction, and that null is what a later callback would pass.
     */
    private var surface: Surface? = null

    init {
        surfaceTextureListener = this
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(texture)
        surfaceListener?.onSurfaceAvailable(surface)
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
        surfaceListener?.onSurfaceSizeChanged(surface, width, height)
    }

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        // The listener hears of the end while the Surface is still valid, and only then is it
        // released. Returning true lets the TextureView release the texture itself.
        surfaceListener?.onSurfaceDestroyed(surface)
        surface?.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
        surfaceListener?.onSurfaceUpdated(surface)
    }

    companion object {
        @JvmStatic
        fun addTextureView(
            context: Context,
            textureViewContainer: ViewGroup,
            rotate: Int,
            gsySurfaceListener: IGSYSurfaceListener,
            videoParamsListener: MeasureHelper.MeasureFormVideoParamsListener,
            videoWidth: Int,
            videoHeight: Int
        ): CustomTextureSurface {
            // The old render view is removed so the container holds only the new one.
            if (textureViewContainer.childCount > 0) {
                textureViewContainer.removeAllViews()
            }
            val textureView = CustomTextureSurface(context)
            textureView.surfaceListener = gsySurfaceListener
            // rotate is in degrees, the unit View.rotation takes.
            textureView.rotation = rotate.toFloat()
            TextureVideoRender.addVideoView(textureViewContainer, textureView, videoWidth, videoHeight)
            return textureView
        }
    }
}
