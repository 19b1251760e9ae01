// Stand-in for Realm 3.x io.realm.RealmConfiguration: names the in-memory store a Realm opens.
package io.realm;

public class RealmConfiguration {

    private final String realmFileName;

    private RealmConfiguration(Builder builder) {
        realmFileName = builder.fileName;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    /**
     * The store lives in memory only, so there is no file whose schema could be migrated or
     * deleted; schemaVersion, migration and deleteRealmIfMigrationNeeded only check their input.
     */
    public static class Builder {

        private String fileName = "default.realm";

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            fileName = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
