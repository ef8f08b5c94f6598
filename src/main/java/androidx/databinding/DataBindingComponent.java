package androidx.databinding;

/**
 * The component interface that the data-binding compiler would generate; this app has no
 * component-scoped binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
