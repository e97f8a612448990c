// Stands in for lifecycle's ViewModelProvider.KeyedFactory (shrunken): a factory that is given the model's key.
package androidx.lifecycle

abstract class g0_2 : i0_2(), ViewModelProvider.Factory {
    /** create(key, modelClass) */
    abstract fun <T : ViewModel> b(key: String, modelClass: Class<T>): T

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        throw UnsupportedOperationException("create(String, Class<?>) must be called on implementations of KeyedFactory")
}
