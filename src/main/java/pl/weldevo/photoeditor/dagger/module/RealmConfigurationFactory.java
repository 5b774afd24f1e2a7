/*
 * Adapts RealmModule's configuration method to a Factory. Each get builds a new configuration and
 * throws NullPointerException if the module returns null. DaggerApplicationComponent calls the
 * static method directly.
 */
package pl.weldevo.photoeditor.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

public final class RealmConfigurationFactory implements Factory<RealmConfiguration> {
  private final RealmModule module;

  public RealmConfigurationFactory(RealmModule module) {
    this.module = module;
  }

  public static RealmConfiguration provideConfiguration(RealmModule instance) {
    return Preconditions.checkNotNull(instance.provideRealmConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RealmConfiguration get() {
    return provideConfiguration(module);
  }
}
