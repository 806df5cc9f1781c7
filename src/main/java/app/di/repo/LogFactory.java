/*
 * Dagger factory for Logger. create returns one shared factory instance, and each get delegates to
 * RepositoryModule.INSTANCE.provideService, failing through checkNotNull if that returns null.
 */
package app.di.repo;

import app.log.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogFactory implements Factory<Logger> {
  public static LogFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Logger provideLogger() {
    return Preconditions.checkNotNull(RepositoryModule.INSTANCE.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Logger get() {
    return provideLogger();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, so every create call hands back this same
     * object.
     */
    private static final LogFactory INSTANCE = new LogFactory();

    private InstanceHolder() {
    }

    public static LogFactory getInstance() {
      return INSTANCE;
    }
  }
}
