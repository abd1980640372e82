package crashlytics;

import java.io.IOException;

public final class EventEncoder implements kb.d_2 {

    public static final EventEncoder INSTANCE = new EventEncoder();

    public static final kb.c_2 EVENT_TYPE = kb.c_2.b("eventType");

    public static final kb.c_2 SESSION_DATA = kb.c_2.b("sessionData");

    public static final kb.c_2 APPLICATION_INFO = kb.c_2.b("applicationInfo");

    @Override
    public final void a(Object value, Object target) throws IOException {
        EventPayload eventPayload = (EventPayload) value;
        kb.e_2 encoderContext = (kb.e_2) target;
        encoderContext.a(EVENT_TYPE, eventPayload.eventType);
        encoderContext.a(SESSION_DATA, eventPayload.sessionData);
        encoderContext.a(APPLICATION_INFO, eventPayload.applicationInfo);
    }
}
