package app.adconfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdUnitConfig {
    public static final int DEFAULT_CODE = 1;

    @SerializedName("unit_id")
    public int unitId;

    @SerializedName("unit_switch")
    public int unitSwitch;

    @SerializedName("group")
    public List<GroupEntry> groups;

    @SerializedName("disable_download_confirm_dialog")
    public boolean disableDownloadConfirmDialog = true;

    public List<GroupEntry> getGroups() {
        return groups;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setGroups(List<GroupEntry> groups) {
        this.groups = groups;
    }

    public void setDisableDownloadConfirmDialog(boolean disableDownloadConfirmDialog) {
        this.disableDownloadConfirmDialog = disableDownloadConfirmDialog;
    }

    public void setUnitSwitch(int unitSwitch) {
        this.unitSwitch = unitSwitch;
    }

    public int getUnitId() {
        return unitId;
    }

    public int getUnitSwitch() {
        return unitSwitch;
    }

    public boolean isDisableDownloadConfirmDialog() {
        return disableDownloadConfirmDialog;
    }
}
