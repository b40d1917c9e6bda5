package app.adconfig;

/**
 * A null argument is returned as null.
 */
public class StringDecoder {
    // Returns its argument unchanged.
    public static String decode(String s) {
        return s;
    }
}
