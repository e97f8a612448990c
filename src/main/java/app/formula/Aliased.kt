/*
 * Holds a name, tag list and optional aliases; equals and hashCode cover all three fields, and a
 * null field hashes as 0.
 */
package app.formula

class Aliased(var name: String?, var tags: List<String>?, var aliases: List<String>? = null) :
   ApiInfoDomain() {
   override fun equals(other: Any?) = this === other ||
      other is Aliased && name == other.name &&
      tags == other.tags && aliases == other.aliases

   override fun hashCode() =
      (((name?.hashCode() ?: 0) * 31 + (tags?.hashCode() ?: 0)) * 31) +
         (aliases?.hashCode() ?: 0)

   override fun toString() = "\u2588\u2588"
}
