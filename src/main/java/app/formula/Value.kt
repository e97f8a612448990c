/*
 * Either the singleton Missing or a Literal with nullable text; Literals compare by their text.
 */
package app.formula

sealed class Value {
   object Missing : Value()

   class Literal(val text: String?) : Value() {
      override fun equals(other: Any?) = this === other ||
         other is Literal && text == other.text

      override fun hashCode() = text?.hashCode() ?: 0
      override fun toString() = "\u2588\u2588"
   }
}
