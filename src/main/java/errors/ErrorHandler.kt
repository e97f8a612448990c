package errors

/** The app's error handler under the name the splash imports. */
typealias ErrorHandler = app.network.ErrorHandler
