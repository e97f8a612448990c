package app.model6

import android.os.Parcel

/** Writes a marker int then the value, as the span creators read them back (a nonzero marker, then the offset). */
fun Parcel.writePair(marker: Int, value: Int) {
    writeInt(marker)
    writeInt(value)
}
