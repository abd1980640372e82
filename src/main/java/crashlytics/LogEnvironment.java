/*
 * Lists logging environments with fixed proto numbers, from 0 for unknown up to 3 for production,
 * reported by getNumber.
 */
package crashlytics;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum LogEnvironment implements ProtoEnum {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);


    public final int value;

    LogEnvironment(int value) {
        this.value = value;
    }

    @Override // mb.f_2
    public final int getNumber() {
        return this.value;
    }
}
