package u6;

import torlelia.core.InstallReferrerCollector;

/**
 * Process-wide holder (an app class under an obfuscated name): the SDK's data collation manager, which the SDK's
 * start (TaskRunnable kind 23) hands its install referrer lookup and start jobs.
 */
public final class Helpers {
    public static final InstallReferrerCollector eventManager = new InstallReferrerCollector();
}
