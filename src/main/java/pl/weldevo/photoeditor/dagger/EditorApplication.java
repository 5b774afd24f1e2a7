/*
 * Application that starts the ads SDK and then builds two dependency graphs, exposing each through
 * a getter. The application graph is built first, so it is already set when the activity graph
 * later asks for it through EditorModule.
 */
package pl.weldevo.photoeditor.dagger;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;

import pl.weldevo.photoeditor.dagger.component.ApplicationComponent;
import pl.weldevo.photoeditor.dagger.component.DaggerApplicationComponent;
import pl.weldevo.photoeditor.dagger.component.DaggerMainActivityComponent;
import pl.weldevo.photoeditor.dagger.component.MainActivityComponent;
import pl.weldevo.photoeditor.dagger.module.ApplicationModule;
import pl.weldevo.photoeditor.dagger.module.EditorModule;
import pl.weldevo.photoeditor.dagger.module.RealmModule;

public class EditorApplication extends MultiDexApplication {

    private ApplicationComponent applicationComponent;
    private MainActivityComponent mainActivityComponent;

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
    public MainActivityComponent getMainActivityComponent() {
        return mainActivityComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        // Constructing RealmModule calls Realm.init, so Realm is ready before any injection. The
        // builder only null-checks the ApplicationModule.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .realmModule(new RealmModule(getApplicationContext()))
                .build();

        // EditorModule reads getApplicationComponent only when the injector is first provided, and
        // by then the field above is set.
        mainActivityComponent = DaggerMainActivityComponent.builder()
                .editorModule(new EditorModule(this))
                .build();

    }
}
