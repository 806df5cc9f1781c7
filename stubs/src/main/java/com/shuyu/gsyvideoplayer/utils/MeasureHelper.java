// Stand-in for GSYVideoPlayer's utils.MeasureHelper (GSYVideoPlayer is not served here): only its
// listener, through which a render view asks the video's size.
package com.shuyu.gsyvideoplayer.utils;

public class MeasureHelper {

    /**
     * The library's listener also asks for the video's sample aspect ratio.
     */
    public interface MeasureFormVideoParamsListener {
        int getCurrentVideoWidth();

        int getCurrentVideoHeight();
    }
}
