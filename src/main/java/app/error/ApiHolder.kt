/*
 * Holds one CalendarApi2 instance, exposed under the name errorHandler.
 */
package app.error

import api.CalendarApi2

class ApiHolder(val errorHandler: CalendarApi2)
