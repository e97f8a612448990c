/*
 * Holds the OrderApi passed to the constructor in a read-only property, whatever variant is given.
 */
package app.group

import api.OrderApi

class GroupSourceHolder(groupRepository: OrderApi, variant: Int) {
    val groupRepository: OrderApi

    init {
        if (variant != 1) {
            this.groupRepository = groupRepository
        } else {
            this.groupRepository = groupRepository
        }
    }
}
