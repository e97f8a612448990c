package app.errors

/** A 403 answer to deleting the current persona: the server refuses it. */
class ForbiddenError : Throwable()
