// Shrunken name of lifecycle's LifecycleOwner: the same type.
package androidx.lifecycle

typealias m_2 = LifecycleOwner
