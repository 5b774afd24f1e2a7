/*
 * Initializes Realm when built and supplies Realm instances, plus a configuration that uses the
 * default Realm name.
 */
package pl.weldevo.photoeditor.dagger.module;

import android.content.Context;
import android.preference.PreferenceManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmModule {
    public RealmModule(Context context) {
        // Realm.init must run before getDefaultInstance, so this module has to be constructed
        // before any Realm is provided.
        Realm.init(context);
        PreferenceManager.getDefaultSharedPreferences(context);
    }

    Realm provideRealm(RealmConfiguration configuration) {
        Realm realm;
        try {
            realm = Realm.getDefaultInstance();
        } catch (Exception io) {
            realm = Realm.getInstance(configuration);
        }
        return realm;
    }

    RealmConfiguration provideRealmConfiguration() {
        return new RealmConfiguration.Builder()
                .name(Realm.DEFAULT_REALM_NAME)
                .build();
    }
}
