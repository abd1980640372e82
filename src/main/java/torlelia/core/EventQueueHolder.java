/*
 * Keeps the single process-wide EventQueue that the init and lifecycle code share.
 */
package torlelia.core;

public abstract class EventQueueHolder {
    public static final EventQueue checker = new EventQueue();

}
