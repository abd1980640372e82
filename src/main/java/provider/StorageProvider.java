package provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's event database file: its table se_track_event holds the events waiting to be reported
 * (database.EventDatabase reads and writes it), so they outlive the process.
 */
public final class StorageProvider extends SQLiteOpenHelper {
    public StorageProvider(Context context) {
        super(context, "torlelia_events.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE se_track_event (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT, event_key TEXT,"
                + " status INTEGER, create_time INTEGER, event_time INTEGER, type INTEGER, priority INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS se_track_event");
        onCreate(db);
    }
}
