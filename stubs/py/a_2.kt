package py

// The Kotlin standard library's Function (the base of every function type) under its shrunken name.
typealias a_2<R> = kotlin.Function<R>
