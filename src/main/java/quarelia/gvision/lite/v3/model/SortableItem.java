package quarelia.gvision.lite.v3.model;

/**
 * An item that ValueComparator can order by its sort key.
 */
public interface SortableItem {
    /**
     * Raw Comparable: comparing keys of different classes throws ClassCastException.
     */
    Comparable getSortKey();
}
