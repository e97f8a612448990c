package app.result

/** The outcome of a lookup, holding the value found. */
class Outcome<T>(val value: T?)
