/*
 * Holds the PaymentApi passed to the constructor together with a new fx.b_2 created with 0,
 * whatever variant is given.
 */
package app.group

import api.PaymentApi

class GroupContext(groupService: PaymentApi, variant: Int) {
    val groupService: PaymentApi
    val buffer: fx.b_2

    init {
        if (variant != 1) {
            this.groupService = groupService
            buffer = fx.b_2(0)
        } else {
            this.groupService = groupService
            buffer = fx.b_2(0)
        }
    }
}
