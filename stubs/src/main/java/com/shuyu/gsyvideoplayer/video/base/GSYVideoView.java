// Stand-in for GSYVideoPlayer's video.base.GSYVideoView (GSYVideoPlayer is not served here and
// its players decode media natively). The playback side of a player view: it keeps the video's
// options (url, cache, looping, play tag and position), plays through the manager that
// getGSYVideoManager() gives and moves through the states a real player does:
// startPlayLogic -> preparing -> (manager prepared) playing; pause and resume; release -> normal.
// Each state change calls the matching changeUiTo* of the subclass; the app hears the events
// through its VideoAllCallBack.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public abstract class GSYVideoView extends FrameLayout implements GSYMediaPlayerListener,
        IGSYSurfaceListener, MeasureHelper.MeasureFormVideoParamsListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    /**
     * The library also has buffering-start (3) and auto-complete (6) states; this stub has
     * neither, so the end of a video changes no state and the view stays playing.
     */
    public static final int CURRENT_STATE_ERROR = 7;

    /** -1 until a video is set up. */
    protected int mCurrentState = -1;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected String mUrl;
    protected boolean mCache;
    protected boolean mLooping;
    protected long mCurrentPosition;
    protected boolean mHadPlay;
    protected boolean mPauseBeforePrepared;
    protected VideoAllCallBack mVideoAllCallBack;

    // render: the container the render view goes in (found by the subclass's init) and what it is given
    protected ViewGroup mTextureViewContainer;
    protected GSYRenderView mTextureView;
    protected Surface mSurface;
    protected int mRotate;
    protected GSYVideoGLView.ShaderInterface mEffectFilter;
    protected float[] mMatrixGL;
    protected GSYVideoGLViewBaseRender mRenderer;
    protected int mMode;

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Builds the view; runs in the constructor, before a subclass's fields are set. */
    protected abstract void init(Context context);

    public abstract int getLayoutId();

    /** Puts a new render view into mTextureViewContainer. */
    protected abstract void addTextureView();

    protected abstract GSYVideoViewBridge getGSYVideoManager();

    /** Releases the manager this view plays through. */
    protected abstract void releaseVideos();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToError();

    public boolean setUp(String url, boolean cacheWithPlay) {
        mUrl = url;
        mCache = cacheWithPlay;
        setStateAndUi(CURRENT_STATE_NORMAL);
        // Always true here; the library's setUp can return false when this view already holds the
        // manager and was changed moments before.
        return true;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
        }
    }

    protected boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() == this;
    }

    /** Plays the video set up from the start: it takes the manager from whatever view held it. */
    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        GSYVideoViewBridge manager = getGSYVideoManager();
        if (manager.listener() != null) manager.listener().onCompletion();
        manager.setListener(this);
        manager.setPlayTag(mPlayTag);
        manager.setPlayPosition(mPlayPosition);
        mPauseBeforePrepared = false;
        if (mTextureViewContainer != null) {
            mTextureViewContainer.removeAllViews();
            addTextureView();
        }
        if (mSurface != null) manager.setDisplay(mSurface);
        // No audio focus is requested and the screen is not kept on here, both of which the
        // library does when a video is prepared.
        manager.prepare(mUrl, mLooping, mCache);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mUrl, this);
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        if (mVideoAllCallBack != null && isCurrentMediaListener()) mVideoAllCallBack.onPrepared(mUrl, this);
        startAfterPrepared();
    }

    protected void startAfterPrepared() {
        getGSYVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        mHadPlay = true;
        if (mPauseBeforePrepared) {
            onVideoPause();
            mPauseBeforePrepared = false;
        }
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, this);
    }

    /** The manager went to another view or was released: back to normal, without a render view. */
    @Override
    public void onCompletion() {
        // The manager's listener is left pointing at this view; the library's onCompletion clears
        // it unless the view is fullscreen, so here isCurrentMediaListener stays true after
        // releaseAllVideos.
        setStateAndUi(CURRENT_STATE_NORMAL);
        mCurrentPosition = 0;
        if (mTextureViewContainer != null) mTextureViewContainer.removeAllViews();
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
            return;
        }
        GSYVideoViewBridge manager = getGSYVideoManager();
        if (isCurrentMediaListener() && manager.isPlaying()) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            mCurrentPosition = manager.getCurrentPosition();
            manager.pause();
        }
    }

    @Override
    public void onVideoResume() {
        onVideoResume(true);
    }

    @Override
    public void onVideoResume(boolean seek) {
        mPauseBeforePrepared = false;
        if (mCurrentState == CURRENT_STATE_PAUSE && isCurrentMediaListener()) {
            GSYVideoViewBridge manager = getGSYVideoManager();
            if (seek && mCurrentPosition > 0) manager.seekTo(mCurrentPosition);
            manager.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
            mCurrentPosition = 0;
        }
    }

    /** Releases the player when this view is the one playing through its manager. */
    public void release() {
        if (isCurrentMediaListener()) releaseVideos();
        mHadPlay = false;
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        mSurface = surface;
        if (isCurrentMediaListener()) getGSYVideoManager().setDisplay(surface);
    }

    @Override
    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceDestroyed(Surface surface) {
        if (isCurrentMediaListener()) getGSYVideoManager().setDisplay(null);
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
    }

    @Override
    public int getCurrentVideoWidth() {
        return getGSYVideoManager().getCurrentVideoWidth();
    }

    @Override
    public int getCurrentVideoHeight() {
        return getGSYVideoManager().getCurrentVideoHeight();
    }
}
