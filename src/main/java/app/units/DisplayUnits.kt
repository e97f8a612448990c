package app.units

/** dp to pixels by the system display density. */
fun Int.dpToPxSystem(): Int = app.calendar.ModelConverters.dpToPxSystem(this)
