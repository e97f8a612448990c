/*
 * Wraps a nullable p_2 whose text form comes from toString through the shared FORMATTER; equals
 * and hashCode depend only on the wrapped value, with null hashing to 0.
 */
package data.api.formatters

import m00.p_2
import org.threeten.bp.format.a_2

class ZonedDateTimeRequestFormatter(val dateTime: p_2?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZonedDateTimeRequestFormatter) return false
        return dateTime == other.dateTime
    }


    override fun hashCode(): Int {
        return dateTime?.hashCode() ?: 0
    }


    override fun toString(): String {
        return FORMATTER.b(dateTime)
    }

    
    companion object {

        private val FORMATTER: a_2 = a_2.i
    }
}
