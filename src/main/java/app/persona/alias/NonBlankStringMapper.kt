/*
 * Maps each emitted text to its trimmed form, typed as Any.
 */
package app.persona.alias

import io.reactivex.functions.Function

object NonBlankStringMapper : Function<CharSequence, Any> {
  override fun apply(t: CharSequence): Any {
    return t.trim()
  }
}
