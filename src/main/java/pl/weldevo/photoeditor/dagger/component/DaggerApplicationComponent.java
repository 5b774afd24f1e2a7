/*
 * Implements ApplicationComponent by opening a Realm on each inject call. It builds a
 * configuration from RealmModule, asks the module for a Realm using that configuration, and stores
 * the Realm in the injector through RealmMembersInjector. Nothing is cached, so two inject calls
 * ask the module twice.
 */
package pl.weldevo.photoeditor.dagger.component;

import dagger.internal.Preconditions;

import io.realm.Realm;

import pl.weldevo.photoeditor.dagger.injector.MainActivityInjector;
import pl.weldevo.photoeditor.dagger.injector.RealmMembersInjector;
import pl.weldevo.photoeditor.dagger.module.ApplicationModule;
import pl.weldevo.photoeditor.dagger.module.RealmConfigurationFactory;
import pl.weldevo.photoeditor.dagger.module.RealmFactory;
import pl.weldevo.photoeditor.dagger.module.RealmModule;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private final RealmModule realmModule;

  private DaggerApplicationComponent(RealmModule realmModuleParam) {
    this.realmModule = realmModuleParam;
  }

  public static ApplicationComponentBuilder builder() {
    return new ApplicationComponentBuilder();
  }

  /**
   * A configuration is built on every call, even though the module tries the default instance
   * first and uses the configuration only as a fallback.
   */
  private Realm provideRealm() {
    return RealmFactory.provideRealm(realmModule, RealmConfigurationFactory.provideConfiguration(realmModule));
  }

  private MainActivityInjector injectRealmHolder(MainActivityInjector instance) {
    RealmMembersInjector.injectRealm(instance, provideRealm());
    return instance;
  }

  @Override
  public void inject(MainActivityInjector mainActivityInjector) {
    injectRealmHolder(mainActivityInjector);
  }

  public static final class ApplicationComponentBuilder {
    private RealmModule realmModule;

    private ApplicationComponentBuilder() {
    }

    public ApplicationComponent build() {
      // Throws if realmModule was never set; it is the only module this component keeps.
      Preconditions.checkBuilderRequirement(realmModule, RealmModule.class);
      return new DaggerApplicationComponent(realmModule);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public ApplicationComponentBuilder applicationModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponentBuilder realmModule(RealmModule realmModule) {
      this.realmModule = Preconditions.checkNotNull(realmModule);
      return this;
    }
  }
}
