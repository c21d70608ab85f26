package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm Java, whose native library cannot load on a JVM: an in-memory database of
 * RealmObjects kept per class in insertion order, with the members the app calls. Objects are
 * stored as they are ("live" objects); a transaction runs on the main looper, as an asynchronous
 * one would finish there, before its OnSuccess callback.
 */
public final class Realm {
    private static Realm instance;
    final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    /**
     * One shared instance for every thread and no close, unlike Realm's reference-counted
     * per-thread instances.
     */
    public static synchronized Realm getDefaultInstance() {
        if (instance == null) {
            instance = new Realm();
        }
        return instance;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(table(type));
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> List<E> table(Class<E> type) {
        return new ArrayList<>((List<E>) (List<?>) tables.computeIfAbsent(type, t -> new ArrayList<>()));
    }

    /**
     * Nothing is rolled back if execute throws, unlike Realm, which cancels the transaction.
     */
    public synchronized void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        new Handler(Looper.getMainLooper()).post(() -> {
            executeTransaction(transaction);
            if (onSuccess != null) {
                onSuccess.onSuccess();
            }
        });
    }

    public synchronized void insert(List<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            tables.computeIfAbsent(object.getClass(), t -> new ArrayList<>()).add(object);
        }
    }

    public synchronized void delete(Class<? extends RealmObject> type) {
        tables.remove(type);
    }
}
