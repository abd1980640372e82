/*
 * Serializes a PerformancePayload by writing its performance, crashlytics and session sampling
 * rate values into an encoder context under fixed field names.
 */
package crashlytics;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class PerformanceEncoder implements ObjectEncoder {

    public static final PerformanceEncoder INSTANCE = new PerformanceEncoder();

    public static final FieldDescriptor PERFORMANCE = FieldDescriptor.of("performance");

    public static final FieldDescriptor CRASHLYTICS = FieldDescriptor.of("crashlytics");

    public static final FieldDescriptor SESSION_SAMPLING_RATE = FieldDescriptor.of("sessionSamplingRate");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        PerformancePayload performancePayload = (PerformancePayload) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) target;
        // The values are added in this order, and each goes under the name its FieldDescriptor was
        // created with. The casts above throw ClassCastException on any other argument types.
        encoderContext.add(PERFORMANCE, performancePayload.performance);
        encoderContext.add(CRASHLYTICS, performancePayload.crashlytics);
        encoderContext.add(SESSION_SAMPLING_RATE, performancePayload.sessionSamplingRate);
    }
}
