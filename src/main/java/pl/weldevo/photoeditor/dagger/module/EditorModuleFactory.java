/*
 * Adapts EditorModule to a Factory. Each get asks the module for a new MainActivityInjector, so
 * the single shared instance comes only from the DoubleCheck wrapper in
 * DaggerMainActivityComponent.
 */
package pl.weldevo.photoeditor.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.weldevo.photoeditor.dagger.injector.MainActivityInjector;

public final class EditorModuleFactory implements Factory<MainActivityInjector> {
  private final EditorModule module;

  public EditorModuleFactory(EditorModule module) {
    this.module = module;
  }

  public static EditorModuleFactory create(EditorModule module) {
    return new EditorModuleFactory(module);
  }

  public static MainActivityInjector provideRealmHolder(EditorModule instance) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideRealmHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MainActivityInjector get() {
    return provideRealmHolder(module);
  }
}
