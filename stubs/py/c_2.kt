package py

// The Kotlin standard library's Lazy under its shrunken name.
interface c_2<out T> : Lazy<T>
