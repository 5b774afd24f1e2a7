/*
 * Adapts RealmModule's Realm method to a Factory. get first takes a configuration from the
 * injected provider, then asks the module for a Realm, and throws NullPointerException if the
 * result is null.
 */
package pl.weldevo.photoeditor.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RealmFactory implements Factory<Realm> {
  private final RealmModule module;
  private final Provider<RealmConfiguration> configurationProvider;

  public RealmFactory(RealmModule module, Provider<RealmConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  public static Realm provideRealm(RealmModule instance, RealmConfiguration configuration) {
    return Preconditions.checkNotNull(instance.provideRealm(configuration), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Realm get() {
    // The configuration is fetched on every get, even when the module ends up returning the
    // default instance.
    return provideRealm(module, configurationProvider.get());
  }
}
