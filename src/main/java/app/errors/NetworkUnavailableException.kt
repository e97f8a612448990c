package app.errors

/** Raised in place of a network error when the explore search can't reach the back end. */
class NetworkUnavailableException : Exception()
