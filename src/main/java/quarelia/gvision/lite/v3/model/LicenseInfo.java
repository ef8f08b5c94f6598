package quarelia.gvision.lite.v3.model;

/**
 * The licence details shown in the account dialog; any of them may be null.
 */
public final class LicenseInfo {
    public String code;
    public String info;
    /**
     * Kept as text; nothing here reads it as a date.
     */
    public String expired;

    public LicenseInfo() {
    }

    public final String getCode() {
        return this.code;
    }

    public final String getInfo() {
        return this.info;
    }

    public final String getExpired() {
        return this.expired;
    }
}
