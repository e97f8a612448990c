// Stands in for AboutLibraries' R.styleable under its shrunken name: a is the attribute set of the
// libraries screen's style. The app's AboutLibrariesStyle sets none of them, so it lists none.
package ud

object g_2 {
    @JvmField val a: IntArray = intArrayOf()
}
