// Stand-in for the Realm database: the app only opens a Realm and keeps it, so a Realm here is
// its configuration and offers no schema or queries.
package io.realm;

import android.content.Context;

public final class Realm {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private static Context applicationContext;
    private final RealmConfiguration configuration;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static Context getApplicationContext() {
        return applicationContext;
    }

    public static Realm getDefaultInstance() {
        return getInstance(new RealmConfiguration.Builder().build());
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        // A new Realm on every call; the real Realm hands back one shared, counted instance per
        // thread and configuration.
        return new Realm(configuration);
    }
}
