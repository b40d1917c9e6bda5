package model;

/** One loaded ad: what the ad loader gives and the popup shows. */
public class CachedAd {
    /**
     * All fields are final, so a loaded ad never changes after it is built.
     */
    public final int platform;
    public final String unitId;
    public final String title;

    public CachedAd(int platform, String unitId, String title) {
        this.platform = platform;
        this.unitId = unitId;
        this.title = title;
    }
}
