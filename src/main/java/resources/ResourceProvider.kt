package resources

/** LinkHost under the name the payment detail screens build their view-model hosts by. */
typealias ResourceProvider = app.links.LinkHost
