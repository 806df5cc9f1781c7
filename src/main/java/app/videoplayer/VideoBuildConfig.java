/*
 * Holds fixed build constants for the video player module, with debugging turned off.
 */
package app.videoplayer;

public final class VideoBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.videoplayer";
  public static final String BUILD_TYPE = "release";
}
