package reactive

import api.AccountSource

/**
 * Holds one AccountSource, fixed at construction and never reassigned.
 */
internal class ResponseHolder constructor(val value: AccountSource)
