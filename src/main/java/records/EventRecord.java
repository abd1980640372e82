package records;

/**
 * One reported event as the SDK's event database keeps it: the report JSON, the event's uuid, its
 * send status (0 not sent), when it was stored and tracked, its type's ordinal and its priority
 * (100 for install, start and end, 101 for the rest).
 */
public final class EventRecord {
    public final String data;
    public final String eventKey;
    public final int status;
    public final long createTime;
    public final long eventTime;
    public final int type;
    public final int priority;

    public EventRecord(String data, String eventKey, int status, long createTime, long eventTime, int type, int priority) {
        this.data = data;
        this.eventKey = eventKey;
        this.status = status;
        this.createTime = createTime;
        this.eventTime = eventTime;
        this.type = type;
        this.priority = priority;
    }
}
