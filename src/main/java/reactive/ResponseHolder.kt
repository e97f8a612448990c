package reactive

import api.AccountSource

/**
 * Wraps an account source as a read-only value.
 */
class ResponseHolder constructor(val value: AccountSource)
