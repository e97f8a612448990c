/*
 * An immutable named count with a label; the non-null count is folded straight into the hash, so
 * Term(null, 2, null) hashes to 62.
 */
package app.formula

class Term(val name: String?, val count: Int, val label: String?) {
   override fun equals(other: Any?) = this === other ||
      other is Term && name == other.name &&
      count == other.count && label == other.label

   override fun hashCode() = ((name?.hashCode() ?: 0) * 31 + count) * 31 + (label?.hashCode() ?: 0)
   override fun toString() = "\u2588\u2588"
}
