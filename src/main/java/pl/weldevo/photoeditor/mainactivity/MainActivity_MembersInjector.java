/*
 * Dagger members injector that sets MainActivity's component field. injectMembers asks the
 * Provider for a value on each call and assigns it through injectComponent. injectComponent can
 * also be called directly with an existing instance. The field is package-private, which is why
 * this class sits in the same package.
 */
package pl.weldevo.photoeditor.mainactivity;

import javax.inject.Provider;

import dagger.MembersInjector;

import pl.weldevo.photoeditor.dagger.injector.MainActivityInjector;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {

    private final Provider<MainActivityInjector> componentProvider;

    public MainActivity_MembersInjector(Provider<MainActivityInjector> componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        injectComponent(instance, componentProvider.get());
    }

    public static void injectComponent(MainActivity instance, MainActivityInjector component) {
        instance.component = component;
    }
}
