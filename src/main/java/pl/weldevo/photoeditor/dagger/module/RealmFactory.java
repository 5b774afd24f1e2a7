package pl.weldevo.photoeditor.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class RealmFactory implements Factory<Realm> {
  /**
   * The configuration is used only when the default instance cannot be opened.
   */
  public static Realm provideRealm(RealmModule instance, RealmConfiguration configuration) {
    return Preconditions.checkNotNull(instance.provideRealm(configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
