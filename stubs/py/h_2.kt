package py

// Stands in for the Kotlin standard library's SafePublicationLazyImpl under its shrunken name; hands
// on to lazy(LazyThreadSafetyMode.PUBLICATION, initializer).
class h_2<T>(initializer: az.a_2<T>) : c_2<T>, Lazy<T> by lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
