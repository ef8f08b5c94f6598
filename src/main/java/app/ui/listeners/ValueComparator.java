/*
 * Orders SortableItem elements by their sort keys through Kotlin's compareValues, which puts a
 * null key before any non-null one; elements of other types throw ClassCastException.
 */
package app.ui.listeners;

import quarelia.gvision.lite.v3.model.SortableItem;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ValueComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((SortableItem) obj).getSortKey(), ((SortableItem) obj2).getSortKey());
    }
}
