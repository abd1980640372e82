package app.prefs;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Flow that wraps an upstream flow and collects it through a FloatPrefFlow. That FloatPrefFlow
 * combines the downstream collector, the fixed key and this float value. When upstream collection
 * suspends, collect returns the COROUTINE_SUSPENDED marker unchanged; otherwise it completes with
 * Unit.
 */
public final class PrivacyFloatWriter implements Flow {
    public final Flow upstream;
    public final String key;
    public final float value;

    public PrivacyFloatWriter(Flow upstream, float value) {
        this.upstream = upstream;
        // The key is fixed in the constructor, so every instance shares it and differs only by
        // value.
        this.key = "s_app_is_agree_privacy";
        this.value = value;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        FloatPrefFlow floatPrefFlow = new FloatPrefFlow(flowCollector, this.key, this.value);
        Object object = this.upstream.collect(floatPrefFlow, continuation);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
