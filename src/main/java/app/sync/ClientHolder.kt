/*
 * Holds a single CalendarApi2 client as a read-only property.
 */
package app.sync

import api.CalendarApi2

class ClientHolder(val client: CalendarApi2)
