/*
 * Supplies a Storage by calling StorageModule.provideStorage and throwing a NullPointerException
 * if it returns null; get() and the static provideStorage share that one path, and create() only
 * wraps the constructor.
 */
package app.account.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory implements Factory<Storage> {
  private final StorageModule module;

  public StorageFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public Storage get() {
    return provideStorage(module);
  }

  public static StorageFactory create(StorageModule module) {
    return new StorageFactory(module);
  }

  public static Storage provideStorage(StorageModule instance) {
    return Preconditions.checkNotNull(instance.provideStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
