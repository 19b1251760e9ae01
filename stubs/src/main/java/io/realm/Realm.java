// Stand-in for Realm 3.x io.realm.Realm: an in-memory object store, one per configuration name, shared by every caller.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    private static final Map<String, Realm> INSTANCES = new HashMap<>();

    /**
     * Stored (managed) objects per model class, in insertion order.
     */
    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();

    /**
     * Held by the thread inside a write transaction; writers on other threads wait for it.
     */
    private final ReentrantLock writeLock = new ReentrantLock();

    private Realm() {
    }

    /**
     * Nothing to prepare: the stores live in memory, not in the app's files.
     */
    public static void init(Context context) {
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Realm realm = INSTANCES.get(configuration.getRealmFileName());
        if (realm == null) {
            realm = new Realm();
            INSTANCES.put(configuration.getRealmFileName(), realm);
        }
        return realm;
    }

    public void beginTransaction() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        writeLock.lock();
    }

    public void commitTransaction() {
        checkInTransaction();
        writeLock.unlock();
    }

    /**
     * Ends the transaction also when execute throws; changes made before the exception are kept,
     * since the in-memory store has no rollback.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            if (writeLock.isHeldByCurrentThread()) {
                writeLock.unlock();
            }
        }
    }

    /**
     * The shared store stays open, so later use after close keeps working.
     */
    public void close() {
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Stores a copy of object; throws if an object with the same primary key is stored.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        return store(object, false);
    }

    /**
     * Stores a copy of object, or copies its fields onto the stored object with the same primary key.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store(object, true);
    }

    @SuppressWarnings("unchecked")
    private synchronized <E extends RealmModel> E store(E object, boolean update) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Class<?> clazz = object.getClass();
        Field key = primaryKey(clazz);
        if (update && key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        List<RealmModel> table = table(clazz);
        if (key != null) {
            Object id = read(key, object);
            for (RealmModel stored : table) {
                if (Objects.equals(id, read(key, stored))) {
                    if (!update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + id);
                    }
                    copyFields(object, stored);
                    return (E) stored;
                }
            }
        }
        E copy;
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            copy = (E) constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(clazz + " needs a no-argument constructor", e);
        }
        copyFields(object, copy);
        if (copy instanceof RealmObject) {
            ((RealmObject) copy).realm = this;
        }
        table.add(copy);
        return copy;
    }

    synchronized void delete(RealmModel object) {
        checkInTransaction();
        List<RealmModel> table = table(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                break;
            }
        }
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm = null;
        }
    }

    /**
     * A snapshot of the stored objects of clazz.
     */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmModel> List<E> rows(Class<E> clazz) {
        return new ArrayList<>((List<E>) (List<?>) table(clazz));
    }

    private List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    private void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * Realm ignores static and transient fields; RealmObject's own field is not model data.
     */
    private static boolean isModelField(Field field) {
        int modifiers = field.getModifiers();
        return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic();
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (isModelField(field)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in '" + clazz.getSimpleName() + "'.");
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Dates are copied too, so later changes to the source object do not reach the stored one.
     */
    private static void copyFields(Object from, Object to) {
        for (Field field : fields(from.getClass())) {
            Object value = read(field, from);
            try {
                field.set(to, value instanceof Date ? new Date(((Date) value).getTime()) : value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
