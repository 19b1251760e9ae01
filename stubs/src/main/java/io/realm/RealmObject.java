// Stand-in for Realm 3.x io.realm.RealmObject: a model object, managed once the in-memory Realm stores it.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /**
     * The Realm holding this object, or null while it is unmanaged. Transient, so it is neither
     * copied between objects nor serialized by Gson.
     */
    transient Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realm.delete(this);
    }
}
