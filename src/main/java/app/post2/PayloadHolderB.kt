/*
 * Wraps one CalendarApi2, exposed read-only as payload, and adds no behavior.
 */
package app.post2

import api.CalendarApi2

class PayloadHolderB(val payload: CalendarApi2)
