/*
 * Holds the loader's platform id for a unit, read and written through its accessors.
 */
package app.adconfig;

public class AdItemBase {
    public int platform;

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
