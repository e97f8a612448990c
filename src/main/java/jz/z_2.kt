package jz

public interface z_2 {
    /**
     * Implementers must return a non-null kotlin.coroutines.CoroutineContext from g.
     */
    public fun g(): kotlin.coroutines.CoroutineContext
}
