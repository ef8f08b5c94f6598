package helpers;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import quarelia.gvision.lite.v3.model.ActionItem;

/**
 * Orders categories by label, like ValueComparator.
 */
public final class CategoryComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T obj, T obj2) {
        return ComparisonsKt.compareValues(((ActionItem) obj).label, ((ActionItem) obj2).label);
    }
}
