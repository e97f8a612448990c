// Kotlin's Ref.ObjectRef (the holder a lambda writes a captured var through) under a readable name.
package refs

typealias ObjectRef<T> = kotlin.jvm.internal.Ref.ObjectRef<T>
