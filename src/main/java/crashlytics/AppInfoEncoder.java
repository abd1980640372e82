/*
 * Writes the four fields of an AppInfo into a Firebase encoder context, each under its own
 * FieldDescriptor name. The shared INSTANCE holds no state, so one object serves every call.
 */
package crashlytics;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class AppInfoEncoder implements ObjectEncoder {

    public static final AppInfoEncoder INSTANCE = new AppInfoEncoder();

    public static final FieldDescriptor PACKAGE_NAME = FieldDescriptor.of("packageName");

    public static final FieldDescriptor VERSION_NAME = FieldDescriptor.of("versionName");

    public static final FieldDescriptor APP_BUILD_VERSION = FieldDescriptor.of("appBuildVersion");

    public static final FieldDescriptor DEVICE_MANUFACTURER = FieldDescriptor.of("deviceManufacturer");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // The casts throw ClassCastException unless the caller passes an AppInfo and an
        // ObjectEncoderContext. Fields are added in declaration order.
        AppInfo appInfo = (AppInfo) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) target;
        encoderContext.add(PACKAGE_NAME, appInfo.packageName);
        encoderContext.add(VERSION_NAME, appInfo.versionName);
        encoderContext.add(APP_BUILD_VERSION, appInfo.appBuildVersion);
        encoderContext.add(DEVICE_MANUFACTURER, appInfo.deviceManufacturer);
    }
}
