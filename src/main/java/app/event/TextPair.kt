/*
 * Mutable pair of nullable strings compared by value; the hand-written equals and hashCode use
 * both fields in order.
 */
package app.event

data class TextPair(var first: String?, var second: String?) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TextPair) return false
    if (first != other.first) return false
    if (second != other.second) return false

    return true
  }

  /**
   * A pair whose two fields are both null hashes to 0.
   */
  override fun hashCode(): Int {
    var result = first?.hashCode() ?: 0
    result = 31 * result + (second?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "██";
  }
}
