package crashlytics;

public enum LogEnvironment implements mb.f_2 {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);


    public final int value;

    LogEnvironment(int value) {
        this.value = value;
    }

    @Override // mb.f_2
    public final int a() {
        return this.value;
    }
}
