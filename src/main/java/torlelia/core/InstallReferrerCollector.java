package torlelia.core;

/** Collects the Play install referrer once (SwitchRunnable kind 17); what it read is kept here. */
public final class InstallReferrerCollector {
    public volatile String installReferrer;
    public volatile long costMillis;
}
