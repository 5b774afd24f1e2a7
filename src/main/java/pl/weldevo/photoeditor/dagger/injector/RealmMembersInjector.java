package pl.weldevo.photoeditor.dagger.injector;

import io.realm.Realm;

public final class RealmMembersInjector implements e.b_2<MainActivityInjector> {
  /**
   * Assigns the package-private field directly, so this has to stay in the same package as
   * MainActivityInjector.
   */
  public static void injectRealm(MainActivityInjector instance, Realm realm) {
    instance.realm = realm;
  }
}
