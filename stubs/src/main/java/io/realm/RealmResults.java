// Stand-in for Realm 3.x io.realm.RealmResults: a snapshot of the objects a query matched in the in-memory Realm.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(Realm realm, Class<E> clazz, List<E> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /**
     * Returns new results ordered by fieldName (nulls first when ascending); these stay as they are.
     */
    public RealmResults<E> sort(String fieldName, final Sort sortOrder) {
        final Field field = Realm.field(clazz, fieldName);
        List<E> sorted = new ArrayList<>(rows);
        Collections.sort(sorted, new Comparator<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(E a, E b) {
                Comparable<Object> x = (Comparable<Object>) Realm.read(field, a);
                Object y = Realm.read(field, b);
                int order = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                return sortOrder == Sort.ASCENDING ? order : -order;
            }
        });
        return new RealmResults<>(realm, clazz, sorted);
    }

    /**
     * Deletes every object of these results from the Realm, leaving the results empty.
     * Returns false when there was nothing to delete.
     */
    public boolean deleteAllFromRealm() {
        if (rows.isEmpty()) {
            return false;
        }
        for (E row : rows) {
            realm.delete(row);
        }
        rows.clear();
        return true;
    }
}
