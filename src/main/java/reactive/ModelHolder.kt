package reactive

import api.AccountSource

/**
 * Wraps an account source in a read-only property.
 */
class ModelHolder constructor(val model: AccountSource)
