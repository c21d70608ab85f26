package io.realm;

import java.util.AbstractList;
import java.util.List;

/** Stand-in for Realm's query results (see Realm): the matching objects, in query order. */
public final class RealmResults<E> extends AbstractList<E> {
    /**
     * A fixed list, unlike Realm's auto-updating results.
     */
    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
