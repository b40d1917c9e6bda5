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

    public void setUnitId(int i) {
        unitId = i;
    }

    public void setGroups(List<GroupEntry> list) {
        groups = list;
    }

    public void setDisableDownloadConfirmDialog(boolean flag) {
        disableDownloadConfirmDialog = flag;
    }

    public void setUnitSwitch(int i) {
        unitSwitch = i;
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
