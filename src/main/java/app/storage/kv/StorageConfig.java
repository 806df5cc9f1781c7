/*
 * Constants for the storage library's release build: debug off, package name and build type.
 */
package app.storage.kv;

public final class StorageConfig {
      public static final boolean DEBUG = false;
      public static final String PACKAGE_NAME = "com.example.libs.storage";
      public static final String BUILD_TYPE = "release";
}
