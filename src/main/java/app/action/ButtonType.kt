/*
 * Lists the button kinds, of which Button is the only one.
 */
package app.action

enum class ButtonType {
  Button
}
