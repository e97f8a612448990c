// Stands in for kotlinx.coroutines' internal Symbol under its shrunken name: a named marker object.
package oz

class r_2(@JvmField val a: String) {
    override fun toString(): String = "<$a>"
}
