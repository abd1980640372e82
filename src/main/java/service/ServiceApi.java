package service;

/** What the SDK's lifecycle and install tasks record in its session store. */
public interface ServiceApi {
    void recordExitTime(long elapsedRealtime);

    void refreshInstall();
}
