package app.prefs;

import kotlin.Unit;
import flow.Flow;
import flow.FlowCollector;
import flow.SourceFlow;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;

public final class PrivacyStringWriter implements Flow {
    public final Flow upstream;
    public final String key;
    public final String value;

    public PrivacyStringWriter(SourceFlow upstream, String string) {
        this.upstream = upstream;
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
