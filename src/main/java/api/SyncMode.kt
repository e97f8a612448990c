/*
 * Lists three modes, FULL, NETWORK_ONLY and LOCAL_ONLY, with no behavior attached here.
 */
package api

enum class SyncMode {
    FULL,
    NETWORK_ONLY,
    LOCAL_ONLY
}
