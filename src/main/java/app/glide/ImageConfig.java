/*
 * Release-build constants for the image component: debugging off, package name, build type.
 */
package app.glide;

public final class ImageConfig {
      public static final boolean DEBUG = false;
      public static final String PACKAGE_NAME = "com.example.comp.ui.image";
      public static final String BUILD_TYPE = "release";
}
