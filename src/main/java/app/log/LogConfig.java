/*
 * Release-build constants for the log library: debug disabled, package name, build type.
 */
package app.log;

public final class LogConfig {
      public static final boolean DEBUG = false;
      public static final String PACKAGE_NAME = "com.example.libs.log";
      public static final String BUILD_TYPE = "release";
}
