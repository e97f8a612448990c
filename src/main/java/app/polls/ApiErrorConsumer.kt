package app.polls

/** A request's error split between its two handlers: a network error runs the action, any other goes to the consumer. */
internal typealias ApiErrorConsumer<T> = app.error.ErrorConsumer<T>
