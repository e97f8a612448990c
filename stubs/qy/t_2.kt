package qy

// Stands in for the Kotlin standard library's map functions (MapsKt) under a shrunken name: r() is
// toMap() of a list of pairs (py.e_2, the shrunken Pair), t() toMutableMap() (the download headers'
// copy).
object t_2 {
    @JvmStatic
    fun <K, V> r(pairs: Iterable<py.e_2<K, V>>): Map<K, V> = pairs.associate { it.first to it.second }

    @JvmStatic
    fun <K, V> t(map: Map<out K, V>): MutableMap<K, V> = map.toMutableMap()
}
