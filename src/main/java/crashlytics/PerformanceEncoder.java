package crashlytics;

import java.io.IOException;

public final class PerformanceEncoder implements kb.d_2 {

    public static final PerformanceEncoder INSTANCE = new PerformanceEncoder();

    public static final kb.c_2 PERFORMANCE = kb.c_2.b("performance");

    public static final kb.c_2 CRASHLYTICS = kb.c_2.b("crashlytics");

    public static final kb.c_2 SESSION_SAMPLING_RATE = kb.c_2.b("sessionSamplingRate");

    @Override
    public final void a(Object value, Object target) throws IOException {
        PerformancePayload performancePayload = (PerformancePayload) value;
        kb.e_2 encoderContext = (kb.e_2) target;
        encoderContext.a(PERFORMANCE, performancePayload.performance);
        encoderContext.a(CRASHLYTICS, performancePayload.crashlytics);
        encoderContext.e(SESSION_SAMPLING_RATE, performancePayload.sessionSamplingRate);
    }
}
