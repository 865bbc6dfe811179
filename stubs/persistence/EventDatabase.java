package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.config.ConfigPrefs;
import clock.ClockSource;

/** Stand-in for datatransport's SQLiteEventStore (renamed copy). */
public final class EventDatabase {
    public final EventsDatabaseHelper helper;

    public EventDatabase(ClockSource wallClock, ConfigPrefs uptimeClock, StoreConfig config, EventsDatabaseHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Reads the cursor with the reader, then closes it. */
    public static Object readCursor(Cursor cursor, ContextRowReader reader) {
        try {
            return reader.read(cursor);
        } finally {
            cursor.close();
        }
    }
}
