package config

/**
 * The store RecentlyViewedHandler is handed with its dependencies; the handler only keeps it.
 */
interface ConfigStore
