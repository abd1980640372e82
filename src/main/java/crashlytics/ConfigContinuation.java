/*
 * Holds the saved locals, the result and the step label for a suspended call of
 * SettingsHolder.handle, so that the call can resume where it paused.
 */
package crashlytics;

public final class ConfigContinuation extends uj.c_2 {
    public SettingsData firstStage;
    public EventPayload sessionData;
    public SettingsData settingsData;
    public SettingsHolder settingsHolder;
    public Object result;
    public final SettingsHolder owner;
    public int label;

    public ConfigContinuation(SettingsHolder settingsHolder, sj.f_2 continuation) {
        super(continuation);
        this.owner = settingsHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the step bits of label intact and marks this entry as a
        // resume before handle is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
