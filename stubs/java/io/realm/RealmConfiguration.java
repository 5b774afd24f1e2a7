// Stand-in for Realm's RealmConfiguration: the file a Realm lives in, under the app's files
// directory.
package io.realm;

import java.io.File;

public final class RealmConfiguration {

    private final File realmFile;

    private RealmConfiguration(File realmFile) {
        this.realmFile = realmFile;
    }

    public static class Builder {
        private final File directory;
        private String fileName = Realm.DEFAULT_REALM_NAME;

        public Builder() {
            // Before Realm.init this throws NullPointerException, where the real Builder throws
            // IllegalStateException.
            directory = Realm.getApplicationContext().getFilesDir();
        }

        public Builder name(String filename) {
            fileName = filename;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, fileName));
        }
    }
}
