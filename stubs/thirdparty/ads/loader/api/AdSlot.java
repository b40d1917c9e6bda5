/*
 * Stand-in for an ad network SDK's loader, which can't be had here: what one load asks for.
 */
package thirdparty.ads.loader.api;

public class AdSlot {
    public static class BaseRequest {
        int platform;
        String unitId;

        public int getPlatform() {
            return platform;
        }

        public String getUnitId() {
            return unitId;
        }
    }

    public static class Request extends BaseRequest {
        int adCount;
        float imageWidth;
        float imageHeight;
        long loadCost;
        boolean cached;

        public static Request create() {
            return new Request();
        }

        public void setAdCount(int adCount) {
            this.adCount = adCount;
        }

        public void setImageWidth(float imageWidth) {
            this.imageWidth = imageWidth;
        }

        public void setImageHeight(float imageHeight) {
            this.imageHeight = imageHeight;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        /** Milliseconds the last load of this request took. */
        public long getLoadCost() {
            return loadCost;
        }

        /** Whether the last load answered ads its unit already held. */
        public boolean isCached() {
            return cached;
        }
    }
}
