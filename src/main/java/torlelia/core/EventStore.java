package torlelia.core;

/**
 * The type of SdkContext's dataReporter field, which nothing sets: the SDK's events are kept in
 * database.EventDatabase and sent by app.report.EventReporter.
 */
public final class EventStore {
}
