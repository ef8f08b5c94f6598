package helpers;

import java.util.Comparator;

import app.ui.listeners.ValueComparator;

/**
 * Orders favourite channels by name (their sort keys), through ValueComparator.
 */
public final class FavoriteComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T obj, T obj2) {
        // A fresh ValueComparator per call, so no state carries between comparisons.
        return new ValueComparator<T>().compare(obj, obj2);
    }
}
