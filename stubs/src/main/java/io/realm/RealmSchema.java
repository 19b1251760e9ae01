// Stand-in for Realm 3.x io.realm.RealmSchema (no members are called on it).
package io.realm;

public class RealmSchema {
}
