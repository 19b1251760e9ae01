// Stand-in for Realm 3.x io.realm.DynamicRealm, handed to a RealmMigration; the in-memory Realm never migrates.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
