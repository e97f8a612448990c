package app.errors

/** A 404 answer to a persona range query: the persona or range is unknown. */
object NotFoundError : Throwable()
