/*
 * Contract for the graph that gives MainActivity its MainActivityInjector.
 */
package pl.weldevo.photoeditor.dagger.component;

import javax.inject.Singleton;

import pl.weldevo.photoeditor.mainactivity.MainActivity;

@Singleton
public interface MainActivityComponent {

    void inject(MainActivity activity);
}
