package quarelia.gvision.lite.v3.model;

/**
 * The release details the update server returns.
 */
public final class UpdateInfo {
    /**
     * Only a value above the installed version code opens the updater.
     */
    public int versionCode;
    public String versionName;
    public int buildNumber;
    public String downloadUrl;

    public UpdateInfo() {
    }
}
