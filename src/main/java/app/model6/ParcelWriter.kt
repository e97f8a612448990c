package app.model6

import android.os.Parcel

/** ParcelWriter.writePair (the marker, then the value), as the span models call it on the parcel. */
fun Parcel.writePair(marker: Int, value: Int) = ParcelWriter.writePair(this, marker, value)
