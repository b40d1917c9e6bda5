package app.adconfig;

import java.util.List;

/** A placement's config: its groups, and the group positions in the order their ads are shown. */
public class RemoteConfig {
    /**
     * Unset fields keep Java defaults: status 0, and groups and unitIds null.
     */
    public int status;
    public List<GroupEntry> groups;
    public List<Integer> unitIds;

    public int getStatus() {
        return status;
    }

    public List<GroupEntry> getGroups() {
        return groups;
    }

    public List<Integer> getUnitIds() {
        return unitIds;
    }
}
