package app.databinding.meta;

/**
 * A null argument is returned as null.
 */
public final class StringCipher {
    /** Returns its argument unchanged. */
    public static String decode(String s) {
        return s;
    }
}
