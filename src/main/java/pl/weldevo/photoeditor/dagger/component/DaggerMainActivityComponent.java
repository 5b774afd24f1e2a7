/*
 * Injects a MainActivityInjector into MainActivity. The provider is wrapped in DoubleCheck, so the
 * injector is created once per component, on the first inject, and later inject calls reuse that
 * same instance. The builder requires an EditorModule.
 */
package pl.weldevo.photoeditor.dagger.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.weldevo.photoeditor.dagger.injector.MainActivityInjector;
import pl.weldevo.photoeditor.dagger.module.EditorModule;
import pl.weldevo.photoeditor.dagger.module.EditorModuleFactory;
import pl.weldevo.photoeditor.mainactivity.MainActivity;
import pl.weldevo.photoeditor.mainactivity.MainActivity_MembersInjector;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  private Provider<MainActivityInjector> photoEditorProvider;

  private DaggerMainActivityComponent(EditorModule editorModuleParam) {
    initialize(editorModuleParam);
  }

  public static MainActivityComponentBuilder builder() {
    return new MainActivityComponentBuilder();
  }

  private void initialize(EditorModule editorModuleParam) {
    // DoubleCheck memoizes the provider with thread-safe locking; its first get calls
    // EditorModule.provideRealmHolder through the factory.
    this.photoEditorProvider = DoubleCheck.provider(EditorModuleFactory.create(editorModuleParam));
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectComponent(instance, photoEditorProvider.get());
    return instance;
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  public static final class MainActivityComponentBuilder {
    private EditorModule editorModule;

    private MainActivityComponentBuilder() {
    }

    public MainActivityComponentBuilder editorModule(EditorModule editorModule) {
      this.editorModule = Preconditions.checkNotNull(editorModule);
      return this;
    }

    public MainActivityComponent build() {
      // Throws if editorModule was never supplied.
      Preconditions.checkBuilderRequirement(editorModule, EditorModule.class);
      return new DaggerMainActivityComponent(editorModule);
    }
  }
}
