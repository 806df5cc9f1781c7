/*
 * Compile-time constants for this module's release build: debug off, package name and build type.
 */
package app.device;

public final class UtilsConfig {
      public static final boolean DEBUG = false;
      public static final String PACKAGE_NAME = "com.example.libs.utils";
      public static final String BUILD_TYPE = "release";
}
