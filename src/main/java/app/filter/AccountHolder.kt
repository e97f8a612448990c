package app.filter

import api.ProfileApi

/**
 * Variant is read only during construction and is not stored.
 */
class AccountHolder(source: ProfileApi, variant: Int) {
    val source: ProfileApi

    init {
        // Every variant keeps the same source
        if (variant != 1) {
            this.source = source
        } else {
            this.source = source
        }
    }
}
