/*
 * Wraps one CalendarApi2, exposed read-only as response, and adds no behavior.
 */
package app.post2

import api.CalendarApi2

class ResponseHolder(val response: CalendarApi2)
