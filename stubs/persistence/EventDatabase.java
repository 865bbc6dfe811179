package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.List;

import app.config.ConfigPrefs;
import clock.ClockSource;

/** Stand-in for datatransport's SQLiteEventStore (its constructor is package-private in the real jar). */
public final class EventDatabase {
    public final EventsDatabaseHelper helper;

    /**
     * Keeps only helper, unlike SQLiteEventStore, which also keeps clocks and config.
     */
    public EventDatabase(ClockSource wallClock, ConfigPrefs uptimeClock, StoreConfig config, EventsDatabaseHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Reads the cursor with the reader, then closes it. */
    public static List<TransportContext> readCursor(Cursor cursor, ContextRowReader reader) {
        try {
            return reader.read(cursor);
        } finally {
            cursor.close();
        }
    }
}
