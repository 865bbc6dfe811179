/*
 * Creates two tables on first open; onUpgrade is empty here, whereas the real schema manager
 * migrates.
 */
package persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;
import java.util.List;

/** Stand-in for datatransport's SchemaManager (package-private in the real jar): the event store's schema. */
public final class EventsDatabaseHelper extends SQLiteOpenHelper {
    public static final List<String> upgradeSteps = Arrays.asList(
            "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)",
            "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL)");

    public EventsDatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String step : upgradeSteps) {
            db.execSQL(step);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
