package py

// Stands in for the Kotlin standard library's UnsafeLazyImpl under its shrunken name; hands on to
// lazy(LazyThreadSafetyMode.NONE, initializer).
class l_2<T>(initializer: az.a_2<T>) : c_2<T>, Lazy<T> by lazy(LazyThreadSafetyMode.NONE, initializer)
