/*
 * Release-build constants for the mock library: debug off, package name and build type.
 */
package mock.config;

public final class MockConfig {
      public static final boolean DEBUG = false;
      public static final String PACKAGE_NAME = "com.example.libs.mock";
      public static final String BUILD_TYPE = "release";
}
