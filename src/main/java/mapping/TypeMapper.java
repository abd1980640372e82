package mapping;

import java.util.EnumMap;

import event.tracker.TrackEventType;

/**
 * Counts the events made of each type in this process; TrackEvent keeps the count as its logCount.
 */
public final class TypeMapper {
    public static final TypeMapper instance = new TypeMapper();

    private final EnumMap<TrackEventType, Integer> counts = new EnumMap<>(TrackEventType.class);

    public synchronized int getTypeCode(TrackEventType type) {
        Integer count = counts.get(type);
        int next = count == null ? 1 : count + 1;
        counts.put(type, next);
        return next;
    }
}
