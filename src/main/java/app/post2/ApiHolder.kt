/*
 * Holds the CalendarApi2 instance it is given, exposed as repository.
 */
package app.post2

import api.CalendarApi2

class ApiHolder(val repository: CalendarApi2)
