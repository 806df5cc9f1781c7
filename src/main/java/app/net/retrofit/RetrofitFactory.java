/*
 * Dagger Factory that hands out the Retrofit made by NetworkModule.provideRetrofit; get calls the
 * module afresh every time and caches nothing itself.
 */
package app.net.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Unlike LogFactory, this keeps a module instance, so one factory is made per module.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  public RetrofitFactory(NetworkModule module) {
    this.module = module;
  }

  public static RetrofitFactory create(NetworkModule module) {
    return new RetrofitFactory(module);
  }

  /**
   * Static, so code that holds only a NetworkModule can get the checked value without building a
   * factory.
   */
  public static Retrofit provideRetrofit(NetworkModule instance) {
    // A null from provideRetrofit fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module);
  }
}
