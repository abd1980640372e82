package crashlytics;

public enum EventType implements mb.f_2 {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);


    public final int value;

    EventType(int value) {
        this.value = value;
    }

    @Override // mb.f_2
    public final int a() {
        return this.value;
    }
}
