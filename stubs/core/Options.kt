// Stand-in for the Firebase Realtime Database path: the segments of a path string.
package core

class Options(pathString: String) : AbstractList<String>() {
    private val segments = pathString.split('/').filter { it.isNotEmpty() }

    override val size get() = segments.size

    override fun get(index: Int) = segments[index]
}
