package textcipher;

public final class StringCipherUtil {
    /** Returns its argument unchanged. */
    public static String decode(String s) {
        // The same reference comes back, and null stays null.
        return s;
    }
}
