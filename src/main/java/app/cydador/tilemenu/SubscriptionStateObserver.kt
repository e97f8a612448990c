package app.cydador.tilemenu

/**
 * The tile menu fragment's name for the observer that re-filters the tiles when the member's
 * details change (handler, the padoq's retrieval state, the details state): TileStateObserver2.
 */
typealias SubscriptionStateObserver = TileStateObserver2
