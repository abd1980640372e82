package database;

import records.EventRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The events waiting to be reported, oldest first, at most 10000 (the oldest is dropped for a new
 * one). The reporter reads them all and removes those the server took.
 */
public final class EventDatabase {
    public static final EventDatabase instance = new EventDatabase();

    private final List<EventRecord> records = new ArrayList<>();

    public final synchronized void insert(EventRecord record) {
        if (records.size() >= 10000) {
            records.remove(0);
        }
        records.add(record);
    }

    public final synchronized List<EventRecord> queryAll() {
        return new ArrayList<>(records);
    }

    public final synchronized void delete(List<?> sent) {
        records.removeAll(sent);
    }
}
