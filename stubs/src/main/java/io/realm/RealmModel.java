// Stand-in for Realm 3.x io.realm.RealmModel.
package io.realm;

public interface RealmModel {
}
