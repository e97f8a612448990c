package app.actions

import api.OrderApi

/**
 * Two dependencies a chat action needs together. Muting holds its own disposables and the chat
 * store; leaving holds the chat store and the message service.
 */
class ActionHolder(val first: Any, val second: Any) {
    constructor(chatRepository: OrderApi) : this(fx.b_2(0), chatRepository)
}
