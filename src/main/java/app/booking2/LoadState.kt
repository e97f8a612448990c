/*
 * Three states a load can be in: running, failed or finished.
 */
package app.booking2

enum class LoadState {
    LOADING,
    ERROR,
    SUCCESS
}
