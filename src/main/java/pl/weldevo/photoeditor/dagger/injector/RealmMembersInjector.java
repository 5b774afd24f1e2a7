/*
 * Sets the realm field of a MainActivityInjector: injectMembers asks the provider for a value on
 * each call and hands it to injectRealm, which assigns it directly.
 */
package pl.weldevo.photoeditor.dagger.injector;

import io.realm.Realm;

import javax.inject.Provider;

public final class RealmMembersInjector implements dagger.MembersInjector<MainActivityInjector> {
  private final Provider<Realm> realmProvider;

  public RealmMembersInjector(Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  @Override
  public void injectMembers(MainActivityInjector instance) {
    injectRealm(instance, realmProvider.get());
  }

  public static void injectRealm(MainActivityInjector instance, Realm realm) {
    instance.realm = realm;
  }
}
