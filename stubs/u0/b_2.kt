// AndroidX ExifInterface under its shrunken name: reads the tags of an image file; e is
// getAttributeInt.
package u0

import androidx.exifinterface.media.ExifInterface

class b_2(path: String) : ExifInterface(path) {

    /** getAttributeInt */
    fun e(tag: String, defaultValue: Int): Int = getAttributeInt(tag, defaultValue)
}
