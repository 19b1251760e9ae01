/*
 * Wraps one Realm database opened at construction and offers insert, delete and query helpers over
 * it, all running on the single stored Realm instance. The constructor calls init, which
 * initializes Realm with the context, builds the shared configuration and opens the instance;
 * every other method relies on that having happened. Writes either open and commit a transaction
 * directly or go through executeTransaction. Queries return managed results straight from the
 * Realm. getLiveToken reads the token from the first stored Session row.
 */
package com.bj.healthlive.data;

import android.content.Context;

import com.bj.healthlive.bean.realm.Session;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class RealmManager {

    /**
     * Static, so every RealmManager shares it and the latest init call overwrites it;
     * getConfiguration returns this shared value.
     */
    public static RealmConfiguration configuration;

    /**
     * Realm instances are confined to the thread that opened them, so every helper here must run
     * on the thread that constructed this manager.
     */
    private Realm realm;

    public RealmManager(Context context) {
        init(context);
    }

    public void init(Context context) {
        Realm.init(context);
        // Builds the configuration kept in the static field; the Realm opened from it below is the
        // one every helper uses.
        configuration = new RealmConfiguration.Builder()
                .name("realm_health.realm")
                .schemaVersion(1)
                .migration(new Migration())
                .deleteRealmIfMigrationNeeded()
                .build();
        realm = Realm.getInstance(configuration);
    }

    public Realm getRealm() {
        return realm;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public void insert(final RealmObject object) {
        realm.beginTransaction();
        // copyToRealm stores a managed copy of the object; the caller's object is left as it was,
        // and the returned copy is not kept.
        RealmObject realmObject = realm.copyToRealm(object);
        realm.commitTransaction();
    }

    public void insertAsync(final RealmObject object) {
        // executeTransaction commits when the block returns and cancels the transaction if the
        // block throws.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmObject realmObject = realm.copyToRealm(object);
            }
        });

    }

    public <T extends RealmObject> void deleteAll(final Class<T> clss) {
        final RealmResults<T> results = realm.where(clss).findAll();
        // Skips opening a write transaction when there is nothing to delete.
        if (results.size() > 0) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    results.deleteAllFromRealm();
                }
            });
        }
    }

    public <T extends RealmObject> void deleteByField(final Class<T> claas, final String field, final String value) {
        // Only the first row whose field equals value is removed; any other matches stay.
        RealmObject obj = realm.where(claas).equalTo(field, value).findFirst();
        if (obj != null) {
            realm.beginTransaction();
            obj.deleteFromRealm();
            realm.commitTransaction();
        }
    }

    public <T extends RealmObject> void deleteByField(final Class<T> claas, final String field, final int value) {
        // Same as the String overload but matches an int field.
        RealmObject obj = realm.where(claas).equalTo(field, value).findFirst();
        if (obj != null) {
            realm.beginTransaction();
            obj.deleteFromRealm();
            realm.commitTransaction();
        }
    }

    public <T extends RealmObject> void deleteAt(final Class<T> clazz, final int index) {
        // The index counts positions in the unsorted findAll order and must lie within 0..size-1.
        final List<T> results = realm.where(clazz).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.get(index).deleteFromRealm();
            }
        });
    }

    /**
     * Returns null when no row of the class is stored.
     */
    public <T extends RealmModel> T findFirst(final Class<T> clazz) {
        return realm.where(clazz).findFirst();
    }

    public <T extends RealmModel> T findFirst(final Class<T> clazz, String field, String value) {
        return realm.where(clazz).equalTo(field, value).findFirst();
    }

    public <T extends RealmModel> T findFirst(final Class<T> clazz, String field, int value) {
        return realm.where(clazz).equalTo(field, value).findFirst();
    }

    public <T extends RealmModel> List<T> findAll(final Class<T> clazz, String field, String value) {
        return realm.where(clazz).equalTo(field, value).findAll();
    }

    public <T extends RealmModel> List<T> findAll(final Class<T> clazz, String field, int value) {
        return realm.where(clazz).equalTo(field, value).findAll();
    }

    public <T extends RealmModel> List<T> findAll(final Class<T> clazz) {
        return realm.where(clazz).findAll();
    }

    public <T extends RealmModel> List<T> findAllSorted(final Class<T> clazz, String sortField, boolean isAscend) {
        // sort returns a new ordered view; for example, isAscend false picks Sort.DESCENDING,
        // largest value first.
        RealmResults<T> temps = realm.where(clazz).findAll();
        return temps.sort(sortField, isAscend ? Sort.ASCENDING : Sort.DESCENDING);
    }

    /**
     * Expects at least one Session row to be stored; findFirst returns null when there is none.
     */
    public synchronized String getLiveToken() {
        return findFirst(Session.class).getLiveToken();
    }

    /**
     * Installed as the configuration's migration; migrate reads the schema without changing it.
     */
    public static class Migration implements io.realm.RealmMigration {
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            realm.getSchema();
        }
    }
}
