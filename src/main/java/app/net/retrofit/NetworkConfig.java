/*
 * Release-build constants for the network library: debug off, its package name and build type.
 */
package app.net.retrofit;

public final class NetworkConfig {
      public static final boolean DEBUG = false;
      public static final String PACKAGE_NAME = "com.example.libs.network";
      public static final String BUILD_TYPE = "release";
}
