package app.adconfig;

import java.util.Arrays;
import java.util.List;

/** Maps a group's platform name to the ad loader's platform id (its position here) and back. */
public class PlatformMapper {
    private static final List<String> NAMES = Arrays.asList("unknown", "alpha", "beta");

    public static int toPlatform(String name) {
        // indexOf gives -1 for an unknown or null name, clamped to 0: "beta" gives 2 and "gamma"
        // gives 0.
        return Math.max(NAMES.indexOf(name), 0);
    }

    public static String toReportPlatform(int platform) {
        // Out-of-range ids map to "unknown", e.g. 5 or -1.
        return platform > 0 && platform < NAMES.size() ? NAMES.get(platform) : NAMES.get(0);
    }
}
