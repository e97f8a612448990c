/*
 * Holds one shared r_2 instance constructed with the string "NULL".
 */
package app.util.constants

import oz.r_2

internal object NullMarker {

    val NULL_MARKER: r_2 = r_2("NULL")
}
