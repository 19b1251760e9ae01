// Stand-in for Realm 3.x io.realm.RealmMigration.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
