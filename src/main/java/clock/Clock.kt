package clock

/**
 * Holds one component object for the screens' helpers (MessageFeed's LastSeenObserver reads the
 * FormField it stamps from delegate); the reference cannot be reassigned after construction.
 */
class Clock(val delegate: Any?)
