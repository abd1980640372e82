package app.prefs;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Flow that wraps an upstream flow and collects it through an IntPreferenceFlow. That
 * IntPreferenceFlow is made from the downstream collector, the fixed key and this int value.
 * collect forwards COROUTINE_SUSPENDED as is when upstream suspends, and returns Unit once
 * collection finishes without suspending.
 */
public final class PrivacyIntWriter implements Flow {
    public final Flow upstream;
    public final String key;
    public final int value;

    public PrivacyIntWriter(Flow upstream, int value) {
        this.upstream = upstream;
        // No key parameter exists, so every instance writes against this same key and only the
        // value differs.
        this.key = "s_app_is_agree_privacy";
        this.value = value;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        IntPreferenceFlow var3 = new IntPreferenceFlow(flowCollector, this.key, this.value);
        Object object = this.upstream.collect(var3, continuation);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
