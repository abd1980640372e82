/*
 * Maps event kinds to fixed proto numbers, which getNumber reports when the enum is encoded.
 */
package crashlytics;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum EventType implements ProtoEnum {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);


    public final int value;

    EventType(int value) {
        this.value = value;
    }

    @Override // mb.f_2
    public final int getNumber() {
        return this.value;
    }
}
