/*
 * Contract for the graph that hands a Realm to a MainActivityInjector.
 */
package pl.weldevo.photoeditor.dagger.component;

import javax.inject.Singleton;

import pl.weldevo.photoeditor.dagger.injector.MainActivityInjector;

@Singleton
public interface ApplicationComponent {

    void inject(MainActivityInjector mainActivityInjector);
}
