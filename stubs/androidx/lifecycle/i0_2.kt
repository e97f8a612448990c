// Stands in for lifecycle's ViewModelProvider.OnRequeryFactory (shrunken): told when a stored model is handed out again.
package androidx.lifecycle

open class i0_2 {
    /** onRequery */
    open fun a(viewModel: ViewModel) {}
}
