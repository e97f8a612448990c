package app.action

/**
 * Only one constant exists, so any non-null type is always Button.
 */
internal enum class ButtonType {
  Button
}
