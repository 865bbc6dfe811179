/*
 * Builds one TransportContext per remaining cursor row from columns 1 to 3; null extras stay null.
 */
package persistence;

import android.database.Cursor;
import android.util.Base64;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for datatransport's row reader: rows (_id, backend_name, priority, extras) to contexts. */
public final class ContextRowReader {
    public static final ContextRowReader INSTANCE = new ContextRowReader();

    public List<TransportContext> read(Cursor cursor) {
        List<TransportContext> contexts = new ArrayList<>();
        while (cursor.moveToNext()) {
            contexts.add(TransportContext.builder()
                    .setBackendName(cursor.getString(1))
                    .setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                    .setExtras(cursor.isNull(3) ? null : Base64.decode(cursor.getString(3), Base64.DEFAULT))
                    .build());
        }
        return contexts;
    }
}
