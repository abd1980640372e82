/*
 * Holds one shared TrackingPolicy, created when this class is first initialized.
 */
package common.services;

import app.task.TrackingPolicy;

public abstract class ActivityLifecycleHolder {

    public static final TrackingPolicy service = new TrackingPolicy();

}
