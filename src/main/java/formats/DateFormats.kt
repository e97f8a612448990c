package formats

import java.text.DateFormat

/** Shared date formats. */
object DateFormats {
    /** The long date form of the default locale, e.g. "January 12, 2024". */
    @JvmField
    val LONG_FORMAT: DateFormat = DateFormat.getDateInstance(DateFormat.LONG)
}
