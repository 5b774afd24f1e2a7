/*
 * Supplies a MainActivityInjector wrapping the application's ApplicationComponent. The component
 * is read when the method runs, not when the module is built, so it is null before
 * EditorApplication.onCreate sets it.
 */
package pl.weldevo.photoeditor.dagger.module;

import javax.inject.Singleton;

import pl.weldevo.photoeditor.dagger.EditorApplication;
import pl.weldevo.photoeditor.dagger.injector.MainActivityInjector;

public class EditorModule {


    private EditorApplication editorApplication;

    public EditorModule(EditorApplication editorApplication) {
        this.editorApplication = editorApplication;

    }

    @Singleton
    MainActivityInjector provideRealmHolder() {
        return new MainActivityInjector(editorApplication.getApplicationComponent());
    }

}
