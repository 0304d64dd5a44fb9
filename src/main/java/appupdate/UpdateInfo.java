package appupdate;

/**
 * A release of the app as the update check reports it: version, title and description, and
 * whether installing it is required.
 */
public class UpdateInfo {

    private String versionName;
    private int versionCode;
    private String title;
    private String description;
    private boolean forceUpdate;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
