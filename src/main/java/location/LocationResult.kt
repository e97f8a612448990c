package location

/** The place the location search hands back to the screen that started it (extra LOCATION_DATA). */
typealias LocationResult = app.factory2.Place2
