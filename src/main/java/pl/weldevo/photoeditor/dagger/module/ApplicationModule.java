/*
 * Empty module; its constructor ignores the application it is given.
 */
package pl.weldevo.photoeditor.dagger.module;

import android.app.Application;

public class ApplicationModule {
    public ApplicationModule(Application application) {
    }
}
