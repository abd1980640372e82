package app.prefs;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Flow that wraps an upstream flow and collects it through a LongPreferenceFlow. That
 * LongPreferenceFlow is built from the downstream collector, the fixed key and this long value. If
 * upstream collection suspends, collect hands back COROUTINE_SUSPENDED so the coroutine machinery
 * resumes it; otherwise it returns Unit.
 */
public final class PrivacyLongWriter implements Flow {
    public final Flow upstream;
    public final String key;
    public final long value;

    public PrivacyLongWriter(Flow upstream, long value) {
        this.upstream = upstream;
        // The key comes from the constructor rather than the caller, so all instances share it and
        // only the value varies.
        this.key = "s_app_is_agree_privacy";
        this.value = value;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        LongPreferenceFlow var3 = new LongPreferenceFlow(flowCollector, this.key, this.value);
        Object object = this.upstream.collect(var3, continuation);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
