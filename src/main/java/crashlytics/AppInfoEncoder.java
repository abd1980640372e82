package crashlytics;

import java.io.IOException;

public final class AppInfoEncoder implements kb.d_2 {

    public static final AppInfoEncoder INSTANCE = new AppInfoEncoder();

    public static final kb.c_2 PACKAGE_NAME = kb.c_2.b("packageName");

    public static final kb.c_2 VERSION_NAME = kb.c_2.b("versionName");

    public static final kb.c_2 APP_BUILD_VERSION = kb.c_2.b("appBuildVersion");

    public static final kb.c_2 DEVICE_MANUFACTURER = kb.c_2.b("deviceManufacturer");

    @Override
    public final void a(Object value, Object target) throws IOException {
        AppInfo appInfo = (AppInfo) value;
        kb.e_2 encoderContext = (kb.e_2) target;
        encoderContext.a(PACKAGE_NAME, appInfo.packageName);
        encoderContext.a(VERSION_NAME, appInfo.versionName);
        encoderContext.a(APP_BUILD_VERSION, appInfo.appBuildVersion);
        encoderContext.a(DEVICE_MANUFACTURER, appInfo.deviceManufacturer);
    }
}
