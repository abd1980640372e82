/*
 * Single-method contract for anything that supplies a pipeline Tracker.
 */
package event.tracker;

import pipeline.Tracker;

public interface TrackerProvider {

    /**
     * 获得当前类型的埋点处理器
     */
    Tracker getTracker();

}
