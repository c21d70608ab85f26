package io.realm;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for Realm's query builder (see Realm): filters and sorts the objects of one class by
 * their fields, read by name.
 */
public final class RealmQuery<E extends RealmObject> {
    private final List<E> items;

    RealmQuery(List<E> items) {
        this.items = items;
    }

    /**
     * Reads only fields declared in the object's own class, so a dotted link path throws, while
     * Realm follows links.
     */
    static Object value(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass(), e);
        }
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        // Matches string forms, so null also matches the text "null", unlike Realm.
        items.removeIf(item -> !String.valueOf(value).equals(String.valueOf(value(item, fieldName))));
        return this;
    }

    public RealmQuery<E> contains(String fieldName, String text, Case casing) {
        String wanted = casing == Case.INSENSITIVE ? text.toLowerCase(Locale.ROOT) : text;
        items.removeIf(item -> {
            String field = String.valueOf(value(item, fieldName));
            return !(casing == Case.INSENSITIVE ? field.toLowerCase(Locale.ROOT) : field).contains(wanted);
        });
        return this;
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        List<String> wanted = Arrays.asList(values);
        items.removeIf(item -> !wanted.contains(String.valueOf(value(item, fieldName))));
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort order) {
        Comparator<E> comparator = Comparator.comparing(item -> (Comparable) value(item, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        items.sort(order == Sort.ASCENDING ? comparator : comparator.reversed());
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(items);
    }

    public E findFirst() {
        return items.isEmpty() ? null : items.get(0);
    }
}
