/*
 * Compile-time constants marking this module as a non-debug release build, with its application
 * ID.
 */
package app.travelguide.config;

public final class TravelGuideBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.example.app.travelguide";

  public static final String BUILD_TYPE = "release";
}
