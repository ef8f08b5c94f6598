package util;

/**
 * Byte array helper of the key parameter classes.
 */
public final class ByteArrays {
    /** A new array with the same bytes, or null for null. */
    public static byte[] copy(byte[] data) {
        // clone copies every byte; since bytes are primitives, the copy shares nothing with the
        // argument.
        return data == null ? null : data.clone();
    }
}
