/*
 * Pairs a topic with whether the account is already subscribed to it.
 */
package app.notifications.topics

import notification.StringPair

data class SubscribableTopic(val topic: StringPair, val subscribed: Boolean)
