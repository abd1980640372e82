package app.prefs;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Flow that wraps an upstream flow and collects it through a BooleanSettingFlow. That
 * BooleanSettingFlow is built from the downstream collector, the fixed key and this boolean value.
 * collect passes COROUTINE_SUSPENDED straight back when upstream suspends, so the caller resumes
 * later; otherwise it returns Unit.
 */
public final class PrivacyBooleanWriter implements Flow {
    public final Flow upstream;
    public final String key;
    public final boolean value;

    public PrivacyBooleanWriter(Flow upstream, boolean value) {
        this.upstream = upstream;
        // The constructor takes no key, so every instance uses this one key string and only the
        // value varies.
        this.key = "s_app_is_agree_privacy";
        this.value = value;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        BooleanSettingFlow var3 = new BooleanSettingFlow(flowCollector, this.key, this.value);
        Object object = this.upstream.collect(var3, continuation);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
