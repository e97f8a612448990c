package app.pin

import api.CollectionApi

/**
 * Holder for a collection API; every variant stores it unchanged.
 */
class ItemHolder(item: CollectionApi, variant: Int) {
    val item: CollectionApi

    /**
     * Both branches assign item so the val is set on every path.
     */
    init {
        if (variant != 1) {
            this.item = item
        } else {
            this.item = item
        }
    }
}
