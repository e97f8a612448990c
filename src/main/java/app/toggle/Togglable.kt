/*
 * Interface pairing an isActive query with a reset action; it defines no behavior itself.
 */
package app.toggle

interface Togglable {
  fun isActive(): Boolean
  fun reset()
}
