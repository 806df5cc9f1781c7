/*
 * Compile-time constants marking this library as a release build with debugging off.
 */
package app.api.base;

public final class ApiBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.calvatro.comp.api.base";
  public static final String BUILD_TYPE = "release";
}
