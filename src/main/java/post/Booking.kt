package post

import api.CalendarApi2

/** The post API with the variant the post comments screen builds it with (the variant is not read). */
class Booking(val api: CalendarApi2, @Suppress("UNUSED_PARAMETER") variant: Int)
