/*
 * Holds a name, tag list and optional note; equals and hashCode cover all three fields, and a null
 * field hashes as 0.
 */
package app.formula

class Tagged(var name: String?, var tags: List<String>?, var note: String? = null) :
   ApiInfoDomain() {
   override fun equals(other: Any?) = this === other ||
      other is Tagged && name == other.name &&
      tags == other.tags && note == other.note

   override fun hashCode() =
      (((name?.hashCode() ?: 0) * 31 + (tags?.hashCode() ?: 0)) * 31) +
         (note?.hashCode() ?: 0)

   override fun toString() = "\u2588\u2588"
}
