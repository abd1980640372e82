package crashlytics;

/**
 * Copy of firebase-sessions' AndroidApplicationInfo (the library is not served): the app facts
 * AppInfoEncoder writes into a session event.
 */
public final class AppInfo {
    public final String packageName;
    public final String versionName;
    public final String appBuildVersion;
    public final String deviceManufacturer;

    public AppInfo(String packageName, String versionName, String appBuildVersion, String deviceManufacturer) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.appBuildVersion = appBuildVersion;
        this.deviceManufacturer = deviceManufacturer;
    }
}
