package common

/** The context holder (app.links.LinkHost) under the name the join screen builds it by. */
typealias ResourceProvider = app.links.LinkHost
