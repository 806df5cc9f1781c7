/*
 * Compile-time constants fixing a non-debug release build and the application id.
 */
package app.message.config;

public final class AppConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.example.bizs.message";

  public static final String BUILD_TYPE = "release";
}
