/*
 * Serializes an EventPayload by adding its event type, session data and application info to an
 * encoder context.
 */
package crashlytics;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class EventEncoder implements ObjectEncoder {

    public static final EventEncoder INSTANCE = new EventEncoder();

    public static final FieldDescriptor EVENT_TYPE = FieldDescriptor.of("eventType");

    public static final FieldDescriptor SESSION_DATA = FieldDescriptor.of("sessionData");

    public static final FieldDescriptor APPLICATION_INFO = FieldDescriptor.of("applicationInfo");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        EventPayload eventPayload = (EventPayload) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) target;
        encoderContext.add(EVENT_TYPE, eventPayload.eventType);
        // sessionData and applicationInfo are objects, so the context encodes them with whatever
        // encoder it holds for their types. eventType is encoded through its proto number.
        encoderContext.add(SESSION_DATA, eventPayload.sessionData);
        encoderContext.add(APPLICATION_INFO, eventPayload.applicationInfo);
    }
}
