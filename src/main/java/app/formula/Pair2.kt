/*
 * A key with an optional value; equals and hashCode cover both fields, and two nulls count as
 * equal.
 */
package app.formula

class Pair2(var key: String?, var value: String? = null) : ApiInfoDomain() {
   override fun equals(other: Any?) = this === other ||
      other is Pair2 && key == other.key &&
      value == other.value

   override fun hashCode() = (key?.hashCode() ?: 0) * 31 + (value?.hashCode() ?: 0)
   override fun toString() = "\u2588\u2588"
}
