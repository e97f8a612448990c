/*
 * Writes second, then first, as two ints to a Parcel; a null first throws NullPointerException on
 * unboxing after second is already written.
 */
package app.model6;

import android.os.Parcel;

public final class ParcelWriter {

    public static void writePair(
            Parcel parcel, int second, Integer first) {
            parcel.writeInt(second);
            parcel.writeInt(first);
    }
}
