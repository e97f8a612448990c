package f

import api.ListingApi

/**
 * The category listings as the category picker's view model reads them: the listing API that the
 * component hands the picker, whose listings are the category groups.
 */
class Clock(val api: ListingApi)
