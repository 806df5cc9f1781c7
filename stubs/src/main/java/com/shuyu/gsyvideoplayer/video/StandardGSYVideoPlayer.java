// Stand-in for GSYVideoPlayer's video.StandardGSYVideoPlayer (GSYVideoPlayer is not served here
// and its players decode media natively). The controls side of a player view: init inflates the
// subclass's getLayoutId() and finds the library's standard views in it by their ids (start,
// surface_container, thumb, layout_top, layout_bottom, loading, progress, fullscreen,
// lock_screen; looked up by name, since the app's layout defines them and this module has no
// resources). The start button plays, pauses and resumes; a tap on the video toggles the
// controls, a double tap plays or pauses, a long press is passed on; each state shows its
// controls in changeUiTo*. Playback goes through GSYVideoManager unless a subclass names another
// manager.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import moe.codeest.enviews.ENDownloadView;

public abstract class StandardGSYVideoPlayer extends GSYVideoView implements SeekBar.OnSeekBarChangeListener {

    // found in init, which runs inside the super constructor: these fields take no initializer
    protected View mStartButton;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mLoadingProgressBar;
    protected SeekBar mProgressBar;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;
    private GestureDetector gestureDetector;

    protected boolean mIfCurrentIsFullscreen;
    protected boolean mNeedLockFull;
    protected boolean mTouchingProgressBar;
    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto = true;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // getLayoutId stays abstract here, where the library's StandardGSYVideoPlayer supplies its
        // own standard layout; with 0 nothing is inflated and each lookup below gives null.
        if (getLayoutId() != 0) View.inflate(context, getLayoutId(), this);
        mStartButton = findByName("start");
        mTextureViewContainer = findByName("surface_container");
        mThumbImageViewLayout = findByName("thumb");
        mTopContainer = findByName("layout_top");
        mBottomContainer = findByName("layout_bottom");
        mLoadingProgressBar = findByName("loading");
        mProgressBar = findByName("progress");
        mFullscreenButton = findByName("fullscreen");
        mLockScreen = findByName("lock_screen");

        if (mStartButton != null) mStartButton.setOnClickListener(v -> clickStartIcon());
        if (mProgressBar != null) mProgressBar.setOnSeekBarChangeListener(this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onClickUiToggle(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                touchLongPress(e);
            }
        });
        View touchArea = mTextureViewContainer != null ? mTextureViewContainer : this;
        // Only taps and the long press are read here; the library's touch handling also turns
        // swipes into seeking and volume or brightness changes, which this stub never does, so
        // mIsTouchWiget is stored but read by nothing.
        touchArea.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V findByName(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (V) findViewById(id);
    }

    @Override
    protected GSYVideoViewBridge getGSYVideoManager() {
        GSYVideoManager.instance().initContext(getContext().getApplicationContext());
        return GSYVideoManager.instance();
    }

    @Override
    protected void releaseVideos() {
        GSYVideoManager.releaseAllVideos();
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        // Only stored in this stub; the library uses it to let device rotation turn the player
        // fullscreen.
        mRotateViewAuto = rotateViewAuto;
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    /** The start button: plays a stopped video, pauses a playing one, resumes a paused one. */
    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("********" + " no url");
            return;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStop(mUrl, this);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickResume(mUrl, this);
            onVideoResume(false);
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartIcon(mUrl, this);
            // Prepares at once; the library's StandardGSYVideoPlayer first asks in a dialog when
            // the device is off Wi-Fi.
            prepareVideo();
        }
    }

    /** A tap on the video: hides the controls when shown, shows them otherwise. */
    protected void onClickUiToggle(MotionEvent e) {
        if (mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE) {
            hideAllWidget();
        } else {
            // The shown controls stay until the next tap; the library also hides them again after
            // a short delay.
            setViewShowState(mTopContainer, VISIBLE);
            setViewShowState(mBottomContainer, VISIBLE);
            setViewShowState(mStartButton, VISIBLE);
        }
    }

    protected void touchDoubleUp(MotionEvent e) {
        if (mHadPlay) clickStartIcon();
    }

    protected void touchLongPress(MotionEvent e) {
    }

    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    /** The start button shows pause while playing and play otherwise, through its selected state. */
    protected void updateStartImage() {
        if (mStartButton != null) mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
    }

    /** The stand-in decodes no frames, so there is no paused frame to cover the video with. */
    protected void updatePauseCover() {
    }

    protected void resolveThumbImage(View thumb) {
        mThumbImageViewLayout.addView(thumb, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void showLoading(boolean show) {
        setViewShowState(mLoadingProgressBar, show ? VISIBLE : INVISIBLE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ENDownloadView loading = (ENDownloadView) mLoadingProgressBar;
            if (!show) loading.reset();
            else if (loading.getCurrentState() == ENDownloadView.STATE_PRE) loading.start();
        }
    }

    @Override
    protected void changeUiToNormal() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        showLoading(false);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        updateStartImage();
    }

    @Override
    protected void changeUiToPreparingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        showLoading(true);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        showLoading(false);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        updateStartImage();
    }

    /** Shown while a playing video waits for data; this player never waits, so it is for subclasses. */
    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        showLoading(true);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
    }

    @Override
    protected void changeUiToPauseShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        showLoading(false);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        updateStartImage();
        updatePauseCover();
    }

    @Override
    protected void changeUiToError() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        showLoading(false);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        updateStartImage();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
    }

    /** Seeks to the bar's share (0-100) of the duration. */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        GSYVideoViewBridge manager = getGSYVideoManager();
        if (isCurrentMediaListener() && manager.getDuration() > 0) {
            manager.seekTo(seekBar.getProgress() * manager.getDuration() / 100);
        }
    }
}
