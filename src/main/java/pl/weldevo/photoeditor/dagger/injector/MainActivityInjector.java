/*
 * Holds a Realm field that the application component fills in through inject(this) in the
 * constructor, so the field is set once construction returns.
 */
package pl.weldevo.photoeditor.dagger.injector;

import io.realm.Realm;

import javax.inject.Inject;

import pl.weldevo.photoeditor.dagger.component.ApplicationComponent;
import pl.weldevo.photoeditor.mainactivity.MainActivity;

public class MainActivityInjector{
    @Inject
    Realm realm;

    public MainActivityInjector(ApplicationComponent applicationComponent)
    {
        applicationComponent.inject(this);
    }

    public void injectMainActivity(MainActivity mainActivity) {

    }
}
