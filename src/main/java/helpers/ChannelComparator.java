package helpers;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import quarelia.gvision.lite.v3.model.ChannelItem;

/**
 * Orders channels by name, like ValueComparator.
 */
public final class ChannelComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T obj, T obj2) {
        return ComparisonsKt.compareValues(((ChannelItem) obj).name, ((ChannelItem) obj2).name);
    }
}
