package app.adconfig;

import com.google.gson.annotations.SerializedName;

/** A group's unit: which unit to load and how many ads. */
public class AdItem extends AdItemBase {
    /**
     * Gson reads these from "ad_count" and "unit_id"; platform comes from the base class.
     */
    @SerializedName("ad_count")
    public int adCount;

    @SerializedName("unit_id")
    public String unitId;

    public int getAdCount() {
        return adCount;
    }

    public String getUnitId() {
        return unitId;
    }
}
