/*
 * Runtime exception for parcel errors, optionally tagged with the parcel's position and size.
 */
package app.parcel;

import android.os.Parcel;

public class ParcelException extends RuntimeException {
    public ParcelException(String msg, Parcel p) {
        // For message Bad, position 8 and size 16, the text is Bad Parcel: pos=8 size=16.
        super(msg + " Parcel: pos=" + p.dataPosition() + " size=" + p.dataSize());
    }

    public ParcelException() {
    }

    public ParcelException(String message) {
        super(message);
    }

    public ParcelException(String message, Throwable cause) {
        super(message, cause);
    }

    public ParcelException(Throwable cause) {
        super(cause);
    }
}
