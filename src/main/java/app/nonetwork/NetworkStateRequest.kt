package app.nonetwork

/**
 * The state of the foreground network check: the request in flight and whether it was granted.
 */
typealias NetworkStateRequest = GroupingState
