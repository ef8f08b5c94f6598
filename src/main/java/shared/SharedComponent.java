package shared;

/**
 * The single component that ComponentHolder keeps.
 */
public final class SharedComponent {
}
