package binder;

import android.os.IInterface;
import android.os.Parcel;

/** Stand-in for GMS's parcel helper (renamed copy). */
public final class ParcelHelper {
    public static void writeCallback(Parcel parcel, IInterface callback) {
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }
}
