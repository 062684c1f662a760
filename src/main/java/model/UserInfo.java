package model;

/**
 * One user_details row. It is also stored as JSON under the user_details preference, so the field
 * names are the JSON keys every screen reads.
 */
public final class UserInfo {

    /**
     * Gson uses field names as keys, so renaming a field makes stored details read back as null or
     * false.
     */
    public Long id;
    public String deviceId;
    public String appVersion;
    public boolean ready;
    public boolean isPremium;

}
