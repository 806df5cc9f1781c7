/*
 * Compile-time constants marking this UI library as a release build with debugging off.
 */
package app.ui.base;

public final class UiBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.calvatro.comp.ui.base";
  public static final String BUILD_TYPE = "release";
}
