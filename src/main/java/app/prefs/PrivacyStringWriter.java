package app.prefs;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Flow that wraps an upstream flow and collects it through a StringPrivacyFlow. That
 * StringPrivacyFlow holds the downstream collector, the fixed key and this string value. collect
 * returns COROUTINE_SUSPENDED unchanged when upstream suspends, so the caller is resumed later;
 * otherwise it returns Unit.
 */
public final class PrivacyStringWriter implements Flow {
    public final Flow upstream;
    public final String key;
    public final String value;

    public PrivacyStringWriter(Flow upstream, String string) {
        this.upstream = upstream;
        // The constructor fixes the key, so every instance uses it and callers choose only the
        // string value.
        this.key = "s_app_is_agree_privacy";
        this.value = string;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        StringPrivacyFlow stringPrivacyFlow = new StringPrivacyFlow(flowCollector, this.key, this.value);
        Object object = this.upstream.collect(stringPrivacyFlow, continuation);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
