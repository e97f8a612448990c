package app.history

/**
 * The search-history DAO of HistoryDatabase, as RecentItemStore implements it. It declares no
 * query of its own.
 */
interface ViewState
