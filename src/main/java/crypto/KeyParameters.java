package crypto;

/**
 * Base of the key parameter classes: whether the key is private.
 */
public class KeyParameters {
    public final boolean privateKey;

    public KeyParameters(boolean privateKey) {
        // Final, so a key cannot switch between private and public after construction.
        this.privateKey = privateKey;
    }
}
