/*
 * Holds fixed build constants for the account module, with debugging turned off.
 */
package app.account.di;

public final class AccountBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.account";
  public static final String BUILD_TYPE = "release";
}
