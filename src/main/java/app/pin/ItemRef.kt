package app.pin

import api.CollectionApi

/**
 * Reference to a collection API; every variant stores it unchanged.
 */
class ItemRef(item: CollectionApi, variant: Int) {
    val item: CollectionApi

    /**
     * Each branch must assign item, since a val needs definite assignment.
     */
    init {
        if (variant != 1) {
            this.item = item
        } else {
            this.item = item
        }
    }
}
