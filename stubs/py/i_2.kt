package py

// Stands in for the Kotlin standard library's SynchronizedLazyImpl under its shrunken name: the value
// is computed once under the lock (this one when none is given); mask is the default-argument mask
// of the constructor the code calls. Hands on to lazy(lock, initializer).
class i_2<T>(initializer: az.a_2<T>, lock: Any?, mask: Int) : c_2<T>, Lazy<T> by lazy(lock, initializer)
