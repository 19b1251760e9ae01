// Stand-in for Realm 3.x io.realm.Sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
