package app.home;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.calvatro.bizs.home";

  public static final String BUILD_TYPE = "release";
}
