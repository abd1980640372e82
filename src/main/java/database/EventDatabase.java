/*
 * Stores pending events in one SQLite table. insert trims the oldest row at the cap, queryAll
 * returns rows in _id order, delete removes sent ones by event key, and eventCount counts rows.
 * Every data method is synchronized on the shared instance and takes the database from getHelper,
 * which reads the provider under the storage holder's own lock.
 */
package database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import display.BrightnessConstants;
import provider.StorageProvider;
import records.EventRecord;
import storage.StorageHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The events waiting to be reported, oldest first, at most 10000 (the oldest is dropped for a new
 * one), in the se_track_event table of the database file the SDK's init opens. The reporter reads
 * them all and removes those the server took.
 */
public final class EventDatabase {
    public static final EventDatabase instance = new EventDatabase();

    /**
     * The provider is read on each call, so a replacement set on the holder is used by the next
     * operation.
     */
    public final StorageProvider getHelper() {
        StorageHolder holder = BrightnessConstants.storageHolder;
        synchronized (holder) {
            return holder.provider;
        }
    }

    public final synchronized void insert(EventRecord record) {
        SQLiteDatabase db = getHelper().getWritableDatabase();
        // eventCount re-enters this object's lock, so the check and the trim run as one step; at
        // exactly 10000 rows one row goes, keeping the total at 10000 after the insert.
        if (eventCount() >= 10000) {
            db.delete("se_track_event", "_id = (SELECT MIN(_id) FROM se_track_event)", null);
        }
        ContentValues values = new ContentValues();
        values.put("data", record.data);
        values.put("event_key", record.eventKey);
        values.put("status", record.status);
        values.put("create_time", record.createTime);
        values.put("event_time", record.eventTime);
        values.put("type", record.type);
        values.put("priority", record.priority);
        db.insert("se_track_event", null, values);
    }

    public final synchronized List<EventRecord> queryAll() {
        List<EventRecord> records = new ArrayList<>();
        // Columns are read by position, so this projection's order must match the EventRecord
        // constructor arguments below.
        try (Cursor cursor = getHelper().getReadableDatabase().query("se_track_event",
                new String[]{"data", "event_key", "status", "create_time", "event_time", "type", "priority"},
                null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                records.add(new EventRecord(cursor.getString(0), cursor.getString(1), cursor.getInt(2),
                        cursor.getLong(3), cursor.getLong(4), cursor.getInt(5), cursor.getInt(6)));
            }
        }
        return records;
    }

    public final synchronized void delete(List<?> sent) {
        SQLiteDatabase db = getHelper().getWritableDatabase();
        for (Object record : sent) {
            // Each record removes every row carrying its event key, so rows that share a key go
            // together; the list must hold EventRecord items or the cast fails.
            db.delete("se_track_event", "event_key = ?", new String[]{((EventRecord) record).eventKey});
        }
    }

    public final synchronized int eventCount() {
        return (int) DatabaseUtils.queryNumEntries(getHelper().getReadableDatabase(), "se_track_event");
    }
}
