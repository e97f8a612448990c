package errors

/** The server answered with a status the request does not expect. */
class UnexpectedResponseException : RuntimeException()
